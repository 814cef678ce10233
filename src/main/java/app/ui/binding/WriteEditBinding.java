/*
 * Binds the activity_write_edit layout, a LinearLayout root with a MaterialButton, two text views,
 * a RichEditorWebView and a Toolbar. bind resolves five children by ID in order and reuses the
 * root as layoutContent, so layoutContent and getRoot are the same object. Any absent child makes
 * bind throw with that child's resource name; otherwise every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import app.richeditor.RichEditorWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WriteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView dirView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RichEditorWebView richEditor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWordCount;

  private WriteEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextView dirView, @NonNull LinearLayout layoutContent,
      @NonNull RichEditorWebView richEditor, @NonNull Toolbar toolbar,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dirView = dirView;
    this.layoutContent = layoutContent;
    this.richEditor = richEditor;
    this.toolbar = toolbar;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the LinearLayout root itself for bind. Parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_write_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteEditBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID about to be searched, so a break leaves it naming the absent child. The
    // order is btnSubmit, dirView, richEditor, toolbar, tvWordCount.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dirView;
      TextView dirView = rootView.findViewById(id);
      if (dirView == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // id is not updated for layoutContent because no lookup or break happens there. It changes
      // again only here.
      id = R.id.richEditor;
      RichEditorWebView richEditor = rootView.findViewById(id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root is cast twice, once above for layoutContent and once here. A root that is not a
      // LinearLayout throws ClassCastException at the first cast, before richEditor is searched.
      return new WriteEditBinding((LinearLayout) rootView, btnSubmit, dirView, layoutContent,
          richEditor, toolbar, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
