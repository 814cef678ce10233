/*
 * Wraps the chapter-list fragment layout, whose root is itself a SmartRefreshLayout holding a
 * RecyclerView. bind looks up only the RecyclerView by id. The refresh layout is taken from the
 * root itself, so rootView and smartRefresh refer to the same object.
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

public final class FragmentCartoonChapterListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  /**
   * Same object as rootView, kept as a public field so callers can reach the refresh layout by
   * name.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentCartoonChapterListBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentCartoonChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartoonChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the refresh layout itself; any attaching happens below when
    // asked.
    View root = inflater.inflate(R.layout.fragment_cartoon_chapter_list, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartoonChapterListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvChapter;
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      // No lookup here: the root is the refresh layout, so this step cannot report a missing id,
      // but it throws ClassCastException if the root is another type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentCartoonChapterListBinding((SmartRefreshLayout) rootView, rvChapter,
          smartRefresh);
    }
    // Reachable only when rvChapter is absent, since that is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
