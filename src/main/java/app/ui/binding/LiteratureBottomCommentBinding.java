/*
 * Resolves and holds the views of the literature bottom toolbar layout, whose views are inflated
 * straight into a caller's container. inflate adds the layout's views to the given parent and then
 * calls bind on that parent. As a result, the parent becomes the binding's root and every view is
 * found by searching the parent's tree. bind checks nine ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.misalia.wanxiangapp.R;

import java.util.Objects;

public final class LiteratureBottomCommentBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the layout was inflated into, not a
   * view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomTools;

  @NonNull
  public final Button btnNextChapter;

  @NonNull
  public final Button btnPreChapter;

  @NonNull
  public final CheckBox ckCollection;

  @NonNull
  public final MaterialButton editComment;

  @NonNull
  public final AppCompatImageView reward;

  @NonNull
  public final Slider sliderChapter;

  @NonNull
  public final CheckBox thumbsUp;

  @NonNull
  public final AppCompatTextView tvComment;

  private LiteratureBottomCommentBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomTools, @NonNull Button btnNextChapter,
      @NonNull Button btnPreChapter, @NonNull CheckBox ckCollection,
      @NonNull MaterialButton editComment, @NonNull AppCompatImageView reward,
      @NonNull Slider sliderChapter, @NonNull CheckBox thumbsUp,
      @NonNull AppCompatTextView tvComment) {
    this.rootView = rootView;
    this.bottomTools = bottomTools;
    this.btnNextChapter = btnNextChapter;
    this.btnPreChapter = btnPreChapter;
    this.ckCollection = ckCollection;
    this.editComment = editComment;
    this.reward = reward;
    this.sliderChapter = sliderChapter;
    this.thumbsUp = thumbsUp;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this inflate form exists because the views need a container to live in. A null parent
   * fails at once with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static LiteratureBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, because a non-null root means
    // attach. Binding then uses parent as the root.
    inflater.inflate(R.layout.literature_bottom_comment_layout, parent);
    // Lookups cover the whole parent, so if parent already held views with these ids, findViewById
    // may return one of those instead of a newly added view.
    return bind(parent);
  }

  @NonNull
  public static LiteratureBottomCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups go bottomTools, btnNextChapter, btnPreChapter, ckCollection, editComment, reward,
    // sliderChapter, thumbsUp, tvComment. id is reassigned before each one, so the error names the
    // first failure.
    missingId: {
      id = R.id.bottomTools;
      ConstraintLayout bottomTools = rootView.findViewById(id);
      if (bottomTools == null) {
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

      id = R.id.ckCollection;
      CheckBox ckCollection = rootView.findViewById(id);
      if (ckCollection == null) {
        break missingId;
      }

      id = R.id.editComment;
      MaterialButton editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.reward;
      AppCompatImageView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.sliderChapter;
      Slider sliderChapter = rootView.findViewById(id);
      if (sliderChapter == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      CheckBox thumbsUp = rootView.findViewById(id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // rootView is passed through uncast, since the container here need not be any particular
      // view type.
      return new LiteratureBottomCommentBinding(rootView, bottomTools, btnNextChapter, btnPreChapter,
          ckCollection, editComment, reward, sliderChapter, thumbsUp, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
