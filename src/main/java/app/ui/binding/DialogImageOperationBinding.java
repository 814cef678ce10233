/*
 * Holds the three text views of the image action dialog layout: cancel, save and scanning. Both
 * inflate overloads pass the inflated view to bind. bind finds each view by id in order and either
 * returns the holder or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

/**
 * ViewBinding for dialog_image_operation.xml
 * 图像保存弹窗布局
 */
public final class DialogImageOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  //取消保存
  @NonNull
  public final TextView cancel;

  //保存图片
  @NonNull
  public final TextView save;

  //扫描
  @NonNull
  public final TextView scanning;

  private DialogImageOperationBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
      @NonNull TextView save, @NonNull TextView scanning) {
    this.root = root;
    this.cancel = cancel;
    this.save = save;
    this.scanning = scanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done by addView, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_image_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvScanning;
      TextView scanning = rootView.findViewById(id);
      if (scanning == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogImageOperationBinding((LinearLayout) rootView, cancel, save, scanning);
    }
    // Lookup order decides which id is reported. With tvCancel present but tvSave missing, id
    // equals R.id.tvSave here and tvScanning is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
