package com.misalia.wanxiangapp.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The readers' list of a chapter's pages. */
class ZoomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
