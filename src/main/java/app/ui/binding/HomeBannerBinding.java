/*
 * Binds the home_banner layout, whose root view is itself the BannerViewPager, so getRoot() and
 * banner return the same object. Both inflate overloads inflate the layout and pass the result to
 * bind. bind only checks for null and casts; it looks up no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.home.widget.BannerViewPager;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  private final BannerViewPager rootView;

  @NonNull
  public final BannerViewPager banner;

  private HomeBannerBinding(@NonNull BannerViewPager rootView, @NonNull BannerViewPager banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // by hand below, so the value passed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BannerViewPager fails here with a ClassCastException.
    BannerViewPager banner = (BannerViewPager) rootView;

    return new HomeBannerBinding((BannerViewPager) rootView, banner);
  }
}
