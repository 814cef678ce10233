/*
 * Binds a layout whose root is a single TextView, so bind performs no child lookups and exposes
 * that view as both root and text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private MenuItemBinding(@NonNull TextView rootView,
                            @NonNull TextView text1) {
        this.root = rootView;
        this.text = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the TextView itself, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null view is rejected explicitly, with the parameter
        // name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with a ClassCastException; text and root end up as
        // the same object.
        TextView text = (TextView) rootView;

        return new MenuItemBinding((TextView) rootView, text);
    }
}
