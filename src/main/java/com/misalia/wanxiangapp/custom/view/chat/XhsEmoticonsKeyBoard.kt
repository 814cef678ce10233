package com.misalia.wanxiangapp.custom.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ViewKeyboardXhsBinding

/**
 * The chat keyboard: text input and send button, hold-to-talk in place of the input, and a panel
 * below for the emoticons or the apps (camera, pictures).
 */
class XhsEmoticonsKeyBoard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    companion object {
        const val FUNC_TYPE_EMOTICON = 1
        const val FUNC_TYPE_APPS = 2
    }

    val binding = ViewKeyboardXhsBinding.inflate(LayoutInflater.from(context), this, true)

    val etChat get() = binding.etChat

    val btnSend get() = binding.btnSend

    val btnVoice get() = binding.btnVoice

    init {
        orientation = VERTICAL
        binding.btnVoice.visibility = View.GONE
        binding.btnVoiceOrText.setOnClickListener {
            val voice = binding.btnVoice.visibility != View.VISIBLE
            binding.btnVoice.visibility = if (voice) View.VISIBLE else View.GONE
            binding.etChat.visibility = if (voice) View.GONE else View.VISIBLE
            reset()
        }
        binding.btnFace.setOnClickListener { binding.lyKvml.toggleFuncView(FUNC_TYPE_EMOTICON) }
        binding.btnMultimedia.setOnClickListener { binding.lyKvml.toggleFuncView(FUNC_TYPE_APPS) }
    }

    fun addFuncView(key: Int, view: View) = binding.lyKvml.addFuncView(key, view)

    /** Closes the panel. */
    fun reset() = binding.lyKvml.hideAllFuncView()
}
