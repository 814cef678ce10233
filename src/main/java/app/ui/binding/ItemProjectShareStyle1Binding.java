/*
 * Wraps the share item layout item_project_share_style1: it finds the user icon, content, date and
 * user name views under a ConstraintLayout root and keeps them in final fields. Both inflate
 * overloads feed bind, which is the only path to the private constructor, so a built binding holds
 * every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalia.wanxiangapp.R;

public final class ItemProjectShareStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView userNameText;

  private ItemProjectShareStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgUserIcon, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView userNameText) {
    this.rootView = rootView;
    this.imgUserIcon = imgUserIcon;
    this.contentText = contentText;
    this.dateText = dateText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectShareStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectShareStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is what bind receives, even when it is then
    // added to parent. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_project_share_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectShareStyle1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view.
    // If both tvDate and tvUserName were absent, the error would name tvDate.
    missingId: {
      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemProjectShareStyle1Binding((ConstraintLayout) rootView, imgUserIcon,
          contentText, dateText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
