// Stand-in for NewbieGuide (see com.app.hubert.guide.NewbieGuide).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view that a guide page cuts out of its dimmed background. */
public final class HighLight {
    public enum Shape {CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE}

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** The view's bounds, widened by the padding, relative to the overlay at overlayLocation. */
    RectF bounds(int[] overlayLocation) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float left = location[0] - overlayLocation[0] - padding;
        float top = location[1] - overlayLocation[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2f * padding, top + view.getHeight() + 2f * padding);
    }
}
