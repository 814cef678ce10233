// Stand-in for NewbieGuide (see com.app.hubert.guide.NewbieGuide).
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Draws over a highlight, given its bounds in the overlay. */
public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
