/*
 * Binding for item_medal_level: a LinearLayout root, a plain view called linkView and a number
 * label. inflate builds the layout, adds it to a parent only when asked, and passes it to bind.
 * bind looks up both children by id and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class MedalLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View linkView;

  @NonNull
  public final TextView tvNumber;

  private MedalLevelBinding(@NonNull LinearLayout rootView, @NonNull View linkView,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.linkView = linkView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done below when requested.
    View root = inflater.inflate(R.layout.item_medal_level, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.linkView;
      // linkView is typed as View, so any view carrying this id is accepted without a cast.
      View linkView = rootView.findViewById(id);
      if (linkView == null) {
        break missingId;
      }

      // id is updated before this lookup, so a missing tvNumber is the one named in the error.
      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new MedalLevelBinding((LinearLayout) rootView, linkView, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
