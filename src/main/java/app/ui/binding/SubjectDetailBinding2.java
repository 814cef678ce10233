package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds activity_subject_detail: a RecyclerView and the toolbar under a ConstraintLayout root.
 */
public final class SubjectDetailBinding2 implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final AppToolbar toolbar;

  private SubjectDetailBinding2(@i0 ConstraintLayout rootView,
      @i0 RecyclerView recyclerView, @i0 AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static SubjectDetailBinding2 inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SubjectDetailBinding2 inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SubjectDetailBinding2 bind(@i0 View rootView) {
    int id;
    // recyclerView is checked before toolbar, so when both are missing the message names
    // recyclerView.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SubjectDetailBinding2((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
