/*
 * Binds a lottery item layout that is inflated straight into a caller-supplied parent, giving
 * access to its toggle background button and its image. There is no standalone inflate: the layout
 * always goes into the parent, and the parent itself becomes the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

/**
 * Binding for {@link R.layout.lottery_item}.
 */
public final class LotteryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatToggleButton btnBg;

  @NonNull
  public final AppCompatImageView image;

  private LotteryItemBinding(@NonNull View rootView, @NonNull AppCompatToggleButton btnBg,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryItemBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so no separate addView is needed.
    inflater.inflate(R.layout.lottery_item, parent);
    // bind searches the whole parent, not only the new content, and getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static LotteryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bg;
      AppCompatToggleButton btnBg = rootView.findViewById(id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new LotteryItemBinding(rootView, btnBg, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
