// Stand-in for NewbieGuide (see com.app.hubert.guide.NewbieGuide).
package com.app.hubert.guide.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: its layout over a dimmed background with the highlights cut out. */
public final class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int layoutRes;
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Whether a tap anywhere outside the highlights ends the page. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    /** A null view (not laid out yet) adds no highlight. */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        if (view != null) highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    /** The page's layout; a tap on a view with one of the ids ends the page. */
    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    /** The page's view; dismiss runs when it ends. */
    public View createView(Context context, Runnable dismiss) {
        Overlay overlay = new Overlay(context, dismiss);
        if (layoutRes != 0) {
            View content = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
            overlay.addView(content);
            for (int id : clickToDismissIds) {
                View v = content.findViewById(id);
                if (v != null) v.setOnClickListener(x -> dismiss.run());
            }
        }
        return overlay;
    }

    private final class Overlay extends FrameLayout {
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Runnable dismiss;

        Overlay(Context context, Runnable dismiss) {
            super(context);
            this.dismiss = dismiss;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(Color.argb(0xB0, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private int[] location() {
            int[] location = new int[2];
            getLocationInWindow(location);
            return location;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            for (HighLight h : highLights) {
                RectF r = h.bounds(location());
                switch (h.shape) {
                    case CIRCLE:
                        canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(r, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(r, h.round, h.round, clear);
                        break;
                    default:
                        canvas.drawRect(r, clear);
                }
                if (h.options != null && h.options.drewListener != null) h.options.drewListener.onHighlightDrew(canvas, r);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            for (HighLight h : highLights) {
                if (h.bounds(location()).contains(event.getX(), event.getY())) {
                    if (h.options != null && h.options.clickListener != null) h.options.clickListener.onClick(this);
                    return true;
                }
            }
            if (everywhereCancelable) dismiss.run();
            return true;
        }
    }
}
