/*
 * Binds the large emoticon list item: an image, a text and a nested LinearLayout under a
 * LinearLayout root. inflate reads item_emoticon_big and hands the root to bind. bind finds
 * iv_emoticon, ly_root and tv_content in that order and throws on the first absent one, so a
 * returned holder always has all three views.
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

public final class EmoticonBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoticon;

  /**
   * Found by the ly_root id through rootView.findViewById, which also checks rootView itself. This
   * is a child view unless the root carries that id, in which case it is the same object as the
   * root.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvContent;

  private EmoticonBigItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoticon,
      @NonNull LinearLayout lyRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivEmoticon = ivEmoticon;
    this.lyRoot = lyRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The item joins parent only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoticon_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonBigItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_emoticon;
      ImageView ivEmoticon = rootView.findViewById(id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.ly_root;
      LinearLayout lyRoot = rootView.findViewById(id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new EmoticonBigItemBinding((LinearLayout) rootView, ivEmoticon, lyRoot, tvContent);
    }
    // The message names the missing id, for example tv_content's resource name when the image and
    // the inner layout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
