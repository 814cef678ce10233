/*
 * Holds typed references into the fragment_project_chat layout, whose root is a ChatView that also
 * serves as the chat view. inflate builds the tree unattached, adds it to the parent if asked, and
 * passes it to bind. bind casts the root, then finds seven required children by ID in a fixed
 * order. It stops at the first missing child and reports that child's resource name in a
 * NullPointerException.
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

public final class FragmentProjectChatBinding implements ViewBinding {
  /**
   * Same instance as chatView; both come from the single root cast in bind.
   */
  @NonNull
  private final ChatView rootView;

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
  public final DropDownListView chatList;

  private FragmentProjectChatBinding(@NonNull ChatView rootView, @NonNull ChatView chatView,
      @NonNull XhsEmoticonsKeyBoard emoticonsKeyBoard, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatButton atMeButton, @NonNull TextView groupNumText,
      @NonNull ImageButton returnButton, @NonNull ImageButton rightButton,
      @NonNull TextView titleText, @NonNull DropDownListView chatList) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.emoticonsKeyBoard = emoticonsKeyBoard;
    this.contentFrame = contentFrame;
    this.atMeButton = atMeButton;
    this.groupNumText = groupNumText;
    this.returnButton = returnButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.chatList = chatList;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that neither supplies a parent nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root can be bound before it is added; parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ChatView fails with
      // ClassCastException rather than with the missing-ID error below.
      ChatView chatView = (ChatView) rootView;

      // Lookup order decides which ID is reported. If both ekBar and lvChat are absent, only ekBar
      // is named, since the break skips every later lookup.
      id = R.id.ekBar;
      XhsEmoticonsKeyBoard emoticonsKeyBoard = (XhsEmoticonsKeyBoard) rootView.findViewById(id);
      if (emoticonsKeyBoard == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.jmuiAtMeBtn;
      AppCompatButton atMeButton = (AppCompatButton) rootView.findViewById(id);
      if (atMeButton == null) {
        break missingId;
      }

      id = R.id.jmui_group_num_tv;
      TextView groupNumText = (TextView) rootView.findViewById(id);
      if (groupNumText == null) {
        break missingId;
      }

      id = R.id.jmui_return_btn;
      ImageButton returnButton = (ImageButton) rootView.findViewById(id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.jmuiRightBtn;
      ImageButton rightButton = (ImageButton) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.jmuiTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lvChat;
      DropDownListView chatList = (DropDownListView) rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and chatView.
      return new FragmentProjectChatBinding((ChatView) rootView, chatView, emoticonsKeyBoard,
          contentFrame, atMeButton, groupNumText, returnButton, rightButton, titleText, chatList);
    }
    // id still holds the ID assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
