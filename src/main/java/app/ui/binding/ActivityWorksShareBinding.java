/*
 * Holds the views of the activity_works_share layout under a ConstraintLayout root. These are two
 * text inputs and their input layout, a ShareWorksView, a toolbar, a layout and two texts for the
 * red-envelope actions, and a plain View. inflate inflates without attaching, adds the root to the
 * parent when asked, and passes it to bind. bind resolves every view by id and throws with the
 * name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ShareWorksView;
import com.misalia.widget.AppToolbar;

public final class ActivityWorksShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.dirView1, not R.id.dirView.
   */
  @NonNull
  public final View dirView;

  /**
   * A Material TextInputEditText, while titleInput is a plain AppCompatEditText; these are the
   * types bind asks findViewById for.
   */
  @NonNull
  public final TextInputEditText infoInput;

  @NonNull
  public final AppCompatEditText titleInput;

  @NonNull
  public final LinearLayout sendRedEnvelopeLayout;

  @NonNull
  public final ShareWorksView shareWorksView;

  /**
   * Holds the layout found under R.id.textInputInfo, wrapping the view found under R.id.etInfo.
   */
  @NonNull
  public final TextInputLayout infoInputLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView clearRedEnvelopeText;

  @NonNull
  public final TextView sendRedEnvelopeText;

  private ActivityWorksShareBinding(@NonNull ConstraintLayout rootView, @NonNull View dirView1,
      @NonNull TextInputEditText etInfo, @NonNull AppCompatEditText etTitle,
      @NonNull LinearLayout llSendRedEnvelope, @NonNull ShareWorksView shareWorksView,
      @NonNull TextInputLayout textInputInfo, @NonNull AppToolbar toolbar,
      @NonNull TextView tvClearRedEnvelope, @NonNull TextView tvSendRedEnvelope) {
    this.rootView = rootView;
    this.dirView = dirView1;
    this.infoInput = etInfo;
    this.titleInput = etTitle;
    this.sendRedEnvelopeLayout = llSendRedEnvelope;
    this.shareWorksView = shareWorksView;
    this.infoInputLayout = textInputInfo;
    this.toolbar = toolbar;
    this.clearRedEnvelopeText = tvClearRedEnvelope;
    this.sendRedEnvelopeText = tvSendRedEnvelope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_works_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksShareBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in the order listed. With dirView1 and etInfo present but etTitle missing, the
    // break leaves id at R.id.etTitle and the message names it.
    missingId: {
      id = R.id.dirView1;
      View dirView1 = rootView.findViewById(id);
      if (dirView1 == null) {
        break missingId;
      }

      id = R.id.etInfo;
      TextInputEditText etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llSendRedEnvelope;
      LinearLayout llSendRedEnvelope = rootView.findViewById(id);
      if (llSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.shareWorksView;
      // findViewById takes its type from the assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ShareWorksView shareWorksView = rootView.findViewById(id);
      if (shareWorksView == null) {
        break missingId;
      }

      id = R.id.textInputInfo;
      TextInputLayout textInputInfo = rootView.findViewById(id);
      if (textInputInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClearRedEnvelope;
      TextView tvClearRedEnvelope = rootView.findViewById(id);
      if (tvClearRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tvSendRedEnvelope;
      TextView tvSendRedEnvelope = rootView.findViewById(id);
      if (tvSendRedEnvelope == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a match returns a binding in which
      // all nine views are non-null.
      return new ActivityWorksShareBinding((ConstraintLayout) rootView, dirView1, etInfo, etTitle,
          llSendRedEnvelope, shareWorksView, textInputInfo, toolbar, tvClearRedEnvelope,
          tvSendRedEnvelope);
    }
    // Reached only through a break, and getResourceName turns the failing id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
