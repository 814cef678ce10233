/*
 * Wraps a single Chip inflated from cat_chip_group_item_filter, where the chip is the layout's
 * root, so nothing has to be searched for by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class FilterChipBinding implements ViewBinding {

    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private FilterChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    public static FilterChipBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException labelled rootView before the cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the chip, so chip and rootView end up as the same object, and
        // any root that is not a Chip makes the cast throw.
        Chip chip = (Chip)rootView;
        return new FilterChipBinding(((Chip)rootView), chip);
    }

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    @Override  // viewbinding.ViewBinding
    public Chip getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when asked, so each call yields a new Chip that
        // the caller can place in a container.
        View root = inflater.inflate(R.layout.cat_chip_group_item_filter, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return FilterChipBinding.bind(root);
    }
}
