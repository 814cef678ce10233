/*
 * Wraps the add-works guide layout. `inflate` builds the view tree, and `bind` finds the image
 * view and the text view, then stores them with the `ConstraintLayout` root. The text view is
 * looked up by the id `tv` but kept in the field `text`. A missing view ends `bind` with a
 * `NullPointerException` naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AddWorksGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  private AddWorksGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWorksGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWorksGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. With `attachToParent` true, the view is added to `parent`
    // here, so `parent` must then be non-null.
    View root = inflater.inflate(R.layout.layout_add_works_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWorksGuideBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new AddWorksGuideBinding((ConstraintLayout) rootView, imageView, text);
    }
    // `getResourceName` turns the numeric id left in `id` into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
