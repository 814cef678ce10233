/*
 * Binds a layout rooted at a FrameLayout that holds a TextView, a ViewPager and three ImageViews.
 * inflate inflates activity_gide and passes its root to bind. bind looks up the five children by
 * ID in a fixed order and either builds the binding or throws NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.misalia.wanxiangapp.R;

public final class GideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView enter;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imagePoint1;

  @NonNull
  public final ImageView imagePoint2;

  @NonNull
  public final ImageView imagePoint3;

  private GideBinding(@NonNull FrameLayout rootView, @NonNull TextView enter,
      @NonNull ViewPager viewPager, @NonNull ImageView imagePoint1, @NonNull ImageView imagePoint2,
      @NonNull ImageView imagePoint3) {
    this.rootView = rootView;
    this.enter = enter;
    this.viewPager = viewPager;
    this.imagePoint1 = imagePoint1;
    this.imagePoint2 = imagePoint2;
    this.imagePoint3 = imagePoint3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent.
    // Attaching happens afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter;
      TextView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      // The field viewPager is found under the ID gideViewPage, so renaming the field and renaming
      // the ID are separate changes.
      id = R.id.gideViewPage;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.imagePoint1;
      ImageView imagePoint1 = rootView.findViewById(id);
      if (imagePoint1 == null) {
        break missingId;
      }

      id = R.id.imagePoint2;
      ImageView imagePoint2 = rootView.findViewById(id);
      if (imagePoint2 == null) {
        break missingId;
      }

      id = R.id.imagePoint3;
      ImageView imagePoint3 = rootView.findViewById(id);
      if (imagePoint3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new GideBinding((FrameLayout) rootView, enter, viewPager, imagePoint1, imagePoint2,
          imagePoint3);
    }
    // getResourceName gives the full resource name of the missing ID. For example, if only the
    // imagePoint2 lookup failed, the name ends in id/imagePoint2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
