package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the views of activity_account_list; every field is non-null once bind returns.
 */
public final class AccountListBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final RecyclerView recycleView;

  @i0
  public final SmartRefreshLayout smartRefresh;

  @i0
  public final TextView tvAddAccount;

  private AccountListBinding(@i0 LinearLayout rootView, @i0 RecyclerView recycleView,
      @i0 SmartRefreshLayout smartRefresh, @i0 TextView tvAddAccount) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.tvAddAccount = tvAddAccount;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static AccountListBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static AccountListBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, because inflating with attach set to
    // true returns the parent, and bind would then search the wrong root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static AccountListBinding bind(@i0 View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvAddAccount;
      TextView tvAddAccount = rootView.findViewById(id);
      if (tvAddAccount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new AccountListBinding((LinearLayout) rootView, recycleView, smartRefresh,
          tvAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
