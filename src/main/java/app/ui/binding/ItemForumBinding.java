/*
 * Binds a forum item layout of ten child views under a ConstraintLayout root: a UserView, a
 * ForumView, a CheckBox, two ImageButtons, a LinearLayout with three TextViews, and an
 * IconTextView. inflate builds the layout and passes its root to bind. bind resolves the children
 * by id in a fixed order and throws with the resource name of the first one absent. Every field is
 * final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.joanzapata.iconify.widget.IconTextView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ForumView;
import com.misalia.wanxiangapp.custom.view.UserView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton redEnvelopeButton;

  @NonNull
  public final CheckBox goodCheckBox;

  @NonNull
  public final ForumView forum;

  @NonNull
  public final ImageButton moreImageButton;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentOne;

  @NonNull
  public final TextView commentTwo;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final IconTextView moreText;

  @NonNull
  public final UserView user;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so
   * swapping tvComment1 and tvComment2 there would still compile but would bind the wrong views.
   */
  private ItemForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRedEnvelope, @NonNull CheckBox ckGood,
      @NonNull ForumView forumView, @NonNull ImageButton imgMore,
      @NonNull LinearLayout llComment, @NonNull TextView tvComment1,
      @NonNull TextView tvComment2, @NonNull TextView tvCommentCount,
      @NonNull IconTextView tvMore, @NonNull UserView userView) {
    this.rootView = rootView;
    this.redEnvelopeButton = btnRedEnvelope;
    this.goodCheckBox = ckGood;
    this.forum = forumView;
    this.moreImageButton = imgMore;
    this.commentLayout = llComment;
    this.commentOne = tvComment1;
    this.commentTwo = tvComment2;
    this.commentCount = tvCommentCount;
    this.moreText = tvMore;
    this.user = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum, parent, false);
    // parent must be non-null when attaching, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    // The ids mix camelCase and underscore styles, such as ck_good and ll_comment. Each must match
    // the layout's android:id exactly, or its lookup returns null and bind throws.
    missingId: {
      id = R.id.btnRedEnvelope;
      ImageButton btnRedEnvelope = rootView.findViewById(id);
      if (btnRedEnvelope == null) {
        break missingId;
      }

      id = R.id.ck_good;
      CheckBox ckGood = rootView.findViewById(id);
      if (ckGood == null) {
        break missingId;
      }

      id = R.id.forumView;
      ForumView forumView = rootView.findViewById(id);
      if (forumView == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageButton imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_comment1;
      TextView tvComment1 = rootView.findViewById(id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      TextView tvComment2 = rootView.findViewById(id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // findViewById is generic, so this assignment is an unchecked cast: a plain TextView with
      // this id would throw ClassCastException here instead of being reported as missing.
      IconTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // userView is checked last, so an error naming it means the nine earlier ids were all found.
      id = R.id.userView;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemForumBinding((ConstraintLayout) rootView, btnRedEnvelope, ckGood, forumView,
          imgMore, llComment, tvComment1, tvComment2, tvCommentCount, tvMore, userView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
