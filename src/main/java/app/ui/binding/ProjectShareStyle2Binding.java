/*
 * Binds R.layout.item_project_share_style2. Its ConstraintLayout root holds a ShapeableImageView
 * for the user icon, a RecyclerView of images, and two text views for the date and user name.
 * inflate builds the view and passes it to bind. bind resolves these four children by id and
 * either returns a complete binding or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class ProjectShareStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ProjectShareStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgUserIcon, @NonNull RecyclerView rvImage,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.imgUserIcon = imgUserIcon;
    this.rvImage = rvImage;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectShareStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectShareStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under this method's control; the parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.item_project_share_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectShareStyle2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups sets id before calling findViewById, so a break reaches the
    // exception with the id that failed.
    missingId: {
      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      // This binding only locates rvImage and sets neither an adapter nor a layout manager on it.
      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ProjectShareStyle2Binding((ConstraintLayout) rootView, imgUserIcon, rvImage,
          tvDate, tvUserName);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // read off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
