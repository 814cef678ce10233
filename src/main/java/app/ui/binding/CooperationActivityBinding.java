/*
 * Binds the activity_cooperaction layout, whose root view is itself the FragmentContainerView.
 * inflate builds the tree and hands it to bind, which exposes that one view through both getRoot
 * and navHostFragment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class CooperationActivityBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private CooperationActivityBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CooperationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Adding to the parent
        // is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cooperaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CooperationActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Root and nav host are the same view, so both fields point at one object. A root of
        // another type throws ClassCastException here.
        FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

        return new CooperationActivityBinding((FragmentContainerView) rootView, navHostFragment);
    }
}
