/*
 * Binds dialog_works_offshelf, exposing two image views, a submit button, the reason edit field
 * and a tip text. inflate creates the tree and defers to bind, which checks five ids in field
 * order and throws with the first missing id's resource name; the root must be a ConstraintLayout.
 * Fields are final, so an instance always refers to the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogWorksOffshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final AppCompatImageView imgBottom;

  @NonNull
  public final TextView tvTip;

  private DialogWorksOffshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText etReason, @NonNull AppCompatImageView imgBottom,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.imgBottom = imgBottom;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksOffshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksOffshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while attachToRoot false keeps
    // the root detached; a true attachToParent therefore needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_works_offshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksOffshelfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments, and only the first absent view
      // is reported even if several are missing.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReason;
      AppCompatEditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      AppCompatImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogWorksOffshelfBinding((ConstraintLayout) rootView, appCompatImageView,
          btnSubmit, etReason, imgBottom, tvTip);
    }
    // For instance, a layout lacking both etReason and tvTip reports only etReason, as the block
    // exits at its check before tvTip is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
