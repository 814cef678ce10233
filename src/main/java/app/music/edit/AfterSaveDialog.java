/*
 * The dialog reports the user's choice back through a caller-supplied android.os.Message. Each of
 * the three buttons writes its own view id into arg1, sends the message to its target handler,
 * then closes the dialog.
 */
package app.music.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.misalia.wanxiangapp.R;

/**
 * 保存完毕后弹出的、需要用户做出选择操作的弹窗
 **/
public class AfterSaveDialog extends Dialog {

    private Message message;

    public AfterSaveDialog(Context context, Message message) {
        super(context);
        setContentView(R.layout.after_save_action);
        setTitle(R.string.alert_title_success);
        findViewById(R.id.btuMusicTool).setOnClickListener(v -> onMusicToolClick(v));
        findViewById(R.id.btuSaveMusic).setOnClickListener(v -> onSaveMusicClick(v));
        findViewById(R.id.button_do_nothing).setOnClickListener(v -> onDoNothingClick(v));
        this.message = message;
    }

    private void onMusicToolClick(View view) {
        sendResult(R.id.btuMusicTool);
    }

    private void onSaveMusicClick(View view) {
        sendResult(R.id.btuSaveMusic);
    }

    private void onDoNothingClick(View view) {
        sendResult(R.id.button_do_nothing);
    }

    /**
     * The receiver tells the buttons apart by comparing arg1 with the R.id values, so changing
     * those ids changes the result codes.
     */
    private void sendResult(int resultCode) {
        message.arg1 = resultCode;
        message.sendToTarget();
        dismiss();
    }

}
