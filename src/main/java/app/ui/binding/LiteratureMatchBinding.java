package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds the literature match layout. Its root is a SmartRefreshLayout, and smartRefresh is that
 * same root, so smartRefresh and a() return one object.
 */
public final class LiteratureMatchBinding implements c_2 {
  @i0
  private final SmartRefreshLayout rootView;

  @i0
  public final AppBarLayout appBar;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final SmartRefreshLayout smartRefresh;

  @i0
  public final AppCompatSpinner sortSpinner;

  @i0
  public final TextView typeTitleText;

  private LiteratureMatchBinding(@i0 SmartRefreshLayout rootView,
      @i0 AppBarLayout appBar, @i0 RecyclerView recyclerView,
      @i0 SmartRefreshLayout smartRefresh, @i0 AppCompatSpinner sortSpinner,
      @i0 TextView typeTitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.sortSpinner = sortSpinner;
    this.typeTitleText = typeTitleText;
  }

  @Override
  @i0
  public SmartRefreshLayout a() {
    return rootView;
  }

  @i0
  public static LiteratureMatchBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static LiteratureMatchBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root instead of parent, which bind expects; attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_literature_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static LiteratureMatchBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Checks stop at the first missing view, so with appbar and sortSpinner both absent only
    // appbar is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // smartRefresh has no ID lookup and cannot be reported missing; a root of another type
      // throws ClassCastException here, before sortSpinner and tvTypeTitle are checked.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.sortSpinner;
      AppCompatSpinner sortSpinner = rootView.findViewById(id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView typeTitleText = rootView.findViewById(id);
      if (typeTitleText == null) {
        break missingId;
      }

      return new LiteratureMatchBinding((SmartRefreshLayout) rootView, appBar, recyclerView,
          smartRefresh, sortSpinner, typeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
