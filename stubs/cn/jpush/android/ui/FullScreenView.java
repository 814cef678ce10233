// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: the frame of its
// rich-push web page layout (jpush_webview_layout).
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FullScreenView extends FrameLayout {
    public FullScreenView(Context context) {
        super(context);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
