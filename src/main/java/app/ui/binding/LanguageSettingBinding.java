/*
 * Binds the languagesetting screen: a LinearLayout root with a Toolbar and five LinearLayout rows
 * (fz, hy, ry, yw, zw), each paired with an ImageView. inflate creates the tree and hands it to
 * bind, which resolves all eleven views by id before building the binding, so a caller gets either
 * every field set or an exception. Each row's layout and its image are exposed as separate fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class LanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fzLayout;

  @NonNull
  public final ImageView fzImage;

  @NonNull
  public final LinearLayout hyLayout;

  @NonNull
  public final ImageView hyImage;

  @NonNull
  public final LinearLayout ryLayout;

  @NonNull
  public final ImageView ryImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout ywLayout;

  @NonNull
  public final ImageView ywImage;

  @NonNull
  public final LinearLayout zwLayout;

  @NonNull
  public final ImageView zwImage;

  /**
   * Parameters arrive in bind's lookup order, and each short name maps to a field with a Layout or
   * Image suffix, such as fz to fzLayout and fzimg to fzImage.
   */
  private LanguageSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fz,
      @NonNull ImageView fzimg, @NonNull LinearLayout hy, @NonNull ImageView hyimg,
      @NonNull LinearLayout ry, @NonNull ImageView ryimg, @NonNull Toolbar toolbar,
      @NonNull LinearLayout yw, @NonNull ImageView ywimg, @NonNull LinearLayout zw,
      @NonNull ImageView zwimg) {
    this.rootView = rootView;
    this.fzLayout = fz;
    this.fzImage = fzimg;
    this.hyLayout = hy;
    this.hyImage = hyimg;
    this.ryLayout = ry;
    this.ryImage = ryimg;
    this.toolbar = toolbar;
    this.ywLayout = yw;
    this.ywImage = ywimg;
    this.zwLayout = zw;
    this.zwImage = zwimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the languagesetting view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.languagesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSettingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run row by row, each layout before its image, with toolbar between ry and yw; the
      // first missing id is the one reported, so a layout lacking both fz and zw reports fz.
      id = R.id.fz;
      LinearLayout fzLayout = rootView.findViewById(id);
      if (fzLayout == null) {
        break missingId;
      }

      id = R.id.fzimg;
      ImageView fzImage = rootView.findViewById(id);
      if (fzImage == null) {
        break missingId;
      }

      id = R.id.hy;
      LinearLayout hyLayout = rootView.findViewById(id);
      if (hyLayout == null) {
        break missingId;
      }

      id = R.id.hyimg;
      ImageView hyImage = rootView.findViewById(id);
      if (hyImage == null) {
        break missingId;
      }

      id = R.id.ry;
      LinearLayout ryLayout = rootView.findViewById(id);
      if (ryLayout == null) {
        break missingId;
      }

      id = R.id.ryimg;
      ImageView ryImage = rootView.findViewById(id);
      if (ryImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result must be the androidx.appcompat Toolbar imported above; a view of another type
      // under this id fails with ClassCastException rather than the missing-view message.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yw;
      LinearLayout ywLayout = rootView.findViewById(id);
      if (ywLayout == null) {
        break missingId;
      }

      id = R.id.ywimg;
      ImageView ywImage = rootView.findViewById(id);
      if (ywImage == null) {
        break missingId;
      }

      id = R.id.zw;
      LinearLayout zwLayout = rootView.findViewById(id);
      if (zwLayout == null) {
        break missingId;
      }

      id = R.id.zwimg;
      ImageView zwImage = rootView.findViewById(id);
      if (zwImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; because several share a type,
      // swapping two LinearLayouts or two ImageViews would still compile yet bind the wrong views.
      return new LanguageSettingBinding((LinearLayout) rootView, fzLayout, fzImage, hyLayout,
          hyImage, ryLayout, ryImage, toolbar, ywLayout, ywImage, zwLayout, zwImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
