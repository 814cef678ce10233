/*
 * Gives typed access to the player control layout. Under a ConstraintLayout root it holds duration
 * and position text, play and pause buttons, a DefaultTimeBar, a screen-change image and a
 * FrameLayout. bind checks seven child views in turn and then builds the binding. Both inflate
 * overloads pass the new tree to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misalia.wanxiangapp.R;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageButton pause;

  @NonNull
  public final AppCompatImageButton play;

  @NonNull
  public final TextView position;

  @NonNull
  public final DefaultTimeBar progress;

  @NonNull
  public final ImageView changeScreen;

  @NonNull
  public final FrameLayout llPlay;

  /**
   * This is a second reference to the same ConstraintLayout that getRoot returns, because bind
   * passes the cast root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  private PlayerControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exoDuration,
      @NonNull AppCompatImageButton exoPause, @NonNull AppCompatImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView imgChangeScreen, @NonNull FrameLayout llPlay,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.duration = exoDuration;
    this.pause = exoPause;
    this.play = exoPlay;
    this.position = exoPosition;
    this.progress = exoProgress;
    this.changeScreen = imgChangeScreen;
    this.llPlay = llPlay;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView below does the attaching.
    View root = inflater.inflate(R.layout.wx_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run exo_duration, exo_pause, exo_play, exo_position, exo_progress, imgChangeScreen,
    // then llPlay. If exo_play is absent, the first two succeed, the break skips the rest, and the
    // exception names exo_play.
    missingId: {
      id = R.id.exo_duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatImageButton pause = (AppCompatImageButton) rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageButton play = (AppCompatImageButton) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView position = (TextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar progress = (DefaultTimeBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.imgChangeScreen;
      ImageView changeScreen = (ImageView) rootView.findViewById(id);
      if (changeScreen == null) {
        break missingId;
      }

      id = R.id.llPlay;
      FrameLayout llPlay = (FrameLayout) rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      // The root is not found by id; it is the root view itself, so this step can only fail
      // through ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PlayerControlBinding((ConstraintLayout) rootView, duration, pause, play, position,
          progress, changeScreen, llPlay, root);
    }
    // getResourceName gives "package:type/entry", for example "com.misalia.wanxiangapp:id/exo_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
