package com.misalia.wanxiangapp.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.DailyClickBinding
import com.misalia.wanxiangapp.R

/**
 * One day of the week in the check-in dialog: its name, its points and whether it is checked in.
 */
class DailyClickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = DailyClickBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(day: String, integral: String, checked: Boolean) {
        binding.tvDay.text = day
        binding.tvIntegral.text = integral
        binding.imgIcon.setImageResource(if (checked) R.drawable.checked_icon else R.drawable.unchecked_icon)
    }
}
