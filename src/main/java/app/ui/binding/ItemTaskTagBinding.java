/*
 * Wraps the item_task_tag layout, holding its selection image, tag colour image and tag name text
 * as fields. inflate builds the view without attaching, then adds it to the parent on request.
 * bind looks up the three ids in order and throws a NullPointerException naming the first one
 * missing, so any returned binding has all three views.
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

public final class ItemTaskTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgSelected;

  @NonNull
  public final ShapeableImageView imgTagColor;

  @NonNull
  public final AppCompatTextView tvTagName;

  private ItemTaskTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgSelected, @NonNull ShapeableImageView imgTagColor,
      @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.imgTagColor = imgTagColor;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_task_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the failure path can name exactly the view not found. For
    // example, a layout lacking imgTagColor fails after imgSelected is found and reports
    // imgTagColor.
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

      id = R.id.tvTagName;
      AppCompatTextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat.
      return new ItemTaskTagBinding((LinearLayoutCompat) rootView, imgSelected, imgTagColor,
          tvTagName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
