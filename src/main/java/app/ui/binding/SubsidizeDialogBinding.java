package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds the subsidize dialog layout with a ConstraintLayout root and three required children.
 */
public final class SubsidizeDialogBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final LinearLayout customMoneyLayout;

  @i0
  public final RadioGroup moneyGroup;

  @i0
  public final TextView agreementText;

  /**
   * The parameter customLayout is stored as customMoneyLayout; bind passes the view found under
   * ll_custom_money.
   */
  private SubsidizeDialogBinding(@i0 ConstraintLayout rootView,
      @i0 LinearLayout customLayout, @i0 RadioGroup moneyGroup,
      @i0 TextView agreementText) {
    this.rootView = rootView;
    this.customMoneyLayout = customLayout;
    this.moneyGroup = moneyGroup;
    this.agreementText = agreementText;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static SubsidizeDialogBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SubsidizeDialogBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than parent; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_subsidize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SubsidizeDialogBinding bind(@i0 View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The first missing view ends the checks, and its ID alone appears in the exception.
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
