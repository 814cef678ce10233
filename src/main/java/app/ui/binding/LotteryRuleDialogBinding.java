/*
 * Wraps the dialog_lottery_rule layout: a confirm button, a message text and a title inside a
 * LinearLayoutCompat root. Both inflate overloads end in bind. bind looks up btnSure, tvMessage
 * and tvTitle in turn and raises a NullPointerException naming the first absent one. The root is
 * stored both as the private root and as the public contentContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class LotteryRuleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton sureButton;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TextView titleText;

  private LotteryRuleDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSure, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.sureButton = btnSure;
    this.contentContainer = content;
    this.messageText = tvMessage;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static LotteryRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached by hand only when attachToParent is true. Passing true with a null parent
   * throws a NullPointerException from addView.
   */
  @NonNull
  public static LotteryRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRuleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnSure;
      MaterialButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // Cast between the first and second lookups. A root of another type throws a
      // ClassCastException after btnSure is found but before tvMessage is checked.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LotteryRuleDialogBinding((LinearLayoutCompat) rootView, btnSure, content,
          tvMessage, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
