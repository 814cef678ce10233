/*
 * Exposes the views of a music player control bar: the imgChangeScreen and imgPlay images, an
 * ExoPlayer DefaultTimeBar, and the tvCurrTime and tvTime texts under a LinearLayout root. inflate
 * builds the view and hands it to bind, which resolves all five children by id before constructing
 * the binding, so callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misalia.wanxiangapp.R;

/**
 * Binding for {@link R.layout.wx_music_player_control_view}.
 */
public final class MusicPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChangeScreen;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvTime;

  private MusicPlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChangeScreen, @NonNull ImageView imgPlay,
      @NonNull DefaultTimeBar timeBar, @NonNull TextView tvCurrTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgChangeScreen = imgChangeScreen;
    this.imgPlay = imgPlay;
    this.timeBar = timeBar;
    this.tvCurrTime = tvCurrTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. Passing attachToParent true adds it to parent afterwards, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.wx_music_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerControlBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order imgChangeScreen, imgPlay, timeBar, tvCurrTime, tvTime. The
    // first absent one is named in the exception; for example, a layout lacking both timeBar and
    // tvTime reports timeBar.
    missingId: {
      id = R.id.imgChangeScreen;
      ImageView imgChangeScreen = rootView.findViewById(id);
      if (imgChangeScreen == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.timeBar;
      DefaultTimeBar timeBar = rootView.findViewById(id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.tvCurrTime;
      TextView tvCurrTime = rootView.findViewById(id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MusicPlayerControlBinding((LinearLayout) rootView, imgChangeScreen, imgPlay,
          timeBar, tvCurrTime, tvTime);
    }
    // The id is resolved to its resource name so the message names the view, and the failure is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
