/*
 * Binds the task detail header layout, item_task_detail_header, whose root LinearLayoutCompat
 * holds fifteen child views for the name field, tags, notice time, checklist and user display.
 * Both inflate overloads inflate the layout and pass the root to bind. bind is the only caller of
 * the private constructor, so every field of a returned binding refers to a found view. bind
 * searches the views by ID in a fixed order and throws at the first absent one, naming it in the
 * message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.misalia.wanxiangapp.R;

/**
 * 任务详情页眉ViewBinding。
 */
public final class TaskDetailHeaderBinding
implements ViewBinding{@NonNull
private final LinearLayoutCompat rootView;
@NonNull
public final AppCompatImageButton btnCancelAddChecklist;
@NonNull
public final AppCompatImageView btnClearExpDate;
@NonNull
public final AppCompatImageButton btnSubmitChecklist;
@NonNull
public final ChipGroup cgTags;
@NonNull
public final TextInputEditText etName;
@NonNull
public final TextInputEditText etNewChecklist;
@NonNull
public final ShapeableImageView imgUserIcon;
@NonNull
public final LinearLayout llNoticeTime;
@NonNull
public final LinearLayoutCompat llTag;
@NonNull
public final RecyclerView rvChecklist;
@NonNull
public final Spinner spinnerNoticeTime;
@NonNull
public final AppCompatTextView tvDate;
@NonNull
public final AppCompatTextView tvNoticeTime;
@NonNull
public final AppCompatTextView tvTag;
@NonNull
public final AppCompatTextView tvUserName;
/**
 * Assigns the fifteen views in parameter order. Several share a type (four AppCompatTextViews, two
 * TextInputEditTexts, two AppCompatImageButtons), so swapped arguments compile but wire the wrong
 * views.
 */
private TaskDetailHeaderBinding(@NonNull LinearLayoutCompat rootView,@NonNull AppCompatImageButton btnCancelAddChecklist,@NonNull AppCompatImageView btnClearExpDate,@NonNull AppCompatImageButton btnSubmitChecklist,@NonNull ChipGroup cgTags,@NonNull TextInputEditText etName,@NonNull TextInputEditText etNewChecklist,@NonNull ShapeableImageView imgUserIcon,@NonNull LinearLayout llNoticeTime,@NonNull LinearLayoutCompat llTag,@NonNull RecyclerView rvChecklist,@NonNull Spinner spinnerNoticeTime,@NonNull AppCompatTextView tvDate,@NonNull AppCompatTextView tvNoticeTime,@NonNull AppCompatTextView tvTag,@NonNull AppCompatTextView tvUserName){this.rootView=rootView;this.btnCancelAddChecklist=btnCancelAddChecklist;this.btnClearExpDate=btnClearExpDate;this.btnSubmitChecklist=btnSubmitChecklist;this.cgTags=cgTags;this.etName=etName;this.etNewChecklist=etNewChecklist;this.imgUserIcon=imgUserIcon;this.llNoticeTime=llNoticeTime;this.llTag=llTag;this.rvChecklist=rvChecklist;this.spinnerNoticeTime=spinnerNoticeTime;this.tvDate=tvDate;this.tvNoticeTime=tvNoticeTime;this.tvTag=tvTag;this.tvUserName=tvUserName;}
/**
 * Returns the same LinearLayoutCompat object that bind received.
 */
@Override
@NonNull
public LinearLayoutCompat getRoot() {return rootView;}
/**
 * Inflates with no parent, so the root is neither attached nor given container layout params.
 */
@NonNull
public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater,null,false);}
/**
 * Uses parent only for layout params during inflation, then calls addView itself when
 * attachToParent is true; passing true with a null parent throws.
 */
@NonNull
public static TaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {View root=inflater.inflate(R.layout.item_task_detail_header,parent,false);if(attachToParent) {parent.addView(root);}return bind(root);}
/**
 * Checks the views from btnCancelAddChecklist through tvUserName, setting id before each
 * findViewById so a failed lookup leaves it pointing at the absent view. For example, if llTag is
 * missing, the first eight lookups succeed and the break skips the remaining six. getResourceName
 * then turns R.id.llTag into its full resource name, which ends the NullPointerException message.
 * findViewById searches nested children too, so the views may sit at any depth under the root. The
 * root must be a LinearLayoutCompat for the final cast.
 */
@NonNull
public static TaskDetailHeaderBinding bind(@NonNull View rootView) {int id;missingId:{id=R.id.btnCancelAddChecklist;AppCompatImageButton btnCancelAddChecklist=rootView.findViewById(id);if(btnCancelAddChecklist==null) {break missingId;}id=R.id.btnClearExpDate;AppCompatImageView btnClearExpDate=rootView.findViewById(id);if(btnClearExpDate==null) {break missingId;}id=R.id.btnSubmitChecklist;AppCompatImageButton btnSubmitChecklist=rootView.findViewById(id);if(btnSubmitChecklist==null) {break missingId;}id=R.id.cgTags;ChipGroup cgTags=rootView.findViewById(id);if(cgTags==null) {break missingId;}id=R.id.etName;TextInputEditText etName=rootView.findViewById(id);if(etName==null) {break missingId;}id=R.id.etNewChecklist;TextInputEditText etNewChecklist=rootView.findViewById(id);if(etNewChecklist==null) {break missingId;}id=R.id.imgUserIcon;ShapeableImageView imgUserIcon=rootView.findViewById(id);if(imgUserIcon==null) {break missingId;}id=R.id.llNoticeTime;LinearLayout llNoticeTime=rootView.findViewById(id);if(llNoticeTime==null) {break missingId;}id=R.id.llTag;LinearLayoutCompat llTag=rootView.findViewById(id);if(llTag==null) {break missingId;}id=R.id.rvChecklist;RecyclerView rvChecklist=rootView.findViewById(id);if(rvChecklist==null) {break missingId;}id=R.id.spinnerNoticeTime;Spinner spinnerNoticeTime=rootView.findViewById(id);if(spinnerNoticeTime==null) {break missingId;}id=R.id.tvDate;AppCompatTextView tvDate=rootView.findViewById(id);if(tvDate==null) {break missingId;}id=R.id.tvNoticeTime;AppCompatTextView tvNoticeTime=rootView.findViewById(id);if(tvNoticeTime==null) {break missingId;}id=R.id.tvTag;AppCompatTextView tvTag=rootView.findViewById(id);if(tvTag==null) {break missingId;}id=R.id.tvUserName;AppCompatTextView tvUserName=rootView.findViewById(id);if(tvUserName==null) {break missingId;}return new TaskDetailHeaderBinding((LinearLayoutCompat)rootView,btnCancelAddChecklist,btnClearExpDate,btnSubmitChecklist,cgTags,etName,etNewChecklist,imgUserIcon,llNoticeTime,llTag,rvChecklist,spinnerNoticeTime,tvDate,tvNoticeTime,tvTag,tvUserName);}String name=rootView.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(name));}}
