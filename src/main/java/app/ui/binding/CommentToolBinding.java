/*
 * Keeps typed references to the views of comment_tool_layout. Both inflate overloads create the
 * view tree and pass it to bind, which looks up each required child in a fixed order and throws on
 * the first one absent; bind can also wrap a tree that was inflated elsewhere. getRoot returns the
 * top view the instance was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class CommentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomTools;

  @NonNull
  public final MaterialButton editComment;

  @NonNull
  public final AppCompatImageView reward;

  @NonNull
  public final CheckBox thumbsUp;

  @NonNull
  public final AppCompatTextView tvComment;

  private CommentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomTools, @NonNull MaterialButton editComment,
      @NonNull AppCompatImageView reward, @NonNull CheckBox thumbsUp,
      @NonNull AppCompatTextView tvComment) {
    this.rootView = rootView;
    this.bottomTools = bottomTools;
    this.editComment = editComment;
    this.reward = reward;
    this.thumbsUp = thumbsUp;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params for the root that suit that
    // parent; attaching happens separately, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comment_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentToolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // bottomTools is the root itself, so it needs no lookup and is the same object getRoot
      // returns; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout bottomTools = (ConstraintLayout) rootView;

      id = R.id.editComment;
      MaterialButton editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.reward;
      AppCompatImageView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      CheckBox thumbsUp = rootView.findViewById(id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      return new CommentToolBinding((ConstraintLayout) rootView, bottomTools, editComment, reward,
          thumbsUp, tvComment);
    }
    // Reached only by a break, with id naming the first view not found, e.g. a layout lacking
    // reward reports the full resource name of R.id.reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
