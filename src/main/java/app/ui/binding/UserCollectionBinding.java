/*
 * Gives typed access to the views of the activity_user_collection layout: a CoordinatorLayout root
 * with an app bar, a card view, a linear layout, a TabLayout, a toolbar, a ViewPager, two images
 * and three text views. Both inflate methods end in bind, which resolves all eleven views before
 * calling the constructor, so a returned holder never has a null field. The first ID that cannot
 * be found, in field order, aborts the lookup and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCollectionBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot; the cast in bind ensures it is a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cvTabs;

  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoWorks;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSign;

  @NonNull
  public final ImageView userBg;

  @NonNull
  public final ViewPager viewPager;

  private UserCollectionBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView cvTabs, @NonNull CircleImageView imgUserIcon,
      @NonNull LinearLayout llTabs, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoWorks, @NonNull TextView tvUserName, @NonNull TextView tvUserSign,
      @NonNull ImageView userBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cvTabs = cvTabs;
    this.imgUserIcon = imgUserIcon;
    this.llTabs = llTabs;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvNoWorks = tvNoWorks;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
    this.userBg = userBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root. The parent only
    // shapes its layout params, and the addView below attaches it on request, needing a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCollectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records its ID before the lookup and breaks out on null, so with several views
    // missing only the earliest, from appbar to viewPager, is reported; findViewById also matches
    // the root view itself.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cvTabs;
      MaterialCardView cvTabs = rootView.findViewById(id);
      if (cvTabs == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      CircleImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoWorks;
      TextView tvNoWorks = rootView.findViewById(id);
      if (tvNoWorks == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSign;
      TextView tvUserSign = rootView.findViewById(id);
      if (tvUserSign == null) {
        break missingId;
      }

      id = R.id.userBg;
      ImageView userBg = rootView.findViewById(id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The bound view must itself be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException even after all eleven lookups succeed.
      return new UserCollectionBinding((CoordinatorLayout) rootView, appbar, cvTabs, imgUserIcon,
          llTabs, tabs, toolbar, tvNoWorks, tvUserName, tvUserSign, userBg, viewPager);
    }
    // Reached only through a break, with id still naming the failed lookup, which getResourceName
    // turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
