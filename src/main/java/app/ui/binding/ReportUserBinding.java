/*
 * Binds the activity_report_user layout under a ConstraintLayout root. The layout holds a
 * LinearLayout, five CheckBoxes, a plain View, a TextView, a text input with its TextInputLayout,
 * an image RecyclerView and an AppToolbar. Both inflate overloads end in bind, which looks up
 * twelve ids in a fixed order and throws a NullPointerException naming the first that is absent.
 * The private constructor then stores all twelve views plus the root, so no field of a built
 * ReportUserBinding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ReportUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five CheckBox fields are found by id from the root, not through this LinearLayout, so each
   * resolves wherever it sits in the tree.
   */
  @NonNull
  public final LinearLayout checkLinear;

  @NonNull
  public final CheckBox otherCheck;

  @NonNull
  public final CheckBox piracyCheck;

  @NonNull
  public final CheckBox politicSensitiveCheck;

  @NonNull
  public final CheckBox pornographyCheck;

  @NonNull
  public final CheckBox violenceCheck;

  /**
   * Typed as plain View, so bind accepts any view class under image_refer without a cast failure.
   */
  @NonNull
  public final View imageRefer;

  @NonNull
  public final TextView reportConsult;

  @NonNull
  public final TextInputEditText reportContent;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final AppToolbar toolbar;

  private ReportUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkLinear, @NonNull CheckBox otherCheck,
      @NonNull CheckBox piracyCheck, @NonNull CheckBox politicSensitiveCheck,
      @NonNull CheckBox pornographyCheck, @NonNull CheckBox violenceCheck,
      @NonNull View imageRefer, @NonNull TextView reportConsult,
      @NonNull TextInputEditText reportContent, @NonNull RecyclerView imageList,
      @NonNull TextInputLayout textInput, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.checkLinear = checkLinear;
    this.otherCheck = otherCheck;
    this.piracyCheck = piracyCheck;
    this.politicSensitiveCheck = politicSensitiveCheck;
    this.pornographyCheck = pornographyCheck;
    this.violenceCheck = violenceCheck;
    this.imageRefer = imageRefer;
    this.reportConsult = reportConsult;
    this.reportContent = reportContent;
    this.imageList = imageList;
    this.textInput = textInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportUserBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each check must pass before the next one runs. If ckPiracy and toolbar are both absent, only
    // ckPiracy is reported, because the toolbar lookup is never reached.
    missingId: {
      id = R.id.checkLinear;
      LinearLayout checkLinear = rootView.findViewById(id);
      if (checkLinear == null) {
        break missingId;
      }

      id = R.id.ckOther;
      CheckBox otherCheck = rootView.findViewById(id);
      if (otherCheck == null) {
        break missingId;
      }

      id = R.id.ckPiracy;
      CheckBox piracyCheck = rootView.findViewById(id);
      if (piracyCheck == null) {
        break missingId;
      }

      id = R.id.ckPoliticSensitive;
      CheckBox politicSensitiveCheck = rootView.findViewById(id);
      if (politicSensitiveCheck == null) {
        break missingId;
      }

      id = R.id.ckPornography;
      CheckBox pornographyCheck = rootView.findViewById(id);
      if (pornographyCheck == null) {
        break missingId;
      }

      id = R.id.ckViolence;
      CheckBox violenceCheck = rootView.findViewById(id);
      if (violenceCheck == null) {
        break missingId;
      }

      id = R.id.image_refer;
      View imageRefer = rootView.findViewById(id);
      if (imageRefer == null) {
        break missingId;
      }

      id = R.id.report_consult;
      TextView reportConsult = rootView.findViewById(id);
      if (reportConsult == null) {
        break missingId;
      }

      id = R.id.reportContent;
      TextInputEditText reportContent = rootView.findViewById(id);
      if (reportContent == null) {
        break missingId;
      }

      // rv_images and textInput are also looked up by FeedBackBinding, but findViewById searches
      // only under the root passed to this bind, so the two layouts do not interfere.
      id = R.id.rv_images;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ReportUserBinding((ConstraintLayout) rootView, checkLinear, otherCheck,
          piracyCheck, politicSensitiveCheck, pornographyCheck, violenceCheck, imageRefer,
          reportConsult, reportContent, imageList, textInput, toolbar);
    }
    // getResourceName gives the "package:type/entry" form of the id, for example one ending in
    // "id/ckPiracy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
