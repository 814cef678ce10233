/*
 * Holds direct references to every widget of an audio-editing screen's layout, so callers reach
 * them as fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind on a view that already exists. bind
 * looks up each widget by id in a fixed order. It either builds the holder or throws, naming the
 * first id it could not find. After construction nothing changes: each field keeps pointing at the
 * same view for the life of the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.edit.music_edit_util.MarkerViewCompat;
import com.misalia.wanxiangapp.ui.create.edit.music_edit_util.WaveformView;

/**
 * Implements ViewBinding so generic code can ask for the root view through getRoot; all widget
 * fields are final and set once by the private constructor.
 */
public final class MusicEditBinding implements ViewBinding {

  /**
   * Exposed only through getRoot; bind casts the view it was given to ConstraintLayout, so the
   * layout's top element must be one or binding fails with ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView endAdjust;

  /**
   * Filled from the view with id endmarker, which differs from this field's name only in
   * capitalisation.
   */
  @NonNull public final MarkerViewCompat endMarker;

  @NonNull public final Switch fadeIn;

  @NonNull public final Switch fadeOut;

  @NonNull public final LinearLayout horizationDivider;

  @NonNull public final TextView info;

  @NonNull public final AppCompatTextView markEnd;

  @NonNull public final AppCompatTextView markStart;

  @NonNull public final TextView musicName;

  @NonNull public final AppCompatSeekBar musicPlaySpeed;

  @NonNull public final SeekBar musicProgress;

  @NonNull public final AppCompatTextView musicSpeedMultiple;

  @NonNull public final AppCompatTextView musicTime;

  @NonNull public final AppCompatTextView musicTotalTime;

  @NonNull public final SeekBar musicVolume;

  @NonNull public final ImageView play;

  /**
   * Typed as plain View, so any widget class placed at this id satisfies the lookup.
   */
  @NonNull public final View referCut;

  @NonNull public final FrameLayout referFrame;

  @NonNull public final AppCompatTextView referSpeed;

  @NonNull public final AppCompatTextView referVolume;

  @NonNull public final AppCompatTextView startAdjust;

  @NonNull public final MarkerViewCompat startMarker;

  @NonNull public final AppCompatTextView tvEnd;

  @NonNull public final AppCompatTextView tvStart;

  @NonNull public final WaveformView waveform;

  /**
   * Private so a holder only comes out of bind, which has already checked that every argument was
   * found and is non-null.
   */
  private MusicEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView endAdjust, @NonNull MarkerViewCompat endmarker,
      @NonNull Switch fadeIn, @NonNull Switch fadeOut, @NonNull LinearLayout horizationDivider,
      @NonNull TextView info, @NonNull AppCompatTextView markEnd,
      @NonNull AppCompatTextView markStart, @NonNull TextView musicName,
      @NonNull AppCompatSeekBar musicPlaySpeed, @NonNull SeekBar musicProgress,
      @NonNull AppCompatTextView musicSpeedMultiple, @NonNull AppCompatTextView musicTime,
      @NonNull AppCompatTextView musicTotalTime, @NonNull SeekBar musicVolume,
      @NonNull ImageView play, @NonNull View referCut, @NonNull FrameLayout referFrame,
      @NonNull AppCompatTextView referSpeed, @NonNull AppCompatTextView referVolume,
      @NonNull AppCompatTextView startAdjust, @NonNull MarkerViewCompat startMarker,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvStart,
      @NonNull WaveformView waveform) {
    this.rootView = rootView;
    this.endAdjust = endAdjust;
    this.endMarker = endmarker;
    this.fadeIn = fadeIn;
    this.fadeOut = fadeOut;
    this.horizationDivider = horizationDivider;
    this.info = info;
    this.markEnd = markEnd;
    this.markStart = markStart;
    this.musicName = musicName;
    this.musicPlaySpeed = musicPlaySpeed;
    this.musicProgress = musicProgress;
    this.musicSpeedMultiple = musicSpeedMultiple;
    this.musicTime = musicTime;
    this.musicTotalTime = musicTotalTime;
    this.musicVolume = musicVolume;
    this.play = play;
    this.referCut = referCut;
    this.referFrame = referFrame;
    this.referSpeed = referSpeed;
    this.referVolume = referVolume;
    this.startAdjust = startAdjust;
    this.startMarker = startMarker;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.waveform = waveform;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the view is created without
    // parent-generated layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the returned view is the
    // layout's own root rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_music_welcome, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null, skipping construction and
    // falling through to the error path; since views are checked in the order below, only the
    // earliest missing one is reported.
    missingId: {
      id = R.id.endAdjust;
      // findViewById searches rootView and its descendants; a view with this id but an unrelated
      // class fails at this assignment with ClassCastException instead of reaching the null check.
      AppCompatTextView endAdjust = rootView.findViewById(R.id.endAdjust);
      if (endAdjust == null) {
        break missingId;
      }

      id = R.id.endmarker;
      MarkerViewCompat endmarker = rootView.findViewById(R.id.endmarker);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.fadeIn;
      Switch fadeIn = rootView.findViewById(R.id.fadeIn);
      if (fadeIn == null) {
        break missingId;
      }

      id = R.id.fadeOut;
      Switch fadeOut = rootView.findViewById(R.id.fadeOut);
      if (fadeOut == null) {
        break missingId;
      }

      id = R.id.horizationDivider;
      LinearLayout horizationDivider = rootView.findViewById(R.id.horizationDivider);
      if (horizationDivider == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.mark_end;
      AppCompatTextView markEnd = rootView.findViewById(R.id.mark_end);
      if (markEnd == null) {
        break missingId;
      }

      id = R.id.mark_start;
      AppCompatTextView markStart = rootView.findViewById(R.id.mark_start);
      if (markStart == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = rootView.findViewById(R.id.musicName);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.musicPlaySpeed;
      AppCompatSeekBar musicPlaySpeed = rootView.findViewById(R.id.musicPlaySpeed);
      if (musicPlaySpeed == null) {
        break missingId;
      }

      id = R.id.musicProgress;
      SeekBar musicProgress = rootView.findViewById(R.id.musicProgress);
      if (musicProgress == null) {
        break missingId;
      }

      id = R.id.musicSpeedMultiple;
      AppCompatTextView musicSpeedMultiple = rootView.findViewById(R.id.musicSpeedMultiple);
      if (musicSpeedMultiple == null) {
        break missingId;
      }

      id = R.id.musicTime;
      AppCompatTextView musicTime = rootView.findViewById(R.id.musicTime);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.musicTotalTime;
      AppCompatTextView musicTotalTime = rootView.findViewById(R.id.musicTotalTime);
      if (musicTotalTime == null) {
        break missingId;
      }

      id = R.id.musicVolume;
      SeekBar musicVolume = rootView.findViewById(R.id.musicVolume);
      if (musicVolume == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.referCut;
      View referCut = rootView.findViewById(R.id.referCut);
      if (referCut == null) {
        break missingId;
      }

      id = R.id.referFrame;
      FrameLayout referFrame = rootView.findViewById(R.id.referFrame);
      if (referFrame == null) {
        break missingId;
      }

      id = R.id.referSpeed;
      AppCompatTextView referSpeed = rootView.findViewById(R.id.referSpeed);
      if (referSpeed == null) {
        break missingId;
      }

      id = R.id.referVolume;
      AppCompatTextView referVolume = rootView.findViewById(R.id.referVolume);
      if (referVolume == null) {
        break missingId;
      }

      id = R.id.startAdjust;
      AppCompatTextView startAdjust = rootView.findViewById(R.id.startAdjust);
      if (startAdjust == null) {
        break missingId;
      }

      id = R.id.startMarker;
      MarkerViewCompat startMarker = rootView.findViewById(R.id.startMarker);
      if (startMarker == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      AppCompatTextView tvEnd = rootView.findViewById(R.id.tvEnd);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = rootView.findViewById(R.id.tvStart);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = rootView.findViewById(R.id.waveform);
      if (waveform == null) {
        break missingId;
      }

      // Arguments are positional and several neighbours share a type (markEnd and markStart, tvEnd
      // and tvStart), so a swapped pair would still compile but wire the wrong views.
      return new MusicEditBinding((ConstraintLayout) rootView, endAdjust, endmarker, fadeIn,
          fadeOut, horizationDivider, info, markEnd, markStart, musicName, musicPlaySpeed,
          musicProgress, musicSpeedMultiple, musicTime, musicTotalTime, musicVolume, play,
          referCut, referFrame, referSpeed, referVolume, startAdjust, startMarker, tvEnd, tvStart,
          waveform);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names, for example, the endAdjust entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
