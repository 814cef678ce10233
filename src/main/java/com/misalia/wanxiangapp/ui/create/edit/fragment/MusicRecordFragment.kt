/*
 * Drives an MP3 voice recording screen on top of a shared RecordManager: taps on one record button
 * cycle through starting, pausing and resuming, while the stop and discard buttons end the take.
 * The recorder's callbacks feed the state label, the decibel label and the waveform view through a
 * Handler. Its end-of-recording callback either opens a rename dialog or deletes the file,
 * depending on discardOrStop, which onClick sets before calling stop(). A one-second Handler
 * message chain counts elapsed seconds into tvTime: stopTimer breaks the chain and scheduleTick
 * restarts it. Saving renames the file in the record directory and announces its name and a
 * size-derived value on EventBus, and onDestroyView detaches every listener before the final stop.
 */
package com.misalia.wanxiangapp.ui.create.edit.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.dialog.DialogBuilder
import app.iap.DisplayUtils
import app.util.ext.showToast
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.ui.create.edit.record_utils.LineBarVisualizer
import com.misalia.wanxiangapp.util.DateUtil
import com.misalia.wanxiangapp.util.FileUtil
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale

/**
 * 音乐录制Fragment
 */
class MusicRecordFragment : BaseFragment(), View.OnClickListener {

    /**
     * 录制音频权限 requestCode
     */
    companion object {
        /**
         * Passed to requestPermissions in ensurePermissionThenStart and matched in
         * onRequestPermissionsResult; results with any other request code are ignored by this
         * fragment.
         */
        const val REQUEST_CODE_RECORD_AUDIO = 123
    }
    
    /**
     * 录制管理器
     */
    private val recordManager = RecordManager.getInstance()
    
    /**
     * 录音文件名
     */
    var pathName = ""
    
    /**
     * 丢弃或停止标识
     * 1: 停止 2: 重录
     */
    var discardOrStop: Int? = null
    
    /**
     * 是否已暂停（可继续录音）
     */
    private var isStart = false
    
    /**
     * 是否停止状态
     */
    private var isSecond = false
    
    /**
     * 累计录制时长
     */
    private var recorderSecondsElapsed = 0
    
    /**
     * 是否正在录音
     */
    private var isPause = false
    
    /**
     * 时间暂停标识
     */
    private var timePause = false
    
    /**
     * 录制数据回调接口（用于波形可视化）
     */
    interface RecordingCallback {
        /**
         * Receives the FFT byte data forwarded from the recorder, already posted onto the
         * handler's thread.
         */
        fun onAudioData(data: ByteArray)
    }
    
    /**
     * Stays null until startRecording installs the visualizer, so FFT data arriving earlier is
     * dropped by the safe call at the forwarding site.
     */
    private var recordingCallback: RecordingCallback? = null
    
    /**
     * 设置录制回调
     */
    fun setRecordingCallback(recordingCallback: RecordingCallback) {
        this.recordingCallback = recordingCallback
    }
    
    /**
     * Built with the looper of the thread that constructs the fragment. Message 1 is the
     * one-second tick, and each tick that finds timePause false updates the clock and queues the
     * next one, so setting timePause ends the chain at its next tick.
     */
    private val handler = Handler { msg ->
        if (msg.what == 1 && !timePause) {
            postTimeUpdate()
            scheduleTick()
        }
        // Returning true marks every message as handled, including ignored ticks and any other
        // what value.
        true
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_music_record, container, false)
    }

    /**
     * Every lookup goes through requireView, so this relies on the inflated view already existing;
     * recorder config and callbacks are registered here, before any tap can start recording.
     */
    override fun initView() {
        val ctx = requireContext()

        // 顶部布局留出状态栏高度
        requireView().findViewById<RelativeLayout>(R.id.rlTop).setPadding(0, DisplayUtils.getStatusBarHeight(ctx), 0, 0)

        // 初始化时间显示
        requireView().findViewById<TextView>(R.id.tvTime).text = "00:00:00"
        
        // 波形可视化配置
        requireView().findViewById<LineBarVisualizer>(R.id.visualizer_view).setColor(Color.parseColor("#ff942d"))
        // Color and density only affect drawing; the bars get their data later through the
        // RecordingCallback that startRecording installs.
        requireView().findViewById<LineBarVisualizer>(R.id.visualizer_view).setDensity(50f)
        
        // 按钮点击监听
        requireView().findViewById<ImageButton>(R.id.imageBtnRecord).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tvStop).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.imageBtnDiscard).setOnClickListener(this)
        
        // 初始化录音配置
        initRecorderConfig()
        
        // 设置录音回调
        setupRecorderCallbacks()
        
        // 关闭按钮（finish宿主Activity）
        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener {
            // Close and cancel both finish the host activity directly; the recorder is stopped by
            // onDestroyView when the fragment's view is torn down.
            activity?.finish()
        }
        
        // 取消按钮（finish宿主Activity）
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            activity?.finish()
        }
        
        // 声音大小初始化
        requireView().findViewById<TextView>(R.id.tvSound).text = String.format(Locale.getDefault(), "声音大小：%s db", "0")
    }

    /**
     * 初始化录音配置
     */
    private fun initRecorderConfig() {
        // 设置音频录制文件保存格式为Mp3
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3)
        // 设置音频采样率
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100))
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(2))
        recordManager.getRecordConfig().setEncodingConfig(2)
    }

    /**
     * 设置录音回调
     */
    private fun setupRecorderCallbacks() {
        // 配置录制文件的存放路径
        recordManager.init(context, false)
        // This directory string is later joined to file names by plain concatenation, so those
        // paths point inside it only if it ends with a separator.
        val state = FileUtil.getRecordDir()
        recordManager.changeRecordDir(state)
        
        // 录制状态监听
        recordManager.setRecordStateListener(object : RecordStateListener {
            // Mirrors each recorder state into tvRecordState; onClick also writes that label
            // directly, so whichever update runs last is what shows.
            override fun onStateChange(state: RecordHelper.RecordState) {
                when (state) {
                    RecordHelper.RecordState.PAUSE -> {
                        requireView().findViewById<TextView>(R.id.tvRecordState).text = "暂停中"
                    }
                    RecordHelper.RecordState.IDLE -> {
                        requireView().findViewById<TextView>(R.id.tvRecordState).text = "空闲中"
                    }
                    RecordHelper.RecordState.RECORDING -> {
                        requireView().findViewById<TextView>(R.id.tvRecordState).text = "录音中"
                    }
                    RecordHelper.RecordState.STOP -> {
                        requireView().findViewById<TextView>(R.id.tvRecordState).text = "停止"
                    }
                    RecordHelper.RecordState.FINISH -> {
                        requireView().findViewById<TextView>(R.id.tvRecordState).text = "录音结束"
                        requireView().findViewById<TextView>(R.id.tvSound).text = "---"
                    }
                    else -> {}
                }
            }

            override fun onError(error: String) {}
        })
        
        // 录制分贝监听
        recordManager.setRecordSoundSizeListener { decibelDb ->
            handler.post {
                // Posted through handler so the TextView is touched on the handler's thread;
                // decibelDb is inserted with %s, so it appears unformatted.
                requireView().findViewById<TextView>(R.id.tvSound).text = String.format(Locale.getDefault(), "声音大小：%s db", decibelDb)
            }
        }
        
        // 录制结束回调
        recordManager.setRecordResultListener { file ->
            when (discardOrStop) {
                // Set to 1 by the stop button: the dialog opens with the recorded file's name, and
                // pathName keeps the name without its extension so a later stop tap can reopen the
                // dialog for "$pathName.mp3".
                1 -> {
                    // 停止录制，弹出保存对话框
                    showSaveDialog(1, file.name)
                    pathName = file.nameWithoutExtension
                }
                // Set to 2 by the discard button, so the take is deleted from the record
                // directory. Any other value, including null before the first stop or discard,
                // leaves the file in place and shows nothing.
                2 -> {
                    // 丢弃录制
                    val recordFile = File(FileUtil.getRecordDir() + file.name)
                    if (recordFile.exists()) {
                        recordFile.delete()
                    }
                }
            }
        }
        
        // 录制数据回调（转发给波形可视化）
        recordManager.setRecordFftDataListener { data ->
            handler.post {
                recordingCallback?.onAudioData(data)
            }
        }
    }

    /**
     * 设置定时任务
     */
    private fun scheduleTick() {
        // Clearing timePause lets a chain restart after stopTimer, and removing pending what=1
        // messages first keeps a single chain even when this runs twice within one second.
        timePause = false
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * 重置秒数
     */
    private fun resetSeconds() {
        // Only the counter is zeroed; tvTime keeps its current text.
        recorderSecondsElapsed = 0
    }

    /**
     * 暂停计时
     */
    private fun stopTimer() {
        // The queued tick is not removed: it arrives, sees the flag and stops rescheduling, so up
        // to one second can pass before the chain ends.
        timePause = true
    }

    /**
     * 时间更新UI
     */
    private fun postTimeUpdate() {
        // The increment runs in a separately posted runnable, one per tick, so the first count
        // lands about a second after scheduleTick. After pause and resume the count continues from
        // its old value with a fresh one-second delay, dropping the fraction of a second recorded
        // before the pause.
        handler.post {
            recorderSecondsElapsed++
            requireView().findViewById<TextView>(R.id.tvTime).text = DateUtil.secondsToTime(recorderSecondsElapsed)
        }
    }

    /**
     * 清除秒数
     */
    private fun clearSeconds() {
        // Same effect as resetSeconds; startRecording pairs it with its own rewrite of tvTime.
        recorderSecondsElapsed = 0
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_RECORD_AUDIO) {
            // Only one permission is requested, so the first result is the one that matters.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording()
            } else {
                context?.showToast("您未授予录音权限，App无法开启系统录音")
            }
        }
    }

    /**
     * 显示保存对话框
     */
    fun showSaveDialog(tag: Int, path: String = "0", tip: String = "") {
        // Both callers in this file pass tag 1, while tag 3 hides the name field and changes the
        // missing-file branch. path is a file name relative to FileUtil.getRecordDir().
        val view = View.inflate(context, R.layout.pop_record_seve, null)
        val etRename = view.findViewById<EditText>(R.id.ed_rename)
        if (tag == 3) {
            // INVISIBLE rather than GONE, so the field still keeps its layout space.
            etRename.visibility = View.INVISIBLE
        }
        var title = tip
        if (tip.isEmpty()) {
            title = "提示"
        }
        context?.let {
            DialogBuilder(it)
                .setContentView(view)
                .setTitle(title)
                .setPositiveButton("确定") {
                    var ss = etRename.text.toString()
                    // An empty name falls back to the digits of System.currentTimeMillis().
                    if ("" == ss) ss = System.currentTimeMillis().toString()
                    val file = File(FileUtil.getRecordDir() + path)
                    if (file.exists()) {
                        val newFile = File(FileUtil.getRecordDir().toString() + ss + ".mp3")
                        // The stop button's reopen path passes "$pathName.mp3", and pathName is
                        // updated to the new name here, so a later reopen finds the renamed file.
                        pathName = ss
                        file.renameTo(newFile)
                        // Long arithmetic truncated at each step: a 348160-byte file gives
                        // 348160/1024 = 340, 340*8 = 2720, 2720/34 = 80, and any file under 1024
                        // bytes gives 0.
                        val millisecond = newFile.length() / 1024 * 8 / 34
                        // 传入map
                        val eventMap = mapOf("fileName" to ss, "time" to millisecond.toString())
                        // Both map values are strings: the name without extension and the computed
                        // number as text.
                        EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.RECORD_AUDIO, eventMap))
                        val toast = Toast.makeText(context, "$ss.mp3", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.BOTTOM, 0, 30)
                        toast.show()
                        // Only the counter is cleared; tvTime keeps showing the last time until
                        // startRecording rewrites it.
                        resetSeconds()
                    } else {
                        // When the file is missing, tag 3 stops the timer and calls
                        // recordManager.stop(). Every other tag only shows a toast.
                        if (tag == 3) {
                            stopTimer()
                            recordManager.stop()
                        } else {
                            context?.showToast("当前文件已修改，到录音列表查看！")
                        }
                    }
                }
                .setNegativeButton("取消")
                .build()
                .show()
        }
    }

    override fun onPrepare() {
    }

    override fun initListener() {
        // 监听已在initView中设置
    }

    /**
     * Button flags: isPause true means recording is running, isStart true means paused and
     * resumable, and isSecond true means the take has been stopped. The record button checks
     * isPause first, then isStart, and otherwise starts a new take.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageBtnDiscard -> {
                // 重录逻辑
                recordManager.resume()
                // Like the stop path, discard resumes the paused recorder and then stops it;
                // stopTimer keeps the clock frozen meanwhile.
                stopTimer()
                val toast = Toast.makeText(context, "重录", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.BOTTOM, 0, 30)
                toast.show()
                requireView().findViewById<ImageButton>(R.id.tvStop).visibility = View.INVISIBLE
                requireView().findViewById<ImageButton>(R.id.imageBtnDiscard).visibility = View.INVISIBLE
                // Clearing both flags sends the next record tap into the fresh-start branch, which
                // resets the clock.
                isStart = false
                isPause = false
                // The end-of-recording callback registered with setRecordResultListener reads
                // discardOrStop, so the flag is set here before recordManager.stop() runs.
                discardOrStop = 2
                recordManager.stop()
            }
            R.id.imageBtnRecord -> {
                // Pause branch: it shows stop and discard, which the start and resume branches
                // hide, so this file's flow exposes them from the paused state.
                if (isPause) {
                    // 暂停录音
                    recordManager.pause()
                    stopTimer()
                    requireView().findViewById<TextView>(R.id.tvRecordState).text = "暂停"
                    isStart = true
                    isPause = false
                    requireView().findViewById<ImageButton>(R.id.tvStop).visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.imageBtnDiscard).visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.imageBtnRecord).setImageResource(R.drawable.record)
                    return
                }
                // Resume: the clock continues from recorderSecondsElapsed, because only
                // startRecording clears it.
                if (isStart) {
                    // 继续录音
                    isSecond = false
                    isStart = false
                    isPause = true
                    recordManager.resume()
                    scheduleTick()
                    requireView().findViewById<ImageButton>(R.id.tvStop).visibility = View.INVISIBLE
                    requireView().findViewById<ImageButton>(R.id.imageBtnDiscard).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tvRecordState).text = "开始"
                    requireView().findViewById<ImageButton>(R.id.imageBtnRecord).setImageResource(R.drawable.record_stop)
                    return
                }
                // 开始录制
                isSecond = false
                isPause = true
                requireView().findViewById<ImageButton>(R.id.tvStop).visibility = View.INVISIBLE
                requireView().findViewById<ImageButton>(R.id.imageBtnDiscard).visibility = View.INVISIBLE
                requireView().findViewById<ImageButton>(R.id.imageBtnRecord).setImageResource(R.drawable.record_stop)
                requireView().findViewById<TextView>(R.id.tvRecordState).text = "开始"
                ensurePermissionThenStart()
            }
            R.id.tvStop -> {
                // Once stopped, the stop button no longer touches the recorder and just reopens
                // the save dialog for the current pathName.
                if (isSecond) {
                    showSaveDialog(1, "$pathName.mp3")
                    return
                }
                recordManager.resume()
                isSecond = true
                isStart = false
                isPause = false
                // Selects the save-dialog branch of the result listener, which reacts to the
                // stop() below.
                discardOrStop = 1
                requireView().findViewById<ImageButton>(R.id.imageBtnRecord).setImageResource(R.drawable.record)
                stopTimer()
                recordManager.stop()
            }
        }
    }
    
    /**
     * 权限检查，通过后开始录音
     */
    private fun ensurePermissionThenStart() {
        val context = requireContext()
        // When permission is missing the request is asynchronous, and recording starts from
        // onRequestPermissionsResult if it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE_RECORD_AUDIO)
        } else {
            startRecording()
        }
    }
    
    /**
     * 开始录音
     */
    private fun startRecording() {
        // 把波形可视化视图设为录制数据回调
        setRecordingCallback(requireView().findViewById<LineBarVisualizer>(R.id.visualizer_view) as RecordingCallback)

        // The cast above throws ClassCastException unless LineBarVisualizer implements
        // RecordingCallback; after it, the clock text and counter restart from zero.
        requireView().findViewById<TextView>(R.id.tvTime).text = "00:00:00"
        clearSeconds()
        // The tick chain is scheduled before recordManager.start(), so counting begins from this
        // moment rather than from the recorder's own start.
        scheduleTick()
        recordManager.start()
    }
    
    override fun onDestroyView() {
        stopTimer()
        // Passing null removes every pending tick and every posted runnable, including sound, FFT
        // and time updates that would otherwise call requireView after the view is gone and throw.
        handler.removeCallbacksAndMessages(null)
        // Listeners are cleared before the final stop(), so this teardown stop cannot open a
        // dialog, delete a file or update views.
        recordManager.setRecordStateListener(null)
        recordManager.setRecordSoundSizeListener(null)
        recordManager.setRecordResultListener(null)
        recordManager.setRecordFftDataListener(null)
        recordManager.stop()
        resetSeconds()
        super.onDestroyView()
    }
}
