/*
 * Binds the group list fragment layout, a FrameLayout root holding a RecyclerView and a TextView.
 * The inflate overloads load the layout and pass its root to bind. bind looks up both children by
 * id in a fixed order. It returns the binding, or throws a NullPointerException naming the first
 * id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class GroupListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView textNoGroup;

  private GroupListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupList, @NonNull TextView textNoGroup) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.textNoGroup = textNoGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. The root gets them only
    // when the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListFragmentBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.groupList;
      RecyclerView groupList = (RecyclerView) rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.textNoGroup;
      TextView textNoGroup = (TextView) rootView.findViewById(id);
      if (textNoGroup == null) {
        break missingId;
      }

      // If bind is given a root that is not a FrameLayout, this cast throws ClassCastException
      // even though both lookups succeeded.
      return new GroupListFragmentBinding((FrameLayout) rootView, groupList, textNoGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
