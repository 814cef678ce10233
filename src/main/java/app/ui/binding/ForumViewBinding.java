/*
 * Wraps the forum view layout, giving typed access to its title, expandable content text, image
 * list, content image, play container and share view. Both inflate overloads route through bind.
 * bind checks the ids in a fixed order and aborts at the first one not found with a
 * NullPointerException naming it. The private constructor sets all fields once, and they are
 * final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ForumExpandTextView;
import com.misalia.wanxiangapp.custom.view.ShareWorksView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ForumViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final FrameLayout normalPlayLayout;

  /**
   * This is the same object as the root view: bind assigns it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final ShareWorksView shareWorksView;

  @NonNull
  public final ForumExpandTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ForumViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContent,
      @NonNull FrameLayout normalPlayLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvImage, @NonNull ShareWorksView shareWorksView,
      @NonNull ForumExpandTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.normalPlayLayout = normalPlayLayout;
    this.rootLayout = rootLayout;
    this.rvImage = rvImage;
    this.shareWorksView = shareWorksView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view for bind, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.forum_view, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any missing view breaks out of this block to the throw below, and id then holds the id that
    // failed.
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = (ImageView) rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.normalPlayLayout;
      FrameLayout normalPlayLayout = (FrameLayout) rootView.findViewById(id);
      if (normalPlayLayout == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException. That happens
      // after imgContent and normalPlayLayout are found and before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvImage;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.shareWorksView;
      ShareWorksView shareWorksView = (ShareWorksView) rootView.findViewById(id);
      if (shareWorksView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ForumExpandTextView tvContent = (ForumExpandTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ForumViewBinding((ConstraintLayout) rootView, imgContent, normalPlayLayout,
          rootLayout, rvImage, shareWorksView, tvContent, tvTitle);
    }
    // Only the first absent id is named, as a full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
