/*
 * Binds the fragment_project_create_task layout to nine public view fields plus the root. The
 * fields cover a back button, a name input, a user avatar and name, two recycler lists, date and
 * date-note labels, and a right-side button. Inflation passes the tree to bind, which looks up
 * nine IDs in order. bind throws a NullPointerException naming the first missing ID. The
 * LinearLayoutCompat root is not looked up but cast, and only after every child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.misalia.wanxiangapp.R;

public final class ProjectCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Holds the view with ID ckName, typed as a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final ShapeableImageView userIconImage;

  /**
   * Found by rvChecklist; a separate list from userIconRecycler, which is found by rvUserIcon.
   */
  @NonNull
  public final RecyclerView checklistRecycler;

  @NonNull
  public final RecyclerView userIconRecycler;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView dateNoteText;

  /**
   * Holds the view with ID tvRight, which is typed as a MaterialButton rather than a text view.
   */
  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Parameter names follow the layout IDs while the fields use other names, so the mapping is by
   * position. For example, ckName goes to nameInput and tvRight goes to rightButton; reordering
   * parameters would swap views silently if the types match.
   */
  private ProjectCreateTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull TextInputEditText ckName,
      @NonNull ShapeableImageView imgUserIcon, @NonNull RecyclerView rvChecklist,
      @NonNull RecyclerView rvUserIcon, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDateNote, @NonNull MaterialButton tvRight,
      @NonNull AppCompatTextView tvUserName) {
    this.root = rootView;
    this.backButton = btnBack;
    this.nameInput = ckName;
    this.userIconImage = imgUserIcon;
    this.checklistRecycler = rvChecklist;
    this.userIconRecycler = rvUserIcon;
    this.dateText = tvDate;
    this.dateNoteText = tvDateNote;
    this.rightButton = tvRight;
    this.userNameText = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ProjectCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only shapes layout parameters. addView then
   * attaches the view when requested, which requires a non-null parent.
   */
  @NonNull
  public static ProjectCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectCreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Nine lookups run from btnBack to tvUserName. A layout lacking both tvDate and tvUserName
    // reports tvDate, since the block exits at the first null.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ckName;
      TextInputEditText ckName = rootView.findViewById(id);
      if (ckName == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.rvChecklist;
      RecyclerView rvChecklist = rootView.findViewById(id);
      if (rvChecklist == null) {
        break missingId;
      }

      id = R.id.rvUserIcon;
      RecyclerView rvUserIcon = rootView.findViewById(id);
      if (rvUserIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateNote;
      AppCompatTextView tvDateNote = rootView.findViewById(id);
      if (tvDateNote == null) {
        break missingId;
      }

      id = R.id.tvRight;
      MaterialButton tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups. A root that is not a LinearLayoutCompat
      // throws a ClassCastException here instead of the NullPointerException below.
      return new ProjectCreateTaskBinding((LinearLayoutCompat) rootView, btnBack, ckName,
          imgUserIcon, rvChecklist, rvUserIcon, tvDate, tvDateNote, tvRight, tvUserName);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
