/*
 * Gives typed access to the views of the dialog_create_type layout, a ConstraintLayout root
 * holding three TextViews. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up every child by id and either throws or returns an instance whose view fields never
 * change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogCreateTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateTools;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUploadFile;

  private DialogCreateTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateTools, @NonNull TextView tvTip, @NonNull TextView tvUploadFile) {
    this.rootView = rootView;
    this.tvCreateTools = tvCreateTools;
    this.tvTip = tvTip;
    this.tvUploadFile = tvUploadFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTypeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out reports the view that was absent. For
    // example, if tvCreateTools is found but tvTip is not, the message names tvTip.
    missingId: {
      id = R.id.tvCreateTools;
      TextView tvCreateTools = rootView.findViewById(id);
      if (tvCreateTools == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUploadFile;
      TextView tvUploadFile = rootView.findViewById(id);
      if (tvUploadFile == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCreateTypeBinding((ConstraintLayout) rootView, tvCreateTools, tvTip,
          tvUploadFile);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
