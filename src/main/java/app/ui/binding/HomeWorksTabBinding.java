package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * The layout is a bare RecyclerView, so the root and recyclerView are the same object.
 */
public final class HomeWorksTabBinding implements c_2 {
  @i0
  private final RecyclerView rootView;

  @i0
  public final RecyclerView recyclerView;

  private HomeWorksTabBinding(@i0 RecyclerView rootView, @i0 RecyclerView recycleView) {
    this.rootView = rootView;
    this.recyclerView = recycleView;
  }

  @Override
  @i0
  public RecyclerView a() {
    return rootView;
  }

  @i0
  public static HomeWorksTabBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static HomeWorksTabBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_works_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static HomeWorksTabBinding bind(@i0 View rootView) {
    // Checked explicitly because there is no lookup that could fail with a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new HomeWorksTabBinding((RecyclerView) rootView, recyclerView);
  }
}
