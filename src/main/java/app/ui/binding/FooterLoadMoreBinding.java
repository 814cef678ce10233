package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * The layout's root is a single AppCompatTextView, so there are no child lookups.
 */
public final class FooterLoadMoreBinding implements c_2 {
  @i0
  private final AppCompatTextView rootView;

  private FooterLoadMoreBinding(@i0 AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @i0
  public AppCompatTextView a() {
    return rootView;
  }

  @i0
  public static FooterLoadMoreBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static FooterLoadMoreBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static FooterLoadMoreBinding bind(@i0 View rootView) {
    // There are no ids to report here, so a null root fails with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of footer_load_more is not an AppCompatTextView.
    AppCompatTextView view = (AppCompatTextView) rootView;
    return new FooterLoadMoreBinding(view);
  }
}
