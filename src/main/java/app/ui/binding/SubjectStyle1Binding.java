/*
 * Declares the bound views and the bindable Subject view model for the item_subject_style1 layout,
 * and leaves setViewModel to a concrete subclass. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this type.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.tabs.Subject;

import com.misalia.wanxiangapp.R;

public abstract class SubjectStyle1Binding extends ViewDataBinding {
    @Bindable
    public Subject viewModel;
    @NonNull
    public final AppCompatImageView imgBg;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is passed on unchanged to ViewDataBinding.
     */
    public SubjectStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgBg, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBg = imgBg;

        this.tvSubTitle = tvSubTitle;

        this.tvTitle = tvTitle;

    }



    public static SubjectStyle1Binding bind(@NonNull final View itemView) {
        return bind(itemView, DataBindingUtil.getDefaultComponent());
    }



    @Nullable
    public Subject getViewModel() {
        return viewModel;
    }

    /**
     * Abstract: how a new Subject reaches the three views is up to the subclass.
     */
    public abstract void setViewModel(@Nullable final Subject viewModel);

    @Deprecated
    public static SubjectStyle1Binding bind(@NonNull final View itemView,
            @Nullable final Object _bindingComponent) {
        // Binds an existing view tree against item_subject_style1 with the given component, then
        // casts the result.
        return (SubjectStyle1Binding)ViewDataBinding.bind(_bindingComponent, itemView, R.layout.item_subject_style1);
    }

    @Deprecated
    @NonNull
    public static SubjectStyle1Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object _bindingComponent) {
        // Inflates with no parent and without attaching.
        return (SubjectStyle1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style1,
                null, false, _bindingComponent);
    }

    @NonNull
    public static SubjectStyle1Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubjectStyle1Binding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubjectStyle1Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object _bindingComponent) {
        return (SubjectStyle1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_style1,
                root, attachToRoot, _bindingComponent);
    }
}
