/*
 * Wraps a system notice item about works, giving typed references to a content label, a message
 * tip label, a user view and a shared works view. inflate builds the layout without attaching it,
 * attaches it by hand when asked, and then calls bind. bind finds the four children in a fixed
 * order and either returns a binding or throws naming the first ID it could not find. The root
 * ConstraintLayout is stored privately and exposed through getRoot.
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
import com.misalia.wanxiangapp.custom.view.ShareWorksView;
import com.misalia.wanxiangapp.custom.view.UserView;

public final class ItemSystemWorksNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView messageTipText;

  @NonNull
  public final UserView userView;

  @NonNull
  public final ShareWorksView worksView;

  private ItemSystemWorksNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvMessageTip, @NonNull UserView userView,
      @NonNull ShareWorksView worksView) {
    this.rootView = rootView;
    this.contentText = tvContent;
    this.messageTipText = tvMessageTip;
    this.userView = userView;
    this.worksView = worksView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemWorksNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemWorksNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params, while false defers attachment to
    // the addView below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_system_works_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemWorksNoticeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Leaving this block by a break skips construction entirely. The block cannot fall through at
    // its end, because its last statement is the return.
    missingId: {
      id = R.id.tvContent;
      TextView contentText = rootView.findViewById(R.id.tvContent);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView messageTipText = rootView.findViewById(R.id.tvMessageTip);
      if (messageTipText == null) {
        break missingId;
      }

      id = R.id.userView;
      // Custom view types are resolved by ID like any other view. The element with this ID must be
      // a UserView, or the assignment fails with ClassCastException.
      UserView userView = rootView.findViewById(R.id.userView);
      if (userView == null) {
        break missingId;
      }

      id = R.id.worksView;
      ShareWorksView worksView = rootView.findViewById(R.id.worksView);
      if (worksView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails at this point.
      return new ItemSystemWorksNoticeBinding((ConstraintLayout) rootView, contentText,
          messageTipText, userView, worksView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
