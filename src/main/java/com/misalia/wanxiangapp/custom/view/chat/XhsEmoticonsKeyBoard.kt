/*
 * Assembles the chat input bar and the function panel below it, lyKvml. The voice/text button
 * swaps btnVoice with etChat and closes any open panel. The face and multimedia buttons toggle the
 * panels registered under FUNC_TYPE_EMOTICON and FUNC_TYPE_APPS. setAdapter builds the emoticon
 * panel, so the face button has nothing to show before it is called. The apps panel must come from
 * a caller through addFuncView.
 */
package com.misalia.wanxiangapp.custom.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.richeditor.chat.keyboard.adapter.PageSetAdapter
import app.ui.binding.ViewFuncEmoticonBinding
import app.ui.binding.ViewKeyboardXhsBinding

/**
 * The chat keyboard: text input and send button, hold-to-talk in place of the input, and a panel
 * below for the emoticons or the apps (camera, pictures).
 */
class XhsEmoticonsKeyBoard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    companion object {
        /**
         * The keys under which panels are registered and toggled. A caller adding a panel must use
         * one of these same keys for a button to reach it.
         */
        const val FUNC_TYPE_EMOTICON = 1
        const val FUNC_TYPE_APPS = 2
    }

    val binding = ViewKeyboardXhsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These are getters over the binding, so callers wire up sending and recording themselves;
     * this class sets no listeners on these views.
     */
    val etChat get() = binding.etChat

    val btnSend get() = binding.btnSend

    val btnVoice get() = binding.btnVoice

    init {
        orientation = VERTICAL
        // Starts in text mode, with the input visible and hold-to-talk hidden.
        binding.btnVoice.visibility = View.GONE
        binding.btnVoiceOrText.setOnClickListener {
            // The mode is read from btnVoice's own visibility, so there is no separate flag to
            // keep in sync.
            val voice = binding.btnVoice.visibility != View.VISIBLE
            binding.btnVoice.visibility = if (voice) View.VISIBLE else View.GONE
            binding.etChat.visibility = if (voice) View.GONE else View.VISIBLE
            reset()
        }
        binding.btnFace.setOnClickListener { binding.lyKvml.toggleFuncView(FUNC_TYPE_EMOTICON) }
        binding.btnMultimedia.setOnClickListener { binding.lyKvml.toggleFuncView(FUNC_TYPE_APPS) }
    }

    /** The emoticon panel: the sets' pages, which page shows, and the sets' icons. */
    fun setAdapter(adapter: PageSetAdapter) {
        val panel = ViewFuncEmoticonBinding.inflate(LayoutInflater.from(context), binding.lyKvml, false)
        panel.emoticonFunc.adapter = adapter
        // Sets the indicator to 1/count before any page change fires.
        panel.emoticonIndicator.playTo(0, adapter.count)
        panel.emoticonFunc.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = panel.emoticonIndicator.playTo(position, adapter.count)
        })
        // Tapping a set's icon moves the pager to that set's first page.
        panel.emoticonToolBar.setPageSets(adapter.pageSetEntityList) {
            panel.emoticonFunc.currentItem = adapter.getPageSetStartPosition(it)
        }
        // Registered under the emoticon key, which is the key the face button toggles.
        addFuncView(FUNC_TYPE_EMOTICON, panel.root)
    }

    fun addFuncView(key: Int, view: View) = binding.lyKvml.addFuncView(key, view)

    /** Closes the panel. */
    fun reset() = binding.lyKvml.hideAllFuncView()
}
