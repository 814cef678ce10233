package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds dialog_create_literature_type: three required TextViews under a ConstraintLayout root.
 */
public final class CreateLiteratureTypeDialogBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final TextView tvHasChapter;

  @i0
  public final TextView tvNoHasChapter;

  @i0
  public final TextView tvTip;

  private CreateLiteratureTypeDialogBinding(@i0 ConstraintLayout rootView,
      @i0 TextView tvHasChapter, @i0 TextView tvNoHasChapter, @i0 TextView tvTip) {
    this.rootView = rootView;
    this.tvHasChapter = tvHasChapter;
    this.tvNoHasChapter = tvNoHasChapter;
    this.tvTip = tvTip;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static CreateLiteratureTypeDialogBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static CreateLiteratureTypeDialogBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this root. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_create_literature_type, parent, false);
    // Added before bind, so the root stays in parent if bind throws. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static CreateLiteratureTypeDialogBinding bind(@i0 View rootView) {
    int id;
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

      // The root type is checked last, so ClassCastException comes only after all three TextViews
      // are found.
      return new CreateLiteratureTypeDialogBinding((ConstraintLayout) rootView, tvHasChapter,
          tvNoHasChapter, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
