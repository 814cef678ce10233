/*
 * Binds the emoticon toolbar layout: a HorizontalScrollView root, exposed as both rootView and
 * hsvToolbar, containing a LinearLayout lyTool found by id. inflate creates the view, and bind
 * checks for lyTool, throwing an exception that names its id if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class EmoticonsToolbarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvToolbar;

  @NonNull
  public final LinearLayout lyTool;

  private EmoticonsToolbarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvToolbar, @NonNull LinearLayout lyTool) {
    this.rootView = rootView;
    this.hsvToolbar = hsvToolbar;
    this.lyTool = lyTool;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoticonstoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroll view is the root itself, so it is cast rather than looked up and cannot be
      // reported missing. A root of another type throws ClassCastException here.
      HorizontalScrollView hsvToolbar = (HorizontalScrollView) rootView;

      // ly_tool is the only id checked, so it is always the one named in the failure message.
      id = R.id.ly_tool;
      LinearLayout lyTool = rootView.findViewById(id);
      if (lyTool == null) {
        break missingId;
      }

      return new EmoticonsToolbarBinding((HorizontalScrollView) rootView, hsvToolbar, lyTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
