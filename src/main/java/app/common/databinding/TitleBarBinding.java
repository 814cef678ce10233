/*
 * Binds the title bar, whose back button, right-hand button and title text are looked up by id.
 * Unlike the other bindings, inflate always attaches the layout to the given parent and binds
 * against that parent. The parent becomes the root, and the lookups search its whole subtree.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.annotation.NonNull;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * 标题栏绑定.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final MaterialButton tvRight;

    @NonNull
    public final TextView tvTitle;

    private TitleBarBinding(@NonNull View rootView,
                                 @NonNull AppCompatImageButton btnBack,
                                 @NonNull MaterialButton tvRight,
                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, inflate adds the new views to parent and
        // returns parent, which is why bind receives parent rather than a returned view.
        inflater.inflate(R.layout.title_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is reassigned before each lookup, so on failure it holds the view that was missing.
        // For example, if btn_back is present but tv_right is absent, the message carries the
        // resource name of tv_right.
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
