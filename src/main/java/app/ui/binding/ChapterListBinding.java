/*
 * Binds the chapter list layout, whose root is itself the refresh layout that holds the
 * RecyclerView. bind looks up only the list and reuses the root for the refresh field, so rootView
 * and smartRefresh are always the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChapterListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ChapterListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_literature_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterListBinding bind(@NonNull View rootView) {
    // The root view doubles as the refresh layout; only the list has to be found.
    int id;
    missingId: {
      id = R.id.rvChapter;
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is any other type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new ChapterListBinding((SmartRefreshLayout) rootView, rvChapter, smartRefresh);
    }
    // Only reachable when rvChapter is absent, so id is always R.id.rvChapter here and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
