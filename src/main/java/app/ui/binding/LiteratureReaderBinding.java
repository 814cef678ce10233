/*
 * Holds typed references to a reader screen rooted in a DrawerLayout: top-bar buttons and title,
 * chapter navigation buttons and slider, a zoomable content list, a web view container and a
 * bottom comment area. inflate creates the layout detached, optionally adds it to a parent, then
 * hands the root to bind. bind looks up each view by id in a fixed order and builds the binding
 * only when all of them are found. The first absent view stops the lookup and is reported by
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ReadWebViewContainer;
import com.misalia.wanxiangapp.custom.view.ZoomRecyclerView;

public final class LiteratureReaderBinding implements ViewBinding {
  /**
   * Same object as drawerLayout below, since the root itself is the drawer; getRoot and
   * drawerLayout always return one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomCommentView bottomCommentView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnDirectory;

  @NonNull
  public final AppCompatImageButton btnMore;

  @NonNull
  public final Button btnNextChapter;

  @NonNull
  public final Button btnPreChapter;

  @NonNull
  public final AppCompatButton btnSetting;

  @NonNull
  public final FrameLayout chapterLayout;

  @NonNull
  public final ConstraintLayout clBottomComment;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ZoomRecyclerView rvContent;

  @NonNull
  public final Slider sliderChapter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ReadWebViewContainer webViewContainer;

  private LiteratureReaderBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomCommentView bottomCommentView, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnDirectory, @NonNull AppCompatImageButton btnMore,
      @NonNull Button btnNextChapter, @NonNull Button btnPreChapter,
      @NonNull AppCompatButton btnSetting, @NonNull FrameLayout chapterLayout,
      @NonNull ConstraintLayout clBottomComment, @NonNull ConstraintLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llTop,
      @NonNull ZoomRecyclerView rvContent, @NonNull Slider sliderChapter, @NonNull TextView tvTitle,
      @NonNull ReadWebViewContainer webViewContainer) {
    this.rootView = rootView;
    this.bottomCommentView = bottomCommentView;
    this.btnBack = btnBack;
    this.btnDirectory = btnDirectory;
    this.btnMore = btnMore;
    this.btnNextChapter = btnNextChapter;
    this.btnPreChapter = btnPreChapter;
    this.btnSetting = btnSetting;
    this.chapterLayout = chapterLayout;
    this.clBottomComment = clBottomComment;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.sliderChapter = sliderChapter;
    this.tvTitle = tvTitle;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Returns the DrawerLayout type so callers can open or close the drawer without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteratureReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteratureReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the new root rather than
    // the parent and bind receives the DrawerLayout; a given parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_literature_reader, parent, false);
    if (attachToParent) {
      // Attaching by hand here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteratureReaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order, so if both bottomCommentView and btnBack were missing, the
      // message would name bottomCommentView.
      id = R.id.bottomCommentView;
      // findViewById is generic, so the result is assigned straight to the field's type; a view of
      // another class under this id would throw ClassCastException here.
      BottomCommentView bottomCommentView = rootView.findViewById(id);
      if (bottomCommentView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDirectory;
      AppCompatImageButton btnDirectory = rootView.findViewById(id);
      if (btnDirectory == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatImageButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnNextChapter;
      Button btnNextChapter = rootView.findViewById(id);
      if (btnNextChapter == null) {
        break missingId;
      }

      id = R.id.btnPreChapter;
      Button btnPreChapter = rootView.findViewById(id);
      if (btnPreChapter == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.chapterLayout;
      FrameLayout chapterLayout = rootView.findViewById(id);
      if (chapterLayout == null) {
        break missingId;
      }

      id = R.id.clBottomComment;
      ConstraintLayout clBottomComment = rootView.findViewById(id);
      if (clBottomComment == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is needed; the cast throws ClassCastException
      // if bind is given any other view type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvContent;
      ZoomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sliderChapter;
      Slider sliderChapter = rootView.findViewById(id);
      if (sliderChapter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      ReadWebViewContainer webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every @NonNull field is filled.
      return new LiteratureReaderBinding((DrawerLayout) rootView, bottomCommentView, btnBack,
          btnDirectory, btnMore, btnNextChapter, btnPreChapter, btnSetting, chapterLayout,
          clBottomComment, content, drawerLayout, llTop, rvContent, sliderChapter, tvTitle,
          webViewContainer);
    }
    // id holds the last id assigned before the break, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
