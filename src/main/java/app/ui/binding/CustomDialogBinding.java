/*
 * Binds the customdialog layout: a title, a message, a content container, a button row and
 * negative, neutral and positive buttons, all exposed as final fields on a LinearLayoutCompat
 * root. inflate builds the view tree and passes its root to bind. bind resolves the seven children
 * in order and either constructs the binding or throws a NullPointerException carrying the
 * resource name of the first missing id. Construction waits for all lookups, so callers can use
 * any field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.misalia.wanxiangapp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView titleText;

  private CustomDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout content, @NonNull LinearLayoutCompat llButtons,
      @NonNull TextView message, @NonNull AppCompatButton negativeBtn,
      @NonNull AppCompatButton neutralBtn, @NonNull AppCompatButton positiveBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = content;
    this.buttonsLayout = llButtons;
    this.messageText = message;
    this.negativeButton = negativeBtn;
    this.neutralButton = neutralBtn;
    this.positiveButton = positiveBtn;
    this.titleText = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params suited to that container even when
    // it is not attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.content;
      // findViewById is generic, so a view with this id but a different type throws
      // ClassCastException at this assignment instead of reaching the null check.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The fully qualified R and the imported R are the same class, so these ids come from the
      // same table as the unqualified ones.
      id = com.misalia.wanxiangapp.R.id.llButtons;
      LinearLayoutCompat llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.negativeBtn;
      AppCompatButton negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.neutralBtn;
      AppCompatButton neutralBtn = rootView.findViewById(id);
      if (neutralBtn == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.positiveBtn;
      AppCompatButton positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. Argument order must match
      // the constructor, because the three AppCompatButton parameters could be swapped without a
      // compile error.
      return new CustomDialogBinding((LinearLayoutCompat) rootView, content, llButtons, message,
          negativeBtn, neutralBtn, positiveBtn, title);
    }
    // Only the first missing id in lookup order is reported. If both content and title are absent,
    // the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
