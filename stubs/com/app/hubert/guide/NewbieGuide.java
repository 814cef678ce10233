// Stand-in for NewbieGuide (com.app.hubert.guide), the overlay that walks a user through a screen once:
// a page's layout over the activity, the highlighted views cut out and outlined. No registry serves it.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public final class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        final Activity activity;
        String label;
        OnGuideChangedListener listener;
        final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The guide's name: a guide is shown once per label. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Controller build() {
            return new Controller(activity, label, listener, pages);
        }
    }
}
