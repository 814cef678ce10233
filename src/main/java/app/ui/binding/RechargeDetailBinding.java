/*
 * Data binding for one recharge record row, R.layout.item_recharge_detail, holding three text
 * views and a bindable RechargeRecord. The static factories inflate or bind through
 * ViewDataBinding with this layout ID and cast the result to this type. The overloads without a
 * component use DataBindingUtil's default. The record comes in through the abstract setDetail, and
 * getDetail reads it back from mDetail.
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

import app.vip.model.RechargeRecord;
import com.misalia.wanxiangapp.R;

/**
 * 充值记录列表子项ViewBinding。
 */
public abstract class RechargeDetailBinding
extends ViewDataBinding{@NonNull
public final TextView tvCount;
@NonNull
public final TextView tvDate;
@NonNull
public final TextView tvType;
/**
 * Record whose values fill the row; not set by the constructor, so it is null until assigned.
 */
@Bindable
public RechargeRecord mDetail;public abstract void setDetail(@Nullable RechargeRecord detail);
@Nullable
public RechargeRecord getDetail() {return mDetail;}
/**
 * Stores the count, date and type text views after ViewDataBinding's constructor has taken the
 * component, root and observed-field count; all three share a type, so argument order matters.
 */
public RechargeDetailBinding(Object _bindingComponent,View _root,int _localFieldCount,TextView tvCount,TextView tvDate,TextView tvType){super(_bindingComponent,_root,_localFieldCount);this.tvCount=tvCount;this.tvDate=tvDate;this.tvType=tvType;}
@NonNull
public static RechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {return inflateNoRoot(inflater,DataBindingUtil.getDefaultComponent());}
@NonNull
public static RechargeDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot) {return inflateWithRoot(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());}
@NonNull
@Deprecated
public static RechargeDetailBinding inflateNoRoot(@NonNull LayoutInflater inflater,@Nullable Object bindingComponent) {return (RechargeDetailBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_recharge_detail,null,false,bindingComponent);}
/**
 * root supplies layout params and, when attachToRoot is true, receives the inflated row.
 */
@NonNull
@Deprecated
public static RechargeDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable Object bindingComponent) {return (RechargeDetailBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_recharge_detail,root,attachToRoot,bindingComponent);}
public static RechargeDetailBinding bind(@NonNull View view) {return bindWithComponent(view,DataBindingUtil.getDefaultComponent());}
@Deprecated
public static RechargeDetailBinding bindWithComponent(@NonNull View view,@Nullable Object bindingComponent) {return (RechargeDetailBinding)ViewDataBinding.bind(bindingComponent,view,R.layout.item_recharge_detail);}}
