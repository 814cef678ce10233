/*
 * Binds the jmui_drop_down_list_header layout, a RelativeLayout root, to an ImageView and a
 * LinearLayout found by id. inflate always inflates detached and adds the root to the parent only
 * if asked, before bind resolves the two children. A missing child raises a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class JmuiDropDownListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jmuiLoadingImg;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Reachable only through bind, so both fields hold views that were found.
   */
  private JmuiDropDownListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView jmuiLoadingImg, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.jmuiLoadingImg = jmuiLoadingImg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmuiDropDownListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmuiDropDownListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false during inflation; the conditional addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jmui_drop_down_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmuiDropDownListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run jmui_loading_img then loading_view; id keeps whichever one failed for the
      // error below.
      id = R.id.jmui_loading_img;
      ImageView jmuiLoadingImg = rootView.findViewById(id);
      if (jmuiLoadingImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's RelativeLayout root.
      return new JmuiDropDownListHeaderBinding((RelativeLayout) rootView, jmuiLoadingImg,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
