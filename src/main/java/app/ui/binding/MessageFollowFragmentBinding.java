/*
 * Binds the follow-messages fragment layout, a LinearLayout root holding a search text view, a tab
 * strip and a paging view. inflate loads the layout and forwards the root to bind. bind takes the
 * root as rootLayout without a lookup, then requires the other three children by id and throws
 * with the first missing id's name. Every field of an instance is non-null because bind is the
 * only caller of the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.misalia.wanxiangapp.R;

public final class MessageFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: it refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView searchFriends;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private MessageFollowFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView searchFriends,
      @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.searchFriends = searchFriends;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root itself if asked. The parent
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFollowFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // This cast comes before any id check. A root that is not a LinearLayout fails here with
      // ClassCastException and never reaches the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The id is stored before each lookup, so a break leaves id naming the first absent child,
      // such as R.id.tabs when searchFriends is present but tabs is not.
      id = R.id.searchFriends;
      AppCompatTextView searchFriends = rootView.findViewById(id);
      if (searchFriends == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both the root field and rootLayout receive the same cast root.
      return new MessageFollowFragmentBinding((LinearLayout) rootView, rootLayout, searchFriends,
          tabs, viewPager);
    }
    // Only reachable by a break, which guarantees that the id has been assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
