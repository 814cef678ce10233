/*
 * Inflates the fragment_exchange layout, or wraps a view already inflated from it, and holds its
 * ConstraintLayout root with a button, a LinearLayout and two TextViews. Every path ends in bind,
 * which checks btnExchange, llPoints, tvExchangeCoin and tvPoints in that order. It either returns
 * a filled holder or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ExchangeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExchange;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final TextView tvExchangeCoin;

  @NonNull
  public final TextView tvPoints;

  private ExchangeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExchange, @NonNull LinearLayout llPoints,
      @NonNull TextView tvExchangeCoin, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.llPoints = llPoints;
    this.tvExchangeCoin = tvExchangeCoin;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the layout's own root, which bind
    // expects to be the ConstraintLayout. A parent, when given, still sets its layout params.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnExchange;
      AppCompatButton btnExchange = (AppCompatButton) rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = (LinearLayout) rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.tvExchangeCoin;
      TextView tvExchangeCoin = (TextView) rootView.findViewById(id);
      if (tvExchangeCoin == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new ExchangeFragmentBinding((ConstraintLayout) rootView, btnExchange, llPoints,
          tvExchangeCoin, tvPoints);
    }
    // Here id holds the first failed lookup. For example, if only tvPoints is missing, the message
    // names tvPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
