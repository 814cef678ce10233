/*
 * Inflates or wraps the friend settings layout and exposes its child views as final fields. Both
 * inflate overloads end in bind, which looks up each required view by id under the root and hands
 * them to the private constructor; the first view not found makes bind throw a
 * NullPointerException carrying that view's resource name. The binding holds no state beyond the
 * view references fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FriendPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat blakList;

  @NonNull
  public final TextView clearMessage;

  @NonNull
  public final AppCompatButton deleteFriend;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView imagefrieds;

  @NonNull
  public final RelativeLayout noDisturbRl;

  @NonNull
  public final TextView report;

  @NonNull
  public final LinearLayout settingNotes;

  @NonNull
  public final SwitchCompat switchNoDisturbSlip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FriendPersonalBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat blakList,
      @NonNull TextView clearMessage, @NonNull AppCompatButton deleteFriend,
      @NonNull TextView description, @NonNull CircleImageView imagefrieds,
      @NonNull RelativeLayout noDisturbRl, @NonNull TextView report,
      @NonNull LinearLayout settingNotes, @NonNull SwitchCompat switchNoDisturbSlip,
      @NonNull Toolbar toolbar, @NonNull TextView username) {
    this.rootView = rootView;
    this.blakList = blakList;
    this.clearMessage = clearMessage;
    this.deleteFriend = deleteFriend;
    this.description = description;
    this.imagefrieds = imagefrieds;
    this.noDisturbRl = noDisturbRl;
    this.report = report;
    this.settingNotes = settingNotes;
    this.switchNoDisturbSlip = switchNoDisturbSlip;
    this.toolbar = toolbar;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while the attach is done by
    // the addView below; bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_friend_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendPersonalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.blakList;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // type under this id fails with a ClassCastException rather than the missing-view message.
      SwitchCompat blakList = rootView.findViewById(R.id.blakList);
      if (blakList == null) {
        break missingId;
      }

      id = R.id.clearMessage;
      TextView clearMessage = rootView.findViewById(R.id.clearMessage);
      if (clearMessage == null) {
        break missingId;
      }

      id = R.id.deleteFriend;
      AppCompatButton deleteFriend = rootView.findViewById(R.id.deleteFriend);
      if (deleteFriend == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.imagefrieds;
      CircleImageView imagefrieds = rootView.findViewById(R.id.imagefrieds);
      if (imagefrieds == null) {
        break missingId;
      }

      // The resource id is no_disturb_rl while the field is noDisturbRl; the exception reports the
      // resource name, so a missing view appears under no_disturb_rl.
      id = R.id.no_disturb_rl;
      RelativeLayout noDisturbRl = rootView.findViewById(R.id.no_disturb_rl);
      if (noDisturbRl == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      id = R.id.settingNotes;
      LinearLayout settingNotes = rootView.findViewById(R.id.settingNotes);
      if (settingNotes == null) {
        break missingId;
      }

      id = R.id.switchNoDisturbSlip;
      SwitchCompat switchNoDisturbSlip = rootView.findViewById(R.id.switchNoDisturbSlip);
      if (switchNoDisturbSlip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      return new FriendPersonalBinding((LinearLayout) rootView, blakList, clearMessage,
          deleteFriend, description, imagefrieds, noDisturbRl, report, settingNotes,
          switchNoDisturbSlip, toolbar, username);
    }
    // id still holds the last id assigned before the break, the first missing view in lookup
    // order; e.g. if blakList and username were both absent, only blakList is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
