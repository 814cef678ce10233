/*
 * Holds the view binding for the fragment_forum layout: a LinearLayout root with a TabLayout,
 * tabs, and a ViewPager, vpContent. The inflate overloads build the tree detached, attach it on
 * request, and pass it to bind. bind looks up the two children in order, and the private rootView
 * field and the public rootLayout field both hold the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;

public final class ForumFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager vpContent;

  private ForumFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TabLayout tabs, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the fragment's own root; the parent is only used for
    // inflation here, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Inside this block, only the two lookups can break to the error path; the root cast before
    // them cannot.
    missingId: {
      // rootLayout is the root itself, cast rather than found by id, so it can never be reported
      // missing and does not set id. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after tabs was found, so a missing vpContent is the one reported even when
      // the root is otherwise valid.
      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The same view is passed twice, so getRoot() and rootLayout return the same LinearLayout.
      return new ForumFragmentBinding((LinearLayout) rootView, rootLayout, tabs, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
