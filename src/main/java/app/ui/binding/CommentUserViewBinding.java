/*
 * Wraps the user info layout, whose root is a ConstraintLayout, and exposes its avatar, follow
 * toggle, name and signature views as fields. Both inflate overloads end in bind, which finds the
 * four views by id in a fixed order and either builds the holder or throws an exception naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding for comment_user_view.xml
 * 用户信息布局
 */
public final class CommentUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  //用户头像
  @NonNull
  public final CircleImageView userIcon;

  //关注按钮
  @NonNull
  public final AppCompatToggleButton followToggle;

  //用户名字
  @NonNull
  public final TextView userName;

  //用户签名
  @NonNull
  public final TextView userSign;

  private CommentUserViewBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView userIcon, @NonNull AppCompatToggleButton followToggle,
      @NonNull TextView userName, @NonNull TextView userSign) {
    this.root = root;
    this.userIcon = userIcon;
    this.followToggle = followToggle;
    this.userName = userName;
    this.userSign = userSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root have no parent to be generated
    // against, so they are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root rather than the parent, which then
    // only supplies layout params. addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comment_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentUserViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgUserIcon;
      CircleImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.toggleBtnFollow;
      AppCompatToggleButton followToggle = rootView.findViewById(id);
      if (followToggle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tvUserSign;
      TextView userSign = rootView.findViewById(id);
      if (userSign == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      return new CommentUserViewBinding((ConstraintLayout) rootView, userIcon, followToggle,
          userName, userSign);
    }
    // id still holds the last id tried: if tvUserName is absent, the message names it and
    // tvUserSign is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
