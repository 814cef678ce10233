/*
 * View binding for the comment-loading item: a FrameLayout root holding a circular progress
 * indicator and a tip text view. inflate creates the layout and always routes through bind. bind
 * looks up both children by id and fails fast with the resource name of the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.misalia.wanxiangapp.R;

public final class LoadTaskCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator circleIndicator;

  @NonNull
  public final AppCompatTextView tipText;

  private LoadTaskCommentBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator circleIndicator, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.tipText = tipText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so a non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_load_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadTaskCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null stops the search. If both views are
      // absent, only circleIndicator is reported.
      id = R.id.circleIndicator;
      CircularProgressIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new LoadTaskCommentBinding((FrameLayout) rootView, circleIndicator, tipText);
    }
    // Reached only after a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
