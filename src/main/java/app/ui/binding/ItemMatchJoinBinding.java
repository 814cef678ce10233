/*
 * Gives typed access to the item_match_join layout: a root LinearLayoutCompat holding a button and
 * a text view. inflate builds the tree and passes it to bind, which looks up each child in a fixed
 * order and reports the first missing one by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemMatchJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final LinearLayoutCompat layoutCompat;

  @NonNull
  public final AppCompatTextView tv;

  private ItemMatchJoinBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btn,
      @NonNull LinearLayoutCompat constraintLayout, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.btn = btn;
    // layoutCompat is not a separate child: bind passes the root itself, so this field and getRoot
    // return the same object.
    this.layoutCompat = constraintLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root as the inflated layout rather than
    // parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_match_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchJoinBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      LinearLayoutCompat layoutCompat = (LinearLayoutCompat) rootView;

      // btn has already been checked, so reaching here with tv missing makes the error name tv,
      // not btn.
      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemMatchJoinBinding((LinearLayoutCompat) rootView, btn, layoutCompat, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
