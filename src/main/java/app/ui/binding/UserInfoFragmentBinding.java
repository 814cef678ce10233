/*
 * View binding for the user info fragment layout: a FrameLayout root with three buttons, a
 * ConstraintLayout with id clButtons and six text views. inflate creates the layout and passes it
 * to bind. bind looks up all ten children by id in a fixed order and stops at the first one
 * missing, throwing with that id's resource name. The binding is built only when every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

public final class UserInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton followButton;

  @NonNull
  public final AppCompatButton friendButton;

  @NonNull
  public final AppCompatButton rewardButton;

  /**
   * Found by id like the others. The code does not check which views sit inside it.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final AppCompatTextView fansText;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final AppCompatTextView medalAchievementText;

  @NonNull
  public final AppCompatTextView signText;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Private, so instances come only from inflate or bind, which have found every argument first.
   */
  private UserInfoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton followButton, @NonNull AppCompatButton friendButton,
      @NonNull AppCompatButton rewardButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull AppCompatTextView areaText, @NonNull AppCompatTextView fansText,
      @NonNull AppCompatTextView followText, @NonNull AppCompatTextView medalAchievementText,
      @NonNull AppCompatTextView signText, @NonNull AppCompatTextView tagText) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.friendButton = friendButton;
    this.rewardButton = rewardButton;
    this.buttonLayout = buttonLayout;
    this.areaText = areaText;
    this.fansText = fansText;
    this.followText = followText;
    this.medalAchievementText = medalAchievementText;
    this.signText = signText;
    this.tagText = tagText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that after a break it names the missing view. For
    // example, if tvFans is absent after the first four were found, the exception reports tvFans's
    // resource name.
    int id;
    missingId: {
      id = R.id.btnFollow;
      AppCompatButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.btnFriend;
      AppCompatButton friendButton = rootView.findViewById(id);
      if (friendButton == null) {
        break missingId;
      }

      id = R.id.btnReward;
      AppCompatButton rewardButton = rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AppCompatTextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tvFans;
      AppCompatTextView fansText = rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tvMedalAchievement;
      AppCompatTextView medalAchievementText = rootView.findViewById(id);
      if (medalAchievementText == null) {
        break missingId;
      }

      id = R.id.tvSign;
      AppCompatTextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new UserInfoFragmentBinding((FrameLayout) rootView, followButton, friendButton, rewardButton, buttonLayout, areaText, fansText, followText, medalAchievementText, signText, tagText);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
