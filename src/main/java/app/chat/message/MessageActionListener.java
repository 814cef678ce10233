/*
 * Forwards the choice from an item selector dialog back to the chat screen. Each selected item
 * goes to the fragment's static handler, together with the fragment and message captured at
 * construction. Dismissal is handed to a helper that receives this listener.
 */
package app.chat.message;

import cn.jpush.im.android.api.model.Message;

import com.misalia.wanxiangapp.ui.cooperation.fragment.ProjectChatFragment;

import app.main.core.widget.richeditor.dialog.item.select.DialogDismissHelper;
import app.main.core.widget.richeditor.dialog.item.select.ItemSelectorDialog;

public final class MessageActionListener implements ItemSelectorDialog.ItemSelectedCallback {
    public final ProjectChatFragment fragment;
    public final Message message;

    public MessageActionListener(ProjectChatFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onSelected(String name, int position) {
        ProjectChatFragment.handleSelected(fragment, message, name, position);
    }

    @Override
    public void dismiss() {
        DialogDismissHelper.detach(this);
    }
}
