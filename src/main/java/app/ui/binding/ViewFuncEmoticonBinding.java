/*
 * Binds the view_func_emoticon layout under a RelativeLayout root: a LinearLayout, an ImageView,
 * three emoticon widgets and a section under view_spit. bind looks up six ids in order and throws
 * a NullPointerException naming the first absent one. It then hands the view under view_spit to
 * IcSpitviewHorizontalBinding.bind, and the constructor stores the resulting binding rather than
 * the raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonsFuncView;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonsIndicatorView;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonsToolBarView;

public final class ViewFuncEmoticonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout functionBar;

  @NonNull
  public final ImageView settingEmoticon;

  @NonNull
  public final EmoticonsIndicatorView emoticonIndicator;

  @NonNull
  public final EmoticonsFuncView emoticonFunc;

  @NonNull
  public final EmoticonsToolBarView emoticonToolBar;

  /**
   * Holds a nested binding instead of a View, so callers reach that section through spit and not
   * through a View field.
   */
  @NonNull
  public final IcSpitviewHorizontalBinding spit;

  private ViewFuncEmoticonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout functionBar, @NonNull ImageView settingEmoticon,
      @NonNull EmoticonsIndicatorView emoticonIndicator,
      @NonNull EmoticonsFuncView emoticonFunc, @NonNull EmoticonsToolBarView emoticonToolBar,
      @NonNull IcSpitviewHorizontalBinding spit) {
    this.rootView = rootView;
    this.functionBar = functionBar;
    this.settingEmoticon = settingEmoticon;
    this.emoticonIndicator = emoticonIndicator;
    this.emoticonFunc = emoticonFunc;
    this.emoticonToolBar = emoticonToolBar;
    this.spit = spit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuncEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuncEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_func_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuncEmoticonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.funtion;
      LinearLayout functionBar = rootView.findViewById(id);
      if (functionBar == null) {
        break missingId;
      }

      id = R.id.settingEmoticon;
      ImageView settingEmoticon = rootView.findViewById(id);
      if (settingEmoticon == null) {
        break missingId;
      }

      // The three emoticon widgets are custom view classes, and each assignment casts the found
      // view, so a view of another class under these ids throws ClassCastException here.
      id = R.id.view_eiv;
      EmoticonsIndicatorView emoticonIndicator = rootView.findViewById(id);
      if (emoticonIndicator == null) {
        break missingId;
      }

      id = R.id.view_epv;
      EmoticonsFuncView emoticonFunc = rootView.findViewById(id);
      if (emoticonFunc == null) {
        break missingId;
      }

      id = R.id.view_etv;
      EmoticonsToolBarView emoticonToolBar = rootView.findViewById(id);
      if (emoticonToolBar == null) {
        break missingId;
      }

      id = R.id.view_spit;
      // Typed as plain View because only its presence is checked here; its contents are left to
      // IcSpitviewHorizontalBinding.bind.
      View spit = rootView.findViewById(id);
      if (spit == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind is not caught here, so it leaves this method
      // before the constructor runs and no ViewFuncEmoticonBinding is produced.
      IcSpitviewHorizontalBinding binding_spit = IcSpitviewHorizontalBinding.bind(spit);

      // The cast requires a RelativeLayout root.
      return new ViewFuncEmoticonBinding((RelativeLayout) rootView, functionBar, settingEmoticon,
              emoticonIndicator, emoticonFunc, emoticonToolBar, binding_spit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
