/*
 * Shows lottery records in a diff-backed list, binding each record's prize image, name, date and a
 * count label into a holder backed by view binding. The image is loaded through ImageLoader with
 * placeholder and error drawables. Loading is skipped only when the view's context is an Activity
 * that has been destroyed. The count label's prefix and visibility depend on the prize type and
 * status.
 */
package app.coin.adapter

import android.app.Activity
import android.view.ViewGroup
import app.glide.ImageLoader
import app.ui.base.BaseListAdapter2
import app.ui.binding.ItemLotteryRecordBinding
import app.module.core.vip.lottery.model.LotteryRecord
import app.common.BaseViewHolder
import com.misalia.wanxiangapp.R

class LotteryRecordAdapter : BaseListAdapter2<LotteryRecord, LotteryRecordAdapter.LotteryRecordViewHolder>(
    LotteryRecord.diffCallback()
) {
    class LotteryRecordViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, R.layout.item_lottery_record) {
        /**
         * The binding is created once per holder from the inflated item view and reused on every
         * bind.
         */
        val binding = ItemLotteryRecordBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LotteryRecordViewHolder(parent)

    override fun onBindViewHolder(viewHolder: LotteryRecordViewHolder, position: Int) {
        val record = getItem(position)
        viewHolder.binding.run {
            val url = record.prize?.imageUrl
            img.apply {
                // Skip loading only when the hosting activity is already destroyed
                if (context != null && context is Activity) {
                    if (!(context as Activity).isDestroyed)
                        ImageLoader.getManager(context)
                                .load(url)
                                .placeholder(R.drawable.img_load)
                                .error(R.drawable.error_img)
                                .into(this)
                }else{
                    ImageLoader.getManager(context)
                            .load(url)
                            .placeholder(R.drawable.img_load)
                            .error(R.drawable.error_img)
                            .into(this)
                }
            }
            tvName.text = record.prize?.name
            tvDate.text = record.date
            val type = record.prize?.type
            // A missing prize or count falls back to 1.
            val count = record.prize?.count ?: 1
            // With a count of 5, type 1 shows "X 5", while any other type, null included, shows "+
            // 5".
            when(type){
                1->{
                    tvCount.text = "X $count"
                }
                else ->{
                    // Status 3 clears the text explicitly, so a recycled holder does not keep an
                    // earlier count.
                    if (record.prize?.status == 3){
                        tvCount.text = ""
                    }else{
                        tvCount.text = "+ $count"
                    }

                }
            }
        }

    }
}
