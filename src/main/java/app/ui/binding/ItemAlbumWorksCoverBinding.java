/*
 * Abstract data-binding base for the item_album_works_cover layout that holds the card, cover
 * image and name views and the bound AlbumWorksData; a concrete subclass supplies
 * setAlbumWorksData and the binding work. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The short forms
 * fill in DataBindingUtil's default component.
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

public abstract class ItemAlbumWorksCoverBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cvCover;

    @NonNull
    public final AppCompatImageView imgCover;

    /**
     * Null until a value is assigned; getAlbumWorksData returns it as is.
     */
    @Bindable
    public AlbumWorksData mAlbumWorksData;

    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * local fields from it.
     */
    public ItemAlbumWorksCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cvCover, AppCompatImageView imgCover, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCover = cvCover;
        this.imgCover = imgCover;
        this.tvName = tvName;
    }

    public abstract void setAlbumWorksData(@Nullable AlbumWorksData albumWorksData);

    @Nullable
    public AlbumWorksData getAlbumWorksData() {
        return mAlbumWorksData;
    }

    @NonNull
    public static ItemAlbumWorksCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAlbumWorksCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlbumWorksCoverBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast needs the binding the library maps to item_album_works_cover to be this class
        // or a subclass. An explicit component lets callers supply their own binding adapters.
        return (ItemAlbumWorksCoverBinding)ViewDataBinding.bind(component, view, R.layout.item_album_works_cover);
    }

    @NonNull
    public static ItemAlbumWorksCoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAlbumWorksCoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the binding's root is the layout's own root
        // view.
        return (ItemAlbumWorksCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album_works_cover,
            null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAlbumWorksCoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAlbumWorksCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album_works_cover, root, attachToRoot, component);
    }
}
