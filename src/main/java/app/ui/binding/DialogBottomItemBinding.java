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
 * The root itself is the TextView, so text1 and the root are the same object.
 */
public final class DialogBottomItemBinding implements c_2 {
  @i0
  private final TextView rootView;

  @i0
  public final TextView text1;

  private DialogBottomItemBinding(@i0 TextView rootView, @i0 TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @i0
  public TextView a() {
    return rootView;
  }

  @i0
  public static DialogBottomItemBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static DialogBottomItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static DialogBottomItemBinding bind(@i0 View rootView) {
    // Checked explicitly because casting a null root would not fail and nothing else dereferences
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new DialogBottomItemBinding((TextView) rootView, textView);
  }
}
