/*
 * Binds the withdrawal dialog layout, a ConstraintLayout root with an action button, an amount
 * field, two row containers and five text views. inflate loads the layout and passes the root to
 * bind. bind requires all nine children by id, in field order, and throws naming the first one
 * absent. Only bind constructs instances, so each field is guaranteed non-null. The tvTitle field
 * is matched to the tv_title id, so the field name and the resource id differ.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class WithdrawDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed under the name btnWidthDraw, which matches the id R.id.btnWidthDraw used in bind.
   */
  @NonNull
  public final AppCompatButton btnWidthDraw;

  /**
   * An EditText, so the dialog's input is read from this field rather than from a TextView.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectTip;

  /**
   * Filled from the view with id tv_title. Renaming either the field or the id means updating the
   * lookup in bind.
   */
  @NonNull
  public final TextView tvTitle;

  private WithdrawDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWidthDraw, @NonNull EditText etNumber,
      @NonNull LinearLayout llAccountInfo, @NonNull LinearLayout llPayType,
      @NonNull TextView tvAccount, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvSelectTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWidthDraw = btnWidthDraw;
    this.etNumber = etNumber;
    this.llAccountInfo = llAccountInfo;
    this.llPayType = llPayType;
    this.tvAccount = tvAccount;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSelectTip = tvSelectTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false in this call and done manually below when requested. The parent
    // still shapes the root's layout parameters. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The id is assigned before each lookup, so after a break it identifies the missing child.
      // For example, with btnWidthDraw and etNumber present but llAccountInfo absent, the message
      // names llAccountInfo.
      id = R.id.btnWidthDraw;
      AppCompatButton btnWidthDraw = rootView.findViewById(id);
      if (btnWidthDraw == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.llAccountInfo;
      LinearLayout llAccountInfo = rootView.findViewById(id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectTip;
      TextView tvSelectTip = rootView.findViewById(id);
      if (tvSelectTip == null) {
        break missingId;
      }

      // The id used here is tv_title, not tvTitle, so a missing title is reported under that name.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new WithdrawDialogBinding((ConstraintLayout) rootView, btnWidthDraw, etNumber,
          llAccountInfo, llPayType, tvAccount, tvInfo, tvName, tvSelectTip, tvTitle);
    }
    // Reached only by a break, with id holding the failed lookup. The exception is a
    // NullPointerException whose text includes the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
