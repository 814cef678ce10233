/*
 * Binds the item_project_share_style3 layout, a ConstraintLayout root with a cover image, a play
 * icon, a user icon image, and date and user-name texts. The inflate overloads inflate the layout
 * without attaching it, add it to the parent afterwards if asked, and pass the root to bind. bind
 * must find all five child views before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class ItemProjectShareStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemProjectShareStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCover, @NonNull AppCompatImageView imgPlay,
      @NonNull ShapeableImageView imgUserIcon, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.imgUserIcon = imgUserIcon;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectShareStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectShareStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but nothing is attached here, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_project_share_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectShareStyle3Binding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; the first one missing stops the search, and id still
    // holds its id. For example, with imgCover and imgPlay present but imgUserIcon absent, the
    // block breaks at the third check and the exception names imgUserIcon.
    missingId: {
      id = R.id.imgCover;
      AppCompatImageView imgCover = (AppCompatImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = (AppCompatImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = (ShapeableImageView) rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout root other than ConstraintLayout fails with
      // a ClassCastException.
      return new ItemProjectShareStyle3Binding((ConstraintLayout) rootView, imgCover, imgPlay,
          imgUserIcon, tvDate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
