/*
 * Holds the single RecyclerView of the fragment_music_record_list layout under its LinearLayout
 * root. inflate hands the inflated root to bind, which finds the list by id or throws naming that
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class FragmentMusicRecordListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMusicRecordListBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicRecordListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_music_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicRecordListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup uses the id recyclerview, in lower case, while the field is named
            // recyclerView; the layout must declare that exact id.
            id = R.id.recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentMusicRecordListBinding((LinearLayout) rootView, recyclerView);
        }
        // Only one view is checked, so this line is reached only when recyclerview is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
