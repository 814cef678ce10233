/*
 * Wraps the subsidize dialog layout, a ConstraintLayout root holding a custom-money LinearLayout,
 * a money RadioGroup and an agreement text. inflate builds the views, and bind checks all three
 * ids before creating the holder. If any is missing, bind throws with the first missing id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SubsidizeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customMoneyLayout;

  @NonNull
  public final RadioGroup moneyGroup;

  @NonNull
  public final TextView agreementText;

  /**
   * The constructor parameter customLayout is stored as the public field customMoneyLayout; bind
   * passes in the view found under ll_custom_money.
   */
  private SubsidizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customLayout, @NonNull RadioGroup moneyGroup,
      @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.customMoneyLayout = customLayout;
    this.moneyGroup = moneyGroup;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsidizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsidizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the dialog root, not the parent, is returned. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_subsidize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsidizeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The lookup order is ll_custom_money, rgMoney, tv_agreement. If ll_custom_money is present
    // but rgMoney is not, id is left at R.id.rgMoney and that resource name goes into the thrown
    // message.
    missingId: {
      id = R.id.ll_custom_money;
      LinearLayout llCustomMoney = rootView.findViewById(id);
      if (llCustomMoney == null) {
        break missingId;
      }

      id = R.id.rgMoney;
      RadioGroup moneyGroup = rootView.findViewById(id);
      if (moneyGroup == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      return new SubsidizeDialogBinding((ConstraintLayout) rootView, llCustomMoney, moneyGroup,
          agreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
