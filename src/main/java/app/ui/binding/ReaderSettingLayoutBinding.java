/*
 * Inflates or wraps the reader settings layout and exposes its views as final fields for the
 * caller to wire up. Both inflate overloads pass the inflated root to bind, which looks up each
 * view by id, stops at the first one that is absent and throws a NullPointerException naming it,
 * and otherwise builds the binding through the private constructor. Because R is imported from
 * com.misalia.wanxiangapp, the short and the fully qualified R.id references resolve to the same
 * ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class ReaderSettingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Unlike the other divider fields this one is typed TextView, so the view under divider1 has to
   * be a TextView for bind to succeed.
   */
  @NonNull
  public final TextView divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final RecyclerView rvReaderBg;

  @NonNull
  public final AppCompatSeekBar seekBarLight;

  @NonNull
  public final TextView tvFontFamilyTip;

  @NonNull
  public final TextView tvFontSizeAdd;

  @NonNull
  public final TextView tvFontSizeDecrease;

  @NonNull
  public final TextView tvLight;

  /**
   * Private; bind is its only caller, after all lookups have returned views.
   */
  private ReaderSettingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView imgLight, @NonNull RecyclerView rvReaderBg,
      @NonNull AppCompatSeekBar seekBarLight, @NonNull TextView tvFontFamilyTip,
      @NonNull TextView tvFontSizeAdd, @NonNull TextView tvFontSizeDecrease,
      @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imgLight = imgLight;
    this.rvReaderBg = rvReaderBg;
    this.seekBarLight = seekBarLight;
    this.tvFontFamilyTip = tvFontFamilyTip;
    this.tvFontSizeAdd = tvFontSizeAdd;
    this.tvFontSizeDecrease = tvFontSizeDecrease;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the parent only as a source of layout params; the addView below
    // performs the attach when it was requested.
    View root = inflater.inflate(com.misalia.wanxiangapp.R.layout.reader_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each one, so after a break it
      // names exactly the view that was not found.
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.divider1;
      // The assignment casts findViewById's result to TextView; a different view type under
      // divider1 fails with a ClassCastException instead of the missing-view message.
      TextView divider1 = rootView.findViewById(com.misalia.wanxiangapp.R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.divider2;
      View divider2 = rootView.findViewById(com.misalia.wanxiangapp.R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.divider3;
      View divider3 = rootView.findViewById(com.misalia.wanxiangapp.R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.imgLight;
      ImageView imgLight = rootView.findViewById(com.misalia.wanxiangapp.R.id.imgLight);
      if (imgLight == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.rvReaderBg;
      RecyclerView rvReaderBg = rootView.findViewById(com.misalia.wanxiangapp.R.id.rvReaderBg);
      if (rvReaderBg == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.seekBarLight;
      AppCompatSeekBar seekBarLight = rootView.findViewById(com.misalia.wanxiangapp.R.id.seekBarLight);
      if (seekBarLight == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvFontFamilyTip;
      TextView tvFontFamilyTip = rootView.findViewById(com.misalia.wanxiangapp.R.id.tvFontFamilyTip);
      if (tvFontFamilyTip == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvFontSizeAdd;
      TextView tvFontSizeAdd = rootView.findViewById(com.misalia.wanxiangapp.R.id.tvFontSizeAdd);
      if (tvFontSizeAdd == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvFontSizeDecrease;
      TextView tvFontSizeDecrease = rootView.findViewById(com.misalia.wanxiangapp.R.id.tvFontSizeDecrease);
      if (tvFontSizeDecrease == null) {
        break missingId;
      }

      id = com.misalia.wanxiangapp.R.id.tvLight;
      TextView tvLight = rootView.findViewById(com.misalia.wanxiangapp.R.id.tvLight);
      if (tvLight == null) {
        break missingId;
      }

      return new ReaderSettingLayoutBinding((ConstraintLayout) rootView, divider, divider1,
          divider2, divider3, imgLight, rvReaderBg, seekBarLight, tvFontFamilyTip, tvFontSizeAdd,
          tvFontSizeDecrease, tvLight);
    }
    // getResourceName turns the int id into a readable name for the message, e.g. a layout lacking
    // seekBarLight is reported by that resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
