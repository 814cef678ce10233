package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds the select works layout. Its smartRefresh is a child found by ID under a LinearLayout
 * root, so, unlike a root-based field, it can be reported missing.
 */
public final class SelectWorksBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final RecyclerView recycleView;

  @i0
  public final SmartRefreshLayout smartRefresh;

  @i0
  public final AppToolbar toolbar;

  private SelectWorksBinding(@i0 LinearLayout rootView, @i0 RecyclerView recycleView,
      @i0 SmartRefreshLayout smartRefresh, @i0 AppToolbar toolbar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static SelectWorksBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SelectWorksBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SelectWorksBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Only the first absent view is named; later IDs are not checked once one fails.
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

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SelectWorksBinding((LinearLayout) rootView, recycleView, smartRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
