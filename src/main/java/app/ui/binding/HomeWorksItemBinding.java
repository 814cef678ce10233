/*
 * Gives typed access to the nine child views of R.layout.item_home_works under a ConstraintLayout
 * root. These are a cover image, title, author, comment and info texts, the CheckBox tvGood, the
 * IconTextView tvMore, the llTitle row and a divider. Both inflate overloads go through bind,
 * which must find every child or it throws. As a result, a binding object never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class HomeWorksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final CheckBox tvGood;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final IconTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after all nine lookups have succeeded.
   */
  private HomeWorksItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgCover, @NonNull LinearLayout llTitle, @NonNull TextView tvAuthor,
      @NonNull TextView tvComment, @NonNull CheckBox tvGood, @NonNull TextView tvInfo,
      @NonNull IconTextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCover = imgCover;
    this.llTitle = llTitle;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvGood = tvGood;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view. The addView below does it
    // instead and needs a non-null parent.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.item_home_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWorksItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view, which skips the
    // constructor call.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // tv_good is fetched as a CheckBox despite its tv prefix. A view of another class under that
      // id would throw ClassCastException on assignment.
      id = com.misalia.wanxiangapp.R.id.tv_good;
      CheckBox tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tv_more;
      IconTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeWorksItemBinding((ConstraintLayout) rootView, divider, imgCover, llTitle,
          tvAuthor, tvComment, tvGood, tvInfo, tvMore, tvTitle);
    }
    // Reached only after a break. For example, if tv_comment is missing, the first four lookups
    // passed and the message carries the tv_comment resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
