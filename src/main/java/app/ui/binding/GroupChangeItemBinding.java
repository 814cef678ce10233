/*
 * Resolves and holds the two text views of the jmui_chat_item_group_change item layout, whose root
 * is a LinearLayout, using Android view binding. inflate creates the layout and passes its root to
 * bind. bind finds the content text and the send time text by id, or throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class GroupChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jmuiGroupContent;

  @NonNull
  public final TextView jmuiSendTimeTxt;

  private GroupChangeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView jmuiGroupContent,
      @NonNull TextView jmuiSendTimeTxt) {
    this.rootView = rootView;
    this.jmuiGroupContent = jmuiGroupContent;
    this.jmuiSendTimeTxt = jmuiSendTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. The root is attached afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jmui_chat_item_group_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChangeItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Both lookups must succeed. The first null jumps past the constructor with id naming the
    // missing view.
    missingId: {
      id = R.id.jmui_group_content;
      TextView jmuiGroupContent = rootView.findViewById(id);
      if (jmuiGroupContent == null) {
        break missingId;
      }

      id = R.id.jmui_send_time_txt;
      TextView jmuiSendTimeTxt = rootView.findViewById(id);
      if (jmuiSendTimeTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new GroupChangeItemBinding((LinearLayout) rootView, jmuiGroupContent,
          jmuiSendTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
