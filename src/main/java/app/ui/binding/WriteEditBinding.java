package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.RichEditorView;

import c.b.i0;
import c.b.j0;
import c.o0.c_2;

/**
 * Binds activity_write_edit. Its toolbar is the plain androidx Toolbar, not AppToolbar.
 */
public final class WriteEditBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final MaterialButton btnSubmit;

  @i0
  public final TextView dirView;

  @i0
  public final LinearLayout layoutContent;

  @i0
  public final RichEditorView richEditor;

  @i0
  public final Toolbar toolbar;

  @i0
  public final TextView tvWordCount;

  private WriteEditBinding(@i0 LinearLayout rootView, @i0 MaterialButton btnSubmit,
      @i0 TextView dirView, @i0 LinearLayout layoutContent,
      @i0 RichEditorView richEditor, @i0 Toolbar toolbar,
      @i0 TextView tvWordCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dirView = dirView;
    this.layoutContent = layoutContent;
    this.richEditor = richEditor;
    this.toolbar = toolbar;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @i0
  public LinearLayout a() {
    return rootView;
  }

  @i0
  public static WriteEditBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static WriteEditBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent only provides layout params, and attaching below needs it
    // non-null.
    View root = inflater.inflate(R.layout.activity_write_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static WriteEditBinding bind(@i0 View rootView) {
    int id;
    // The lookup order decides which missing view is reported: only the first one is named.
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

      // The root is cast before richEditor is looked up, so a root of the wrong type fails even
      // when later views are also missing.
      id = R.id.richEditor;
      RichEditorView richEditor = rootView.findViewById(id);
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

      // rootView and layoutContent are the same object.
      return new WriteEditBinding((LinearLayout) rootView, btnSubmit, dirView, layoutContent,
          richEditor, toolbar, tvWordCount);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
