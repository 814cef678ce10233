/*
 * Binds a works-tag layout whose views are inflated straight into a container the caller supplies,
 * so that container becomes the binding root. inflateInto adds the layout to parent and then binds
 * parent. bind finds the RecyclerView and the TextView by id within it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class DialogWorksTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView worksTypeList;

  @NonNull
  public final TextView tag;

  private DialogWorksTagBinding(@NonNull View rootView, @NonNull RecyclerView rvWorksType,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.worksTypeList = rvWorksType;
    this.tag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksTagBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent before inflating, so a null container fails with the message "parent" instead
    // of failing inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, this inflate overload attaches the inflated views
    // to parent.
    inflater.inflate(R.layout.dialog_works_tag, parent);
    // The container is bound rather than the inflated view, so getRoot() returns parent, which may
    // also hold other children.
    return bind(parent);
  }

  @NonNull
  public static DialogWorksTagBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvWorksType;
      RecyclerView rvWorksType = rootView.findViewById(id);
      if (rvWorksType == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any container type is accepted.
      return new DialogWorksTagBinding(rootView, rvWorksType, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
