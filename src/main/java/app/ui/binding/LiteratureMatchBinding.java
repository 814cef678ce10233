/*
 * Wraps the literature match screen, whose root holds an app bar, a sort spinner, a type title
 * text and a RecyclerView. inflate builds the tree and passes it to bind, which collects the four
 * child views by id and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the literature match layout. Its root is a SmartRefreshLayout, and smartRefresh is that
 * same root, so smartRefresh and getRoot() return one object.
 */
public final class LiteratureMatchBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatSpinner sortSpinner;

  @NonNull
  public final TextView typeTitleText;

  private LiteratureMatchBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatSpinner sortSpinner,
      @NonNull TextView typeTitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.sortSpinner = sortSpinner;
    this.typeTitleText = typeTitleText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteratureMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteratureMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater produce layout params for
    // it, yet still return the SmartRefreshLayout itself. Because of the later addView,
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_literature_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteratureMatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Any break out of this block skips the return and reaches the throw below. id holds the last
    // id tried, so the message names the first absent view in the order appbar, recyclerView,
    // sortSpinner, tvTypeTitle.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is cast, so this step cannot break out. A root of
      // another type throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.sortSpinner;
      AppCompatSpinner sortSpinner = rootView.findViewById(id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView typeTitleText = rootView.findViewById(id);
      if (typeTitleText == null) {
        break missingId;
      }

      return new LiteratureMatchBinding((SmartRefreshLayout) rootView, appBar, recyclerView,
          smartRefresh, sortSpinner, typeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
