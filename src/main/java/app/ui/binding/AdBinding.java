/*
 * Inflates or wraps the ad layout and exposes its jump button, image and root as typed fields.
 * Both inflate overloads lead into bind. bind looks up each required view by id and builds the
 * holder, or throws with the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the ad fragment layout. container is the root view itself, so container and getRoot() return the
 * same object.
 */
public final class AdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton jumpButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView adImage;

  private AdBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton jumpButton,
      @NonNull ConstraintLayout container, @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.jumpButton = jumpButton;
    this.container = container;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach stays false
    // so the inflated root, not the parent, is returned. When attachToParent is true the parent
    // must be non-null, since the root is added to it directly.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btnJump;
      MaterialButton jumpButton = rootView.findViewById(id);
      if (jumpButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never be reported missing; a root of
      // another type fails with ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgAd;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      return new AdBinding((ConstraintLayout) rootView, jumpButton, container, adImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
