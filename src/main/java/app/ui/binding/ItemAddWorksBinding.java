/*
 * Exposes the card, the root layout, the image and the name text of the item_add_works layout as
 * final fields of an abstract data binding. The concrete subclass is created by
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind from the layout id. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones that
 * take it explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;

/**
 * Data binding for the {@code item_add_works} layout.
 */
public abstract class ItemAddWorksBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed
     * fields. The subclass decides how many fields it needs.
     */
    public ItemAddWorksBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialCardView cardView, ConstraintLayout rootLayout,
            ImageView imageView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.nameText = nameText;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemAddWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the overload below. The layout id picks the concrete
     * class, and the result is cast to this base type.
     */
    @NonNull
    @Deprecated
    public static ItemAddWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (ItemAddWorksBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_add_works, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemAddWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemAddWorksBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_add_works, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated from item_add_works, using the default binding
     * component.
     */
    public static ItemAddWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddWorksBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes that the view came from item_add_works. The library looks the binding
        // up from the layout id given here.
        return (ItemAddWorksBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_add_works);
    }
}
