package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the views of fragment_subject_detail; bind stops at the first of recyclerView or toolbar
 * that is absent.
 */
public final class SubjectDetailBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final AppToolbar toolbar;

  private SubjectDetailBinding(@i0 LinearLayout rootView,
      @i0 RecyclerView recyclerView, @i0 AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static SubjectDetailBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SubjectDetailBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets the inflated root, not the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SubjectDetailBinding bind(@i0 View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SubjectDetailBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
