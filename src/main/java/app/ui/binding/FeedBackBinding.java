/*
 * Binds the activity_feed_back layout: a LinearLayout root holding a submit button, a text input
 * with its layout, an image RecyclerView and an AppToolbar. Both inflate overloads pass through
 * bind, which checks five ids in turn and throws a NullPointerException naming the first one it
 * cannot find. Only when all five resolve does the private constructor store them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class FeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText feedbackContent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextInputLayout textInput;

  /**
   * Typed as the AppToolbar widget, so a view of another class under the id toolbar fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final AppToolbar toolbar;

  private FeedBackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton submitButton,
      @NonNull TextInputEditText feedbackContent, @NonNull RecyclerView imageList,
      @NonNull TextInputLayout textInput, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.feedbackContent = feedbackContent;
    this.imageList = imageList;
    this.textInput = textInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only supplies layout params; attaching happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent. If both feedback_content
    // and rv_images are missing, the message names feedback_content, because it is checked first.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      TextInputEditText feedbackContent = rootView.findViewById(id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of a different class throws
      // ClassCastException here.
      return new FeedBackBinding((LinearLayout) rootView, submitButton, feedbackContent, imageList,
          textInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
