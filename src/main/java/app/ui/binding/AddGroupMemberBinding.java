/*
 * Wraps the add-group-member screen layout so callers reach its eight child views through final
 * fields instead of repeated lookups. inflate parses activity_add_group_member and hands the root
 * to bind. bind checks each id in a fixed order and either builds the holder or throws naming the
 * first absent id. The root must be a ConstraintLayout, because bind casts it without checking.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;
import com.misalia.widget.SideBar;

public final class AddGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final TextView groupDialog;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final RecyclerView rvSelectUser;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final AppToolbar toolbar;

  private AddGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flSearch,
      @NonNull TextView groupDialog, @NonNull RecyclerView rvSearchUser,
      @NonNull RecyclerView rvSelectUser, @NonNull RecyclerView rvUser, @NonNull SideBar sidebar,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.groupDialog = groupDialog;
    this.rvSearchUser = rvSearchUser;
    this.rvSelectUser = rvSelectUser;
    this.rvUser = rvUser;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // is always told false, so adding the root is left to the flag below.
    View root = inflater.inflate(R.layout.activity_add_group_member, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that failed. For
    // example, if rvSearchUser is absent, etSearch, flSearch and group_dialog were found and id
    // holds rvSearchUser's id.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.group_dialog;
      TextView groupDialog = rootView.findViewById(id);
      if (groupDialog == null) {
        break missingId;
      }

      id = R.id.rvSearchUser;
      RecyclerView rvSearchUser = rootView.findViewById(id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.rvSelectUser;
      RecyclerView rvSelectUser = rootView.findViewById(id);
      if (rvSelectUser == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new AddGroupMemberBinding((ConstraintLayout) rootView, etSearch, flSearch, groupDialog,
          rvSearchUser, rvSelectUser, rvUser, sidebar, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
