package com.misalia.wanxiangapp.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.glide.ImageLoader
import app.module.core.vip.lottery.model.LotteryItem
import app.ui.binding.LotteryItemBinding
import com.misalia.wanxiangapp.R

/**
 * One cell of the lottery board: its prize's picture and name on a background that lights up while
 * the draw passes over it.
 */
class LotteryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LotteryItemBinding.inflateInto(LayoutInflater.from(context), this)

    fun setBg(resId: Int) = binding.btnBg.setBackgroundResource(resId)

    fun setChecked(checked: Boolean) {
        binding.btnBg.isChecked = checked
        binding.btnBg.isSelected = checked
    }

    fun setData(item: LotteryItem?) {
        val name = item?.description ?: ""
        binding.btnBg.text = name
        binding.btnBg.textOn = name
        binding.btnBg.textOff = name
        ImageLoader.getManager(context).load(item?.imageUrl)
            .placeholder(R.drawable.img_load).error(R.drawable.error_img).into(binding.image)
    }
}
