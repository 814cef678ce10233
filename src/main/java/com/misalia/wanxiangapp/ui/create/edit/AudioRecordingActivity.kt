/*
 * Drives a voice-recording screen around the shared RecordManager. The record button cycles
 * through start, pause and resume. Stop and discard end the take and set discardOrStop, so the
 * recorder's result callback knows whether to open the save dialog or delete the file. A Handler
 * chain ticks once a second to count and show elapsed time until stopTime raises timerPaused.
 * Recorder listeners registered in initEvent post status, sound level and FFT bytes back through
 * that handler. The save dialog renames the finished file, posts a MessageEvent on EventBus with
 * the name and a size-based time figure, and its mode 3 also stops the recorder and closes the
 * screen.
 */
package com.misalia.wanxiangapp.ui.create.edit

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ViewIds
import com.misalia.wanxiangapp.custom.dialog.MessageDialog
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.ui.create.edit.record.LineBarVisualizer
import com.misalia.wanxiangapp.util.AppDirs
import com.misalia.wanxiangapp.util.ScreenUtils
import com.misalia.wanxiangapp.util.TimeUtils
import com.misalia.wanxiangapp.util.ext.toast
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper

import java.io.File
import java.util.Locale

import me.jessyan.autosize.AutoSizeCompat

import org.greenrobot.eventbus.EventBus

class AudioRecordingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set only by pausing a running take; together with isStarted it picks which branch the record
     * button runs.
     */
    private var isPaused = false
    private var isStarted = false
    /**
     * Read by each handler tick: stopTime sets it and startTimer clears it, so a set flag ends the
     * once-a-second chain.
     */
    private var timerPaused = false
    /**
     * Count of ticks since the last reset; shown through TimeUtils.formatSeconds and zeroed by
     * resetSeconds or clearSeconds.
     */
    private var recorderSecondsElapsed = 0
    /**
     * Process-wide recorder instance, configured in initRecord and initEvent before any take
     * starts.
     */
    private val recordManager: RecordManager = RecordManager.getInstance()
    /**
     * Becomes true once stop has ended a take, so a second stop press reopens the save dialog for
     * pathName instead of stopping again.
     */
    private var isStop = false
    /**
     * Name of the latest result file from onResult, replaced by the chosen name after a successful
     * save.
     */
    var pathName: String = ""
    /**
     * Tells onResult what to do with the finished file: 1 opens the save dialog, 2 deletes it, and
     * null (set in onDestroy) does neither.
     */
    var discardOrStop: Int? = null
    /**
     * Receiver for FFT bytes; stays null until startRecording attaches the visualizer, so earlier
     * data is dropped.
     */
    private var recordingCallback: RecordingCallback? = null

    /**
     * Message 1 is the timer tick; while not paused, each tick redraws the time and schedules the
     * next, forming a one-second chain. Returning true marks every message as handled.
     */
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            1 -> {
                if (!timerPaused) {
                    updateTimer()
                    startTimer()
                }
            }
        }
        true
    })

    /**
     * Builds the object with a plain constructor, with no Intent or lifecycle behind it.
     */
    fun newInstance(): AudioRecordingActivity {
        return AudioRecordingActivity()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the microphone request made by
         * startRecord.
         */
        const val REQUEST_CODE_RECORD_AUDIO = 123

        fun newInstance(): AudioRecordingActivity {
            return AudioRecordingActivity()
        }
    }


    /**
     * Every resource lookup first has AutoSizeCompat adjust the global density, so sizes follow
     * its scaling even after the system resets metrics.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }


    /**
     * From Lollipop on, content is laid out under the status bar and the bar is painted
     * transparent; KitKat only gets a translucent bar. onCreate then pads recordContent by the bar
     * height so controls stay below it.
     */
    private fun setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarFullTransparent()
        this.setContentView(R.layout.fragment_audio_recording)
        val recordContent=this.findViewById<RelativeLayout>(ViewIds.id.recordContent)
        // Top padding equal to the status bar height offsets the full-screen layout requested just
        // above.
        recordContent.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0)

        val home_title_start=this.findViewById<TextView>(ViewIds.id.navigationBack)
        // The back arrow behaves like the system back key: both open the dialog in mode 3.
        home_title_start.setOnClickListener { showSaveDialog(3, tips = "") }

        val home_title_end=this.findViewById<TextView>(ViewIds.id.recordList)
        home_title_end.setOnClickListener {
            // Reuses this activity's own Intent, retargeted at RecordListActivity, so any extras
            // it carried are passed along.
            intent.setClass(this, RecordListActivity::class.java)
            startActivity(intent)
        }

        val timer=this.findViewById<TextView>(ViewIds.id.timer)
        timer.text = ""

        val visualizerView=this.findViewById<LineBarVisualizer>(ViewIds.id.visualizer_view)
        visualizerView.setColor(Color.parseColor(""))
        visualizerView.setDensity(50f)

        val record=this.findViewById<ImageButton>(ViewIds.id.record)
        record.setOnClickListener(this)

        val stop=this.findViewById<ImageButton>(ViewIds.id.stop)
        stop.setOnClickListener(this)

        val discard=this.findViewById<ImageButton>(ViewIds.id.discard)
        discard.setOnClickListener(this)

        // Format and sample settings are applied in initRecord before initEvent initialises the
        // manager and attaches the listeners.
        initRecord()
        initEvent()

        val tvSoundSize=this.findViewById<TextView>(ViewIds.id.tvSoundSize)
        tvSoundSize.text = String.format(Locale.getDefault(),"","0")
    }

    /**
     * Without microphone permission this only asks for it and returns; onRequestPermissionsResult
     * then calls startRecording if the user grants it.
     */
    fun startRecord() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE_RECORD_AUDIO)
            return
        }
        startRecording()
    }

    /**
     * The visualizer becomes the FFT receiver, the counter is zeroed and the tick chain starts
     * just before the recorder itself starts.
     */
    private fun startRecording() {
        val visualizerView = findViewById<LineBarVisualizer>(ViewIds.id.visualizer_view)
        setRecordingCallback(visualizerView)

        val timer=this.findViewById<TextView>(ViewIds.id.timer)
        timer.text = ""
        resetSeconds()
        startTimer()
        recordManager.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_RECORD_AUDIO) {
            // An empty result array, as when the request is cancelled, counts as a refusal, so the
            // screen shows a toast and closes.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording()
            } else {
                toast("")
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back never leaves directly; the mode 3 dialog decides whether to stop and finish.
        showSaveDialog(3, tips = "")
    }

    private fun initRecord() {
        // Output is MP3 at 44100 Hz with encoding config 2.
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3)
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100))  //设置采样率
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(2))
        recordManager.getRecordConfig().setEncodingConfig(2)
    }

    /**
     * 设置事件回调
     */
    private fun initEvent() {
        recordManager.init(this, false)
        //设置录音保存路径
        recordManager.changeRecordDir(AppDirs.getRecordDir())
        //录制状态
        recordManager.setRecordStateListener(object : com.zlw.main.recorderlib.recorder.listener.RecordStateListener {

            // Runs for every recorder state change and rewrites the status label; FINISH also
            // resets the sound-size text to "---".
            override fun onStateChange(state: RecordHelper.RecordState) {

                when (state) {
                    RecordHelper.RecordState.PAUSE -> findViewById<TextView>(ViewIds.id.status).text = ""
                    RecordHelper.RecordState.IDLE -> findViewById<TextView>(ViewIds.id.status).text = ""
                    RecordHelper.RecordState.RECORDING -> findViewById<TextView>(ViewIds.id.status).text = ""
                    RecordHelper.RecordState.STOP -> findViewById<TextView>(ViewIds.id.status).text = ""
                    RecordHelper.RecordState.FINISH -> {
                        findViewById<TextView>(ViewIds.id.status).text = ""
                        findViewById<TextView>(ViewIds.id.tvSoundSize).text = "---"
                    }
                }
            }

            // Recorder errors leave the screen unchanged.
            override fun onError(error: String) {
            }
        })
        //录音音量
        recordManager.setRecordSoundSizeListener(object : com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener {
            override fun onSoundSize(dB: Int) {
                // Posting to handler moves the label update onto the thread that built the
                // activity, since the recorder may call back from elsewhere.
                handler.post {
                    findViewById<TextView>(ViewIds.id.tvSoundSize).text = String.format(Locale.getDefault(),"",dB)
                }
            }
        })
        //录音文件
        recordManager.setRecordResultListener(object : com.zlw.main.recorderlib.recorder.listener.RecordResultListener {
            // The file arrives after recordManager.stop(); the branch taken depends on the
            // discardOrStop value set just before that call.
            override fun onResult(file: File) {
                //用于录音 暂停 放弃保存的功能
                when (discardOrStop) {
                    //停止录音执行
                    1 -> {
                        showSaveDialog(1, file.name)
                        pathName = file.name

                    }
                    //放弃录音执行
                    2 -> {
                        // The path is rebuilt from the record directory plus the file name, and
                        // deletion is skipped when no such file exists.
                        val deleteFile = File(AppDirs.getRecordDir() + file.name)
                        if (deleteFile.exists()) {
                            deleteFile.delete()
                        }
                    }
                }
            }
        })


        // FFT frames are passed on through the handler, so the visualizer receives them on the UI
        // thread, in order.
        recordManager.setRecordFftDataListener(object : com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener {
            override fun onFftData(data: ByteArray) {
                handler.post {
                    recordingCallback?.onDataReady(data)
                }
            }
        })

    }

    /**
     * Implemented by receivers of raw FFT bytes; in this class the LineBarVisualizer is attached
     * as one.
     */
    interface RecordingCallback {
        fun onDataReady(data: ByteArray)

    }

    /**
     * The record button has three states: isStarted true pauses, isPaused true resumes, and
     * neither starts a new take.
     */
    override fun onClick(v: View) {
        when (v.id) {

            //开始、暂停或继续录音
            R.id.record -> {
                if (isStarted) {
                    recordManager.pause()
                    stopTime()
                    findViewById<TextView>(ViewIds.id.status).text = ""
                    isPaused = true
                    isStarted = false
                    // Stop and discard become visible only while paused and are hidden again on
                    // resume or start.
                    findViewById<ImageButton>(ViewIds.id.stop).visibility = View.VISIBLE
                    findViewById<ImageButton>(ViewIds.id.discard).visibility = View.VISIBLE
                    findViewById<ImageButton>(ViewIds.id.record).setImageResource(R.drawable.record)
                } else {
                    if (isPaused) {
                        isStop = false
                        isPaused = false
                        isStarted = true
                        recordManager.resume()
                        startTimer()
                        findViewById<ImageButton>(ViewIds.id.stop).visibility = View.INVISIBLE
                        findViewById<ImageButton>(ViewIds.id.discard).visibility = View.INVISIBLE
                        findViewById<TextView>(ViewIds.id.status).text = ""
                        findViewById<ImageButton>(ViewIds.id.record).setImageResource(R.drawable.record_stop)
                    } else {
                        // Flags and icons switch to recording before the permission check, so a
                        // refusal ends in finish() rather than leaving this state on screen.
                        isStop = false
                        isStarted = true
                        findViewById<ImageButton>(ViewIds.id.stop).visibility = View.INVISIBLE
                        findViewById<ImageButton>(ViewIds.id.discard).visibility = View.INVISIBLE
                        findViewById<ImageButton>(ViewIds.id.record).setImageResource(R.drawable.record_stop)
                        findViewById<TextView>(ViewIds.id.status).text = ""
                        startRecord()
                    }
                }
            }
            //停止录音
            R.id.stop -> {
                if (isStop) {
                    showSaveDialog(1, pathName + "")
                } else {
                    recordManager.resume()
                    isStop = true
                    isPaused = false
                    isStarted = false
                    // Setting 1 before stop() makes onResult open the save dialog for the produced
                    // file.
                    discardOrStop = 1
                    findViewById<ImageButton>(ViewIds.id.record).setImageResource(R.drawable.record)
                    stopTime()
                    recordManager.stop()
                }
            }
            //放弃保存
            R.id.discard -> {
                recordManager.resume()
                stopTime()
                val toast=Toast.makeText(this, "", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.BOTTOM, 0, 30)
                toast.show()
                findViewById<ImageButton>(ViewIds.id.stop).visibility = View.INVISIBLE
                findViewById<ImageButton>(ViewIds.id.discard).visibility = View.INVISIBLE
                isPaused = false
                isStarted = false
                // Setting 2 before stop() makes onResult delete the produced file instead of
                // offering to save it.
                discardOrStop = 2
                recordManager.stop()
            }
        }
    }


    /**
     * 停止计时器
     */
    private fun stopTime() {
        // Only raises the flag; the pending tick still fires, sees it and does not reschedule, so
        // the chain ends within a second.
        timerPaused = true
    }

    /**
     * 保存录音弹窗
     */
    @SuppressLint("InflateParams")
    fun showSaveDialog(save: Int, pathNameNmae: String = "0",tips:String="") {
        val view = View.inflate(this, R.layout.pop_record_seve, null)

        val etName = view.findViewById<EditText>(R.id.ed_rename)
        if (save==3){
            etName.visibility=View.INVISIBLE
        }


        val mTips = if (tips.isEmpty()) {
            ""
        }else{
            tips
        }



        val builder = MessageDialog
                .MessageDialogBuilder(this)
                .setView(view)
                .setMessage(mTips)
                .setPositiveButton("") { dialog, _ ->
                    var fileName = etName.text.toString()
                    // A blank name falls back to the current time in milliseconds, e.g.
                    // 1700000000000, so each save gets a distinct name.
                    if ("" == fileName) {
                        val tsLong = System.currentTimeMillis()
                        val ts = tsLong.toString()
                        fileName = "" + ts
                    }

                    // Renaming and the EventBus post happen only if the file named by pathNameNmae
                    // is still on disk.
                    val fNewname = File(AppDirs.getRecordDir() + pathNameNmae)
                    if (fNewname.exists()) {
                        val fName = File(AppDirs.getRecordDir() + fileName + "")
                        pathName = fileName
                        fNewname.renameTo(fName)

                            // Both values use integer division: a 340 KB file gives b = 340 and v
                            // = 340*8/34 = 80, which is sent as "time".
                            val b = fName.length() / 1024
                            val v =b*8/34
                            EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.RECORDAUDIO,mapOf("fileName" to fileName,"time" to v.toString())))
                            val toast=Toast.makeText(this@AudioRecordingActivity, fileName + "", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.BOTTOM, 0, 30)
                            toast.show()
                            clearSeconds()
                            dialog.dismiss()
                    } else {


                        // When the file is not on disk, mode 3 stops the recorder and closes the
                        // screen, while other modes only show a toast and dismiss.
                        if (save == 3) {
                            stopTime()
                            recordManager.stop()
                            dialog.dismiss()
                            finish()
                        } else {
                            Toast.makeText(this@AudioRecordingActivity, "\u5f53\u524d\u6587\u4ef6\u5df2\u4fee\u6539\uff0c\u5230\u5f55\u97f3\u5217\u8868\u67e5\u770b\uff01", Toast.LENGTH_SHORT).show()
                            dialog.dismiss()
                        }
                    }

                }.setNegativeButton("") { dialog, _ -> dialog.cancel() };
        builder.create().show()


    }

    private fun resetSeconds() {
        recorderSecondsElapsed = 0
    }

    /**
     * Removing pending message 1 first keeps repeated calls from running two chains that would
     * count double.
     */
    private fun startTimer() {
        timerPaused = false
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    private fun updateTimer() {
        // The increment runs in a posted runnable, so the counter and label change on the next
        // pass of the loop after the tick.
        handler.post {
            recorderSecondsElapsed++

            val timer=findViewById<TextView>(ViewIds.id.timer)
            timer.text = TimeUtils.formatSeconds(recorderSecondsElapsed)

        }


    }


    /**
     * Same effect as resetSeconds; called after a successful save and in onDestroy.
     */
    private fun clearSeconds() {
        recorderSecondsElapsed = 0

    }

    override fun onDestroy() {
        clearSeconds()
        // No timer tick or recorder answer reaches the closed screen: a recording still running
        // is stopped, and its file kept as the recorder wrote it.
        handler.removeCallbacksAndMessages(null)
        if (isStarted || isPaused) {
            discardOrStop = null
            recordManager.stop()
        }
        super.onDestroy()
    }
    /**
     * Replaces any earlier receiver; only one callback gets FFT data at a time.
     */
    fun setRecordingCallback(callback: RecordingCallback) {
        this.recordingCallback = callback
    }
}
