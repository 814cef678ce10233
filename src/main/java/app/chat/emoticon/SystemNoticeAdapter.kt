/*
 * Lists system notice messages, and BaseListAdapter calls createItemViewHolder and onBindItem for
 * each row. bindMessage reads the message extras, with number extras merged in as text, to fill an
 * author header, the text body, an unread marker and, for some categories, a shared works card.
 */
package app.chat.emoticon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.BaseViewHolder
import app.ui.base.BaseListAdapter
import app.ui.binding.ItemSystemWorksNoticeBinding
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Message
import com.misalia.wanxiangapp.custom.view.ShareWorksView
import com.misalia.wanxiangapp.entitiy.Author
import com.misalia.wanxiangapp.util.DateUtil

class SystemNoticeAdapter(context: Context, list: ArrayList<Message>) :
    BaseListAdapter<Message, SystemNoticeAdapter.SystemNoticeHolder>(context, list) {

    class SystemNoticeHolder(private val binding: ItemSystemWorksNoticeBinding) : BaseViewHolder(binding.root) {

        fun bindMessage(message: Message) {
            val content = message.content
            // A message without string extras stops binding here, so none of the views below are
            // set for it.
            val extras = content.stringExtras ?: return
            // number extras are merged into the string extras as text
            content.numberExtras?.let { numbers ->
                for (entry in numbers) {
                    // If a key exists as both a string and a number, the number's toString form
                    // replaces the string value.
                    extras[entry.key] = entry.value.toString()
                }
            }
            // A missing uid or icon becomes an empty string, and a missing nickname becomes the
            // fixed system label.
            binding.userView.setData(
                Author(
                    extras["uid"] ?: "",
                    extras["user_nickname"] ?: "系统消息",
                    createTime = DateUtil.formatTime(message.createTime),
                    avatar = extras["icon"] ?: "",
                )
            )
            binding.contentText.text = (content as? TextContent)?.text ?: ""
            binding.messageTipText.visibility = if (message.haveRead()) View.GONE else View.VISIBLE

            val resourceId = extras["resource_id"] ?: ""
            val cateId = extras["cate_id"] ?: ""
            // Episode and type stay nullable and go to the works card as they are, while the other
            // extras default to empty strings.
            val episode = extras["episode"]
            val type = extras["type"]
            val resourceName = extras["resource_name"] ?: ""
            val resourceDesc = extras["resource_desc"] ?: ""
            val resourceCoverUrl = extras["resource_cover"] ?: ""

            // only these categories show the shared works card
            when (cateId) {
                "1", "2", "3", "4", "55", "56" -> {
                    binding.worksView.visibility = View.VISIBLE
                    val worksView: ShareWorksView = binding.worksView
                    worksView.setWorks(
                        resourceName, resourceDesc, resourceCoverUrl,
                        resourceId, cateId, episode, type
                    )
                }

                else -> {
                    // The card is hidden here because a recycled row may still show a card from an
                    // earlier message.
                    binding.worksView.visibility = View.GONE
                }
            }

        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SystemNoticeHolder {
        return SystemNoticeHolder(
            ItemSystemWorksNoticeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindItem(holder: SystemNoticeHolder, position: Int) {
        holder.bindMessage(list[position])
    }
}
