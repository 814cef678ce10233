/*
 * Binds the player control layout wx_player_control_view1, rooted in a RelativeLayout, to two
 * ImageViews, a DefaultTimeBar and two TextViews. inflate creates the view detached, attaches it
 * to the parent on request, and passes it to bind. bind looks up the five IDs in a fixed order. It
 * throws a NullPointerException naming the first ID it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misalia.wanxiangapp.R;

public final class WxPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so instances exist only after bind has found all five views. The two ImageView and
   * the two TextView parameters are adjacent, so their order must match the call in bind.
   */
  private WxPlayerControlViewBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.wx_player_control_view1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPlayerControlViewBinding bind(@NonNull View rootView) {
    // id records the last ID looked up, so the error path can name the first view not found.
    int id;
    missingId: {
      id = R.id.imgChangeScreen;
      ImageView imgChangeScreen = (ImageView) rootView.findViewById(id);
      if (imgChangeScreen == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.timeBar;
      // The element with this ID must be ExoPlayer's DefaultTimeBar or a subclass, or the cast
      // throws ClassCastException.
      DefaultTimeBar timeBar = (DefaultTimeBar) rootView.findViewById(id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.tvCurrTime;
      TextView tvCurrTime = (TextView) rootView.findViewById(id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new WxPlayerControlViewBinding((RelativeLayout) rootView, imgChangeScreen, imgPlay,
          timeBar, tvCurrTime, tvTime);
    }
    // Example: if tvCurrTime is absent but the first three views exist, id equals R.id.tvCurrTime
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
