/*
 * Holds the lottery record screen's root, list, refresh layout and toolbar after inflating or
 * binding its layout. bind checks each required child in turn and either builds the holder or
 * throws, naming the first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LotteryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Parameter names follow the layout ids rv and smartRefresh, while the fields are named
   * recyclerView and refreshLayout.
   */
  private LotteryRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = rv;
    this.refreshLayout = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching to parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv, smartRefresh, toolbar; a null at any step skips the rest, and
    // id still names that step.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is only cast, not looked up, so a layout whose top view is not a
      // LinearLayoutCompat fails here with a ClassCastException.
      return new LotteryRecordBinding((LinearLayoutCompat) rootView, recyclerView, refreshLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
