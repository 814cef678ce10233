package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.umeng.umcrash.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the views of the customdialog layout. bind looks up all seven children, and any missing
 * one stops construction with an exception.
 */
public final class CustomDialogBinding implements c_2 {
  @i0
  private final LinearLayoutCompat rootView;

  @i0
  public final LinearLayout contentLayout;

  @i0
  public final LinearLayoutCompat buttonsLayout;

  @i0
  public final TextView messageText;

  @i0
  public final AppCompatButton negativeButton;

  @i0
  public final AppCompatButton neutralButton;

  @i0
  public final AppCompatButton positiveButton;

  @i0
  public final TextView titleText;

  private CustomDialogBinding(@i0 LinearLayoutCompat rootView,
      @i0 LinearLayout content, @i0 LinearLayoutCompat llButtons,
      @i0 TextView message, @i0 AppCompatButton negativeBtn,
      @i0 AppCompatButton neutralBtn, @i0 AppCompatButton positiveBtn,
      @i0 TextView title) {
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
  @i0
  public LinearLayoutCompat a() {
    return rootView;
  }

  @i0
  public static CustomDialogBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static CustomDialogBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static CustomDialogBinding bind(@i0 View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The ids here come from several R classes. Each must match an id present in the inflated
      // layout; otherwise the lookup returns null and bind throws.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      id = com.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new CustomDialogBinding((LinearLayoutCompat) rootView, content, llButtons, message,
          negativeBtn, neutralBtn, positiveBtn, title);
    }
    // Only the first missing id in lookup order appears in the message, as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
