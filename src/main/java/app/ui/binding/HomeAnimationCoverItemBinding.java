/*
 * Abstract data-binding base for the home_animation_cover_item layout. It holds seven view
 * references plus two bindable values: a Boolean featured flag and a WorksCover. Subclasses
 * provide setFeatured and setCover. The static helpers resolve the layout id through
 * DataBindingUtil and ViewDataBinding with the default component, then cast the result to this
 * type. bind and the inflate overloads each delegate to one of the deprecated variants that take a
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

public abstract class HomeAnimationCoverItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvBadge;
    @NonNull
    public final ImageView imgCate;
    @NonNull
    public final ImageView imgCover;
    @NonNull
    public final ShapeableImageView imgUserIcon;
    @NonNull
    public final TextView tvChapter;
    @NonNull
    public final TextView tvLookCount;
    @NonNull
    public final TextView tvName;
    /**
     * Marked bindable so expressions that read featured can be notified. It stays null until
     * assigned.
     */
    @Bindable
    public Boolean mFeatured;


    @Bindable
    public WorksCover mCover;

    /**
     * localFieldCount goes to ViewDataBinding to size its tracking of observable fields. The views
     * arrive already found by the caller.
     */
    public HomeAnimationCoverItemBinding(Object component, View root, int localFieldCount, AppCompatTextView tvBadge, ImageView imgCate, ImageView imgCover, ShapeableImageView imgUserIcon, TextView tvChapter, TextView tvLookCount, TextView tvName) {
            super(component, root, localFieldCount);
            this.tvBadge = tvBadge;
            this.imgCate = imgCate;
            this.imgCover = imgCover;
            this.imgUserIcon = imgUserIcon;
            this.tvChapter = tvChapter;
            this.tvLookCount = tvLookCount;
            this.tvName = tvName;
    }

    public static HomeAnimationCoverItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeAnimationCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateFull(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeAnimationCoverItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Asks data binding for the binding registered for this layout id. The cast throws
        // ClassCastException if that binding is not of this type.
        return (HomeAnimationCoverItemBinding) bind(component, view, R.layout.home_animation_cover_item);
    }

    @Deprecated
    @NonNull
    public static HomeAnimationCoverItemBinding inflateFull(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeAnimationCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_animation_cover_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeAnimationCoverItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateFull with no parent and no attaching.
        return (HomeAnimationCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_animation_cover_item, null, false, component);
    }

    public abstract void setFeatured(@Nullable Boolean featured);

    public abstract void setCover(@Nullable WorksCover cover);
    /**
     * Both getters return the stored fields, which are null until a value has been assigned.
     */
    @Nullable
    public Boolean getFeatured() {
        return mFeatured;
    }

    @Nullable
    public WorksCover getCover() {
        return mCover;
    }

    @NonNull
    public static HomeAnimationCoverItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
