/*
 * Binds one item_my_task row, a ConstraintLayout with a task button and two text views for the
 * task name and info. inflate produces the row and passes it to bind. bind finds btnTask,
 * tvTaskInfo and tvTaskName in that order. It fails on the first absent one with a
 * NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemMyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton taskButton;

  @NonNull
  public final TextView taskInfoText;

  @NonNull
  public final TextView taskNameText;

  private ItemMyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton taskButton, @NonNull TextView taskInfoText,
      @NonNull TextView taskNameText) {
    this.rootLayout = rootView;
    this.taskButton = taskButton;
    this.taskInfoText = taskInfoText;
    this.taskNameText = taskNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes do not yield layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // only tvTaskName is absent, the first two lookups succeed and id is R.id.tvTaskName.
    missingId: {
      id = R.id.btnTask;
      AppCompatButton taskButton = (AppCompatButton) rootView.findViewById(id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.tvTaskInfo;
      TextView taskInfoText = (TextView) rootView.findViewById(id);
      if (taskInfoText == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView taskNameText = (TextView) rootView.findViewById(id);
      if (taskNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMyTaskBinding((ConstraintLayout) rootView, taskButton, taskInfoText,
          taskNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
