/*
 * Lists reward recipients through data binding, handing each row's binding its AuthorRewardData
 * item. The diff callback uses whole-object equality for identity as well as content. So any
 * changed field makes an entry count as a different item, removed and inserted rather than updated
 * in place.
 */
package app.chat.emoticon

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.chat.redenvelope.RedEnvelopeViewModel
import app.common.BindingViewHolder
import app.ui.base.BaseListAdapter2
import app.ui.binding.ItemReceiveRedpacketUserBinding
import com.misalia.wanxiangapp.R

class RedPacketUserAdapter : BaseListAdapter2<RedEnvelopeViewModel.AuthorRewardData, RedPacketUserAdapter.RedPacketUserViewHolder>(object :
    DiffUtil.ItemCallback<RedEnvelopeViewModel.AuthorRewardData>() {
    override fun areItemsTheSame(oldItem: RedEnvelopeViewModel.AuthorRewardData, newItem: RedEnvelopeViewModel.AuthorRewardData): Boolean {
        // Because identity is full equality, areContentsTheSame is only reached for equal items
        // and always returns true.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RedEnvelopeViewModel.AuthorRewardData, newItem: RedEnvelopeViewModel.AuthorRewardData): Boolean {
        return oldItem == newItem
    }
}){

    override fun onBindItem(holder: RedPacketUserViewHolder, position: Int) {
        holder.binding.data = getItem(position)
        // Applies the binding now, inside the bind call, rather than on the next frame, so the row
        // is measured with its new data.
        holder.binding.executePendingBindings()

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RedPacketUserViewHolder {
        return  RedPacketUserViewHolder(parent)
    }

    // The holder only passes the parent and the row layout id to BindingViewHolder.
    class RedPacketUserViewHolder(parent: ViewGroup): BindingViewHolder<ItemReceiveRedpacketUserBinding>(parent, R.layout.item_receive_redpacket_user)
}
