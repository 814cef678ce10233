/*
 * Inflates fragment_create_share_content, or binds a view that is already inflated, and exposes
 * its LinearLayout root with an AppCompatEditText, a RecyclerView and an AppToolbar. Both inflate
 * overloads pass through bind, which looks up the three children by id and throws if any is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.widget.AppToolbar;

public final class ShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppToolbar toolbar;

  private ShareContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etContent,
      @NonNull RecyclerView rv, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back for bind, with parent supplying
    // only layout params. Attaching to parent is the separate step after this one.
    View root = inflater.inflate(R.layout.fragment_create_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareContentBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order etContent, rv, toolbar. id keeps the one being tried, so
    // the exception names the first that findViewById could not find.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      return new ShareContentBinding((LinearLayout) rootView, etContent, rv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
