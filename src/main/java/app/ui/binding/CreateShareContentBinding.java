/*
 * Gives typed access to the fragment_create_share_content1 layout: a title field, a content field
 * and a file label inside a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * finds etContent, etTitle and tvFile in that order and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class CreateShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final AppCompatTextView fileText;

  /**
   * Private, so every instance has passed bind's three null checks.
   */
  private CreateShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etTitle,
      @NonNull AppCompatTextView tvFile) {
    this.root = rootView;
    this.contentEditText = etContent;
    this.titleEditText = etTitle;
    this.fileText = tvFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters during inflation. The view joins the parent only through
   * the explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CreateShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_share_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateShareContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvFile;
      AppCompatTextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      // The root is cast without a check of its own. A root that is not a LinearLayout surfaces as
      // a ClassCastException here, and only after all three lookups succeed.
      return new CreateShareContentBinding((LinearLayout) rootView, etContent, etTitle, tvFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
