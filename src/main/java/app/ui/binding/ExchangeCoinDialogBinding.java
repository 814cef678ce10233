/*
 * Holds the exchange dialog's ConstraintLayout root together with its exchange button, number
 * EditText, info text and title text. inflate builds the view tree without attaching it, adds it
 * to the parent only when asked, and hands the root to bind. bind resolves the four children by id
 * in a fixed order and throws on the first one that is absent, so any returned binding has every
 * field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * 兑换Dialog
 */
public final class ExchangeCoinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExchange;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ExchangeCoinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExchange, @NonNull EditText etNumber,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etNumber = etNumber;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching stays under this method's control; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ExchangeCoinDialogBinding.bind(root);
  }

  @NonNull
  public static ExchangeCoinDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block; id tracks the view currently being looked up so the error after the block
    // names it.
    missingId: {
      id = R.id.btnExchange;
      AppCompatButton btnExchange = rootView.findViewById(R.id.btnExchange);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = rootView.findViewById(R.id.etNumber);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      // The title is looked up by tv_title, whose spelling differs from the field tvTitle;
      // renaming either side must keep this lookup pointing at the layout's id.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExchangeCoinDialogBinding((ConstraintLayout) rootView, btnExchange, etNumber,
          tvInfo, tvTitle);
    }
    // Example: if etNumber is absent, the break leaves id at R.id.etNumber and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
