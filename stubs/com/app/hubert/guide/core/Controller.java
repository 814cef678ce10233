// Stand-in for NewbieGuide (see com.app.hubert.guide.NewbieGuide).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/** Shows a guide's pages one after another over the activity's content, once per label. */
public final class Controller {
    private final Activity activity;
    private final String label;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> pages;
    private int current = -1;
    private View shown;

    public Controller(Activity activity, String label, OnGuideChangedListener listener, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.listener = listener;
        this.pages = pages;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
    }

    /** Shows the first page, unless this label's guide was shown before. */
    public void show() {
        if (pages.isEmpty() || preferences().getBoolean(label, false)) return;
        preferences().edit().putBoolean(label, true).apply();
        current = -1;
        next();
        if (listener != null) listener.onShowed(this);
    }

    private void next() {
        detach();
        current++;
        if (current >= pages.size()) {
            remove();
            return;
        }
        shown = pages.get(current).createView(activity, this::next);
        content().addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Ends the guide. */
    public void remove() {
        if (current < 0) return;
        detach();
        current = -1;
        if (listener != null) listener.onRemoved(this);
    }

    private void detach() {
        if (shown != null) content().removeView(shown);
        shown = null;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }
}
