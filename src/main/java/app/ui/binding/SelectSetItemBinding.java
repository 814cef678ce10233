package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds item_select_set, whose root is a single TextView with no child views to look up.
 */
public final class SelectSetItemBinding implements c_2 {
  @i0
  private final TextView rootView;

  private SelectSetItemBinding(@i0 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @i0
  public TextView a() {
    return rootView;
  }

  @i0
  public static SelectSetItemBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SelectSetItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SelectSetItemBinding bind(@i0 View rootView) {
    // An explicit check is needed because the cast below lets a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectSetItemBinding((TextView) rootView);
  }
}
