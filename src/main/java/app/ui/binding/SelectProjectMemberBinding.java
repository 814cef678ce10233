/*
 * Wraps the select project member fragment layout: a toolbar, a search field with its container,
 * three RecyclerViews, a SideBar, a TextView bound from group_dialog, a member count tip and a
 * MaterialButton. Both inflate overloads route through bind, which looks up ten ids in a fixed
 * order and throws a NullPointerException naming the first one missing. The root must be a
 * ConstraintLayout, and it is cast only after all lookups succeed. The fields are final, so the
 * binding keeps the same views for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SelectProjectMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * Bound from the id group_dialog, so a missing-view error names group_dialog, not groupDialog.
   */
  @NonNull
  public final TextView groupDialog;

  /**
   * rvSearchUser, rvSelectUser and rvUser are three separate RecyclerViews, each with its own id
   * and checked independently in bind.
   */
  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final RecyclerView rvSelectUser;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMemberCountTip;

  private SelectProjectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSure, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull TextView groupDialog,
      @NonNull RecyclerView rvSearchUser, @NonNull RecyclerView rvSelectUser,
      @NonNull RecyclerView rvUser, @NonNull SideBar sidebar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvMemberCountTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.groupDialog = groupDialog;
    this.rvSearchUser = rvSearchUser;
    this.rvSelectUser = rvSelectUser;
    this.rvUser = rvUser;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
    this.tvMemberCountTip = tvMemberCountTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProjectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there is no attaching and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProjectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view; the parent, if given,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.fragment_select_project_member, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProjectMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each lookup below breaks out of this block when its view is missing, leaving that id in id
    // for the message.
    missingId: {
      id = R.id.btnSure;
      MaterialButton btnSure = (MaterialButton) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = (AppCompatEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = (FrameLayout) rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      // This is the only lookup whose id name differs from its field name.
      id = R.id.group_dialog;
      TextView groupDialog = (TextView) rootView.findViewById(id);
      if (groupDialog == null) {
        break missingId;
      }

      id = R.id.rvSearchUser;
      RecyclerView rvSearchUser = (RecyclerView) rootView.findViewById(id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.rvSelectUser;
      RecyclerView rvSelectUser = (RecyclerView) rootView.findViewById(id);
      if (rvSelectUser == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = (SideBar) rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMemberCountTip;
      TextView tvMemberCountTip = (TextView) rootView.findViewById(id);
      if (tvMemberCountTip == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, or earlier at any
      // lookup whose view has a different type.
      return new SelectProjectMemberBinding((ConstraintLayout) rootView, btnSure, etSearch, flSearch,
          groupDialog, rvSearchUser, rvSelectUser, rvUser, sidebar, toolbar, tvMemberCountTip);
    }
    // The id is resolved to a full package:type/entry name, and only the first missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
