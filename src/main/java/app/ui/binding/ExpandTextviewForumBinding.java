/*
 * Binds a description text view and an expand text view that are inflated straight into a parent
 * the caller supplies. Unlike a detached inflate, inflateInto attaches the layout to parent and
 * then binds parent itself. As a result getRoot returns that parent and not a root of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class ExpandTextviewForumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvExpand;

  private ExpandTextviewForumBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandTextviewForumBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a message naming parent before any inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so its return value is not needed.
    // The lookups below then search parent's whole tree.
    inflater.inflate(R.layout.expand_textview_forum, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandTextviewForumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      // rootView is kept uncast because it can be any view that contains both text views.
      return new ExpandTextviewForumBinding(rootView, tvDesc, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
