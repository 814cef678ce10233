/*
 * Gives typed access to the fragment_hot_forum layout, a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and a search TextView. inflate always inflates detached and calls bind on the
 * result. bind resolves the three children by id in order and throws on the first one absent.
 * Callers get the views through the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HotForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSearch;

  private HotForumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the root take its layout parameters; addView
    // below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotForumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the exact view not found. For example, a
    // layout lacking swipeRefresh fails with that name even though recycleView was found.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the refresh layout is a separate child here, not
      // the root.
      return new HotForumBinding((LinearLayout) rootView, recycleView, swipeRefresh, tvSearch);
    }
    // The resource name makes the missing view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
