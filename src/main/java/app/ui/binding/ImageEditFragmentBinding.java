/*
 * Wraps the image edit fragment layout, holding its crop image view, the image container, two tool
 * containers and five action buttons. Both inflate overloads end in bind, which resolves nine ids
 * in a fixed order and stops at the first absent one with a NullPointerException naming it. The
 * root is cast to ConstraintLayout only at construction, after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.CropImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ImageEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnCustomCrop;

  @NonNull
  public final MaterialButton btnReversal;

  @NonNull
  public final MaterialButton btnRote;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final FrameLayout flImage;

  /**
   * Typed as CropImageView, so bind throws ClassCastException if the layout puts another view type
   * under this id.
   */
  @NonNull
  public final CropImageView image;

  @NonNull
  public final LinearLayout llTools;

  private ImageEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnCustomCrop,
      @NonNull MaterialButton btnReversal, @NonNull MaterialButton btnRote,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clTools,
      @NonNull FrameLayout flImage, @NonNull CropImageView image, @NonNull LinearLayout llTools) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCustomCrop = btnCustomCrop;
    this.btnReversal = btnReversal;
    this.btnRote = btnRote;
    this.btnSave = btnSave;
    this.clTools = clTools;
    this.flImage = flImage;
    this.image = image;
    this.llTools = llTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor applies a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the layout's own top view, which bind needs. A non-null
    // parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_image_edit, parent, false);
    // Passing true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks straight to the throw and skips construction, leaving id set to the
    // failing id.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = (MaterialButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCustomCrop;
      MaterialButton btnCustomCrop = (MaterialButton) rootView.findViewById(id);
      if (btnCustomCrop == null) {
        break missingId;
      }

      id = R.id.btnReversal;
      MaterialButton btnReversal = (MaterialButton) rootView.findViewById(id);
      if (btnReversal == null) {
        break missingId;
      }

      id = R.id.btnRote;
      MaterialButton btnRote = (MaterialButton) rootView.findViewById(id);
      if (btnRote == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clTools;
      ConstraintLayout clTools = (ConstraintLayout) rootView.findViewById(id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = (FrameLayout) rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      // Example: if every button and container resolves but image is absent, id equals R.id.image
      // at the break and the message names image.
      id = R.id.image;
      CropImageView image = (CropImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = (LinearLayout) rootView.findViewById(id);
      if (llTools == null) {
        break missingId;
      }

      // The root cast runs only here. A root that is not a ConstraintLayout therefore surfaces as
      // ClassCastException only after all nine lookups pass.
      return new ImageEditFragmentBinding((ConstraintLayout) rootView, btnClose, btnCustomCrop,
          btnReversal, btnRote, btnSave, clTools, flImage, image, llTools);
    }
    // Once one view is missing, later ids are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
