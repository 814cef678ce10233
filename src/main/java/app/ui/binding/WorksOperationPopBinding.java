/*
 * Binds the works operation popup from works_operation_pop and exposes five TextViews held as del,
 * modify, offShelf, release and rename. inflate inflates the layout unattached, may attach it,
 * then hands the root to bind. bind resolves the five children by ID and builds the binding,
 * throwing on the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.misalia.wanxiangapp.R;

import androidx.viewbinding.ViewBinding;

public final class WorksOperationPopBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final TextView del;

  @androidx.annotation.NonNull
  public final TextView modify;

  @androidx.annotation.NonNull
  public final TextView offShelf;

  @androidx.annotation.NonNull
  public final TextView release;

  @androidx.annotation.NonNull
  public final TextView rename;

  private WorksOperationPopBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
      @androidx.annotation.NonNull TextView tvDel, @androidx.annotation.NonNull TextView tvModify, @androidx.annotation.NonNull TextView tvOffShelf,
      @androidx.annotation.NonNull TextView tvRelease, @androidx.annotation.NonNull TextView tvRename) {
    this.rootView = rootView;
    this.del = tvDel;
    this.modify = tvModify;
    this.offShelf = tvOffShelf;
    this.release = tvRelease;
    this.rename = tvRename;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WorksOperationPopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WorksOperationPopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach is false here, and addView is called
    // separately, so the inflated LinearLayoutCompat itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.works_operation_pop, parent, false);
    // When true, the parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WorksOperationPopBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID being searched. For example, if tvDel and tvModify resolve but tvOffShelf does
    // not, the break leaves tvOffShelf here and the message names it.
    int id;
    missingId: {
      id = R.id.tvDel;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }
      id = R.id.tvModify;
      TextView modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }
      id = R.id.tvOffShelf;
      TextView offShelf = rootView.findViewById(id);
      if (offShelf == null) {
        break missingId;
      }
      id = R.id.tvRelease;
      TextView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }
      id = R.id.tvRename;
      TextView rename = rootView.findViewById(id);
      if (rename == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if the popup's top view is not a
      // LinearLayoutCompat.
      return new WorksOperationPopBinding((LinearLayoutCompat) rootView, del, modify, offShelf,
          release, rename);
    }
    // getResourceName turns the integer ID back into package:id/entry text, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
