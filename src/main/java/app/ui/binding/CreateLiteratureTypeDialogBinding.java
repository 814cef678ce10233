/*
 * Wraps the dialog_create_literature_type layout, a ConstraintLayout root with three text views,
 * and exposes those views as final fields. Both inflate overloads end in bind, and bind can also
 * take a root that is already inflated. bind resolves every child by ID before the constructor
 * runs, so no public field is ever null on a built instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CreateLiteratureTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHasChapter;

  @NonNull
  public final TextView tvNoHasChapter;

  @NonNull
  public final TextView tvTip;

  private CreateLiteratureTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHasChapter, @NonNull TextView tvNoHasChapter, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvHasChapter = tvHasChapter;
    this.tvNoHasChapter = tvNoHasChapter;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLiteratureTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateLiteratureTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, but it
    // returns the new root itself, which bind needs. Attaching is done afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_literature_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLiteratureTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up. Breaking out of this block therefore leaves it on the
    // first child that was not found, and the exception below names that child.
    missingId: {
      id = R.id.tvHasChapter;
      TextView tvHasChapter = rootView.findViewById(id);
      if (tvHasChapter == null) {
        break missingId;
      }

      id = R.id.tvNoHasChapter;
      TextView tvNoHasChapter = rootView.findViewById(id);
      if (tvNoHasChapter == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new CreateLiteratureTypeDialogBinding((ConstraintLayout) rootView, tvHasChapter,
          tvNoHasChapter, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
