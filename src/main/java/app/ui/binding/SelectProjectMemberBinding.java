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

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binding for fragment_select_project_member: toolbar, search field and container, three user
 * lists, side bar, tip text and confirm button.
 */
public final class SelectProjectMemberBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final MaterialButton btnSure;

  @i0
  public final AppCompatEditText etSearch;

  @i0
  public final FrameLayout flSearch;

  @i0
  public final TextView groupDialog;

  /**
   * rvSearchUser, rvSelectUser and rvUser share one type. Swapping their ids would bind the wrong
   * lists without any cast error.
   */
  @i0
  public final RecyclerView rvSearchUser;

  @i0
  public final RecyclerView rvSelectUser;

  @i0
  public final RecyclerView rvUser;

  @i0
  public final SideBar sidebar;

  @i0
  public final MaterialToolbar toolbar;

  @i0
  public final TextView tvMemberCountTip;

  private SelectProjectMemberBinding(@i0 ConstraintLayout rootView,
      @i0 MaterialButton btnSure, @i0 AppCompatEditText etSearch,
      @i0 FrameLayout flSearch, @i0 TextView groupDialog,
      @i0 RecyclerView rvSearchUser, @i0 RecyclerView rvSelectUser,
      @i0 RecyclerView rvUser, @i0 SideBar sidebar, @i0 MaterialToolbar toolbar,
      @i0 TextView tvMemberCountTip) {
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
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static SelectProjectMemberBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SelectProjectMemberBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_project_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SelectProjectMemberBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in this order, and the first one that returns null ends binding and is the id
    // reported.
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

      // The field groupDialog is bound from the id group_dialog; the field name and the id are
      // spelled differently.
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
      // SideBar comes from another package. A view under this id of a different class fails the
      // cast rather than the null check.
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

      // The root is cast to ConstraintLayout here. Any other root type throws ClassCastException
      // after all child lookups succeed.
      return new SelectProjectMemberBinding((ConstraintLayout) rootView, btnSure, etSearch, flSearch,
          groupDialog, rvSearchUser, rvSelectUser, rvUser, sidebar, toolbar, tvMemberCountTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
