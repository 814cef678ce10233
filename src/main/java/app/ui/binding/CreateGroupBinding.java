/*
 * Holds typed references to the views of the activity_create_group layout so callers avoid
 * repeated lookups. Both inflate overloads funnel into bind, which resolves nine views by id in a
 * fixed order against the root. It stops at the first one that is absent and throws a
 * NullPointerException naming that id. On success the private constructor sets every field once
 * and never reassigns it, so a built CreateGroupBinding always holds a full set of non-null views.
 * getRoot hands back the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.SideBar;

public final class CreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton sureButton;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final TextView groupDialog;

  @NonNull
  public final RecyclerView searchUserList;

  @NonNull
  public final RecyclerView selectUserList;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Toolbar toolbar;

  private CreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton sureButton, @NonNull AppCompatEditText searchInput,
      @NonNull FrameLayout searchFrame, @NonNull TextView groupDialog,
      @NonNull RecyclerView searchUserList, @NonNull RecyclerView selectUserList,
      @NonNull RecyclerView userList, @NonNull SideBar sideBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.sureButton = sureButton;
    this.searchInput = searchInput;
    this.searchFrame = searchFrame;
    this.groupDialog = groupDialog;
    this.searchUserList = searchUserList;
    this.selectUserList = selectUserList;
    this.userList = userList;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the inflater build
    // layout params from that parent, and the explicit addView below then attaches the view. When
    // attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view, so
    // the throw below reports the first absent view in lookup order. For example, with btnSure
    // found but etSearch absent, the message ends in "id/etSearch".
    missingId: {
      id = R.id.btnSure;
      MaterialButton sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout searchFrame = rootView.findViewById(id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.group_dialog;
      TextView groupDialog = rootView.findViewById(id);
      if (groupDialog == null) {
        break missingId;
      }

      id = R.id.rvSearchUser;
      RecyclerView searchUserList = rootView.findViewById(id);
      if (searchUserList == null) {
        break missingId;
      }

      id = R.id.rvSelectUser;
      RecyclerView selectUserList = rootView.findViewById(id);
      if (selectUserList == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when every child id is present.
      return new CreateGroupBinding((ConstraintLayout) rootView, sureButton, searchInput,
          searchFrame, groupDialog, searchUserList, selectUserList, userList, sideBar, toolbar);
    }
    // getResourceName turns the int id into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
