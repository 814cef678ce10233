/*
 * Wraps the activity_myintegral layout in a holder for a ConstraintLayout root and eight child
 * views. inflate inflates the layout and then calls bind. bind finds each view by id once, then
 * either builds the holder or throws with the name of the first id not found. A binding returned
 * from here therefore holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

public final class ActivityMyIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MaterialButton detailButton;

  @NonNull
  public final FragmentContainerView taskFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView integralCountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private ActivityMyIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull MaterialButton btnDetail,
      @NonNull FragmentContainerView taskFragment, @NonNull Toolbar toolbar,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralCount, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundImage = bg;
    this.detailButton = btnDetail;
    this.taskFragment = taskFragment;
    this.toolbar = toolbar;
    this.integralText = tvIntegral;
    this.integralCountText = tvIntegralCount;
    this.tipText = tvTip;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params, while
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_myintegral, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The labelled block lets a failed lookup break straight to the throw with id still holding
    // the failing id. For example, if tvIntegral is absent after bg, btnDetail, taskFragment and
    // toolbar were found, id is R.id.tvIntegral and the message names it.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      MaterialButton btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.taskFragment;
      FragmentContainerView taskFragment = rootView.findViewById(id);
      if (taskFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralCount;
      TextView tvIntegralCount = rootView.findViewById(id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivityMyIntegralBinding((ConstraintLayout) rootView, bg, btnDetail, taskFragment,
          toolbar, tvIntegral, tvIntegralCount, tvTip, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
