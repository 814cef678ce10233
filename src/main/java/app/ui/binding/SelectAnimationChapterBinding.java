/*
 * View binding for a chapter-selection item whose whole layout is one AppCompatCheckBox. The root
 * and episodeName are therefore the same view, and bind does no lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class SelectAnimationChapterBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox episodeName;

  private SelectAnimationChapterBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox episodeName) {
    this.rootView = rootView;
    this.episodeName = episodeName;
  }

  @NonNull
  @Override
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAnimationChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAnimationChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_select_animation_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAnimationChapterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a binding whose two
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatCheckBox episodeName = (AppCompatCheckBox) rootView;

    return new SelectAnimationChapterBinding((AppCompatCheckBox) rootView, episodeName);
  }
}
