/*
 * Data binding for the complete-cartoon-info screen, R.layout.activity_complete_cartoon_info,
 * exposing nineteen view fields and a bindable CompleteCartoonInfoViewModel. The class is
 * abstract, so instances come from the static inflate and bind factories. These hand the layout ID
 * to ViewDataBinding and cast the result back to this type. The overloads without a component use
 * DataBindingUtil's default component, while the deprecated variants take an explicit one. The
 * view model is supplied through the abstract setViewModel, and getViewModel reads mViewModel.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.ui.create.viewmodel.CompleteCartoonInfoViewModel;
import com.misalia.widget.AppToolbar;

/**
 * 完善漫画信息页面ViewBinding。
 */
public abstract class CompleteCartoonInfoBinding
extends ViewDataBinding{@NonNull
public final AppCompatButton btnCreate;
@NonNull
public final View cateDivider;
@NonNull
public final ConstraintLayout constraintLayout;
@NonNull
public final TextInputEditText etChapterName;
@NonNull
public final TextInputEditText etDesc;
@NonNull
public final TextInputEditText etName;
@NonNull
public final ImageView imgChapterCover;
@NonNull
public final ImageView imgCloseDate;
@NonNull
public final ImageView imgCover;
@NonNull
public final TextInputLayout inputLayoutChapterName;
@NonNull
public final TextInputLayout inputLayoutDesc;
@NonNull
public final TextInputLayout inputLayoutName;
@NonNull
public final LinearLayout llReleaseDate;
@NonNull
public final LinearLayout llWorksCate;
@NonNull
public final AppToolbar toolbar;
@NonNull
public final TextView tvChapterCover;
@NonNull
public final TextView tvChapterInfo;
@NonNull
public final TextView tvCover;
@NonNull
public final TextView tvReleaseDate;
@Bindable
public CompleteCartoonInfoViewModel mViewModel;public abstract void setViewModel(
@Nullable CompleteCartoonInfoViewModel viewModel);
/**
 * Returns the field as it stands, which is null until something assigns it.
 */
@Nullable
public CompleteCartoonInfoViewModel getViewModel() {return mViewModel;}
/**
 * Passes the binding component, root view and count of observed local fields up to
 * ViewDataBinding, then stores each view in parameter order. Several parameters share a type
 * (three TextInputEditTexts, three TextInputLayouts, four TextViews), so swapped arguments still
 * compile but would wire the wrong views.
 */
public CompleteCartoonInfoBinding(Object _bindingComponent,View _root,int _localFieldCount,AppCompatButton btnCreate,View cateDivider,ConstraintLayout constraintLayout,TextInputEditText etChapterName,TextInputEditText etDesc,TextInputEditText etName,ImageView imgChapterCover,ImageView imgCloseDate,ImageView imgCover,TextInputLayout inputLayoutChapterName,TextInputLayout inputLayoutDesc,TextInputLayout inputLayoutName,LinearLayout llReleaseDate,LinearLayout llWorksCate,AppToolbar toolbar,TextView tvChapterCover,TextView tvChapterInfo,TextView tvCover,TextView tvReleaseDate){super(_bindingComponent,_root,_localFieldCount);this.btnCreate=btnCreate;this.cateDivider=cateDivider;this.constraintLayout=constraintLayout;this.etChapterName=etChapterName;this.etDesc=etDesc;this.etName=etName;this.imgChapterCover=imgChapterCover;this.imgCloseDate=imgCloseDate;this.imgCover=imgCover;this.inputLayoutChapterName=inputLayoutChapterName;this.inputLayoutDesc=inputLayoutDesc;this.inputLayoutName=inputLayoutName;this.llReleaseDate=llReleaseDate;this.llWorksCate=llWorksCate;this.toolbar=toolbar;this.tvChapterCover=tvChapterCover;this.tvChapterInfo=tvChapterInfo;this.tvCover=tvCover;this.tvReleaseDate=tvReleaseDate;}
/**
 * Inflates with no parent and without attaching, by way of inflateNoRoot with the default
 * component.
 */
@NonNull
public static CompleteCartoonInfoBinding inflate(@NonNull LayoutInflater inflater) {return inflateNoRoot(inflater,DataBindingUtil.getDefaultComponent());}
/**
 * Same as inflateWithRoot with the default component; when attachToRoot is true the inflated
 * layout is added to root.
 */
@NonNull
public static CompleteCartoonInfoBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot) {return inflateWithRoot(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());}
/**
 * For callers supplying their own binding component. The layout is inflated with no parent and not
 * attached, and the cast requires the binding created for this layout to be this type.
 */
@NonNull
@Deprecated
public static CompleteCartoonInfoBinding inflateNoRoot(@NonNull LayoutInflater inflater,@Nullable Object bindingComponent) {return (CompleteCartoonInfoBinding)ViewDataBinding.inflateInternal(inflater,R.layout.activity_complete_cartoon_info,null,false,bindingComponent);}
/**
 * Like inflateNoRoot, but root supplies layout params and, when attachToRoot is true, receives the
 * inflated view.
 */
@NonNull
@Deprecated
public static CompleteCartoonInfoBinding inflateWithRoot(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable Object bindingComponent) {return (CompleteCartoonInfoBinding)ViewDataBinding.inflateInternal(inflater,R.layout.activity_complete_cartoon_info,root,attachToRoot,bindingComponent);}
/**
 * Binds a view already inflated from this layout, using the default component.
 */
public static CompleteCartoonInfoBinding bind(@NonNull View view) {return bindWithComponent(view,DataBindingUtil.getDefaultComponent());}
/**
 * Binds an existing view against activity_complete_cartoon_info with the given component, then
 * casts the result to this type.
 */
@Deprecated
public static CompleteCartoonInfoBinding bindWithComponent(@NonNull View view,@Nullable Object bindingComponent) {return (CompleteCartoonInfoBinding)ViewDataBinding.bind(bindingComponent,view,R.layout.activity_complete_cartoon_info);}}
