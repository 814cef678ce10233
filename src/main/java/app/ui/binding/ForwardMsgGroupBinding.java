/*
 * Holds the view binding for the activity_forward_msg_group layout: a LinearLayout root holding a
 * RecyclerView, rvGroup, and an AppToolbar, toolbar. The inflate overloads create the root
 * detached, add it to the parent when attachToParent is true, and call bind. bind finds both
 * children by id in order and throws an exception naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ForwardMsgGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final AppToolbar toolbar;

  private ForwardMsgGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroup,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardMsgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardMsgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root itself comes back for bind; any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_forward_msg_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardMsgGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // rvGroup is looked up first; if it is missing, toolbar is never searched, and the message
    // names rvGroup.
    missingId: {
      id = R.id.rvGroup;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so the result is cast to AppToolbar on assignment; a view with id
      // toolbar of another class throws ClassCastException rather than being reported missing.
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails at this cast.
      return new ForwardMsgGroupBinding((LinearLayout) rootView, rvGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
