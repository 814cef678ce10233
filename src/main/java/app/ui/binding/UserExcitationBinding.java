/*
 * Binds a screen rooted in a LinearLayoutCompat with a toolbar and three buttons for ads,
 * contributions and lottery. inflate creates the layout detached, adds it to the parent only when
 * asked, and passes the new root to bind. bind looks the four views up in order and throws on the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class UserExcitationBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to it; any other root type fails with
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAd;

  @NonNull
  public final AppCompatButton btnContribute;

  @NonNull
  public final AppCompatButton btnLottery;

  @NonNull
  public final AppToolbar toolbar;

  private UserExcitationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAd, @NonNull AppCompatButton btnContribute,
      @NonNull AppCompatButton btnLottery, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.btnContribute = btnContribute;
    this.btnLottery = btnLottery;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserExcitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserExcitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the new root rather than the parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_user_excitation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserExcitationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnAd;
      AppCompatButton btnAd = rootView.findViewById(id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btnContribute;
      AppCompatButton btnContribute = rootView.findViewById(id);
      if (btnContribute == null) {
        break missingId;
      }

      id = R.id.btnLottery;
      AppCompatButton btnLottery = rootView.findViewById(id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so each @NonNull field holds a view.
      return new UserExcitationBinding((LinearLayoutCompat) rootView, btnAd, btnContribute,
          btnLottery, toolbar);
    }
    // id is the one assigned just before the break, so the message names the first absent view;
    // for example, if the layout lacks btnAd, it reports btnAd's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
