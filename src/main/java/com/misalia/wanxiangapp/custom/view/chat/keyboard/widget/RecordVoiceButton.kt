/*
 * Records an AMR clip to the cache's voice folder while the button is held. start creates the file
 * and recorder and notes the start time. finish stops and releases the recorder, then either hands
 * the clip to the listener or deletes it. The file field links the two: finish does nothing unless
 * start succeeded, so a failed start never reaches the listener.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.widget

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import app.util.ext.showToast
import java.io.File

/**
 * Hold to record a voice clip, release to finish it: a clip of a second or more goes to the
 * listener with its length in seconds.
 */
class RecordVoiceButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    fun interface OnRecordFinishListener {
        fun onFinish(file: File, duration: Int)
    }

    private var listener: OnRecordFinishListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    init {
        text = "按住 说话"
    }

    fun setOnRecordFinishListener(listener: OnRecordFinishListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_UP sends the clip; ACTION_CANCEL, as when a parent takes the gesture, discards
        // it.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_UP -> finish(true)
            MotionEvent.ACTION_CANCEL -> finish(false)
        }
        // Returns true so the move, up and cancel events keep coming after the down.
        return true
    }

    private fun start() {
        val dir = File(context.cacheDir, "voice").apply { mkdirs() }
        // Named by the current time in milliseconds, so each press gets a new file.
        val clip = File(dir, "${System.currentTimeMillis()}.amr")
        try {
            clip.createNewFile()
            recorder = MediaRecorder()
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. A step out of order throws.
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(clip.path)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // Any failure releases a half-configured recorder, deletes the empty file and leaves
            // file null, so the release that follows is ignored.
            recorder?.release()
            recorder = null
            clip.delete()
            context.showToast("录音失败")
            return
        }
        // Set only after recording has started, so finish sees a clip only when a real recording
        // is running.
        file = clip
        startTime = SystemClock.elapsedRealtime()
        text = "松开 结束"
    }

    private fun finish(send: Boolean) {
        val clip = file ?: return
        text = "按住 说话"
        try {
            // The exception is swallowed so that the recorder is still released below.
            recorder?.stop()
        } catch (e: RuntimeException) {
            // A clip stopped at once holds no data.
        }
        recorder?.release()
        recorder = null
        file = null
        // Whole seconds, rounded down. 1999 ms gives 1, and the clip is sent. 999 ms gives 0, so
        // the clip is deleted and, on a release, the too-short message shows.
        val duration = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
        if (send && duration >= 1) {
            listener?.onFinish(clip, duration)
        } else {
            clip.delete()
            if (send) context.showToast("录音时间太短")
        }
    }
}
