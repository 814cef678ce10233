/*
 * Binds activity_user_works, whose CoordinatorLayout root holds an AppBarLayout, a tab card and
 * strip, a user icon, name and sign texts, a background image, an empty-works text and a
 * ViewPager. inflate creates the tree and calls bind, which resolves eleven ids in the order the
 * fields are declared and throws NullPointerException naming the first missing one. Successful
 * binding stores every view in final fields, so the instance reflects the tree as found at bind
 * time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserWorksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cvTabs;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; the lookup casts to it,
   * so a view under imgUserIcon that is not a CircleImageView throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar; the implicit cast in bind
   * requires the layout to use a compatible class.
   */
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

  private UserWorksBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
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
  public static UserWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and the layout_ attributes of its XML root
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root; with a
    // non-null parent the inflater also builds layout params for it from that parent.
    View root = inflater.inflate(R.layout.activity_user_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWorksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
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

      // The root cast comes last, so a tree whose top view is not a CoordinatorLayout passes all
      // eleven lookups and then throws ClassCastException here.
      return new UserWorksBinding((CoordinatorLayout) rootView, appbar, cvTabs, imgUserIcon, llTabs,
          tabs, toolbar, tvNoWorks, tvUserName, tvUserSign, userBg, viewPager);
    }
    // Example: a layout missing both tabs and viewPager reports tabs, the fifth lookup, because
    // the remaining six are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
