/*
 * Wraps the send_voice_time_short layout, which has no child views bound, so the binding holds
 * only its LinearLayout root. inflate inflates the layout and passes it to bind, which checks that
 * the view is non-null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class SendVoiceTimeShortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SendVoiceTimeShortBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static SendVoiceTimeShortBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView"; a root that is not
        // a LinearLayout throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new SendVoiceTimeShortBinding((LinearLayout) view);
    }

    @NonNull
    public static SendVoiceTimeShortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SendVoiceTimeShortBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup,
                                                    boolean z) {
        // attachToRoot is false so the parent's params are used without attaching; when z is true,
        // viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.send_voice_time_short, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
