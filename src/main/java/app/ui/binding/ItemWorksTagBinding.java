package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * View binding for R.layout.item_wroks_tag. The root must be a RelativeLayout containing a
 * CheckBox with id ckTag.
 */
public final class ItemWorksTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox ckTag;

    private ItemWorksTagBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckTag) {
        this.rootView = rootView;
        this.ckTag = ckTag;
    }



    /**
     * @param rootView The root view of the inflated binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ItemWorksTagBinding bind(@NonNull View rootView) {
        // id keeps the lookup that failed, so the exception names the missing view's resource.
        int id;
        missingId: {
            id = R.id.ckTag;
            CheckBox ckTag = (CheckBox) rootView.findViewById(id);
            if (ckTag != null) {
                return new ItemWorksTagBinding((RelativeLayout) rootView, ckTag);
            }

            break missingId;
        }

        // Reached only when ckTag is absent. A root that is not a RelativeLayout fails earlier,
        // with ClassCastException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new instance.
     */
    @NonNull
    public static ItemWorksTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent view group.
     * @return The new instance.
     */
    @NonNull
    public static ItemWorksTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so bind gets the inflated root rather than
        // parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_wroks_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
