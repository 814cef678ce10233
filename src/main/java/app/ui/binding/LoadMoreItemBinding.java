/*
 * Binds the load-more row from load_more_item, giving typed access to its progress bar and tip
 * text. inflate inflates the layout and passes the root to bind, which finds both children by ID
 * and fails on the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;

public final class LoadMoreItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView tip;

  private LoadMoreItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ProgressBar loadProgress, @androidx.annotation.NonNull TextView tvTip) {
    this.rootView = rootView;
    this.progressBar = loadProgress;
    this.tip = tvTip;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoadMoreItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoadMoreItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, while attaching stays manual so bind
    // receives the row root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoadMoreItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID last searched, so after a break it names the absent view.
    int id;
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
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LoadMoreItemBinding((LinearLayout) rootView, progressBar, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
