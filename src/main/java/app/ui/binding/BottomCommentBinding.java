/*
 * Binds a comment bar whose views live directly under a caller-supplied parent: inflate adds the
 * layout's children into that parent, and bind looks up the input and tool sub-layouts beneath it
 * and wraps each in its own binding. A returned instance therefore always holds both nested
 * bindings. Any missing view makes bind throw instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class BottomCommentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommentInputBinding commentInputLayout;

  @NonNull
  public final CommentToolBinding commentToolLayout;

  private BottomCommentBinding(@NonNull View rootView,
      @NonNull CommentInputBinding commentInputLayout,
      @NonNull CommentToolBinding commentToolLayout) {
    this.rootView = rootView;
    this.commentInputLayout = commentInputLayout;
    this.commentToolLayout = commentToolLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children are attached straight into it, and it
    // then serves as the root given to bind, so getRoot returns the parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.bottom_comment_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if both views were missing the message would name
      // commentInputLayout.
      id = R.id.commentInputLayout;
      View commentInputLayout = rootView.findViewById(id);
      if (commentInputLayout == null) {
        break missingId;
      }
      CommentInputBinding binding_commentInputLayout = CommentInputBinding.bind(commentInputLayout);

      id = R.id.commentToolLayout;
      View commentToolLayout = rootView.findViewById(id);
      if (commentToolLayout == null) {
        break missingId;
      }
      CommentToolBinding binding_commentToolLayout = CommentToolBinding.bind(commentToolLayout);

      return new BottomCommentBinding(rootView, binding_commentInputLayout,
          binding_commentToolLayout);
    }
    // id still holds the last value assigned before the break, so the message carries the full
    // resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
