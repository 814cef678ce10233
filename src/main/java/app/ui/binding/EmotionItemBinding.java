/*
 * Declares the data-binding holder for the emotion_item layout. It exposes two delete buttons, a
 * download click area with its progress bar and label, a user avatar, name and signature, and the
 * swipe menu wrapping the item. The class is abstract, so objects come from the static inflate and
 * bind methods. Those methods hand the layout ID and a binding component to ViewDataBinding and
 * return its result typed as this class. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EmotionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmDeleteButton;

  @NonNull
  public final TextView deleteFileButton;

  @NonNull
  public final FrameLayout downloadClickArea;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ConstraintLayout emoItemContainer;

  @NonNull
  public final CircleImageView userIconImage;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userSignText;

  /**
   * Passes the component, root view and count of observed local fields straight to
   * ViewDataBinding, then stores the child views it is given. It makes no null checks of its own,
   * unlike the bind methods of the view-binding classes.
   */
  public EmotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirmDeleteFile, TextView btnDeleteFile, FrameLayout downLoadClick,
      ProgressBar downlodeProgess, ConstraintLayout emoItemContent, CircleImageView imgUserIcon,
      SwipeMenuLayout swipeMenuLayout, TextView tvDownload, TextView tvUserName,
      TextView tvUserSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDeleteButton = btnConfirmDeleteFile;
    this.deleteFileButton = btnDeleteFile;
    this.downloadClickArea = downLoadClick;
    this.downloadProgress = downlodeProgess;
    this.emoItemContainer = emoItemContent;
    this.userIconImage = imgUserIcon;
    this.swipeMenu = swipeMenuLayout;
    this.downloadText = tvDownload;
    this.userNameText = tvUserName;
    this.userSignText = tvUserSign;
  }

  @NonNull
  public static EmotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates emotion_item with no parent and without
    // attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, but with the default component supplied here.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot directly and returns the binding typed by the
    // explicit type argument. No separate addView step is needed.
    return ViewDataBinding.<EmotionItemBinding>inflateInternal(inflater, R.layout.emotion_item,
      root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<EmotionItemBinding>inflateInternal(inflater, R.layout.emotion_item, null, false, component);
  }

  public static EmotionItemBinding bind(@NonNull View view) {
    // Supplies the default component so callers binding an already-inflated view need not pass
    // one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmotionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes an existing view instead of inflating. The cast relies on the ViewDataBinding bind
    // call producing an EmotionItemBinding for the emotion_item layout ID.
    return (EmotionItemBinding)bind(component, view, R.layout.emotion_item);
  }
}
