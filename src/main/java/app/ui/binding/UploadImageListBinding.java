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

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds the six required views of the upload image list layout, whose root is a LinearLayout.
 */
public final class UploadImageListBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final AppCompatImageButton backButton;

  @i0
  public final MaterialButton editButton;

  @i0
  public final MaterialButton submitButton;

  @i0
  public final ImageView deleteImage;

  @i0
  public final RecyclerView imageList;

  @i0
  public final TextView selectText;

  private UploadImageListBinding(@i0 LinearLayout rootView,
      @i0 AppCompatImageButton backButton, @i0 MaterialButton editButton,
      @i0 MaterialButton submitButton, @i0 ImageView deleteImage,
      @i0 RecyclerView imageList, @i0 TextView selectText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editButton = editButton;
    this.submitButton = submitButton;
    this.deleteImage = deleteImage;
    this.imageList = imageList;
    this.selectText = selectText;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static UploadImageListBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static UploadImageListBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root instead of parent, so bind gets the
    // right view; parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_up_load_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static UploadImageListBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in field order and stop at the first view not found, so only that ID is named
    // even when several are absent.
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

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout still
      // throws ClassCastException here.
      return new UploadImageListBinding((LinearLayout) rootView, backButton, editButton,
          submitButton, deleteImage, imageList, selectText);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
