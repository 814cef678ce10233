/*
 * Turns the account-list layout into a holder of its views. `inflate` builds the view tree from
 * the layout resource and passes it to `bind`. `bind` looks up the recycler view, the refresh
 * layout and the add-account text by id, then hands them with the root to the private constructor.
 * Callers read the public final fields once `bind` returns, and `getRoot` gives the root. `bind`
 * casts the root to `LinearLayout`, so the layout's top element must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddAccount;

  private AccountListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAddAccount) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.tvAddAccount = tvAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is added to `parent` by hand afterwards. When
    // `attachToParent` is true, `parent` must not be null or `addView` throws.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception
    int id;
    // Each failed lookup breaks out of this block with `id` still holding the id that failed, so
    // the return is reached only when all three views exist.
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

      return new AccountListBinding((LinearLayout) rootView, recycleView, smartRefresh,
          tvAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
