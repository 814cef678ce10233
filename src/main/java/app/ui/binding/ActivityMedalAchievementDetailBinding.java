/*
 * Resolves and holds the views of the medal achievement detail screen layout, a LinearLayout root
 * with two RecyclerViews and an AppToolbar, using Android view binding. inflate creates the layout
 * and passes its root to bind. bind finds each view by id and builds the instance, or throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityMedalAchievementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLevelIndicator;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityMedalAchievementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvLevelIndicator,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvLevelIndicator = rvLevelIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalAchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when parent is given, so the returned root is the layout's own
    // root. parent only supplies layout parameters until the manual addView below.
    View root = inflater.inflate(R.layout.activity_medal_achievement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalAchievementDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order rvContent, rvLevelIndicator, toolbar. id is overwritten before each
    // one, so the error path reports whichever was missing first.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvLevelIndicator;
      RecyclerView rvLevelIndicator = rootView.findViewById(id);
      if (rvLevelIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMedalAchievementDetailBinding((LinearLayout) rootView, rvContent,
          rvLevelIndicator, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
