/*
 * Holds the views of the activity_show_document layout: a LinearLayout root, a delete image, a
 * toolbar, a title text and two ViewStubs. inflate inflates without attaching and then calls bind.
 * bind looks up all five children by id and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ActivityShowDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from its parent, so the
   * inflated content must be reached through the view its inflate() returns.
   */
  @NonNull
  public final ViewStub moreImageStub;

  @NonNull
  public final ViewStub textStub;

  private ActivityShowDocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDel,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull ViewStub viewStubMoreImage, @NonNull ViewStub viewStubTxt) {
    this.rootView = rootView;
    this.deleteImage = imgDel;
    this.toolbar = toolbar;
    this.titleText = tvTitle;
    this.moreImageStub = viewStubMoreImage;
    this.textStub = viewStubTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is done by addView
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDocumentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in field order; a missing viewStubMoreImage, for example, breaks out with id set
    // to R.id.viewStubMoreImage.
    missingId: {
      id = R.id.imgDel;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStubMoreImage;
      ViewStub viewStubMoreImage = rootView.findViewById(id);
      if (viewStubMoreImage == null) {
        break missingId;
      }

      id = R.id.viewStubTxt;
      ViewStub viewStubTxt = rootView.findViewById(id);
      if (viewStubTxt == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ActivityShowDocumentBinding((LinearLayout) rootView, imgDel, toolbar, tvTitle,
          viewStubMoreImage, viewStubTxt);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
