/*
 * Wraps the layout_document_pdf layout, whose root is itself a SmartRefreshLayout, and exposes its
 * one RecyclerView. inflate delegates to bind, which looks up only rvMoreImage and throws a
 * NullPointerException naming that id if it is absent.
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

public final class DocumentPdfBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvMoreImage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private DocumentPdfBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvMoreImage, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvMoreImage = rvMoreImage;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_document_pdf, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPdfBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvMoreImage;
      RecyclerView rvMoreImage = rootView.findViewById(id);
      if (rvMoreImage == null) {
        break missingId;
      }

      // No lookup is needed because the root view itself is the refresh layout, so smartRefresh
      // and the root returned by getRoot are the same object. The cast fails with
      // ClassCastException if bind gets a root of any other type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new DocumentPdfBinding((SmartRefreshLayout) rootView, rvMoreImage, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
