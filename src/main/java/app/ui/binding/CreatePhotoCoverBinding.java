/*
 * Data binding for a works cover item, R.layout.item_create_photo_cover, exposing eight views and
 * a bindable WorksData. Instances come from the static inflate and bind factories, which delegate
 * to ViewDataBinding with this layout ID and cast back to this type. The plain overloads supply
 * DataBindingUtil's default component. The works data is given through the abstract setWorksData,
 * and getWorksData reads it back from mData.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.db.entity.WorksData;

/**
 * 作品封面样式ViewBinding。
 */
public abstract class CreatePhotoCoverBinding
extends ViewDataBinding{@NonNull
public final ImageButton btnMore;
@NonNull
public final ConstraintLayout clContent;
@NonNull
public final MaterialCardView cvCover;
@NonNull
public final ImageView imgContent1;
@NonNull
public final ImageView imgContent2;
@NonNull
public final ImageView imgContent3;
@NonNull
public final ImageView imgLoad;
@NonNull
public final TextView tvName;
/**
 * Works entry backing the item's bindings; the constructor leaves it unset, so it starts null.
 */
@Bindable
public WorksData mData;public abstract void setWorksData(
@Nullable WorksData worksData);
/**
 * Returns mData unchanged, so callers must allow for null.
 */
@Nullable
public WorksData getWorksData() {return mData;}
/**
 * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps each
 * view reference; the three ImageView parameters must stay in order.
 */
public CreatePhotoCoverBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageButton btnMore,ConstraintLayout clContent,MaterialCardView cvCover,ImageView imgContent1,ImageView imgContent2,ImageView imgContent3,ImageView imgLoad,TextView tvName){super(_bindingComponent,_root,_localFieldCount);this.btnMore=btnMore;this.clContent=clContent;this.cvCover=cvCover;this.imgContent1=imgContent1;this.imgContent2=imgContent2;this.imgContent3=imgContent3;this.imgLoad=imgLoad;this.tvName=tvName;}
@NonNull
public static CreatePhotoCoverBinding inflate(@NonNull LayoutInflater inflater) {return inflateNoRoot(inflater,DataBindingUtil.getDefaultComponent());}
@NonNull
public static CreatePhotoCoverBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot) {return inflateWithRoot(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());}
/**
 * Inflates item_create_photo_cover with the given component, with no parent and without attaching.
 */
@NonNull
@Deprecated
public static CreatePhotoCoverBinding inflateNoRoot(@NonNull LayoutInflater inflater,@Nullable Object bindingComponent) {return (CreatePhotoCoverBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_create_photo_cover,null,false,bindingComponent);}
/**
 * When attachToRoot is true the inflated item is added to root; otherwise root only shapes its
 * layout params.
 */
@NonNull
@Deprecated
public static CreatePhotoCoverBinding inflateWithRoot(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable Object bindingComponent) {return (CreatePhotoCoverBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_create_photo_cover,root,attachToRoot,bindingComponent);}
public static CreatePhotoCoverBinding bind(@NonNull View view) {return bindWithComponent(view,DataBindingUtil.getDefaultComponent());}
/**
 * Binds an existing view of this layout; the cast expects the binding created for it to be this
 * type.
 */
@Deprecated
public static CreatePhotoCoverBinding bindWithComponent(@NonNull View view,@Nullable Object bindingComponent) {return (CreatePhotoCoverBinding)ViewDataBinding.bind(bindingComponent,view,R.layout.item_create_photo_cover);}}
