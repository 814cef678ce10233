/*
 * Extends ExoPlayer's control view and binds its first child, the inflated controller layout, so
 * callers can reach the fill-screen button.
 */
package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import app.ui.binding.PlayerControlBinding

/**
 * ExoPlayer's playback controls over wx_player_control_view (the layouts give it as the controller
 * layout): play, pause, position, duration, progress, and the button that shows whether the player
 * fills the screen.
 */
class PlayerControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.exoplayer2.ui.PlayerControlView(context, attrs) {

    /**
     * getChildAt(0) must already be the controller layout inflated by the superclass constructor
     * when this initializer runs.
     */
    private val controls = PlayerControlBinding.bind(getChildAt(0))

    val imgChangeScreen = controls.changeScreen
}
