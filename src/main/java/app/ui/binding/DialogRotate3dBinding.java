/*
 * Wraps the dialog_rotate3d layout, binding a close button, a plain view, two view stubs and a
 * title text, plus the ConstraintLayout root. Inflation always goes through bind, which looks up
 * each view in a fixed order and names the first missing ID in a NullPointerException. The content
 * field is the root itself rather than a separate lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogRotate3dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View dirView;

  @NonNull
  public final ViewStub positiveViewStub;

  @NonNull
  public final ViewStub reverseViewStub;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogRotate3dBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull ConstraintLayout content,
      @NonNull View dirView, @NonNull ViewStub positiveViewStub,
      @NonNull ViewStub reverseViewStub, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.dirView = dirView;
    this.positiveViewStub = positiveViewStub;
    this.reverseViewStub = reverseViewStub;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRotate3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRotate3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_rotate3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRotate3dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // content is the root cast to ConstraintLayout, not found by ID, so it can never be the
      // missing view; because it comes after the btnClose check, a root of another type throws
      // ClassCastException only once btnClose has been found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.dirView;
      View dirView = rootView.findViewById(id);
      if (dirView == null) {
        break missingId;
      }

      id = R.id.positiveViewStub;
      // The stubs are captured as found in the fresh tree; once a ViewStub inflates it replaces
      // itself in its parent, so these fields then refer to detached stubs.
      ViewStub positiveViewStub = rootView.findViewById(id);
      if (positiveViewStub == null) {
        break missingId;
      }

      id = R.id.reverseViewStub;
      ViewStub reverseViewStub = rootView.findViewById(id);
      if (reverseViewStub == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogRotate3dBinding((ConstraintLayout) rootView, btnClose, content, dirView,
          positiveViewStub, reverseViewStub, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
