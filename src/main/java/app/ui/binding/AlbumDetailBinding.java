/*
 * Holds typed references to the album detail activity layout: a CoordinatorLayout root with an app
 * bar, background image, toolbar, name and description text and a list. The inflate overloads
 * build the layout and pass its root to bind. bind looks up every required child by id and builds
 * the holder, so callers reach views through the public fields and getRoot. bind fails fast with
 * an exception naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.misalia.wanxiangapp.R;

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private AlbumDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView imgBg, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgBg = imgBg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the call returns the layout's own root
    // rather than the parent, while the parent still shapes its layout params. Passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the error code with id still holding the id that
    // failed. For example, if imgBg is absent after appbar was found, the message names imgBg.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout or this cast throws ClassCastException.
      return new AlbumDetailBinding((CoordinatorLayout) rootView, appBar, imgBg, recyclerView,
          toolbar, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
