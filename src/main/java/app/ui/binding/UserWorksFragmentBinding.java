/*
 * Binds the user works fragment layout: a TabLayout, a ViewPager and a text view under a
 * LinearLayout root. inflate reads user_works_fragment and passes the root to bind. bind finds
 * tabs, tvNoWorks and viewPager in that order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;

public final class UserWorksFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvNoWorks;

  @NonNull
  public final ViewPager viewPager;

  private UserWorksFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull TextView tvNoWorks, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvNoWorks = tvNoWorks;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWorksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWorksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached by the inflater. It joins parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_works_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWorksFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Checked only after tabs was found, so a break here leaves tvNoWorks's id for the message.
      id = R.id.tvNoWorks;
      TextView tvNoWorks = rootView.findViewById(id);
      if (tvNoWorks == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new UserWorksFragmentBinding((LinearLayout) rootView, tabs, tvNoWorks, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
