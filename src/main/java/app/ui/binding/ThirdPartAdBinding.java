/*
 * Binds the third-party ad layout: a ConstraintLayout root with a FrameLayout adContainer and a
 * MaterialButton btnJump. inflate creates the layout, and bind looks up both children by id in
 * that order. If either is missing, bind throws a NullPointerException carrying the first missing
 * id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class ThirdPartAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialButton btnJump;

  private ThirdPartAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull MaterialButton btnJump) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnJump = btnJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the ConstraintLayout. addView then
    // attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_part_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartAdBinding bind(@NonNull View rootView) {
    int id;
    // If adContainer is absent, btnJump is never looked up and the message names adContainer only.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnJump;
      MaterialButton btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ThirdPartAdBinding((ConstraintLayout) rootView, adContainer, btnJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
