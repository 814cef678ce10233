/*
 * Keeps the root ConstraintLayout and five child views of one literature edit list row,
 * item_literature_edit_list. Inflation always ends in bind, which finds every view by ID before
 * calling the private constructor, so a returned binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

/**
 * 文学作品编辑列表子项ViewBinding。
 */
public final class ItemLiteratureEditListBinding
implements ViewBinding{@NonNull
private final ConstraintLayout rootView;
@NonNull
public final AppCompatImageButton btnMore;
@NonNull
public final MaterialButton btnUploadStatus;
@NonNull
public final TextView tvDate;
@NonNull
public final TextView tvDesc;
@NonNull
public final TextView tvName;
private ItemLiteratureEditListBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatImageButton btnMore,@NonNull MaterialButton btnUploadStatus,@NonNull TextView tvDate,@NonNull TextView tvDesc,@NonNull TextView tvName){this.rootView=rootView;this.btnMore=btnMore;this.btnUploadStatus=btnUploadStatus;this.tvDate=tvDate;this.tvDesc=tvDesc;this.tvName=tvName;}
@Override
@NonNull
public ConstraintLayout getRoot() {return rootView;}
/**
 * Inflates with no parent and without attaching.
 */
@NonNull
public static ItemLiteratureEditListBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater,null,false);}
/**
 * The parent, if given, only provides layout params during inflation. Attaching happens afterward
 * through addView, which needs a non-null parent when attachToParent is true.
 */
@NonNull
public static ItemLiteratureEditListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {View root=inflater.inflate(R.layout.item_literature_edit_list,parent,false);if(attachToParent) {parent.addView(root);}return bind(root);}
/**
 * Resolves btnMore, btnUploadStatus, tvDate, tvDesc and tvName in that order, and the first null
 * breaks out with id still set. For example, a missing tvDesc leaves id at R.id.tvDesc and tvName
 * is never searched. That ID's resource name goes into the NullPointerException. The root must be
 * a ConstraintLayout for the cast.
 */
@NonNull
public static ItemLiteratureEditListBinding bind(@NonNull View rootView) {int id;missingId:{id=R.id.btnMore;AppCompatImageButton btnMore=rootView.findViewById(id);if(btnMore==null) {break missingId;}id=R.id.btnUploadStatus;MaterialButton btnUploadStatus=rootView.findViewById(id);if(btnUploadStatus==null) {break missingId;}id=R.id.tvDate;TextView tvDate=rootView.findViewById(id);if(tvDate==null) {break missingId;}id=R.id.tvDesc;TextView tvDesc=rootView.findViewById(id);if(tvDesc==null) {break missingId;}id=R.id.tvName;TextView tvName=rootView.findViewById(id);if(tvName==null) {break missingId;}return new ItemLiteratureEditListBinding((ConstraintLayout)rootView,btnMore,btnUploadStatus,tvDate,tvDesc,tvName);}String name=rootView.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(name));}}
