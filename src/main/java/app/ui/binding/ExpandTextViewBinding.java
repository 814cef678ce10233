package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

/**
 * Unlike the other bindings, the root here is whatever view bind receives. inflateInto passes the
 * parent itself, not an inflated layout root.
 */
public final class ExpandTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final AppCompatTextView tvContent;

  private ExpandTextViewBinding(@NonNull View rootView, @NonNull ImageView imgExpand,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.expand_textview} into {@code parent} and binds the views found in
   * {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param parent   Root which gets the inflated content as its child.
   * @return Binding to the inflated views.
   * @throws NullPointerException if {@code parent} is {@code null}.
   */
  @NonNull
  public static ExpandTextViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This rejects null before inflating, because the two-argument inflate with a null root would
    // return an unattached view.
    Objects.requireNonNull(parent, "parent");

    // With a non-null root, this two-argument inflate attaches the content to parent.
    inflater.inflate(R.layout.expand_textview, parent);

    // Lookups search all of parent in child order. Calling this twice on one parent therefore
    // finds the views from the first inflation.
    return bind(parent);
  }

  @NonNull
  public static ExpandTextViewBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgExpand;
      ImageView imgExpand = (ImageView) rootView.findViewById(id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ExpandTextViewBinding(rootView, imgExpand, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
