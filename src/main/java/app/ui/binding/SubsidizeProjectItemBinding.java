package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Holds the four views of item_subsidize_project. Every field is filled by bind, which throws
 * rather than leave one null.
 */
public final class SubsidizeProjectItemBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final ImageView imgIcon;

  @i0
  public final TextView tvInfo;

  @i0
  public final TextView tvLookCount;

  @i0
  public final TextView tvTitle;

  private SubsidizeProjectItemBinding(@i0 ConstraintLayout rootView,
      @i0 ImageView imgIcon, @i0 TextView tvInfo, @i0 TextView tvLookCount,
      @i0 TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvInfo = tvInfo;
    this.tvLookCount = tvLookCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static SubsidizeProjectItemBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SubsidizeProjectItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the inflated root comes back rather than parent, and
    // it is then added by hand. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_subsidize_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SubsidizeProjectItemBinding bind(@i0 View rootView) {
    int id;
    // id keeps the last lookup, so the exception names the first missing view. The cast below
    // throws if the layout root is not a ConstraintLayout.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubsidizeProjectItemBinding((ConstraintLayout) rootView, imgIcon, tvInfo,
          tvLookCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
