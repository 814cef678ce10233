package com.misalia.wanxiangapp.util

import androidx.lifecycle.MutableLiveData

/**
 * The daily task tip: MainActivity posts true when the tip is due, and the value stays for the
 * user tab to observe.
 */
object TaskTipNotifier {

    class TipEvent : MutableLiveData<Boolean>() {
        fun post(show: Boolean) = postValue(show)
    }

    private val tipEvent = TipEvent()

    fun tipEvent(): TipEvent = tipEvent
}
