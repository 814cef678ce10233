/*
 * Wraps the forward-message friend layout, a LinearLayout root holding a RecyclerView and an
 * AppToolbar, in typed fields. inflate builds the view tree and hands it to bind, which checks
 * that both children exist before constructing the binding.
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

public final class ForwardFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final AppToolbar toolbar;

  private ForwardFriendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFriend,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.friendsList = rvFriend;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attachToParent is passed to the
    // inflater as false. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_forward_msg_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvFriend first, then toolbar. If rvFriend is missing, the toolbar is never
    // searched and the exception names rvFriend.
    missingId: {
      id = R.id.rvFriend;
      RecyclerView rvFriend = (RecyclerView) rootView.findViewById(id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ForwardFriendBinding((LinearLayout) rootView, rvFriend, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
