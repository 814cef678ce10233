/*
 * Gives typed access to the five TextViews of the dialog_select_photo layout under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the result to bind, which resolves each
 * child by id in a fixed order. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it; otherwise it wraps the views in an instance that getRoot and the
 * public fields expose.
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

import com.misalia.wanxiangapp.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showDrawOption;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showDrawOption, @NonNull TextView tvAlbum, @NonNull TextView tvCamera,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.showDrawOption = showDrawOption;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing the parent lets the root get layout
    // parameters from it; the manual addView below then attaches it, so a true flag with a null
    // parent would fail there.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each overwrites id before searching, so when several
    // views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.showDrawOption;
      TextView showDrawOption = rootView.findViewById(id);
      if (showDrawOption == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new DialogSelectPhotoBinding((LinearLayout) rootView, showDrawOption, tvAlbum,
          tvCamera, tvCancel, tvTitle);
    }
    // Turns the last looked-up id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
