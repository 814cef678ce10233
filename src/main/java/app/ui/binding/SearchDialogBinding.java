package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.misalia.wanxiangapp.R;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds dialog_search under a FrameLayout root. All ten child views are required and none is null
 * after bind.
 */
public final class SearchDialogBinding implements c_2 {
  @i0
  private final FrameLayout rootView;

  @i0
  public final ChipGroup historyChipGroup;

  @i0
  public final AppCompatImageView imgNoData;

  @i0
  public final NestedScrollView llNoData;

  @i0
  public final LinearLayout llSearch;

  @i0
  public final RecyclerView rvRecommend;

  @i0
  public final FrameLayout searchContent;

  @i0
  public final SearchView searchView;

  @i0
  public final TextView tvCancel;

  @i0
  public final TextView tvHistory;

  @i0
  public final AppCompatTextView tvNoData;

  private SearchDialogBinding(@i0 FrameLayout rootView, @i0 ChipGroup historyChipGroup,
      @i0 AppCompatImageView imgNoData, @i0 NestedScrollView llNoData,
      @i0 LinearLayout llSearch, @i0 RecyclerView rvRecommend,
      @i0 FrameLayout searchContent, @i0 SearchView searchView,
      @i0 TextView tvCancel, @i0 TextView tvHistory,
      @i0 AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.historyChipGroup = historyChipGroup;
    this.imgNoData = imgNoData;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.rvRecommend = rvRecommend;
    this.searchContent = searchContent;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvNoData = tvNoData;
  }

  @Override
  @i0
  public FrameLayout a() {
    return rootView;
  }

  @i0
  public static SearchDialogBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static SearchDialogBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    // The root joins parent before bind, so it stays there if a view is missing. This needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static SearchDialogBinding bind(@i0 View rootView) {
    int id;
    // Ten lookups run in field order. The first null breaks out with id still naming that view.
    missingId: {
      id = R.id.historyChipGroup;
      ChipGroup historyChipGroup = rootView.findViewById(id);
      if (historyChipGroup == null) {
        break missingId;
      }

      id = R.id.imgNoData;
      AppCompatImageView imgNoData = rootView.findViewById(id);
      if (imgNoData == null) {
        break missingId;
      }

      // Assigned as a NestedScrollView, so a different view type under this id throws
      // ClassCastException.
      id = R.id.llNoData;
      NestedScrollView llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Looked up by id. findViewById also matches the root itself if the root carries this id.
      id = R.id.searchContent;
      FrameLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new SearchDialogBinding((FrameLayout) rootView, historyChipGroup, imgNoData, llNoData,
          llSearch, rvRecommend, searchContent, searchView, tvCancel, tvHistory, tvNoData);
    }
    // Names the missing view by its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
