/*
 * Binds the music playback control layout, rooted in a ConstraintLayout, to eight child views.
 * These are btnNext and btnPrev image buttons, exoPlay and exoPause buttons, exoPosition and
 * exoDuration labels, a DefaultTimeBar and the llPlay FrameLayout. Callers either inflate through
 * the static factories or call bind on an existing view. bind resolves the eight IDs in order and
 * either returns a binding or throws a NullPointerException naming the first absent ID. Five of
 * the IDs use the exo_ names that ExoPlayer's UI library also uses for the widgets of its player
 * control view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misalia.wanxiangapp.R;

public final class MusicPlayControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPrev;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout llPlay;

  /**
   * The parameters include four AppCompatImageButtons and two TextViews in a row, so an argument
   * swap in bind would compile yet wire the wrong buttons or labels.
   */
  private MusicPlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPrev,
      @NonNull TextView exoDuration, @NonNull AppCompatImageButton exoPause,
      @NonNull AppCompatImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull FrameLayout llPlay) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.llPlay = llPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives this layout's root; a non-null parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.music_play_control_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayControlBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatImageButton btnNext = (AppCompatImageButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      AppCompatImageButton btnPrev = (AppCompatImageButton) rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      // From here the IDs use underscores while the fields use camel case; for example,
      // exo_duration binds to exoDuration and exo_play binds to exoPlay.
      id = R.id.exo_duration;
      TextView exoDuration = (TextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatImageButton exoPause = (AppCompatImageButton) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageButton exoPlay = (AppCompatImageButton) rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // DefaultTimeBar is ExoPlayer's seek bar widget; the element with this ID must be that class
      // or a subclass for the cast to succeed.
      DefaultTimeBar exoProgress = (DefaultTimeBar) rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.llPlay;
      // The element with ID llPlay must be a FrameLayout; any other class fails this cast with
      // ClassCastException.
      FrameLayout llPlay = (FrameLayout) rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the root must also be a
      // ConstraintLayout.
      return new MusicPlayControlBinding((ConstraintLayout) rootView, btnNext, btnPrev, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, llPlay);
    }
    // Example: if exo_position is absent while the earlier five views are found, id equals
    // R.id.exo_position and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
