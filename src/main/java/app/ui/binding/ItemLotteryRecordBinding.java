/*
 * Holds the views of one item_lottery_record row: an image and the count, date and name texts
 * under a ConstraintLayout root. inflate creates the layout and gives its root to bind. bind looks
 * up the four children by id in a fixed order and either builds the binding or throws an exception
 * that names the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemLotteryRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    private ItemLotteryRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
                                    @NonNull TextView tvCount, @NonNull TextView tvDate,
                                    @NonNull TextView tvName) {
        this.rootView = rootView;
        this.img = img;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view; when attaching is requested
        // it is added by hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lottery_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLotteryRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id pointing at the view that was
            // missing. For example, an absent date text stops the block before tvName is searched.
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a ConstraintLayout.
            return new ItemLotteryRecordBinding((ConstraintLayout) rootView, img, tvCount, tvDate,
                    tvName);
        }
        // The resource name of the missing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
