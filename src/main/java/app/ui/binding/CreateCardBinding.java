/*
 * Gives typed references to the create card item's views under a MaterialCardView root: a button,
 * two images, a tip text, a description and an optional summary text. Both inflate overloads hand
 * the inflated root to bind. bind checks the five required views in order and throws a
 * NullPointerException on the first missing one. The summary view is looked up without a check, so
 * its field may stay null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CreateCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tip;

  /**
   * The only field that may be null, so callers must check it before use.
   */
  @Nullable
  public final TextView tvCreateSummary;

  @NonNull
  public final AppCompatTextView tvDesc;

  private CreateCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton btnCreate,
      @NonNull ImageView imgBg, @NonNull ImageView imgIcon, @NonNull TextView tip,
      @Nullable TextView tvCreateSummary, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.tip = tip;
    this.tvCreateSummary = tvCreateSummary;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only supplies layout params; the view is added afterwards
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCreate;
      AppCompatButton btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      TextView tvCreateSummary = rootView.findViewById(R.id.tvCreateSummary);

      // id was not reassigned for the summary lookup, so when tvDesc is missing the reported id is
      // tvDesc and never the optional view.
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView root, and the arguments must follow the private
      // constructor's order.
      return new CreateCardBinding((MaterialCardView) rootView, btnCreate, imgBg, imgIcon, tip,
          tvCreateSummary, tvDesc);
    }
    // Only one id is reported: if btnCreate and tip are both missing, the message names btnCreate,
    // because the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
