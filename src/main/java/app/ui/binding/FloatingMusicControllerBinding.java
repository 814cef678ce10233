/*
 * Binds the floating_music_controller layout into a parent that the caller supplies. It exposes
 * ten child views: play, previous and next buttons, two check boxes, a cover image in a card, a
 * name text, a content layout and a constraint group. inflateIn attaches the layout's content
 * straight into the parent and then binds against the parent itself, so the binding's root is the
 * caller's view rather than a new one. bind checks each ID in a fixed order and throws
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class FloatingMusicControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group controllerGroup;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final AppCompatCheckBox imgCloseLeft;

  @NonNull
  public final CheckBox imgCloseRight;

  @NonNull
  public final CircleImageView imgCover;

  @NonNull
  public final TextView tvName;

  private FloatingMusicControllerBinding(@NonNull View rootView, @NonNull ImageView btnNext,
      @NonNull AppCompatImageView btnPlay, @NonNull ImageView btnPrev,
      @NonNull ConstraintLayout contentLayout, @NonNull Group controllerGroup,
      @NonNull CardView cvCover, @NonNull AppCompatCheckBox imgCloseLeft,
      @NonNull CheckBox imgCloseRight, @NonNull CircleImageView imgCover,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.contentLayout = contentLayout;
    this.controllerGroup = controllerGroup;
    this.cvCover = cvCover;
    this.imgCloseLeft = imgCloseLeft;
    this.imgCloseRight = imgCloseRight;
    this.imgCover = imgCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMusicControllerBinding inflateIn(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate below attaches into parent; a null parent
    // fails here with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this form attaches the inflated views to parent; its return value is
    // ignored because the lookups run on parent directly.
    inflater.inflate(R.layout.floating_music_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatingMusicControllerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found; for
    // example, a missing btnPrev is reported even if every later view exists.
    missingId: {
      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.controllerGroup;
      Group controllerGroup = rootView.findViewById(id);
      if (controllerGroup == null) {
        break missingId;
      }

      id = R.id.cvCover;
      CardView cvCover = rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.imgCloseLeft;
      AppCompatCheckBox imgCloseLeft = rootView.findViewById(id);
      if (imgCloseLeft == null) {
        break missingId;
      }

      id = R.id.imgCloseRight;
      CheckBox imgCloseRight = rootView.findViewById(id);
      if (imgCloseRight == null) {
        break missingId;
      }

      id = R.id.imgCover;
      CircleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the inflate-based bindings, the root is kept as a plain View with no cast, so bind
      // accepts any view type that contains all ten IDs.
      return new FloatingMusicControllerBinding(rootView, btnNext, btnPlay, btnPrev, contentLayout,
          controllerGroup, cvCover, imgCloseLeft, imgCloseRight, imgCover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
