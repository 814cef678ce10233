/*
 * Binding for item_select_user_icon, whose root is a single CircleImageView, so the root and the
 * img field refer to the same view. inflate builds the layout and optionally adds it to a parent.
 * bind casts the root directly, with no id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class SelectUserIconBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView img;

  private SelectUserIconBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CircleImageView root itself; a requested
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_select_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserIconBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A null root fails the check above with "rootView"; a root of another type throws
    // ClassCastException here instead of a missing-id error.
    CircleImageView img = (CircleImageView) rootView;

    return new SelectUserIconBinding((CircleImageView) rootView, img);
  }
}
