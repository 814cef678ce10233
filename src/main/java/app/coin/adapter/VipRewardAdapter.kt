/*
 * Binds each reward item into a row with an icon and a name label, building holders from the
 * item_vip_reward layout. The icon loads from the item's URL only when it starts with "http" and
 * the lifecycle owner is not destroyed, through a request manager chosen by the owner's kind; any
 * other URL gets the img_load drawable. The name is set on every bind.
 */
package app.coin.adapter

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.BaseViewHolder
import app.glide.AppRequestManager
import app.glide.ImageLoader
import app.ui.base.BaseListAdapter
import app.ui.binding.VipRewardBinding
import app.util.ext.contextOf
import app.vip.model.RewardItem
import com.misalia.wanxiangapp.R

class VipRewardAdapter(
    val lifecycleOwner: LifecycleOwner,
    list: MutableList<RewardItem>
) : BaseListAdapter<RewardItem, VipRewardAdapter.RewardViewHolder>(lifecycleOwner.contextOf(), list) {

    override fun onBindItem(viewHolder: RewardViewHolder, position: Int) {
        val item = list[position]
        val binding = viewHolder.binding
        val icon = binding.vipRewardIcon
        val owner = lifecycleOwner
        val url = item.imageUrl
        // A URL such as "/img/a.png" fails the "http" prefix check and falls to the placeholder
        // branch.
        if (url.isNotEmpty() && url.startsWith("http")) {
            // With a destroyed owner no request is started and the icon is left as it was.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                var requestManager: AppRequestManager? = null
                try {
                    // Activities and fragments are passed as themselves; any other owner falls
                    // back to the icon view.
                    requestManager = when (owner) {
                        is AppCompatActivity -> ImageLoader.getManager(owner)
                        is Fragment -> ImageLoader.getManager(owner)
                        else -> ImageLoader.getManager(icon)
                    }
                } catch (e: Exception) {
                    // No request manager available; the image is left unloaded.
                }
                // If getManager threw, requestManager stays null and the safe calls skip the whole
                // load.
                requestManager?.load(url)
                    ?.placeholder(R.drawable.img_load)
                    ?.error(R.drawable.error_img)
                    ?.into(icon)
            }
        } else {
            // Set explicitly so a reused holder drops the image from its previous item.
            icon.setImageResource(R.drawable.img_load)
        }
        binding.tvName.text = item.text
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return RewardViewHolder(parent)
    }

    class RewardViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_vip_reward) {
        /**
         * Bound once per holder, so onBindItem reuses the view lookups.
         */
        val binding: VipRewardBinding = VipRewardBinding.bind(itemView)
    }
}
