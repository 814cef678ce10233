/*
 * Binds the contribute rule screen, whose root is a LinearLayoutCompat with a single required
 * AppToolbar. Inflation creates the view tree detached and attaches it to the parent only on
 * request. bind then resolves the toolbar by id and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

/**
 * 贡献规则说明
 */
public final class ContributeRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppToolbar toolbar;

  private ContributeRuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and parent, when given, only sets layout params. addView below
    // runs only for attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contribute_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ContributeRuleBinding.bind(root);
  }

  @NonNull
  public static ContributeRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one view is required, so a break here always leaves id at the toolbar id.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the layout's LinearLayoutCompat root; any
      // other root type throws ClassCastException.
      return new ContributeRuleBinding((LinearLayoutCompat) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
