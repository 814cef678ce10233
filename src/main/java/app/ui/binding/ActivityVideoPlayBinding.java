/*
 * Gives typed access to the video-play screen's player, custom control view and toolbar under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds the three
 * children by id in a fixed order and throws a NullPointerException for the first one that is
 * missing. The caller owns the returned binding and uses getRoot as the content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.PlayerControlView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView controlView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView controlView, @NonNull PlayerView playerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching is done explicitly below, so a
    // null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order control view, player view, then toolbar. id always holds the one
    // currently being searched, so the error path names the first view that is absent.
    missingId: {
      id = R.id.controlView;
      PlayerControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, controlView, playerView,
          toolbar);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
