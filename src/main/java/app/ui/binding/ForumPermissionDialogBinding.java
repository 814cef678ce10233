/*
 * Binds the forum permission dialog layout: a LinearLayout root with two choice buttons and a
 * cancel text view. inflate loads the layout and passes the root to bind, which requires all three
 * children by id and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class ForumPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrivate;

  @NonNull
  public final MaterialButton btnPublic;

  @NonNull
  public final TextView tvCancel;

  private ForumPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPrivate, @NonNull MaterialButton btnPublic,
      @NonNull TextView tvCancel) {
    // Set only here, and only bind calls this constructor after confirming each argument is
    // non-null.
    this.rootView = rootView;
    this.btnPrivate = btnPrivate;
    this.btnPublic = btnPublic;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to the parent below when requested. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forum_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumPermissionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both buttons missing, the error
      // names btnPrivate.
      id = R.id.btnPrivate;
      MaterialButton btnPrivate = rootView.findViewById(id);
      if (btnPrivate == null) {
        break missingId;
      }

      id = R.id.btnPublic;
      MaterialButton btnPublic = rootView.findViewById(id);
      if (btnPublic == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeed.
      return new ForumPermissionDialogBinding((LinearLayout) rootView, btnPrivate, btnPublic,
          tvCancel);
    }
    // Converts the id where the lookup failed into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
