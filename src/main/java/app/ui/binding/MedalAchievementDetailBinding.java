package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the views of item_medal_achievement_detail. bind checks imgMedal, imgMedalBg, tvDesc and
 * tvName in that order and reports the first missing one.
 */
public final class MedalAchievementDetailBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final AppCompatImageView imgMedal;

  @i0
  public final AppCompatImageView imgMedalBg;

  @i0
  public final MaterialButton tvDesc;

  @i0
  public final TextView tvName;

  private MedalAchievementDetailBinding(@i0 ConstraintLayout rootView,
      @i0 AppCompatImageView imgMedal, @i0 AppCompatImageView imgMedalBg,
      @i0 MaterialButton tvDesc, @i0 TextView tvName) {
    this.rootView = rootView;
    this.imgMedal = imgMedal;
    this.imgMedalBg = imgMedalBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static MedalAchievementDetailBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static MedalAchievementDetailBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind receives the inflated root rather than the
    // parent. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_medal_achievement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static MedalAchievementDetailBinding bind(@i0 View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception
    int id;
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
      // The view under R.id.tvDesc must be a MaterialButton, otherwise this assignment throws
      // ClassCastException.
      MaterialButton tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new MedalAchievementDetailBinding((ConstraintLayout) rootView, imgMedal, imgMedalBg,
          tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
