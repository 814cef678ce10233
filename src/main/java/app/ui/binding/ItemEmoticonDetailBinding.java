/*
 * Wraps the item_detial_emoticon layout so callers get its root LinearLayout and its single
 * ImageView as typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which resolves the child once and throws if it is absent; bind also
 * works on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemEmoticonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmoticonDetial;

  private ItemEmoticonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEmoticonDetial) {
    this.rootView = rootView;
    this.imageEmoticonDetial = imageEmoticonDetial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoticonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // attaching, so root is the inflated view rather than parent; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_detial_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoticonDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageEmoticonDetial;
      ImageView imageEmoticonDetial = rootView.findViewById(id);
      if (imageEmoticonDetial == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEmoticonDetailBinding((LinearLayout) rootView, imageEmoticonDetial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
