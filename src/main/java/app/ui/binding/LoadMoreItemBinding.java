package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;

import c.o0.c_2;

/**
 * Binds the load-more footer row, made up of a progress bar and a tip text.
 */
public final class LoadMoreItemBinding implements c_2 {
  @c.b.i0
  private final LinearLayout rootView;

  @c.b.i0
  public final ProgressBar progressBar;

  @c.b.i0
  public final TextView tip;

  private LoadMoreItemBinding(@c.b.i0 LinearLayout rootView,
      @c.b.i0 ProgressBar loadProgress, @c.b.i0 TextView tvTip) {
    this.rootView = rootView;
    this.progressBar = loadProgress;
    this.tip = tvTip;
  }

  @Override
  @c.b.i0
  public LinearLayout a() {
    return rootView;
  }

  @c.b.i0
  public static LoadMoreItemBinding inflate(@c.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.b.i0
  public static LoadMoreItemBinding inflate(@c.b.i0 LayoutInflater inflater,
      @c.b.j0 ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so layout params still come from parent. attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.load_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.b.i0
  public static LoadMoreItemBinding bind(@c.b.i0 View rootView) {
    int id;
    // The progress bar is looked up before the tip, so if both are missing only loadProgress is
    // reported.
    missingId: {
      id = R.id.loadProgress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvTip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }
      return new LoadMoreItemBinding((LinearLayout) rootView, progressBar, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
