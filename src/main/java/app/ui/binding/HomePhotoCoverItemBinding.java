/*
 * Describes the data-bound photo cover list item: eight typed view references plus two bindable
 * variables, selected and worksCover. The variable setters are abstract, so a concrete subclass
 * decides how a value updates the views. The getters only return the public fields. Every inflate
 * and bind overload without a component passes DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one. Those overloads reach the ViewDataBinding helpers with the
 * home_photo_cover_item layout ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomePhotoCoverItemBinding extends ViewDataBinding {

    /**
     * The getter reads this field directly. It only changes through the subclass's setSelected or
     * by direct assignment, since the field is public.
     */
    @Bindable
    public Boolean selected;

    /**
     * Read back by getWorksCover. Like selected, it is meant to be assigned through the abstract
     * setter, which a subclass implements.
     */
    @Bindable
    public WorksCover worksCover;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView imgCate;

    @NonNull
    public final ImageView imgContent1;

    @NonNull
    public final ImageView imgContent2;

    @NonNull
    public final ImageView imgContent3;

    @NonNull
    public final CircleImageView imgUserIcon;

    @NonNull
    public final TextView tvName;

    /**
     * The constructor parameter named appCompatTextView is stored as tvDuration. _localFieldCount
     * is passed unchanged to ViewDataBinding.
     */
    public HomePhotoCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView appCompatTextView, ConstraintLayout clContent, ImageView imgCate,
            ImageView imgContent1, ImageView imgContent2, ImageView imgContent3,
            CircleImageView imgUserIcon, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDuration = appCompatTextView;
        this.clContent = clContent;
        this.imgCate = imgCate;
        this.imgContent1 = imgContent1;
        this.imgContent2 = imgContent2;
        this.imgContent3 = imgContent3;
        this.imgUserIcon = imgUserIcon;
        this.tvName = tvName;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    public abstract void setWorksCover(@Nullable WorksCover worksCover);

    @Nullable
    public WorksCover getWorksCover() {
        return worksCover;
    }

    @NonNull
    public static HomePhotoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePhotoCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomePhotoCoverItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomePhotoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the home_photo_cover_item layout and returns it as this binding type. The
        // parent and the attach flag are passed through unchanged.
        return ViewDataBinding
                .<HomePhotoCoverItemBinding>inflateInternal(inflater, R.layout.home_photo_cover_item,
                        root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomePhotoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attaching, so the caller must add the root view itself.
        return ViewDataBinding
                .<HomePhotoCoverItemBinding>inflateInternal(inflater, R.layout.home_photo_cover_item,
                        null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static HomePhotoCoverItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns a general ViewDataBinding, which is cast here to this item
        // type.
        return (HomePhotoCoverItemBinding)bind(component, view, R.layout.home_photo_cover_item);
    }
}
