/*
 * Binding for item_emoticon: a LinearLayout root holding an emoticon image and a view with id
 * ly_root. inflate builds the layout, adds it to a parent only on request, and passes it to bind.
 * bind resolves both children by id and throws with the resource name of whichever one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class EmoticonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final LinearLayout lyRoot;

  private EmoticonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoticon,
      @NonNull LinearLayout lyRoot) {
    this.rootView = rootView;
    this.ivEmoticon = ivEmoticon;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens on the next lines, so the
    // returned view is always the layout's root.
    View root = inflater.inflate(R.layout.item_emoticon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in order, with id updated first, so the error names the first view missing.
      id = R.id.iv_emoticon;
      ImageView ivEmoticon = rootView.findViewById(id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.ly_root;
      // findViewById also checks the view it is called on, so lyRoot may be the root itself if the
      // root carries this id.
      LinearLayout lyRoot = rootView.findViewById(id);
      if (lyRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new EmoticonItemBinding((LinearLayout) rootView, ivEmoticon, lyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
