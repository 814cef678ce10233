/*
 * Declares the data-binding class for a row in a red-envelope receiver list. The row has a user
 * icon, a name, a date and a coin amount label, bound to one AuthorRewardData from
 * RedEnvelopeViewModel. setData is abstract and getData just reads mData. The static inflate and
 * bind overloads all resolve to ViewDataBinding calls on the item_receive_redpacket_user layout,
 * with the shorter ones supplying DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.UserIconView;

import app.chat.redenvelope.RedEnvelopeViewModel;

public abstract class ItemReceiveRedpacketUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final UserIconView userIcon;

  @NonNull
  public final TextView wxCoinText;

  @Bindable
  public RedEnvelopeViewModel.AuthorRewardData mData;

  /**
   * Views arrive in the order icon, date, name, coin and are stored by position, so the caller
   * must keep that order.
   */
  public ItemReceiveRedpacketUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserIconView imgIcon, TextView tvDate, TextView tvName,
      TextView tvWxCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = imgIcon;
    this.dateText = tvDate;
    this.nameText = tvName;
    this.wxCoinText = tvWxCoin;
  }

  public abstract void setData(@Nullable RedEnvelopeViewModel.AuthorRewardData data);

  @Nullable
  public RedEnvelopeViewModel.AuthorRewardData getData() {
    return mData;
  }

  @NonNull
  public static ItemReceiveRedpacketUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, for a caller that attaches it later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReceiveRedpacketUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReceiveRedpacketUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so every overload inflates the same layout whatever component
    // is passed.
    return ViewDataBinding.<ItemReceiveRedpacketUserBinding>inflateInternal(inflater, R.layout.item_receive_redpacket_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReceiveRedpacketUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiveRedpacketUserBinding>inflateInternal(inflater, R.layout.item_receive_redpacket_user, null, false, component);
  }

  public static ItemReceiveRedpacketUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiveRedpacketUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_receive_redpacket_user.
    return (ItemReceiveRedpacketUserBinding)bind(component, view, R.layout.item_receive_redpacket_user);
  }
}
