/*
 * View binding for a subject link item: the ConstraintLayout root is also exposed as linkLayout,
 * and one AppCompatImageView is found by imgLink. inflate passes the inflated root to bind.
 * imgLink is the only lookup that can fail and raise the missing-view exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ItemSubjectLinkBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final AppCompatImageView linkImage;

  private ItemSubjectLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linkLayout, @NonNull AppCompatImageView linkImage) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.linkImage = linkImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linkLayout is the root itself, so it needs no lookup and can never be reported missing;
      // linkLayout and getRoot() return the same object.
      ConstraintLayout linkLayout = (ConstraintLayout) rootView;

      // id is assigned only here, so the exception path below can only report imgLink.
      id = R.id.imgLink;
      AppCompatImageView linkImage = rootView.findViewById(id);
      if (linkImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at the cast above with ClassCastException
      // before reaching this point.
      return new ItemSubjectLinkBinding((ConstraintLayout) rootView, linkLayout, linkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
