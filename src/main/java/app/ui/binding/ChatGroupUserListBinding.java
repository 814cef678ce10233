/*
 * Binds the views of a layout whose root is a LinearLayout holding an AppToolbar and a
 * RecyclerView, and exposes them as final fields. Both inflate methods inflate the layout and pass
 * its root to bind. bind looks up each child by ID and either builds the binding or throws when
 * one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ChatGroupUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar appbar;

  @NonNull
  public final RecyclerView rvUserList;

  private ChatGroupUserListBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appbar,
      @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the LinearLayout, while the parent still supplies layout parameters. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_group_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupUserListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves the missing one in it. For example, if appbar
    // is found but rvUserList is absent, the message names rvUserList.
    missingId: {
      id = R.id.appbar;
      AppToolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      return new ChatGroupUserListBinding((LinearLayout) rootView, appbar, rvUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
