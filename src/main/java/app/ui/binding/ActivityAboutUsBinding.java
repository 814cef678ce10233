/*
 * Gives typed access to the views of the activity_about_us layout, whose root is a
 * ConstraintLayout holding an image, a toolbar, four text views and a linear layout. Both inflate
 * methods end in bind, which looks up all seven views by ID before building the holder. A caller
 * therefore gets either every reference filled or a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.widget.AppToolbar;
import com.misalia.wanxiangapp.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout user;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppToolbar toolbar, @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol,
      @NonNull TextView tvRefer, @NonNull TextView tvVersion, @NonNull LinearLayout user) {
    this.rootView = rootView;
    this.image = image;
    this.toolbar = toolbar;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRefer = tvRefer;
    this.tvVersion = tvVersion;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and the addView
    // below does the attaching, so root stays the inflated view rather than the parent.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.activity_about_us, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and break out at the first null, so when several views are
    // missing only the earliest one is reported.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvRefer;
      TextView tvRefer = rootView.findViewById(id);
      if (tvRefer == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.user;
      LinearLayout user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout, or this cast throws ClassCastException
      // even after all seven lookups succeed.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, image, toolbar, tvPrivacy,
          tvProtocol, tvRefer, tvVersion, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
