/*
 * Abstract data-binding class for the comment item layout. It holds that layout's six views and
 * the bound Comment. Its static inflate and bind factories go through the data-binding library,
 * which builds the concrete subclass for item_comment_layout. Callers inflate or bind, then pass a
 * Comment to setComment. getComment only reads mComment; writing it is left to the setComment
 * implementation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;
import com.misalia.wanxiangapp.entitiy.Comment;

public abstract class CommentBindingBase extends ViewDataBinding {
  @NonNull
  public final UserIconView userIcon;

  @NonNull
  public final AppCompatCheckBox thumbsUpCheck;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView jumpTwoLevelText;

  @NonNull
  public final TextView userNameText;

  @Bindable
  public Comment mComment;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields. The views
   * arrive already looked up, so this constructor only stores them.
   */
  public CommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UserIconView userIcon, AppCompatCheckBox thumbsUpCheck, AppCompatTextView commentText,
      AppCompatTextView dateText, AppCompatTextView jumpTwoLevelText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = userIcon;
    this.thumbsUpCheck = thumbsUpCheck;
    this.commentText = commentText;
    this.dateText = dateText;
    this.jumpTwoLevelText = jumpTwoLevelText;
    this.userNameText = userNameText;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static CommentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_comment_layout and builds its binding. With attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<CommentBindingBase>inflateInternal(inflater, R.layout.item_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<CommentBindingBase>inflateInternal(inflater, R.layout.item_comment_layout, null, false, component);
  }

  public static CommentBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build for this view. The
    // result is cast to this base type.
    return (CommentBindingBase)bind(component, view, R.layout.item_comment_layout);
  }
}
