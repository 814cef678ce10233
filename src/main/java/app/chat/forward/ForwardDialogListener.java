/*
 * Ties one chat screen and one message to the forward dialog's callback. onForward hands both,
 * with the dialog's string and int arguments, to ChatActivity.forwardMessage. dismiss defers to
 * OnForwardListenerDefaults. Both fields are fixed at construction, so each dialog needs its own
 * instance.
 */
package app.chat.forward;

import cn.jpush.im.android.api.model.Message;

import com.misalia.wanxiangapp.ui.message.activity.ChatActivity;

import app.richeditor.chat.keyboard.dialog.ForwardDialog;
import app.richeditor.chat.keyboard.dialog.OnForwardListenerDefaults;

public final class ForwardDialogListener implements ForwardDialog.OnForwardListener {
    public final ChatActivity chatActivity;
    public final Message message;

    public ForwardDialogListener(ChatActivity chatActivity, Message message) {
        this.chatActivity = chatActivity;
        this.message = message;
    }

    @Override
    public final void onForward(String str, int i) {
        ChatActivity.forwardMessage(this.chatActivity, this.message, str, i);
    }

    @Override
    public void dismiss() {
        OnForwardListenerDefaults.dismiss(this);
    }
}
