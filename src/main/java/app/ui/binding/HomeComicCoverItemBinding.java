/*
 * Declares the data-binding holder for the home_comic_cover_item layout: six final view fields
 * plus two bindable variables, selected and cover. Their setters are abstract and are left to the
 * concrete implementation that the data binding library produces. The static bind and inflate
 * overloads without a component argument fill in DataBindingUtil's default component. They then
 * forward to the deprecated overloads, which call the library's internal helpers with this
 * layout's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.WorksCover;

/**
 * <p>
 * home_comic_cover_item.xml
 **/
public abstract class HomeComicCoverItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final ImageView imgCate;
    @NonNull
    public final AppCompatImageView imgCover;
    @NonNull
    public final ShapeableImageView imgUserIcon;
    @NonNull
    public final AppCompatTextView tvTag;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * A nullable Boolean, so null means not set; getSelected returns the field as stored, with no
     * default.
     */
    @Bindable
    public Boolean selected;
    @Bindable
    public WorksCover cover;

    /**
     * Public so the concrete subclass can pass the binding component, the root and its local field
     * count up to ViewDataBinding.
     */
    public HomeComicCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDesc, ImageView imgCate, AppCompatImageView imgCover, ShapeableImageView imgUserIcon, AppCompatTextView tvTag, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.imgCate = imgCate;
        this.imgCover = imgCover;
        this.imgUserIcon = imgUserIcon;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    public static HomeComicCoverItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeComicCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeComicCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    /**
     * Abstract: the implementation decides how a new value reaches the views, so assigning the
     * field directly bypasses it.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public WorksCover getCover() {
        return cover;
    }

    public abstract void setCover(@Nullable WorksCover cover);

    @Deprecated
    public static HomeComicCoverItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the general result to
        // this type.
        return (HomeComicCoverItemBinding) bind(component, view, R.layout.home_comic_cover_item);
    }

    @Deprecated
    @NonNull
    public static HomeComicCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.home_comic_cover_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeComicCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no root and no attach, so the returned binding's
        // root has no parent.
        return inflateInternal(inflater, R.layout.home_comic_cover_item, null, false, component);
    }
}
