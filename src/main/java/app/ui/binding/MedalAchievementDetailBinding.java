/*
 * Wraps the medal achievement detail layout. `inflate` builds the view tree, and `bind` finds the
 * medal image, its background image, the description and the name by id, then stores them with the
 * `ConstraintLayout` root. The description is a `MaterialButton`, not a plain text view. Callers
 * use the public final fields after `bind` returns. A missing view makes `bind` throw rather than
 * return a partly filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MedalAchievementDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMedal;

  @NonNull
  public final AppCompatImageView imgMedalBg;

  @NonNull
  public final MaterialButton tvDesc;

  @NonNull
  public final TextView tvName;

  private MedalAchievementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMedal, @NonNull AppCompatImageView imgMedalBg,
      @NonNull MaterialButton tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgMedal = imgMedal;
    this.imgMedalBg = imgMedalBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalAchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When `attachToParent` is true it is added to `parent`
    // here, so `parent` must then be non-null.
    View root = inflater.inflate(R.layout.item_medal_achievement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalAchievementDetailBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception
    int id;
    // Lookups run in field order. The first one that fails breaks out with its id kept in `id`,
    // and the later views are not looked up.
    missingId: {
      id = R.id.imgMedal;
      AppCompatImageView imgMedal = rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.imgMedalBg;
      AppCompatImageView imgMedalBg = rootView.findViewById(id);
      if (imgMedalBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MaterialButton tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new MedalAchievementDetailBinding((ConstraintLayout) rootView, imgMedal, imgMedalBg,
          tvDesc, tvName);
    }
    // The exception names the failed view by its resource name, taken from `id` as it stood at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
