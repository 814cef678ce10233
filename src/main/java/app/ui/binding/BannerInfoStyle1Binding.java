/*
 * Wraps the views of the activity_banner_info_style1 layout so callers get typed references
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up seven required children by ID in a fixed order and casts each to its widget type.
 * It fails with an exception naming the first child that is absent. bind can also be used on its
 * own with a tree that is already inflated, and the root itself must be a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.PlayerControlView;

public final class BannerInfoStyle1Binding implements ViewBinding {
  /**
   * Same object that was passed to bind as the tree's root; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PlayerControlView controlView;

  @NonNull
  public final FrameLayout fullPlayLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout normalPlayLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView scrollView;

  private BannerInfoStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull PlayerControlView controlView,
      @NonNull FrameLayout fullPlayLayout, @NonNull ImageView coverImage,
      @NonNull FrameLayout normalPlayLayout, @NonNull PlayerView playerView,
      @NonNull NestedScrollView scrollView) {
    this.rootFrame = rootView;
    this.closeButton = closeButton;
    this.controlView = controlView;
    this.fullPlayLayout = fullPlayLayout;
    this.coverImage = coverImage;
    this.normalPlayLayout = normalPlayLayout;
    this.playerView = playerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static BannerInfoStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root tag are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerInfoStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind works on the new root alone, while parent still
    // supplies layout params. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_banner_info_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInfoStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the missing view. For
    // example, if controlView is absent, id is R.id.controlView and the later lookups never run.
    missingId: {
      id = R.id.btnClose;
      ImageButton closeButton = (ImageButton) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.controlView;
      PlayerControlView controlView = (PlayerControlView) rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.fullPlayLayout;
      FrameLayout fullPlayLayout = (FrameLayout) rootView.findViewById(id);
      if (fullPlayLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.normalPlayLayout;
      FrameLayout normalPlayLayout = (FrameLayout) rootView.findViewById(id);
      if (normalPlayLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a FrameLayout throws
      // ClassCastException here, after all the children were found.
      return new BannerInfoStyle1Binding((FrameLayout) rootView, closeButton, controlView,
          fullPlayLayout, coverImage, normalPlayLayout, playerView, scrollView);
    }
    // Resolves the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
