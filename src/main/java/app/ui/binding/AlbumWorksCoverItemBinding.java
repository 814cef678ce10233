/*
 * Holds typed references to the views of the album-works cover item layout and to the
 * AlbumWorksData variable bound to it, as a data-binding class whose concrete subclass supplies
 * the setter. Every static factory ends in one of two library calls:
 * ViewDataBinding.inflateInternal builds a new view tree from item_create_album_works_cover, and
 * the inherited bind attaches to an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.entitiy.AlbumWorksData;

public abstract class AlbumWorksCoverItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView coverCard;

    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatImageView coverImage;

    /**
     * Backing field for the bound variable, returned as-is by getAlbumWorksData, so it reads null
     * until it is assigned.
     */
    @Bindable
    public AlbumWorksData mAlbumWorksData;

    @NonNull
    public final TextView nameView;

    public AlbumWorksCoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialCardView cvCover, AppCompatImageView imgCheck, AppCompatImageView imgCover,
                                      TextView tvName) {
        // The base class receives the root view and the count of observable local fields; the four
        // view references are then set once, since they are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverCard = cvCover;
        this.checkImage = imgCheck;
        this.coverImage = imgCover;
        this.nameView = tvName;
    }

    /**
     * Declared without a body here; a concrete subclass decides how the new value reaches the
     * views.
     */
    public abstract void setAlbumWorksData(@Nullable AlbumWorksData albumWorksData);

    @Nullable
    public AlbumWorksData getAlbumWorksData() {
        return mAlbumWorksData;
    }

    @NonNull
    public static AlbumWorksCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AlbumWorksCoverItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumWorksCoverItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumWorksCoverItemBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The layout id selects which binding the library builds for the view, and the cast then
        // narrows the result to this type.
        return (AlbumWorksCoverItemBinding) bind(component, view, R.layout.item_create_album_works_cover);
    }

    @Deprecated
    @NonNull
    public static AlbumWorksCoverItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlbumWorksCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_album_works_cover, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AlbumWorksCoverItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment, so the caller must add
        // the returned root to a hierarchy itself.
        return (AlbumWorksCoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_album_works_cover, null, false, component);
    }
}
