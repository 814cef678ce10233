/*
 * Binds a list-item layout whose root is a SwipeMenuLayout and exposes its children. These are the
 * TextViews btnDeleteFile, btnRenameFile, fileName, fileSize and tvTime, a CheckBox, a
 * PlayerControlView, a ConstraintLayout and a LinearLayout. inflate inflates record_item_list and
 * passes its root to bind. bind looks up nine children by ID in a fixed order and reuses the root
 * itself as swipeMenuLayout. It either builds the binding or throws NullPointerException naming
 * the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.PlayerControlView;
import com.misalia.wanxiangapp.custom.view.SwipeMenuLayout;

public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDeleteFile;

  @NonNull
  public final TextView btnRenameFile;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final PlayerControlView musicControl;

  @NonNull
  public final CheckBox recordCb;

  /**
   * Same object as rootView: bind assigns the root to both, so getRoot and this field return one
   * SwipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvTime;

  private RecordItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView btnDeleteFile,
      @NonNull TextView btnRenameFile, @NonNull ConstraintLayout content,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull LinearLayout itemContent,
      @NonNull PlayerControlView musicControl, @NonNull CheckBox recordCb,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDeleteFile = btnDeleteFile;
    this.btnRenameFile = btnRenameFile;
    this.content = content;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.itemContent = itemContent;
    this.musicControl = musicControl;
    this.recordCb = recordCb;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own SwipeMenuLayout root, and the parent only
    // supplies layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.record_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding the ID that was tried, so
    // the thrown message names it. For example, if fileSize is absent, the lookups after it are
    // skipped and the message names fileSize.
    missingId: {
      id = R.id.btnDeleteFile;
      TextView btnDeleteFile = rootView.findViewById(id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.btnRenameFile;
      TextView btnRenameFile = rootView.findViewById(id);
      if (btnRenameFile == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.itemContent;
      LinearLayout itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.musicControl;
      PlayerControlView musicControl = rootView.findViewById(id);
      if (musicControl == null) {
        break missingId;
      }

      // The ID record_cb differs in form from the field name recordCb.
      id = R.id.record_cb;
      CheckBox recordCb = rootView.findViewById(id);
      if (recordCb == null) {
        break missingId;
      }

      // Not looked up: the root is the swipe layout, so this step cannot break out of the block. A
      // root of another type throws ClassCastException here instead of the NullPointerException
      // below.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new RecordItemBinding((SwipeMenuLayout) rootView, btnDeleteFile, btnRenameFile, content,
          fileName, fileSize, itemContent, musicControl, recordCb, swipeMenuLayout, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
