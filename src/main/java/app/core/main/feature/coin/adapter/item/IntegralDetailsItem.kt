/*
 * Binds one IntegralDetails entry into an item_integral_detail row through the row's data binding.
 */
package app.core.main.feature.coin.adapter.item

import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder
import app.vip.model.IntegralDetails
import com.misalia.wanxiangapp.R

/**
 * 积分明细item：item_integral_detail 显示类型、时间、积分
 */
class IntegralDetailsItem : BindableItem<IntegralDetails> {

    override fun getItemLayoutId(): Int = R.layout.item_integral_detail

    override fun bind(holder: BindingViewHolder, data: IntegralDetails) {
        // 9 is the generated binding variable id for the item's data
        holder.binding.setVariable(9, data)
        // Applies the binding now instead of on the next frame, so a reused row shows the new item
        // at once.
        holder.binding.executePendingBindings()
    }
}
