package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds item_user_icon, whose root is the ShapeableImageView itself; no children are looked up.
 */
public final class UserIconItemBinding implements c_2 {
  @i0
  private final ShapeableImageView rootView;

  private UserIconItemBinding(@i0 ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @i0
  public ShapeableImageView a() {
    return rootView;
  }

  @i0
  public static UserIconItemBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static UserIconItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static UserIconItemBinding bind(@i0 View rootView) {
    // Needed because casting null succeeds and would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new UserIconItemBinding((ShapeableImageView) rootView);
  }
}
