/*
 * Binds one VIP set meal item: a FrameLayout root with a LinearLayout lvBorder, three TextViews
 * for count, info and time, and an ImageView held in the field tvLabel. inflate builds the item,
 * and bind finds the five children by id. The holder is built only when all five are present;
 * otherwise bind throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class VipSetMealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lvBorder;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvTime;

  private VipSetMealBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lvBorder,
      @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull ImageView tvLabel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lvBorder = lvBorder;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the item root because attach is false here. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSetMealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run lvBorder, tvCount, tvInfo, tvLabel, tvTime. id always holds the one just
      // tried, so a break reports that id.
      id = R.id.lvBorder;
      LinearLayout lvBorder = rootView.findViewById(id);
      if (lvBorder == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      // The tvLabel id must point to an ImageView. The generic findViewById result is cast on
      // assignment, so any other view type throws ClassCastException.
      ImageView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new VipSetMealBinding((FrameLayout) rootView, lvBorder, tvCount, tvInfo, tvLabel,
          tvTime);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
