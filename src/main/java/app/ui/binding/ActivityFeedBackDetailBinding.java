/*
 * Gives typed access to the views of the feedback-detail layout, whose root is a LinearLayout.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up each
 * child by id and either builds the binding or throws a NullPointerException that names the first
 * id it could not find. getRoot returns the top view for the caller to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ActivityFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedBackAnswer;

  @NonNull
  public final TextView feedBackContent;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final AppCompatButton submitFeedBack;

  private ActivityFeedBackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedBackAnswer, @NonNull TextView feedBackContent,
      @NonNull RecyclerView recyclerImage, @NonNull AppCompatButton submitFeedBack) {
    this.rootView = rootView;
    this.feedBackAnswer = feedBackAnswer;
    this.feedBackContent = feedBackContent;
    this.recyclerImage = recyclerImage;
    this.submitFeedBack = submitFeedBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent then only supplies layout parameters, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_feed_back_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before searching. After a break, id therefore still holds the view that
    // was not found, and because lookups run in order, the first missing one is the one reported.
    missingId: {
      id = R.id.feedBackAnswer;
      TextView feedBackAnswer = rootView.findViewById(id);
      if (feedBackAnswer == null) {
        break missingId;
      }

      // The resource id is feedBack_Content, which is spelled differently from the field
      // feedBackContent that it fills.
      id = R.id.feedBack_Content;
      TextView feedBackContent = rootView.findViewById(id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.submitFeedBack;
      AppCompatButton submitFeedBack = rootView.findViewById(id);
      if (submitFeedBack == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedBackDetailBinding((LinearLayout) rootView, feedBackAnswer,
          feedBackContent, recyclerImage, submitFeedBack);
    }
    // getResourceName returns the full name in the form package:id/name, so the message points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
