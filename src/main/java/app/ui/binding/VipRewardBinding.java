/*
 * Binding for item_vip_reward: a LinearLayoutCompat root with a name label and a reward icon.
 * inflate builds the layout, attaches it to a parent only when asked, and passes it to bind. bind
 * looks up both children by id and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class VipRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatImageView vipRewardIcon;

  private VipRewardBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvName,
      @NonNull AppCompatImageView vipRewardIcon) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vipRewardIcon = vipRewardIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is the layout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_vip_reward, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so if tvName is found but vipRewardIcon is not, the message is
    // built from vipRewardIcon's resource name.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vipRewardIcon;
      AppCompatImageView vipRewardIcon = rootView.findViewById(id);
      if (vipRewardIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new VipRewardBinding((LinearLayoutCompat) rootView, tvName, vipRewardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
