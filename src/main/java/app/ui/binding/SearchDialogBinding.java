/*
 * Binds the dialog_search layout: a FrameLayout root holding a SearchView, a ChipGroup, a
 * RecyclerView, a NestedScrollView, an image, three text views, a LinearLayout and a FrameLayout.
 * Both inflate overloads delegate to bind after inflating. bind resolves all ten children in the
 * order written and constructs the binding only once every one is present. Otherwise it throws,
 * naming the first absent ID.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SearchDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup historyChipGroup;

  @NonNull
  public final AppCompatImageView imgNoData;

  @NonNull
  public final NestedScrollView llNoData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Only bind calls this. With eleven positional view arguments, several of the same type, the
   * order here must match the call in bind.
   */
  private SearchDialogBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup historyChipGroup,
      @NonNull AppCompatImageView imgNoData, @NonNull NestedScrollView llNoData,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvRecommend,
      @NonNull FrameLayout searchContent, @NonNull SearchView searchView,
      @NonNull TextView tvCancel, @NonNull TextView tvHistory,
      @NonNull AppCompatTextView tvNoData) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself. The explicit addView afterwards
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id at the absent child. Lookups
    // start at historyChipGroup and end at tvNoData, so a layout lacking both imgNoData and
    // tvCancel reports imgNoData.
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

      // The root cast needs a FrameLayout root. Any other type throws ClassCastException, even
      // though every child was found.
      return new SearchDialogBinding((FrameLayout) rootView, historyChipGroup, imgNoData, llNoData,
          llSearch, rvRecommend, searchContent, searchView, tvCancel, tvHistory, tvNoData);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
