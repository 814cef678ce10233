package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import c.b.i0;

import app.common.R;

import c.o0.c_2;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * 标题栏绑定.
 */
public final class TitleBarBinding implements c_2 {
    @i0
    private final View rootView;

    @i0
    public final AppCompatImageButton btnBack;

    @i0
    public final MaterialButton tvRight;

    @i0
    public final TextView tvTitle;

    private TitleBarBinding(@i0 View rootView,
                                 @i0 AppCompatImageButton btnBack,
                                 @i0 MaterialButton tvRight,
                                 @i0 TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @i0
    public View a() {
        return rootView;
    }

    @i0
    public static TitleBarBinding inflate(@i0 LayoutInflater inflater, @i0 ViewGroup parent) {
        // The layout is inflated straight into parent, so parent becomes the binding's root.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate attaches the views to parent.
        inflater.inflate(R.layout.title_bar, parent);
        // The ids are searched under parent, so any matching view already there may be found.
        return bind(parent);
    }

    @i0
    public static TitleBarBinding bind(@i0 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Views are looked up in field order. The error names only the first one missing.
        missingId: {
            id = R.id.btn_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_right;
            MaterialButton tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleBarBinding(rootView, btnBack, tvRight, tvTitle);
        }
        // Turns the id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
