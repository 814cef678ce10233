/*
 * Holds typed references to the chapter center layout's root LinearLayout, its next and previous
 * chapter text views and its UserView. The inflate overloads build the view tree and pass its root
 * to bind, which looks up each child by id once so callers never repeat findViewById. bind checks
 * the children in a fixed order and fails on the first one that is absent.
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
import com.misalia.wanxiangapp.custom.view.UserView;

/**
 * 中间控制布局
 */
public final class ChapterCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvPreviousChapter;

  @NonNull
  public final UserView userView;

  private ChapterCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNextChapter, @NonNull TextView tvPreviousChapter,
      @NonNull UserView userView) {
    this.rootView = rootView;
    this.tvNextChapter = tvNextChapter;
    this.tvPreviousChapter = tvPreviousChapter;
    this.userView = userView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, and parent only supplies layout params;
    // attaching happens explicitly below. With attachToParent true, parent must be non-null or the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.chapter_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ChapterCenterBinding.bind(root);
  }

  @NonNull
  public static ChapterCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each lookup sets id before searching, so a break leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.tvNextChapter;
      TextView tvNextChapter = rootView.findViewById(R.id.tvNextChapter);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tvPreviousChapter;
      TextView tvPreviousChapter = rootView.findViewById(R.id.tvPreviousChapter);
      if (tvPreviousChapter == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = rootView.findViewById(R.id.userView);
      if (userView == null) {
        break missingId;
      }

      return new ChapterCenterBinding((LinearLayout) rootView, tvNextChapter, tvPreviousChapter,
          userView);
    }
    // Reached only by a break; turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
