/*
 * Binding for the home_special_column layout, which is merged into a parent the caller gives: a
 * RecyclerView, a "more" label and a type title. inflate adds the layout's children to the parent,
 * and bind then searches that parent. As a result getRoot returns the parent rather than a view of
 * the layout's own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class HomeSpecialColumnBinding3 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTypeTitle;

  private HomeSpecialColumnBinding3(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMore, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSpecialColumnBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because the content is attached to it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_special_column, parent);
    // The search covers the whole parent, so views with these ids that were already in the parent
    // are also candidates.
    return bind(parent);
  }

  @NonNull
  public static HomeSpecialColumnBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order recyclerView, tvMore, tvTypeTitle, with id set before each; if only
    // tvTypeTitle is absent, the message names tvTypeTitle.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new HomeSpecialColumnBinding3(rootView, recyclerView, tvMore, tvTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
