/*
 * Holds one list item's four views under a ConstraintLayout root: an ImageView and three
 * TextViews. inflate builds the item unattached, adds it to parent when attachToParent is true,
 * and passes it to bind. bind looks each id up in field order and builds the holder only when all
 * are found. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class SubsidizeProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvTitle;

  private SubsidizeProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvInfo, @NonNull TextView tvLookCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvInfo = tvInfo;
    this.tvLookCount = tvLookCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsidizeProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsidizeProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the item, so passing attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_subsidize_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsidizeProjectItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. With img_icon and tv_title both absent, only img_icon
    // appears in the exception message.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted holders, this cast expects a ConstraintLayout root; any
      // other root class throws ClassCastException.
      return new SubsidizeProjectItemBinding((ConstraintLayout) rootView, imgIcon, tvInfo,
          tvLookCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
