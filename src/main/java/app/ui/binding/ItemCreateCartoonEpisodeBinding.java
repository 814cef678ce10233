/*
 * Exposes the views of the item_create_cartoon_episode layout (cover image, name, date, status and
 * an overflow button) plus one bindable episode variable. The episode is written only through the
 * abstract setEpisode, which the concrete subclass implements to store the value and schedule a
 * rebind; getEpisode just returns the stored field. Instances come from the static inflate and
 * bind helpers. Each helper resolves the concrete class through ViewDataBinding from the layout
 * id, using DataBindingUtil's default component unless one is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.entity.EpisodeContent;

/**
 * Data binding for the {@code item_create_cartoon_episode} layout.
 */
public abstract class ItemCreateCartoonEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;


    @Bindable
    public EpisodeContent episode;

    /**
     * The view references are final and set once here. Only episode changes after construction.
     */
    public ItemCreateCartoonEpisodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton moreButton, ImageView coverImage, TextView dateText,
            TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.coverImage = coverImage;
        this.dateText = dateText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    /**
     * Declared abstract so the subclass can pair storing the value with marking the binding dirty.
     * A plain field write would not update the views.
     */
    public abstract void setEpisode(
        @Nullable EpisodeContent episode);

    /**
     * Returns whatever was last stored. That is null before the first setEpisode, or after
     * setEpisode(null).
     */
    @Nullable
    public EpisodeContent getEpisode() {
        return episode;
    }

    @NonNull
    public static ItemCreateCartoonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false the caller adds the root itself, as a RecyclerView adapter does
     * for item views.
     */
    @NonNull
    public static ItemCreateCartoonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateCartoonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The layout id selects the concrete subclass, which is then cast to this base type.
        return (ItemCreateCartoonEpisodeBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_create_cartoon_episode, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemCreateCartoonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemCreateCartoonEpisodeBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_create_cartoon_episode, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view that was inflated from item_create_cartoon_episode, with the default
     * component.
     */
    public static ItemCreateCartoonEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreateCartoonEpisodeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ItemCreateCartoonEpisodeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_create_cartoon_episode);
    }
}
