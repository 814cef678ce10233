/*
 * Describes the data-bound episode list item: a single title TextView and one bindable EpisodeItem
 * variable. setEpisode is abstract, so a subclass decides how a new episode reaches the view;
 * getEpisode just returns the public field. The component-free inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. Those
 * call the ViewDataBinding helpers with the item_common_episode layout ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

import app.home.tabs.EpisodeItem;

public abstract class ItemCommonEpisodeBinding extends ViewDataBinding {

    /**
     * Returned as is by getEpisode. It is public, so it can be assigned without going through
     * setEpisode.
     */
    @Bindable
    public EpisodeItem episode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores the
     * one title view.
     */
    public ItemCommonEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setEpisode(@Nullable EpisodeItem episode);

    @Nullable
    public EpisodeItem getEpisode() {
        return episode;
    }

    @NonNull
    public static ItemCommonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which keeps parent and attach handling the same as
        // in the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in an inflation with no parent that is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonEpisodeBinding bind(@NonNull View view) {
        // Its result has no @NonNull annotation, unlike the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemCommonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_common_episode and returns the binding typed to this class.
        return ViewDataBinding
                .<ItemCommonEpisodeBinding>inflateInternal(inflater,
                        R.layout.item_common_episode, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ItemCommonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach set to false, the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding
                .<ItemCommonEpisodeBinding>inflateInternal(inflater, R.layout.item_common_episode,
                        null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemCommonEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding returned for item_common_episode to this item type.
        return (ItemCommonEpisodeBinding)bind(component, view, R.layout.item_common_episode);
    }
}
