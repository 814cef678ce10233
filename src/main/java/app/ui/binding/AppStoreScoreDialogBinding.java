/*
 * Inflates the dialog_app_store_score layout and keeps typed references to its views. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Only when
 * every lookup succeeds does it call the private constructor. The root ConstraintLayout is stored
 * twice: as the private root returned by getRoot, and as the public contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class AppStoreScoreDialogBinding implements ViewBinding {
  /**
   * Same object as contentLayout. bind casts the inflated root to ConstraintLayout, so a layout
   * whose top view has another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView goodCommentText;

  @NonNull
  public final TextView suggestionText;

  private AppStoreScoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bg, @NonNull FrameLayout flContent, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvGoodComment,
      @NonNull TextView tvSuggestion) {
    this.root = rootView;
    this.background = bg;
    this.contentFrame = flContent;
    this.closeImage = imgClose;
    this.contentLayout = layoutContent;
    this.goodCommentText = tvGoodComment;
    this.suggestionText = tvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppStoreScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout parameters, then adds the view
   * itself when asked. If attachToParent is true and parent is null, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static AppStoreScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_store_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStoreScoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Checks run bg, flContent, imgClose, tvGoodComment, tvSuggestion. If both imgClose and
    // tvSuggestion are absent, the message names imgClose, because the block exits at the first
    // miss.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as the content layout, so no ID check is
      // made for it.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.tvGoodComment;
      TextView tvGoodComment = rootView.findViewById(id);
      if (tvGoodComment == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new AppStoreScoreDialogBinding((ConstraintLayout) rootView, bg, flContent, imgClose,
          layoutContent, tvGoodComment, tvSuggestion);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
