/*
 * Wraps the dialog_promotion layout and exposes its ConstraintLayout root twice, as getRoot and as
 * layoutContent, along with two ImageViews. bind looks up imgClose and imgView in that order and
 * fails with a NullPointerException naming the first missing one. layoutContent needs no lookup,
 * so it can never be the id reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class PromotionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ConstraintLayout layoutContent;

  private PromotionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgView, @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgView = imgView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; attach its root yourself or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the returned view the inflated root, which bind treats as both root
    // and layoutContent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = (ImageView) rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      // rootView and layoutContent are the same object, so changes made through either field
      // affect one view.
      return new PromotionDialogBinding((ConstraintLayout) rootView, imgClose, imgView,
          layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
