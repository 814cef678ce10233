/*
 * Wraps the chat screen layout: it inflates activity_chat, or takes a root that is already
 * inflated, looks up each required child by id, and keeps them in final fields for an activity to
 * use. Both inflate overloads end in bind, and the constructor is private, so every instance comes
 * from bind. Every field of a built binding therefore holds a view. A missing child stops
 * construction with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.ChatView;
import com.misalia.wanxiangapp.custom.view.DropDownListView;
import com.misalia.wanxiangapp.custom.view.chat.XhsEmoticonsKeyBoard;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ChatView rootView;

  /**
   * Holds the same object as rootView: bind casts the root itself to ChatView rather than
   * searching for a child.
   */
  @NonNull
  public final ChatView chatView;

  @NonNull
  public final XhsEmoticonsKeyBoard emoticonsKeyBoard;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatButton atMeButton;

  @NonNull
  public final TextView groupNumText;

  @NonNull
  public final ImageButton returnButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DropDownListView chatListView;

  /**
   * Private, so an instance is built only by bind after every lookup has found its view.
   */
  private ActivityChatBinding(@NonNull ChatView rootView, @NonNull ChatView chatView,
      @NonNull XhsEmoticonsKeyBoard emoticonsKeyBoard, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatButton atMeButton, @NonNull TextView groupNumText,
      @NonNull ImageButton returnButton, @NonNull ImageButton rightButton,
      @NonNull TextView titleText, @NonNull DropDownListView chatListView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.emoticonsKeyBoard = emoticonsKeyBoard;
    this.contentFrame = contentFrame;
    this.atMeButton = atMeButton;
    this.groupNumText = groupNumText;
    this.returnButton = returnButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.chatListView = chatListView;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // parent only supplies layout params; attaching is done by hand next. If attachToParent is
    // true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break it still holds the id of the first view not
    // found, and the error message names that id.
    int id;
    missingId: {
      // The root must be a ChatView; any other root type fails here with a ClassCastException
      // before any lookup runs.
      ChatView chatView = (ChatView) rootView;

      id = R.id.ekBar;
      XhsEmoticonsKeyBoard emoticonsKeyBoard = rootView.findViewById(id);
      if (emoticonsKeyBoard == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.jmuiAtMeBtn;
      AppCompatButton atMeButton = rootView.findViewById(id);
      if (atMeButton == null) {
        break missingId;
      }

      id = R.id.jmui_group_num_tv;
      TextView groupNumText = rootView.findViewById(id);
      if (groupNumText == null) {
        break missingId;
      }

      id = R.id.jmui_return_btn;
      ImageButton returnButton = rootView.findViewById(id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.jmuiRightBtn;
      ImageButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.jmuiTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lvChat;
      DropDownListView chatListView = rootView.findViewById(id);
      if (chatListView == null) {
        break missingId;
      }

      return new ActivityChatBinding((ChatView) rootView, chatView, emoticonsKeyBoard, contentFrame,
          atMeButton, groupNumText, returnButton, rightButton, titleText, chatListView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a failed lookup of R.id.lvChat reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
