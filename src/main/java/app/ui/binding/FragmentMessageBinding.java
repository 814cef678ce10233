/*
 * Gives typed access to the message fragment layout: a more button, a content FrameLayout, two
 * new-message indicator images, a RadioGroup tab bar with three radio buttons, and the
 * LinearLayout root. bind finds the eight child views by id in order and throws a
 * NullPointerException naming the first missing id. The ninth public field, rootLayout, is the
 * root view itself, so no lookup can fail for it. Both inflate methods inflate the layout
 * unattached and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it, and rootLayout holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMore;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView imgFollowNewMessage;

  @NonNull
  public final AppCompatImageView imgSystemNewMessage;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbForum;

  @NonNull
  public final RadioButton rbSystem;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Identical to the root: bind casts rootView rather than searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private; reached only through bind, after all eight lookups pass.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnMore, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView imgFollowNewMessage,
      @NonNull AppCompatImageView imgSystemNewMessage, @NonNull RadioButton rbFollow,
      @NonNull RadioButton rbForum, @NonNull RadioButton rbSystem, @NonNull RadioGroup rgTab,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.flContent = flContent;
    this.imgFollowNewMessage = imgFollowNewMessage;
    this.imgSystemNewMessage = imgSystemNewMessage;
    this.rbFollow = rbFollow;
    this.rbForum = rbForum;
    this.rbSystem = rbSystem;
    this.rgTab = rgTab;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the fragment root rather than parent; attaching is
    // done below if asked.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnMore;
      AppCompatImageButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.imgFollowNewMessage;
      AppCompatImageView imgFollowNewMessage = rootView.findViewById(id);
      if (imgFollowNewMessage == null) {
        break missingId;
      }

      id = R.id.imgSystemNewMessage;
      AppCompatImageView imgSystemNewMessage = rootView.findViewById(id);
      if (imgSystemNewMessage == null) {
        break missingId;
      }

      // The radio buttons are looked up from the root like any other descendant, not through
      // rgTab.
      id = R.id.rbFollow;
      RadioButton rbFollow = rootView.findViewById(id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rbForum;
      RadioButton rbForum = rootView.findViewById(id);
      if (rbForum == null) {
        break missingId;
      }

      id = R.id.rbSystem;
      RadioButton rbSystem = rootView.findViewById(id);
      if (rbSystem == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentMessageBinding((LinearLayout) rootView, btnMore, flContent,
          imgFollowNewMessage, imgSystemNewMessage, rbFollow, rbForum, rbSystem, rgTab,
          rootLayout);
    }
    // Reachable only by a break; id holds the first absent view's id, for example R.id.rbForum if
    // rbFollow was found but rbForum was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
