/*
 * Inflates the activity_send_red_envelope layout, or wraps a view already inflated from it. It
 * holds the ConstraintLayout root and seven child views: an ImageView, a MaterialButton, two
 * EditTexts, a LinearLayout, a Toolbar and a TextView. All inflate paths end in bind, which
 * resolves the seven ids in a fixed order. It builds the holder only if every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class SendRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialButton btnSendEnvelope;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private SendRedEnvelopeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull MaterialButton btnSendEnvelope, @NonNull EditText etCount,
      @NonNull EditText etMoney, @NonNull LinearLayout llCard, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSendEnvelope = btnSendEnvelope;
    this.etCount = etCount;
    this.etMoney = etMoney;
    this.llCard = llCard;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, comes back and gets bound. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnSendEnvelope;
      MaterialButton btnSendEnvelope = (MaterialButton) rootView.findViewById(id);
      if (btnSendEnvelope == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = (EditText) rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = (EditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = (LinearLayout) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the androidx Toolbar; a platform Toolbar under this id would throw
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is tv_title, while the field is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups passed. The root cast assumes the layout root is a ConstraintLayout.
      return new SendRedEnvelopeBinding((ConstraintLayout) rootView, bg, btnSendEnvelope, etCount,
          etMoney, llCard, toolbar, tvTitle);
    }
    // Checks stop at the first failure, so a layout missing both etCount and toolbar reports only
    // etCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
