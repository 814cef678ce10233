/*
 * Inflates activity_create_literature_list, or binds a view that is already inflated, and holds
 * references to its ConstraintLayout root, a FrameLayout, a TabLayout, an AppToolbar and a
 * ViewPager. Both inflate overloads delegate to bind, which resolves the four children by id and
 * throws if any is absent. The content field is the root itself, so content and getRoot return the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class CreateLiteratureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private CreateLiteratureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout flTabs, @NonNull TabLayout tabs,
      @NonNull AppToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.flTabs = flTabs;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLiteratureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateLiteratureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent. When attachToParent
    // is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_create_literature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLiteratureListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is not looked up by id: the root view is cast and reused. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.flTabs;
      FrameLayout flTabs = rootView.findViewById(id);
      if (flTabs == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new CreateLiteratureListBinding((ConstraintLayout) rootView, content, flTabs, tabs,
          toolbar, viewPager);
    }
    // This line is reached only through a break, with id set to the first child that was not
    // found. Its resource name makes the NullPointerException message point at that layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
