/*
 * Gives typed access to the parts of a chat input bar under a LinearLayout root. These are the
 * face, multimedia and voice/text toggle buttons, a record-voice button, a send button, an
 * emoticon text field, a function panel, and two container layouts. inflate builds the view tree
 * and passes it to bind. bind looks up the nine children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Callers reach every child through the
 * public fields and the root through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.EmoticonsEditText;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.FuncLayout;
import com.misalia.wanxiangapp.custom.view.chat.keyboard.widget.RecordVoiceButton;

public final class ViewKeyboardXhsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnMultimedia;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final RecordVoiceButton btnVoice;

  @NonNull
  public final ImageView btnVoiceOrText;

  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final FuncLayout lyKvml;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final LinearLayout rlMultiAndSend;

  /**
   * Only bind calls this constructor, and it passes views that have already been checked to be
   * non-null.
   */
  private ViewKeyboardXhsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull ImageView btnMultimedia, @NonNull MaterialButton btnSend,
      @NonNull RecordVoiceButton btnVoice, @NonNull ImageView btnVoiceOrText,
      @NonNull EmoticonsEditText etChat, @NonNull FuncLayout lyKvml,
      @NonNull RelativeLayout rlInput, @NonNull LinearLayout rlMultiAndSend) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnMultimedia = btnMultimedia;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.btnVoiceOrText = btnVoiceOrText;
    this.etChat = etChat;
    this.lyKvml = lyKvml;
    this.rlInput = rlInput;
    this.rlMultiAndSend = rlMultiAndSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardXhsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the parent contributes only layout parameters
    // during inflation. A null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.view_keyboard_xhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardXhsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups share one labelled block. Each one assigns id before searching, so a break
    // leaves id at the first missing view and skips all later lookups.
    missingId: {
      // The resource ids use underscores, for example btn_face, while the fields use camel case,
      // for example btnFace.
      id = R.id.btn_face;
      ImageView btnFace = rootView.findViewById(id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_multimedia;
      ImageView btnMultimedia = rootView.findViewById(id);
      if (btnMultimedia == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      RecordVoiceButton btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_or_text;
      ImageView btnVoiceOrText = rootView.findViewById(id);
      if (btnVoiceOrText == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EmoticonsEditText etChat = rootView.findViewById(id);
      if (etChat == null) {
        break missingId;
      }

      // ly_kvml fills the field lyKvml, which is typed as FuncLayout.
      id = R.id.ly_kvml;
      FuncLayout lyKvml = rootView.findViewById(id);
      if (lyKvml == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      // rl_multi_and_send is found as a LinearLayout, even though its name starts like the
      // RelativeLayout rl_input.
      id = R.id.rl_multi_and_send;
      LinearLayout rlMultiAndSend = rootView.findViewById(id);
      if (rlMultiAndSend == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root has to be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ViewKeyboardXhsBinding((LinearLayout) rootView, btnFace, btnMultimedia, btnSend,
          btnVoice, btnVoiceOrText, etChat, lyKvml, rlInput, rlMultiAndSend);
    }
    // Turns the numeric id into a name of the form package:id/name, so the exception message shows
    // which entry the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
