/*
 * Gives typed access to the views of the fragment_copyright_distribution layout: an AppToolbar, a
 * confirm button, a protocol check box, a LinearLayoutCompat, a RecyclerView and a tip text view,
 * under a ConstraintLayout root. A holder is created through inflate, which delegates to bind, or
 * through bind directly on an existing view. bind resolves six ids in order and fails with a
 * NullPointerException naming the first absent one, so a holder exists only when all six views
 * were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

/**
 * ViewBinding for fragment_copyright_distribution.xml
 * 版权发行布局
 */
public final class FragmentCopyrightDistributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppToolbar appbar;

  //确定发行按钮
  @NonNull
  public final AppCompatButton sureButton;

  //协议勾选框
  @NonNull
  public final AppCompatCheckBox protocolCheckBox;

  @NonNull
  public final LinearLayoutCompat sureLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * The parameters keep the layout id names (btnSure, ckProtocol, llSure, rv, tvTip) while the
   * public fields use other names. The mapping is by position, so the argument order in bind must
   * match.
   */
  private FragmentCopyrightDistributionBinding(@NonNull ConstraintLayout root,
      @NonNull AppToolbar appbar, @NonNull AppCompatButton btnSure,
      @NonNull AppCompatCheckBox ckProtocol, @NonNull LinearLayoutCompat llSure,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvTip) {
    this.root = root;
    this.appbar = appbar;
    this.sureButton = btnSure;
    this.protocolCheckBox = ckProtocol;
    this.sureLayout = llSure;
    this.recyclerView = rv;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCopyrightDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyrightDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params. Attaching is left to addView so that
    // inflate returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_copyright_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyrightDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppToolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSure;
      AppCompatButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ckProtocol;
      AppCompatCheckBox ckProtocol = rootView.findViewById(id);
      if (ckProtocol == null) {
        break missingId;
      }

      id = R.id.llSure;
      LinearLayoutCompat llSure = rootView.findViewById(id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException.
      return new FragmentCopyrightDistributionBinding((ConstraintLayout) rootView, appbar, btnSure,
          ckProtocol, llSure, rv, tvTip);
    }
    // For example, with ckProtocol missing, id equals R.id.ckProtocol and llSure, rv and tvTip are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
