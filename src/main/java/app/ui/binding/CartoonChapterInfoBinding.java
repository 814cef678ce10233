/*
 * Binds the activity_cartoon_chapter_info layout to typed fields: an app bar, toolbar and title, a
 * close button, two check boxes, a chapter card and its list container, a directory image, a
 * comment bar, a "look more" label and a zoomable content list. Inflation always ends in bind,
 * which resolves twelve IDs one after another. It stops with a NullPointerException naming the
 * first ID not found. The FrameLayout root fills both the private root field and the public
 * rootLayout field, so the two point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.BottomCommentView;
import com.misalia.wanxiangapp.custom.view.ZoomRecyclerView;

public final class CartoonChapterInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same FrameLayout instance as rootLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomCommentView bottomCommentView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CheckBox chapterCollectionCheckBox;

  @NonNull
  public final CheckBox commentChapterTopCheckBox;

  @NonNull
  public final MaterialCardView chapterCard;

  @NonNull
  public final FrameLayout chapterListContainer;

  @NonNull
  public final ImageView directoryImage;

  @NonNull
  public final TextView lookMoreCommentText;

  /**
   * Not found by ID but taken from the cast root in bind. Once construction succeeds it is never
   * null and always equals getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ZoomRecyclerView contentRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes through bind, and each argument has already passed a null
   * check or is the cast root.
   */
  private CartoonChapterInfoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomCommentView bottomCommentView, @NonNull ImageButton btnClose,
      @NonNull CheckBox ckChapterCollection, @NonNull CheckBox commentChapterTop,
      @NonNull MaterialCardView cvChapter, @NonNull FrameLayout flChapterList,
      @NonNull ImageView imgDirectory, @NonNull TextView lookMoreComment,
      @NonNull FrameLayout rootLayout, @NonNull ZoomRecyclerView rvContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.appBar = appbar;
    this.bottomCommentView = bottomCommentView;
    this.closeButton = btnClose;
    this.chapterCollectionCheckBox = ckChapterCollection;
    this.commentChapterTopCheckBox = commentChapterTop;
    this.chapterCard = cvChapter;
    this.chapterListContainer = flChapterList;
    this.directoryImage = imgDirectory;
    this.lookMoreCommentText = lookMoreComment;
    this.rootLayout = rootLayout;
    this.contentRecycler = rvContent;
    this.toolbar = toolbar;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartoonChapterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, and the view is added to parent by hand only when attachToParent is
   * true. That call needs a non-null parent.
   */
  @NonNull
  public static CartoonChapterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cartoon_chapter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartoonChapterInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Lookup order only affects the error text. A layout missing both btnClose and tvTitle reports
    // btnClose, the earlier lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomCommentView;
      BottomCommentView bottomCommentView = rootView.findViewById(id);
      if (bottomCommentView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ckChapterCollection;
      CheckBox ckChapterCollection = rootView.findViewById(id);
      if (ckChapterCollection == null) {
        break missingId;
      }

      id = R.id.commentChapterTop;
      CheckBox commentChapterTop = rootView.findViewById(id);
      if (commentChapterTop == null) {
        break missingId;
      }

      id = R.id.cvChapter;
      MaterialCardView cvChapter = rootView.findViewById(id);
      if (cvChapter == null) {
        break missingId;
      }

      id = R.id.flChapterList;
      FrameLayout flChapterList = rootView.findViewById(id);
      if (flChapterList == null) {
        break missingId;
      }

      id = R.id.imgDirectory;
      ImageView imgDirectory = rootView.findViewById(id);
      if (imgDirectory == null) {
        break missingId;
      }

      id = R.id.lookMoreComment;
      TextView lookMoreComment = rootView.findViewById(id);
      if (lookMoreComment == null) {
        break missingId;
      }

      // A cast rather than a lookup. If the layout's top view is not a FrameLayout, it throws a
      // ClassCastException here, after lookMoreComment is found and before rvContent is searched.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rvContent;
      ZoomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CartoonChapterInfoBinding((FrameLayout) rootView, appbar, bottomCommentView,
          btnClose, ckChapterCollection, commentChapterTop, cvChapter, flChapterList, imgDirectory,
          lookMoreComment, rootLayout, rvContent, toolbar, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
