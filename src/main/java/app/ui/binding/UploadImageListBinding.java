/*
 * Wraps the image upload list screen under a LinearLayout root: back, edit and submit buttons, a
 * delete image, a select text and the RecyclerView of images. inflate creates the views and bind
 * resolves six ids in order. A holder only exists when every view is found; otherwise the
 * exception names the first id that was not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UploadImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView selectText;

  private UploadImageListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull MaterialButton editButton,
      @NonNull MaterialButton submitButton, @NonNull ImageView deleteImage,
      @NonNull RecyclerView imageList, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editButton = editButton;
    this.submitButton = submitButton;
    this.deleteImage = deleteImage;
    this.imageList = imageList;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, keeping the inflated
    // root as the value returned. attachToParent true then adds the root explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_up_load_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each step stores the id before its lookup. For example, if btnBack, btnEdit and btnSubmit
    // resolve but imgDel does not, id is R.id.imgDel at the break and the message names it,
    // without checking rvImgList or tvSelect.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.rvImgList;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails with
      // ClassCastException even after all six lookups succeed.
      return new UploadImageListBinding((LinearLayout) rootView, backButton, editButton,
          submitButton, deleteImage, imageList, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
