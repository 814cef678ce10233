package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds the ad fragment layout. container is the root view itself, so container and a() return the
 * same object.
 */
public final class AdBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final MaterialButton jumpButton;

  @i0
  public final ConstraintLayout container;

  @i0
  public final ImageView adImage;

  private AdBinding(@i0 ConstraintLayout rootView, @i0 MaterialButton jumpButton,
      @i0 ConstraintLayout container, @i0 ImageView adImage) {
    this.rootView = rootView;
    this.jumpButton = jumpButton;
    this.container = container;
    this.adImage = adImage;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static AdBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static AdBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the layout root; attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static AdBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btnJump;
      MaterialButton jumpButton = rootView.findViewById(id);
      if (jumpButton == null) {
        break missingId;
      }

      // container is taken from the root, not by ID, so it can never be reported missing. A
      // non-ConstraintLayout root throws ClassCastException here, before imgAd is checked.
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
