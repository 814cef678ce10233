/*
 * Gives typed access to the icon and the two text views of the daily_click_view layout, whose root
 * is a LinearLayout. Creation always ends in bind: the inflate overloads inflate the layout and
 * forward its root, and bind looks the children up by ID, throwing if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DailyClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvIntegral;

  private DailyClickBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvDay, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDay = tvDay;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the inflater take layout params
    // from the parent. Attaching is then done separately, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.daily_click_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order imgIcon, tvDay, tvIntegral and stop at the first miss, so only one
   * missing ID is reported even if several are absent.
   */
  @NonNull
  public static DailyClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      return new DailyClickBinding((LinearLayout) rootView, imgIcon, tvDay, tvIntegral);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
