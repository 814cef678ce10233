/*
 * Ties the currency activity layout, rooted in a LinearLayout, to a clear-cache row, a toolbar and
 * a cache-size text. The inflate overloads create the tree and hand it to bind, which finds the
 * three children by id and throws, naming the first missing id, if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class CurrencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout clearCacheLayout;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView cacheSizeText;

    private CurrencyBinding(@NonNull LinearLayout rootView,
                            @NonNull LinearLayout cacheLayout, @NonNull AppToolbar toolbar,
                            @NonNull TextView cacheSizeText) {
        this.root = rootView;
        this.clearCacheLayout = cacheLayout;
        this.toolbar = toolbar;
        this.cacheSizeText = cacheSizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order is llClearCache, toolbar, tvCacheSize; id holds the one being tried, so a
            // missing toolbar is reported even if tvCacheSize is also missing.
            id = R.id.llClearCache;
            LinearLayout llClearCache = rootView.findViewById(id);
            if (llClearCache == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCacheSize;
            TextView tvCacheSize = rootView.findViewById(id);
            if (tvCacheSize == null) {
                break missingId;
            }

            // All three views are non-null here; the root must be a LinearLayout or the cast
            // throws.
            return new CurrencyBinding((LinearLayout) rootView, llClearCache, toolbar, tvCacheSize);
        }
        // getResourceName gives the readable name of the id that caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
