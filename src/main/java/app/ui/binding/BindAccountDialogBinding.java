/*
 * Inflates the dialog_bind_accout layout, or wraps a view already inflated from it, and exposes
 * its LinearLayout root plus four TextViews: tvCancel, tvQq, tvWeiBo and tvWx. Both inflate
 * overloads end in bind. It looks up each view by id in a fixed order and builds the holder only
 * when all four are found. Otherwise it throws, naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class BindAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWeiBo;

  @NonNull
  public final TextView tvWx;

  private BindAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvQq, @NonNull TextView tvWeiBo, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvQq = tvQq;
    this.tvWeiBo = tvWeiBo;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, while the
    // parent still supplies layout params. Attaching is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tvWeiBo;
      TextView tvWeiBo = (TextView) rootView.findViewById(id);
      if (tvWeiBo == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = (TextView) rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      return new BindAccountDialogBinding((LinearLayout) rootView, tvCancel, tvQq, tvWeiBo, tvWx);
    }
    // getResourceName turns the saved id into its full resource name. For example, if tvCancel is
    // found but tvQq is not, the message ends in id/tvQq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
