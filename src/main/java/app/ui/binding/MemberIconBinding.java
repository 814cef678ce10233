/*
 * Wraps the member icon item, whose whole layout is one ShapeableImageView. bind casts the root to
 * that type and exposes it as both rootView and imgUserIcon, which are the same object. No child
 * lookup happens, so there is no missing-id error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class MemberIconBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  private MemberIconBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imgUserIcon) {
    this.rootView = rootView;
    this.imgUserIcon = imgUserIcon;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the icon itself.
    View root = inflater.inflate(R.layout.item_member_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberIconBinding bind(@NonNull View rootView) {
    // A null root gets a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ShapeableImageView imgUserIcon = (ShapeableImageView) rootView;

    return new MemberIconBinding((ShapeableImageView) rootView, imgUserIcon);
  }
}
