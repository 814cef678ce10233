/*
 * Holds the view binding for the dialog_bottom_list layout: a LinearLayout root containing a
 * ListView lvOperation and a TextView tvCancel. Both inflate overloads inflate the layout
 * detached, attach the root to the parent only on request, then pass it to bind. bind looks up
 * each child by id and either builds the binding or throws an exception naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvOperation;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvOperation,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lvOperation = lvOperation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root rather than the
    // parent; attaching is done by hand just below. When attachToParent is true, parent must be
    // non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. For example, if
    // lvOperation is absent, the message names lvOperation and tvCancel is never searched.
    missingId: {
      id = R.id.lvOperation;
      ListView lvOperation = rootView.findViewById(id);
      if (lvOperation == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new DialogBottomListBinding((LinearLayout) rootView, lvOperation, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
