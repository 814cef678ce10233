/*
 * Gives typed access to the album list fragment layout: a RecyclerView, a SmartRefreshLayout and
 * an AppToolbar under a LinearLayout root. The inflate overloads build the tree, attach it only by
 * hand, and call bind. bind finds each child by ID and throws on the first missing one, so a
 * constructed instance always holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAlbumListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private, so bind is the only way in, and it calls this only after all three lookups succeed.
   */
  private FragmentAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. If attachToParent is true, parent must be non-null for
    // the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still naming the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentAlbumListBinding((LinearLayout) rootView, recyclerView, smartRefresh,
          toolbar);
    }
    // Reports the missing view by its resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
