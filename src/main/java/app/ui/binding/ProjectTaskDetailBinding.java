/*
 * Binds the fragment_project_task_detail layout, exposing its toolbar frame, back and right
 * buttons, two RecyclerViews, and a comment layout with its edit field and send button. inflate
 * creates the view tree with attachToRoot false, adds it to the parent when asked, and passes the
 * root to bind. bind must find all eight child views by id before it constructs the binding;
 * otherwise it throws an exception naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class ProjectTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final MaterialButton btnSendComment;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvUserIcon;

  @NonNull
  public final FrameLayout toolbar;

  private ProjectTaskDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnRight,
      @NonNull MaterialButton btnSendComment, @NonNull ConstraintLayout commentLayout,
      @NonNull AppCompatEditText etComment, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvUserIcon, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.btnSendComment = btnSendComment;
    this.commentLayout = commentLayout;
    this.etComment = etComment;
    this.rvContent = rvContent;
    this.rvUserIcon = rvUserIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, so a
    // caller that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing false keeps the return value the inflated
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_project_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, and each break leaves id on the view that failed. With
    // btnBack through etComment present but rvContent missing, the exception message names
    // rvContent.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = (AppCompatImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton btnRight = (MaterialButton) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      MaterialButton btnSendComment = (MaterialButton) rootView.findViewById(id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = (AppCompatEditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvUserIcon;
      RecyclerView rvUserIcon = (RecyclerView) rootView.findViewById(id);
      if (rvUserIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayoutCompat fails this cast with a
      // ClassCastException.
      return new ProjectTaskDetailBinding((LinearLayoutCompat) rootView, btnBack, btnRight,
          btnSendComment, commentLayout, etComment, rvContent, rvUserIcon, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
