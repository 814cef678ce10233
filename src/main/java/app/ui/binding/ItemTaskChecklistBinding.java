/*
 * Gives typed access to the item_task_checklist layout: a LinearLayout root that holds a
 * completion checkbox and a name text. inflate creates the views, and bind looks up each child by
 * id and fails at once if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox ckComplete;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemTaskChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox ckComplete, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ckComplete = ckComplete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params still come from parent. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChecklistBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump past the constructor, with id still holding
    // the id of the missing view.
    missingId: {
      id = R.id.ckComplete;
      AppCompatCheckBox ckComplete = rootView.findViewById(id);
      if (ckComplete == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root, so a root view that is not a LinearLayout causes a ClassCastException.
      return new ItemTaskChecklistBinding((LinearLayout) rootView, ckComplete, tvName);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
