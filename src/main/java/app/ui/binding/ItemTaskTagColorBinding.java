/*
 * Binds the item_task_tag_color layout, a LinearLayoutCompat root, to an AppCompatImageView, a
 * ShapeableImageView and a text view. Both inflate overloads inflate without attaching, add the
 * root to the parent when asked, and then call bind. bind is also the entry point for a view that
 * already exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class ItemTaskTagColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgSelected;

  @NonNull
  public final ShapeableImageView imgTagColor;

  @NonNull
  public final AppCompatTextView tvColorName;

  /**
   * Private; instances only come from bind after all three children have been found.
   */
  private ItemTaskTagColorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgSelected, @NonNull ShapeableImageView imgTagColor,
      @NonNull AppCompatTextView tvColorName) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.imgTagColor = imgTagColor;
    this.tvColorName = tvColorName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTagColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTagColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_task_tag_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTagColorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view; lookups run
    // imgSelected, imgTagColor, tvColorName.
    int id;
    missingId: {
      id = R.id.imgSelected;
      AppCompatImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgTagColor;
      ShapeableImageView imgTagColor = rootView.findViewById(id);
      if (imgTagColor == null) {
        break missingId;
      }

      id = R.id.tvColorName;
      AppCompatTextView tvColorName = rootView.findViewById(id);
      if (tvColorName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind expects the layout's own root view.
      return new ItemTaskTagColorBinding((LinearLayoutCompat) rootView, imgSelected, imgTagColor,
          tvColorName);
    }
    // getResourceName turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
