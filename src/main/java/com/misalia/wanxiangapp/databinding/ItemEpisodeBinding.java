/*
 * A ViewDataBinding for the episode row. inflate always inflates without attaching, adds the root
 * to the parent itself when asked, and looks up the two text views by id. It holds no variables or
 * observable fields, so every binding override reports nothing pending and does nothing.
 */
package com.misalia.wanxiangapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;

/** The binding of item_episode, an episode row of the episode drawer (WorksEpisodeNavFragment): its number and title. */
public class ItemEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView trvEpisodeTitle;

    @NonNull
    public final TextView vEpisodeNumber;

    private ItemEpisodeBinding(@NonNull View root) {
        // Passes no binding component and no observable fields, which matches the empty overrides
        // below.
        super(null, root, 0);
        trvEpisodeTitle = root.findViewById(R.id.trvEpisodeTitle);
        vEpisodeNumber = root.findViewById(R.id.vEpisodeNumber);
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_episode, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return new ItemEpisodeBinding(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
