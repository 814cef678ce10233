/*
 * Binds the user_view_style3 layout, whose children are inflated straight into a given parent, so
 * the parent itself serves as the binding's root. inflate requires a parent, inflates into it and
 * then binds that parent. bind finds the name text, the signature text and the UserIconView by id
 * and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

import java.util.Objects;

/**
 * 用户v3
 */
public final class UserViewStyle3Binding implements ViewBinding {
  /**
   * Typed as plain View because the root is the parent the views were inflated into, or whatever
   * view is passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSign;

  @NonNull
  public final UserIconView userIconView;

  private UserViewStyle3Binding(@NonNull View rootView, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSign, @NonNull UserIconView userIconView) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the children land inside it and no addView
    // call is needed.
    inflater.inflate(R.layout.user_view_style3, parent);
    // Binds the parent, not the inflated view, so the lookups search everything inside the parent,
    // including any earlier child that uses the same ids.
    return UserViewStyle3Binding.bind(parent);
  }

  @NonNull
  public static UserViewStyle3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSign;
      TextView tvUserSign = rootView.findViewById(R.id.tvUserSign);
      if (tvUserSign == null) {
        break missingId;
      }

      id = R.id.userIconView;
      UserIconView userIconView = rootView.findViewById(R.id.userIconView);
      if (userIconView == null) {
        break missingId;
      }

      // No cast on the root, so any View that contains the three children can be bound.
      return new UserViewStyle3Binding(rootView, tvUserName, tvUserSign, userIconView);
    }
    // Example: without tvUserSign, the second check breaks with id at R.id.tvUserSign, whose
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
