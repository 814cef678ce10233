/*
 * Binds the friend-search screen: a LinearLayout root with a search row (SearchView and cancel
 * text), a SmartRefreshLayout and a RecyclerView of results. The view tree is inflated, optionally
 * attached to a parent, and passed to bind. bind checks all five children before the constructor
 * stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SearchFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final SmartRefreshLayout friendsRefresh;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The constructor takes tvCancel first, while bind searches llSearch first. bind passes its
   * locals to the matching parameters, so the lookup order only decides which id an error reports.
   */
  private SearchFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull RecyclerView rvFriends, @NonNull SmartRefreshLayout searchFriendsRefresh,
      @NonNull SearchView searchView, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.cancelText = tvCancel;
    this.friendsList = rvFriends;
    this.friendsRefresh = searchFriendsRefresh;
    this.searchView = searchView;
    this.searchLayout = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_chart_search_phone_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is llSearch, rvFriends, searchFriendsRefresh, searchView, tvCancel. If both
    // rvFriends and tvCancel are missing, the break happens at rvFriends, and only that id appears
    // in the message.
    missingId: {
      id = R.id.llSearch;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rvFriends;
      RecyclerView friendsList = (RecyclerView) rootView.findViewById(id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.searchFriendsRefresh;
      SmartRefreshLayout friendsRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (friendsRefresh == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      return new SearchFriendsBinding((LinearLayout) rootView, cancelText, friendsList,
          friendsRefresh, searchView, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
