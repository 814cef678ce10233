/*
 * Binds the friend and group search layout, rooted in a LinearLayout, to fifteen child views.
 * Their types are TextView, MaterialButton, ConstraintLayout, CircleImageView, LinearLayout,
 * RecyclerView and SearchView. The inflate overloads create the root view and pass it to bind,
 * which is the only caller of the private constructor. bind checks the IDs one at a time in a
 * fixed order and stops at the first absent one, so a binding exists only when all fifteen views
 * are present. The fields are public and final, so callers read the views directly and never
 * reassign them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySearchFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final MaterialButton btnAddGroup;

  @NonNull
  public final ConstraintLayout clNewGroup;

  /**
   * CircleImageView comes from an external library; bind's cast requires the layout element with
   * this ID to be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgGroupIcon;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout mFriendListLinearLayout;

  @NonNull
  public final RecyclerView mFriendRecyclerView;

  @NonNull
  public final LinearLayout mGroupListLinearLayout;

  @NonNull
  public final RecyclerView mGroupsRecyclerView;

  @NonNull
  public final LinearLayout mMoreFriendLinearLayout;

  @NonNull
  public final LinearLayout mMoreGroupsLinearLayout;

  /**
   * Holds an AndroidX SearchView; the element with this ID must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView mSearchEditText;

  @NonNull
  public final TextView mSearchNoResultsTextView;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, such
   * as the four LinearLayouts and four TextViews, so swapping two of them would compile but bind
   * the wrong views.
   */
  private ActivitySearchFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull MaterialButton btnAddGroup, @NonNull ConstraintLayout clNewGroup,
      @NonNull CircleImageView imgGroupIcon, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout mFriendListLinearLayout, @NonNull RecyclerView mFriendRecyclerView,
      @NonNull LinearLayout mGroupListLinearLayout, @NonNull RecyclerView mGroupsRecyclerView,
      @NonNull LinearLayout mMoreFriendLinearLayout, @NonNull LinearLayout mMoreGroupsLinearLayout,
      @NonNull SearchView mSearchEditText, @NonNull TextView mSearchNoResultsTextView,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName) {
    // Each field is assigned exactly once here; nothing else in the class writes to them.
    this.rootView = rootView;
    this.back = back;
    this.btnAddGroup = btnAddGroup;
    this.clNewGroup = clNewGroup;
    this.imgGroupIcon = imgGroupIcon;
    this.llSearch = llSearch;
    this.mFriendListLinearLayout = mFriendListLinearLayout;
    this.mFriendRecyclerView = mFriendRecyclerView;
    this.mGroupListLinearLayout = mGroupListLinearLayout;
    this.mGroupsRecyclerView = mGroupsRecyclerView;
    this.mMoreFriendLinearLayout = mMoreFriendLinearLayout;
    this.mMoreGroupsLinearLayout = mMoreGroupsLinearLayout;
    this.mSearchEditText = mSearchEditText;
    this.mSearchNoResultsTextView = mSearchNoResultsTextView;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent; the
    // parent, if non-null, only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_search_friends, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendsBinding bind(@NonNull View rootView) {
    // id tracks the ID most recently looked up, so the error path below can name exactly the one
    // that failed.
    int id;
    missingId: {
      // back is checked first, so a layout missing several views reports back before any later ID.
      id = R.id.back;
      TextView back = (TextView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddGroup;
      // findViewById results are cast unchecked; a view with the right ID but an incompatible
      // class throws ClassCastException here instead of the missing-view exception.
      MaterialButton btnAddGroup = (MaterialButton) rootView.findViewById(id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.clNewGroup;
      ConstraintLayout clNewGroup = (ConstraintLayout) rootView.findViewById(id);
      if (clNewGroup == null) {
        break missingId;
      }

      id = R.id.imgGroupIcon;
      CircleImageView imgGroupIcon = (CircleImageView) rootView.findViewById(id);
      if (imgGroupIcon == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mFriendListLinearLayout;
      LinearLayout mFriendListLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (mFriendListLinearLayout == null) {
        break missingId;
      }

      id = R.id.mFriendRecyclerView;
      RecyclerView mFriendRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mFriendRecyclerView == null) {
        break missingId;
      }

      id = R.id.mGroupListLinearLayout;
      LinearLayout mGroupListLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (mGroupListLinearLayout == null) {
        break missingId;
      }

      id = R.id.mGroupsRecyclerView;
      RecyclerView mGroupsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mGroupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mMoreFriendLinearLayout;
      LinearLayout mMoreFriendLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (mMoreFriendLinearLayout == null) {
        break missingId;
      }

      id = R.id.mMoreGroupsLinearLayout;
      LinearLayout mMoreGroupsLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (mMoreGroupsLinearLayout == null) {
        break missingId;
      }

      id = R.id.mSearchEditText;
      SearchView mSearchEditText = (SearchView) rootView.findViewById(id);
      if (mSearchEditText == null) {
        break missingId;
      }

      id = R.id.mSearchNoResultsTextView;
      TextView mSearchNoResultsTextView = (TextView) rootView.findViewById(id);
      if (mSearchNoResultsTextView == null) {
        break missingId;
      }

      id = R.id.tvGroupDesc;
      TextView tvGroupDesc = (TextView) rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root itself must be a
      // LinearLayout for the cast.
      return new ActivitySearchFriendsBinding((LinearLayout) rootView, back, btnAddGroup,
          clNewGroup, imgGroupIcon, llSearch, mFriendListLinearLayout, mFriendRecyclerView,
          mGroupListLinearLayout, mGroupsRecyclerView, mMoreFriendLinearLayout,
          mMoreGroupsLinearLayout, mSearchEditText, mSearchNoResultsTextView, tvGroupDesc,
          tvGroupName);
    }
    // Example: with tvGroupDesc absent and every earlier view present, id equals R.id.tvGroupDesc,
    // and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
