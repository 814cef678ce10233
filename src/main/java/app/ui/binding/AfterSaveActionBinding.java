/*
 * Holds typed references to the three buttons of the after_save_action layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds btuMusicTool, btuSaveMusic and buttonDoNothing by id and builds the binding only when all
 * three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class AfterSaveActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btuMusicTool;

  @NonNull
  public final AppCompatButton btuSaveMusic;

  @NonNull
  public final AppCompatButton buttonDoNothing;

  /**
   * Private, so instances come only from bind, after it has checked that every view exists.
   */
  private AfterSaveActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btuMusicTool, @NonNull AppCompatButton btuSaveMusic,
      @NonNull AppCompatButton buttonDoNothing) {
    this.rootView = rootView;
    this.btuMusicTool = btuMusicTool;
    this.btuSaveMusic = btuSaveMusic;
    this.buttonDoNothing = buttonDoNothing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the root is added
    // by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.after_save_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaveActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btuMusicTool;
      AppCompatButton btuMusicTool = rootView.findViewById(id);
      if (btuMusicTool == null) {
        break missingId;
      }

      id = R.id.btuSaveMusic;
      AppCompatButton btuSaveMusic = rootView.findViewById(id);
      if (btuSaveMusic == null) {
        break missingId;
      }

      id = R.id.button_do_nothing;
      AppCompatButton buttonDoNothing = rootView.findViewById(id);
      if (buttonDoNothing == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new AfterSaveActionBinding((LinearLayout) rootView, btuMusicTool, btuSaveMusic,
          buttonDoNothing);
    }
    // Reached only through a break, so id holds the lookup that failed, e.g. R.id.btuSaveMusic
    // when the first button is found but the second is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
