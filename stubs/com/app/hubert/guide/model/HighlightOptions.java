// Stand-in for NewbieGuide (see com.app.hubert.guide.NewbieGuide).
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public final class HighlightOptions {
    OnHighlightDrewListener drewListener;
    View.OnClickListener clickListener;

    public static final class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.drewListener = listener;
            return this;
        }

        /** Called when the highlight is tapped. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            options.clickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
