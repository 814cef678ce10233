/*
 * View binding for a feedback image item: a LinearLayout root with a single required ImageView,
 * feedImageView. inflate hands the inflated root to bind, which throws NullPointerException naming
 * the id if that view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemFeedbackImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedImageView;

  private ItemFeedbackImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedImageView) {
    this.rootView = rootView;
    this.feedImageView = feedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; it is attached afterwards when asked, and then
    // must not be null.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedImageView;
      ImageView feedImageView = rootView.findViewById(id);
      if (feedImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException, not the missing-view error.
      return new ItemFeedbackImageBinding((LinearLayout) rootView, feedImageView);
    }
    // getResourceName gives the full package:type/name form, so the message identifies exactly
    // which view id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
