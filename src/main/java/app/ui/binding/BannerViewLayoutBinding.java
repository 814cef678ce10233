/*
 * Gives typed access to the views of the banner_view_layout layout: a FrameLayout root containing
 * a ViewPager and a LinearLayout. Inflation always funnels into bind, which checks lineIndicator
 * before viewPager and throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.misalia.wanxiangapp.R;

public final class BannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lineIndicator;

  @NonNull
  public final ViewPager viewPager;

  private BannerViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lineIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lineIndicator = lineIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout params; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.lineIndicator;
      LinearLayout lineIndicator = rootView.findViewById(id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting requires the bound view to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new BannerViewLayoutBinding((FrameLayout) rootView, lineIndicator, viewPager);
    }
    // Reached only by a break, with id still set to the lookup that failed, which getResourceName
    // turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
