package com.misalia.wanxiangapp.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling head of a kind tab (its banner), above the tab's list.
 */
class NestedScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs)
