/*
 * Binds the emoticon_preview layout, a CardView holding a single ImageView, to a typed object.
 * inflate creates the views and calls bind, which looks up the image by ID and throws a
 * NullPointerException naming the ID if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class EmoticonPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageEmoticonPreview;

  private EmoticonPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView imageEmoticonPreview) {
    this.rootView = rootView;
    this.imageEmoticonPreview = imageEmoticonPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoticon_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a view inflated elsewhere, but that view must be the layout's CardView root
   * because it is cast directly; passing a child view fails the cast.
   */
  @NonNull
  public static EmoticonPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageEmoticonPreview;
      ImageView imageEmoticonPreview = rootView.findViewById(id);
      if (imageEmoticonPreview == null) {
        break missingId;
      }

      return new EmoticonPreviewBinding((CardView) rootView, imageEmoticonPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
