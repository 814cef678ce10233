/*
 * Exposes the action button, close button, image and description text of the dialog_lottery_prize
 * layout as typed fields over a LinearLayout root. The static inflate overloads create the view
 * hierarchy and delegate to bind, so both paths produce the binding the same way. bind fails fast
 * with a NullPointerException naming the first of the four IDs it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class LotteryPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDesc;

  private LotteryPrizeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btn,
      @NonNull ImageButton btnClose, @NonNull ImageView img, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnClose = btnClose;
    this.img = img;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind's input as the
    // layout's own root. Had the inflater attached the view itself, it would return the parent
    // instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.dialog_lottery_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null, so every field of the binding is
      // set.
      return new LotteryPrizeBinding((LinearLayout) rootView, btn, btnClose, img, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
