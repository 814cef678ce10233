/*
 * Binds the item_works layout, a MaterialCardView holding two ImageViews and three TextViews.
 * Passing a parent with attachToParent false gives the card that parent's layout params while
 * leaving it detached. bind resolves the five child ids in order and throws a NullPointerException
 * naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;

public final class ItemWorksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgCate;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemWorksBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgCate,
      @NonNull ImageView imgIcon, @NonNull TextView tvAuthor, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCate = imgCate;
    this.imgIcon = imgIcon;
    this.tvAuthor = tvAuthor;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, so the root's
    // layout_width and layout_height attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A missing id is reported through the labeled break. If img_icon is absent, id still holds
    // R.id.img_icon when control leaves the block, so the message names it.
    missingId: {
      id = R.id.imgCate;
      ImageView imgCate = rootView.findViewById(id);
      if (imgCate == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a MaterialCardView root and throws ClassCastException for any other type.
      return new ItemWorksBinding((MaterialCardView) rootView, imgCate, imgIcon, tvAuthor, tvInfo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
