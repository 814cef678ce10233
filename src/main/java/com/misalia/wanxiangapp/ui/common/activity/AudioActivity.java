/*
 * Lets the user pick audio files from the device's media store and hands the picks back to the
 * caller. initData shows a loading dialog and runs scanAudioFiles on a new thread; the scan fills
 * audioFiles and posts a message that AudioHandler handles on the main thread, either building the
 * FileSelectAdapter and registering this activity as its listener or showing a toast. The
 * adapter's select and deselect callbacks keep a running count, total size and selectedPaths, and
 * the confirm button returns selectedPaths under the key music_path with RESULT_OK.
 */
package com.misalia.wanxiangapp.ui.common.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misalia.wanxiangapp.R;
import com.misalia.wanxiangapp.base.BaseActivity;
import com.misalia.wanxiangapp.ui.common.adapter.FileSelectAdapter;
import com.misalia.wanxiangapp.ui.create.edit.MusicEditToolActivity;
import com.misalia.wanxiangapp.util.FileItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class AudioActivity extends BaseActivity implements FileSelectAdapter.FileSelectListener {
    private ProgressDialog loadingDialog;
    /**
     * The scan thread sends one of these two codes once, and handleMessage switches on them.
     */
    private static final int MSG_NO_SDCARD =0;
    private static final int MSG_LOAD_DONE = 1;

    private List<FileItem> audioFiles = new ArrayList<>();
    private Toolbar toolbar;
    private TextView titleView;
    private FileSelectAdapter musicAdapter;
    private ListView listView;
    /**
     * Running totals kept by the select callbacks: selecting files of size 3000 and 2000 and then
     * deselecting the first leaves count 1 and size 2000.
     */
    private int selectedCount;
    private long selectedSize;
    /**
     * Created during field initialization on the main thread, so the no-argument Handler
     * constructor binds it to the main looper and messages from the scan thread are handled there.
     */
    private final AudioHandler handler = new AudioHandler(this);
    private class AudioHandler extends Handler {
        /**
         * A weak reference lets a queued message arrive after the activity is gone; the null check
         * below then drops it.
         */
        private final WeakReference<AudioActivity> activityRef;
        public AudioHandler(AudioActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AudioActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_NO_SDCARD://sdcard 不可用
                        activity.loadingDialog.dismiss();
                        Toast.makeText(getApplicationContext(), activity.getString(R.string.sdcard_not_prepare_toast), Toast.LENGTH_SHORT).show();
                        break;

                    case MSG_LOAD_DONE://扫描音频文件完成
                        activity.loadingDialog.dismiss();
                        // The adapter is only built here, after the scan has finished adding to
                        // audioFiles, so the list is complete before it is shown.
                        activity.musicAdapter = new FileSelectAdapter(activity.audioFiles, AudioActivity.this);
                        activity.listView.setAdapter(activity.musicAdapter);
                        musicAdapter.setFileSelectListener(AudioActivity.this);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private ArrayList selectedPaths = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_audio;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.audio_list_view);
        TextView confirmView = findViewById(R.id.tv_right);
        toolbar.setOnClickListener((v) -> onBackClick(v));
        titleView.setText("音频文件");
        confirmView.setText("确定");
        selectedPaths.clear();
        confirmView.setOnClickListener((v) -> onConfirmClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onConfirmClick(View v) {
            // The launching intent is reused as the result, so its extras go back to the caller
            // together with the selected items.
            Intent intent = getIntent();
            intent.putParcelableArrayListExtra("music_path",selectedPaths);
            intent.setClass(AudioActivity.this, MusicEditToolActivity.class);
            setResult(RESULT_OK,intent);
            finish();
    }

    @Override
    protected void initData() {
        // The dialog is shown before the thread starts, so both handler cases have a dialog to
        // dismiss.
        loadingDialog = ProgressDialog.show(this, null, "加载中");
        new Thread(() -> scanAudioFiles()).start();
    }

    private void scanAudioFiles() {

        ContentResolver cr = this.getContentResolver();
        Cursor cursor = null;
        /*
          Media.DISPLAY_NAME: 显示的文件名
          Media.DATA 完整路径
          Media.SIZE 大小
          Media.DATE_MODIFIED 修改时间
          Media.MIME_TYPE 文件类型

        * */
        String[] projection = new String[] {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.MIME_TYPE };
        String[] selectionArgs = new String[] { "audio/mpeg", "audio/x-ms-wma", "audio/x-wav", "audio/midi" };
        // Each of the four placeholders is bound in order to one entry of selectionArgs, so the
        // two must keep the same count; rows come back newest first by modification time.
        final String selection = MediaStore.Audio.Media.MIME_TYPE + "= ?  or " + MediaStore.Audio.Media.MIME_TYPE + " = ?  or " + MediaStore.Audio.Media.MIME_TYPE + " = ?  or " + MediaStore.Audio.Media.MIME_TYPE + " = ? ";
        final String orderBy = MediaStore.Audio.Media.DATE_MODIFIED + " desc";
        cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, orderBy);
        // A null cursor is reported as an unavailable SD card.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String fileSize = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String fileDate = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
                String url = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1558490248&di=aa0feac93e4fd8ae3659b3be476eaf99&src=http://b-ssl.duitang.com/uploads/item/20182/21/2018221142159_MZ33z.jpeg";
                // Rows whose file no longer exists on disk are skipped, so the list holds only
                // present files.
                if (fileExists(filePath)) {
                    final FileItem fileItem = new FileItem(filePath, displayName, fileSize, fileDate,url);
                    audioFiles.add(fileItem);
                }
            }
            cursor.close();
            // The message is sent only after every row has been read and the cursor closed.
            handler.sendEmptyMessage(MSG_LOAD_DONE);
        }else handler.sendEmptyMessage(MSG_NO_SDCARD);

    }
    private boolean fileExists(String filePath) {
        final File f = new File(filePath);
        return f.exists();
    }

    @Override
    public void onItemSelected(FileItem file) {
        selectedCount++;
        selectedSize += file.getFileSize();
        if (selectedPaths != null) {
            selectedPaths.add(file);
        }
    }

    @Override
    public void onItemDeselected(FileItem file) {
        selectedCount--;
        selectedSize -= file.getFileSize();
        // Removal matches the FileItem by equals, and an empty list is left untouched.
        if (selectedPaths.size() > 0) {
            selectedPaths.remove(file);
        }
    }


    @Override
    public Resources getResources() {
        // Density is converted globally and then for this activity on every resource lookup, so
        // resources read here use the adapted values.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeCompat.autoConvertDensity(super.getResources(),700,false);
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The path list is emptied on resume only while no item is selected, so selections made
        // before leaving the screen are kept.
        if (selectedPaths!=null && selectedCount == 0){
            selectedPaths.clear();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity if it is destroyed before
        // the scan finishes.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
