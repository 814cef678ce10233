/*
 * Gives typed access to an image item whose root is a ConstraintLayout with one required image
 * child. inflate builds the view tree and passes it to bind. bind finds the image by id and throws
 * a NullPointerException naming it if it is absent.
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

public final class ItemWorksImageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView img;

  private ItemWorksImageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView img) {
    this.rootView = rootView;
    this.layout = layout;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksImageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. attachToParent triggers a separate addView.
    View root = inflater.inflate(R.layout.item_works_image_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksImageInfoBinding bind(@NonNull View rootView) {
    // layout is the root itself and not a child lookup, so it needs no null check. The cast throws
    // ClassCastException if the root is some other type.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    ImageView img = rootView.findViewById(R.id.img);
    // Only one child is looked up, so a plain if replaces the labelled block used when there are
    // several lookups.
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layout end up as the same ConstraintLayout object.
    return new ItemWorksImageInfoBinding((ConstraintLayout) rootView, layout, img);
  }
}
