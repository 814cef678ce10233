package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * The root is a SmartRefreshLayout. recyclerView is the only child that is looked up.
 */
public final class SearchUserListBinding implements c_2 {
  @i0
  private final SmartRefreshLayout rootView;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final SmartRefreshLayout smartRefresh;

  private SearchUserListBinding(@i0 SmartRefreshLayout rootView,
      @i0 RecyclerView recyclerView, @i0 SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @i0
  public SmartRefreshLayout a() {
    return rootView;
  }

  @i0
  public static SearchUserListBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SearchUserListBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SearchUserListBinding bind(@i0 View rootView) {
    int id;
    missingId: {
      // A null rootView throws a NullPointerException here, not the missing-id message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root view itself.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // The root is passed twice, as rootView and as smartRefresh. A root of another type has
      // already failed at the cast above.
      return new SearchUserListBinding((SmartRefreshLayout) rootView, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
