/*
 * Wraps the anime-list creation screen layout and keeps direct references to its root, tab
 * container, tabs, toolbar and pager. Either inflate call builds the view tree and passes it to
 * bind. bind looks up each required child by id and builds the holder only when all of them are
 * found; otherwise it throws, naming the missing id's resource.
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

public final class CreateAnimeListBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private CreateAnimeListBinding(@NonNull ConstraintLayout rootView,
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
  public static CreateAnimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAnimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root; a non-null parent
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_create_anime_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAnimeListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labeled block reports exactly
    // the view that was absent.
    int id;
    missingId: {
      // The root itself serves as content, so it needs no lookup; a root of another type fails
      // this cast with a ClassCastException.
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

      return new CreateAnimeListBinding((ConstraintLayout) rootView, content, flTabs, tabs, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
