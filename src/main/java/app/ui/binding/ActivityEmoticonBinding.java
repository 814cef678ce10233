/*
 * Exposes the views of the activity_emoticon layout as public final fields, among them a
 * SmartRefreshLayout and a RecyclerView. It also carries a bindable EmoticonViewModel, which the
 * concrete subclass receives through setViewModel. Every static inflate and bind overload reaches
 * ViewDataBinding, either through inflateInternal with the activity_emoticon layout id or through
 * the base bind, and supplies the default component when the caller passes none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final ConstraintLayout emoItemContent;

  @NonNull
  public final ImageButton emotionBack;

  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final SmartRefreshLayout smartRefreshStick;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSign;

  @NonNull
  public final RecyclerView userEmotionRecy;

  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  @Bindable
  public EmoticonViewModel mViewModel;

  /**
   * Only stores the views it is given and forwards the component, root and observed-field count to
   * ViewDataBinding.
   */
  public ActivityEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreate, ConstraintLayout emoItemContent, ImageButton emotionBack,
      CircleImageView imgUserIcon, SmartRefreshLayout smartRefreshStick, TextView tvDownload,
      TextView tvRight, TextView tvTitle, TextView tvUserName, TextView tvUserSign,
      RecyclerView userEmotionRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.emoItemContent = emoItemContent;
    this.emotionBack = emotionBack;
    this.imgUserIcon = imgUserIcon;
    this.smartRefreshStick = smartRefreshStick;
    this.tvDownload = tvDownload;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserSign = tvUserSign;
    this.userEmotionRecy = userEmotionRecy;
  }

  @Nullable
  public EmoticonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Concrete subclasses implement this; because the parameter is nullable, they must accept null.
   */
  public abstract void setViewModel(@Nullable EmoticonViewModel viewModel);

  /**
   * Delegates to the four-argument overload with the default component; attachToRoot true adds the
   * inflated views to root.
   */
  @NonNull
  public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the caller's arguments to inflateInternal, which inflates the
    // layout and returns the binding typed as ActivityEmoticonBinding.
    return ViewDataBinding.<ActivityEmoticonBinding>inflateInternal(inflater, com.misalia.wanxiangapp.R.layout.activity_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<ActivityEmoticonBinding>inflateInternal(inflater, com.misalia.wanxiangapp.R.layout.activity_emoticon, null, false, component);
  }

  public static ActivityEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_emoticon; the base bind result is cast to this type.
    return (ActivityEmoticonBinding)bind(component, view, com.misalia.wanxiangapp.R.layout.activity_emoticon);
  }
}
