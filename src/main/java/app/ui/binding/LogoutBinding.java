/*
 * Binds the activity_logout layout, a ConstraintLayout root with a toolbar, a title and a
 * description, two buttons, a guideline, three marker views and three list rows. Each list row is
 * made of a heading TextView and a description TextView. inflate creates the tree detached,
 * optionally adds it to the parent, and passes the root to bind. bind looks up the fifteen
 * children by id in field order and throws a NullPointerException naming the first absent id, so a
 * binding is only ever built with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

/**
 * 注销账号
 */
public final class LogoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * A Guideline only positions other views, but it is still bound like any child and must exist in
   * the layout.
   */
  @NonNull
  public final Guideline listGuideline;

  /**
   * point1 to point3 are typed as plain View, so any view type in the layout satisfies the lookup,
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvList1;

  @NonNull
  public final TextView tvList1Desc;

  @NonNull
  public final TextView tvList2;

  @NonNull
  public final TextView tvList2Desc;

  @NonNull
  public final TextView tvList3;

  @NonNull
  public final TextView tvList3Desc;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup returned non-null.
   */
  private LogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatTextView desc, @NonNull Guideline listGuideline,
      @NonNull View point1, @NonNull View point2, @NonNull View point3,
      @NonNull AppCompatTextView title, @NonNull AppToolbar toolbar,
      @NonNull TextView tvList1, @NonNull TextView tvList1Desc,
      @NonNull TextView tvList2, @NonNull TextView tvList2Desc,
      @NonNull TextView tvList3, @NonNull TextView tvList3Desc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.desc = desc;
    this.listGuideline = listGuideline;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.title = title;
    this.toolbar = toolbar;
    this.tvList1 = tvList1;
    this.tvList1Desc = tvList1Desc;
    this.tvList2 = tvList2;
    this.tvList2Desc = tvList2Desc;
    this.tvList3 = tvList3;
    this.tvList3Desc = tvList3Desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is inflated with no container, so it receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below is the only attach path and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LogoutBinding.bind(root);
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before findViewById, so breaking out leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      // The guideline is checked like the other children, so a layout without listGuideline fails
      // here even though a guideline draws nothing.
      id = R.id.listGuideline;
      Guideline listGuideline = rootView.findViewById(R.id.listGuideline);
      if (listGuideline == null) {
        break missingId;
      }

      // The three marker views are looked up as View, so this check fails only if the id is
      // absent, never because of the view's class.
      id = R.id.point1;
      View point1 = rootView.findViewById(R.id.point1);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = rootView.findViewById(R.id.point2);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = rootView.findViewById(R.id.point3);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvList1;
      TextView tvList1 = rootView.findViewById(R.id.tvList1);
      if (tvList1 == null) {
        break missingId;
      }

      id = R.id.tvList1Desc;
      TextView tvList1Desc = rootView.findViewById(R.id.tvList1Desc);
      if (tvList1Desc == null) {
        break missingId;
      }

      id = R.id.tvList2;
      TextView tvList2 = rootView.findViewById(R.id.tvList2);
      if (tvList2 == null) {
        break missingId;
      }

      id = R.id.tvList2Desc;
      TextView tvList2Desc = rootView.findViewById(R.id.tvList2Desc);
      if (tvList2Desc == null) {
        break missingId;
      }

      id = R.id.tvList3;
      TextView tvList3 = rootView.findViewById(R.id.tvList3);
      if (tvList3 == null) {
        break missingId;
      }

      id = R.id.tvList3Desc;
      TextView tvList3Desc = rootView.findViewById(R.id.tvList3Desc);
      if (tvList3Desc == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast assumes the view given to bind is the layout's
      // ConstraintLayout root.
      return new LogoutBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, desc,
          listGuideline, point1, point2, point3, title, toolbar, tvList1, tvList1Desc, tvList2,
          tvList2Desc, tvList3, tvList3Desc);
    }
    // Example: a layout missing tvList2Desc passes the first twelve checks and breaks with id set
    // to R.id.tvList2Desc, so the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
