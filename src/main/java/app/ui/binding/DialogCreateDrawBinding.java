/*
 * Wraps the dialog_create_draw layout. It inflates a root view or accepts one, finds four image
 * views by ID, and keeps them with the FrameLayout root. Both inflate overloads end in bind, which
 * does every lookup and, at the first view not found, throws a NullPointerException naming that
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class DialogCreateDrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView showDrawOption;

  @NonNull
  public final AppCompatImageView tvAlbum;

  @NonNull
  public final AppCompatImageView tvCamera;

  @NonNull
  public final AppCompatImageView tvNewFile;

  private DialogCreateDrawBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView showDrawOption, @NonNull AppCompatImageView tvAlbum,
      @NonNull AppCompatImageView tvCamera, @NonNull AppCompatImageView tvNewFile) {
    this.rootView = rootView;
    this.showDrawOption = showDrawOption;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvNewFile = tvNewFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout params;
    // attaching happens through addView below, so passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves this block id holds
    // the first missing view's ID; for example, if tvCamera is absent the message names tvCamera
    // and tvNewFile is never checked.
    missingId: {
      id = R.id.showDrawOption;
      AppCompatImageView showDrawOption = rootView.findViewById(id);
      if (showDrawOption == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      AppCompatImageView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      AppCompatImageView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvNewFile;
      AppCompatImageView tvNewFile = rootView.findViewById(id);
      if (tvNewFile == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new DialogCreateDrawBinding((FrameLayout) rootView, showDrawOption, tvAlbum, tvCamera,
          tvNewFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
