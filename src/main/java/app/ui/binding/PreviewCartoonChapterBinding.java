package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the chapter preview layout's views, each looked up once by ID so callers need no repeated
 * findViewById.
 */
public final class PreviewCartoonChapterBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final RecyclerView recycleView;

  @i0
  public final Toolbar toolbar;

  private PreviewCartoonChapterBinding(@i0 ConstraintLayout rootView,
      @i0 RecyclerView recycleView, @i0 Toolbar toolbar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static PreviewCartoonChapterBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static PreviewCartoonChapterBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent but still
    // return the layout's own root, which bind needs. attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_preview_cartoon_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static PreviewCartoonChapterBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PreviewCartoonChapterBinding((ConstraintLayout) rootView, recycleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
