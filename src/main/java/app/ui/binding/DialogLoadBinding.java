package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Wraps dialog_load. Its only required child is imgLoad, exposed as loadImage.
 */
public final class DialogLoadBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final ImageView loadImage;

  private DialogLoadBinding(@i0 ConstraintLayout rootView, @i0 ImageView imgLoad) {
    this.rootView = rootView;
    this.loadImage = imgLoad;
  }

  @Override
  @i0
  public ConstraintLayout a() {
    return rootView;
  }

  @i0
  public static DialogLoadBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static DialogLoadBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; addView attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static DialogLoadBinding bind(@i0 View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.imgLoad;
      ImageView imgLoad = rootView.findViewById(id);
      if (imgLoad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLoadBinding((ConstraintLayout) rootView, imgLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
