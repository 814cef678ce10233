/*
 * Wraps the jmui_dialog_record_voice layout: a record hint text, a volume hint image, the mic_show
 * container, the time_down text and a Chronometer. inflate creates the tree and hands it to bind.
 * bind checks the five ids in field order and fails on the first one missing, so a returned
 * binding always holds all five views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class JmuiDialogRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jmuiRecordVoiceTv;

  @NonNull
  public final ImageView jmuiVolumeHintIv;

  @NonNull
  public final LinearLayout micShow;

  @NonNull
  public final TextView timeDown;

  /**
   * A Chronometer, so callers can track elapsed time through its start and stop methods.
   */
  @NonNull
  public final Chronometer voiceTime;

  private JmuiDialogRecordVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jmuiRecordVoiceTv, @NonNull ImageView jmuiVolumeHintIv,
      @NonNull LinearLayout micShow, @NonNull TextView timeDown, @NonNull Chronometer voiceTime) {
    this.rootView = rootView;
    this.jmuiRecordVoiceTv = jmuiRecordVoiceTv;
    this.jmuiVolumeHintIv = jmuiVolumeHintIv;
    this.micShow = micShow;
    this.timeDown = timeDown;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmuiDialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmuiDialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view joins the parent through addView,
    // and only when asked.
    View root = inflater.inflate(R.layout.jmui_dialog_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmuiDialogRecordVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing view. For example, if the other four are found but
    // voice_time is missing, the message names voice_time.
    missingId: {
      id = R.id.jmui_record_voice_tv;
      TextView jmuiRecordVoiceTv = rootView.findViewById(id);
      if (jmuiRecordVoiceTv == null) {
        break missingId;
      }

      id = R.id.jmui_volume_hint_iv;
      ImageView jmuiVolumeHintIv = rootView.findViewById(id);
      if (jmuiVolumeHintIv == null) {
        break missingId;
      }

      id = R.id.mic_show;
      LinearLayout micShow = rootView.findViewById(id);
      if (micShow == null) {
        break missingId;
      }

      id = R.id.time_down;
      TextView timeDown = rootView.findViewById(id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.voice_time;
      Chronometer voiceTime = rootView.findViewById(id);
      if (voiceTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new JmuiDialogRecordVoiceBinding((LinearLayout) rootView, jmuiRecordVoiceTv,
          jmuiVolumeHintIv, micShow, timeDown, voiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
