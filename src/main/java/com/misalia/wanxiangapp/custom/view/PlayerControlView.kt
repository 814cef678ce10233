package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import com.misalia.wanxiangapp.R

/**
 * ExoPlayer's playback controls with the button that shows whether the player fills the screen.
 */
class PlayerControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.exoplayer2.ui.PlayerControlView(context, attrs) {

    val imgChangeScreen = AppCompatImageView(context).apply {
        setImageResource(R.drawable.simple_player_icon_fullscreen_stretch)
        this@PlayerControlView.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }
}
