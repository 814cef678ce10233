/*
 * Binds the activity_notice layout: a LinearLayout root with an AppToolbar, seven SwitchCompat
 * views and two LinearLayout rows. bind finds each of the ten children by ID in a fixed order and
 * builds the instance only when all of them exist, so every public field is non-null afterwards.
 * Field names put the subject first, such as collectionSwitch, while the layout IDs put it last,
 * such as switchCollection. The constructor maps one to the other by argument position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llVibrate;

  @NonNull
  public final SwitchCompat collectionSwitch;

  @NonNull
  public final SwitchCompat commentSwitch;

  @NonNull
  public final SwitchCompat followSwitch;

  @NonNull
  public final SwitchCompat likeSwitch;

  @NonNull
  public final SwitchCompat rewardSwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Argument order must match the call in bind exactly. The seven switch parameters share one
   * type, so a swapped pair would still compile but would store a switch in the wrong field.
   */
  private NoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSound,
      @NonNull LinearLayout llVibrate, @NonNull SwitchCompat switchCollection,
      @NonNull SwitchCompat switchComment, @NonNull SwitchCompat switchFollow,
      @NonNull SwitchCompat switchLike, @NonNull SwitchCompat switchReward,
      @NonNull SwitchCompat switchSound, @NonNull SwitchCompat switchVibrate,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.llSound = llSound;
    this.llVibrate = llVibrate;
    this.collectionSwitch = switchCollection;
    this.commentSwitch = switchComment;
    this.followSwitch = switchFollow;
    this.likeSwitch = switchLike;
    this.rewardSwitch = switchReward;
    this.soundSwitch = switchSound;
    this.vibrateSwitch = switchVibrate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root, not parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the child that was
    // absent. For example, if only switchReward is absent, the lookups from llSound through
    // switchLike succeed and the message names switchReward.
    missingId: {
      id = R.id.llSound;
      LinearLayout llSound = rootView.findViewById(id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.llVibrate;
      LinearLayout llVibrate = rootView.findViewById(id);
      if (llVibrate == null) {
        break missingId;
      }

      id = R.id.switchCollection;
      SwitchCompat collectionSwitch = rootView.findViewById(id);
      if (collectionSwitch == null) {
        break missingId;
      }

      id = R.id.switchComment;
      SwitchCompat commentSwitch = rootView.findViewById(id);
      if (commentSwitch == null) {
        break missingId;
      }

      id = R.id.switchFollow;
      SwitchCompat followSwitch = rootView.findViewById(id);
      if (followSwitch == null) {
        break missingId;
      }

      id = R.id.switchLike;
      SwitchCompat likeSwitch = rootView.findViewById(id);
      if (likeSwitch == null) {
        break missingId;
      }

      id = R.id.switchReward;
      SwitchCompat rewardSwitch = rootView.findViewById(id);
      if (rewardSwitch == null) {
        break missingId;
      }

      id = R.id.switchSound;
      SwitchCompat soundSwitch = rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.switchVibrate;
      SwitchCompat vibrateSwitch = rootView.findViewById(id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a layout that lacks both it and a switch reports the
      // switch.
      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new NoticeBinding((LinearLayout) rootView, llSound, llVibrate, collectionSwitch,
          commentSwitch, followSwitch, likeSwitch, rewardSwitch, soundSwitch, vibrateSwitch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
