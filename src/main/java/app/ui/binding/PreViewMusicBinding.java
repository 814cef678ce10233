/*
 * Binds the activity_pre_view_music layout, a ConstraintLayout root holding a next button, a
 * MaterialCardView, a CircleImageView for the cover, a PlayerControlView and an AppToolbar. The
 * inflate methods create the view tree and pass it to bind. bind looks up the five views in a
 * fixed order and either returns a binding holding all of them or throws with the first missing
 * id. Each field is final and set once by the private constructor, so a binding's references never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PreViewMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final CircleImageView imgCover;

  /**
   * Only the control view is held here. Nothing in this binding creates a player or connects one
   * to it, so the code using it must do that.
   */
  @NonNull
  public final PlayerControlView playControlView;

  @NonNull
  public final AppToolbar toolbar;

  private PreViewMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull MaterialCardView cvCover,
      @NonNull CircleImageView imgCover, @NonNull PlayerControlView playControlView,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cvCover = cvCover;
    this.imgCover = imgCover;
    this.playControlView = playControlView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreViewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreViewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than the parent.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pre_view_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreViewMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    missingId: {
      id = R.id.buttonNext;
      AppCompatButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cvCover;
      MaterialCardView cvCover = rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.imgCover;
      CircleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.playControlView;
      // A view with this id but a different class fails at this assignment with ClassCastException
      // instead of reaching the missing-id message.
      PlayerControlView playControlView = rootView.findViewById(id);
      if (playControlView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new PreViewMusicBinding((ConstraintLayout) rootView, buttonNext, cvCover, imgCover,
          playControlView, toolbar);
    }
    // getResourceName converts the id that failed into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
