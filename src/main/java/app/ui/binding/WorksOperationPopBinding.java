package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.misalia.wanxiangapp.R;

import c.o0.c_2;

/**
 * Binds the works operation popup: a LinearLayoutCompat root holding five action text views, all
 * required.
 */
public final class WorksOperationPopBinding implements c_2 {
  @c.b.i0
  private final LinearLayoutCompat rootView;

  @c.b.i0
  public final TextView del;

  @c.b.i0
  public final TextView modify;

  @c.b.i0
  public final TextView offShelf;

  @c.b.i0
  public final TextView release;

  @c.b.i0
  public final TextView rename;

  private WorksOperationPopBinding(@c.b.i0 LinearLayoutCompat rootView,
      @c.b.i0 TextView tvDel, @c.b.i0 TextView tvModify, @c.b.i0 TextView tvOffShelf,
      @c.b.i0 TextView tvRelease, @c.b.i0 TextView tvRename) {
    this.rootView = rootView;
    this.del = tvDel;
    this.modify = tvModify;
    this.offShelf = tvOffShelf;
    this.release = tvRelease;
    this.rename = tvRename;
  }

  @Override
  @c.b.i0
  public LinearLayoutCompat a() {
    return rootView;
  }

  @c.b.i0
  public static WorksOperationPopBinding inflate(@c.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.b.i0
  public static WorksOperationPopBinding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.works_operation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.b.i0
  public static WorksOperationPopBinding bind(@c.b.i0 View rootView) {
    int id;
    // The lookups run in field order. id keeps the last one tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.tvDel;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }
      id = R.id.tvModify;
      TextView modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }
      id = R.id.tvOffShelf;
      TextView offShelf = rootView.findViewById(id);
      if (offShelf == null) {
        break missingId;
      }
      id = R.id.tvRelease;
      TextView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }
      id = R.id.tvRename;
      TextView rename = rootView.findViewById(id);
      if (rename == null) {
        break missingId;
      }
      // Unchecked cast: a root that is not a LinearLayoutCompat throws ClassCastException here.
      return new WorksOperationPopBinding((LinearLayoutCompat) rootView, del, modify, offShelf,
          release, rename);
    }
    // The failure is a NullPointerException carrying the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
