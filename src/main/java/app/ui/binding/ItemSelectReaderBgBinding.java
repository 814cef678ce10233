/*
 * Binds the item_select_reader_bg layout, a FrameLayout root around one ShapeableImageView, so
 * callers reach the image through the imgBg field. inflate creates the views and delegates to
 * bind, which is also usable on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class ItemSelectReaderBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imgBg;

  private ItemSelectReaderBgBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imgBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectReaderBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectReaderBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attachment happens below, so the
    // returned root is this layout and not parent.
    View root = inflater.inflate(R.layout.item_select_reader_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectReaderBgBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBg;
      ShapeableImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      return new ItemSelectReaderBgBinding((FrameLayout) rootView, imgBg);
    }
    // Reached only through break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
