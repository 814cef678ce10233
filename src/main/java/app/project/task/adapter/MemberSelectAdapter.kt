/*
 * Shows project members with avatar, name and a check icon, and lets each tap toggle a member in a
 * selection set that callers can read back. The constructor copies the starting selection into a
 * mutable set. The click handler set in onCreateViewHolder flips the member in that set and flips
 * its isChecked flag. It then asks for a partial rebind with the UPDATE_CHECKED payload, and the
 * payload overload of onBindViewHolder redraws only the check icon. A member counts as selected if
 * its flag is set or it is in the set.
 */
package app.project.task.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import app.glide.ImageLoader
import app.ui.binding.SelectTaskMemberBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

class MemberSelectAdapter(
    private val members: List<ProjectMember>,
    selectedMember: Collection<ProjectMember>
) :
    RecyclerView.Adapter<MemberSelectAdapter.MemberViewHolder>() {

    /**
     * Mutable copy of the passed collection, so toggles change this set and not the caller's.
     * Membership follows ProjectMember's equals and hashCode.
     */
    val selectedMember = selectedMember.toMutableSet()

    private fun toggleMemberSelection(holder: MemberViewHolder, view: View) {
        val member = members[holder.bindingAdapterPosition]
        // Both sources are checked, so a first tap on a preselected member whose flag is still
        // false unselects it. The flag is then forced to the new state below.
        val isCheck = member.isChecked || selectedMember.contains(member)
        if (isCheck) {
            selectedMember.remove(member)
        } else {
            selectedMember.add(member)
        }
        member.isChecked = !isCheck
        // The payload routes to the partial-bind overload, which redraws the check icon without
        // reloading the avatar.
        notifyItemChanged(holder.bindingAdapterPosition, UPDATE_CHECKED)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = members[position]
        val imageView = holder.binding.imageUserIcon
        val url = member.avatar
        val context = imageView.context
        // Skip loading into views whose hosting activity is already destroyed
        if (context != null && context is Activity) {
            if (!context.isDestroyed) {
                ImageLoader.getManager(imageView.context).load(url).placeholder(R.drawable.img_load)
                    .error(R.drawable.error_img).fitCenter().into(imageView)
            }
        } else {
            ImageLoader.getManager(imageView.context).load(url).placeholder(R.drawable.img_load)
                .error(R.drawable.error_img).fitCenter().into(imageView)
        }
        holder.binding.tvUserName.text = member.name
        // A member found only in the set gets its flag set to true here, so flag and set agree
        // after the first bind.
        when {
            member.isChecked -> holder.binding.imgSelected.setImageResource(R.drawable.checked_icon)
            selectedMember.contains(member) -> {
                member.isChecked = true
                holder.binding.imgSelected.setImageResource(R.drawable.checked_icon)
            }
            else -> holder.binding.imgSelected.setImageResource(R.drawable.unchecked_icon)
        }
    }

    override fun onBindViewHolder(
        holder: MemberViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation falls through to the full bind above. With
        // payloads, only the first one is examined.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            when {
                payload == UPDATE_CHECKED -> {
                    val member = members[position]
                    when {
                        member.isChecked -> holder.binding.imgSelected.setImageResource(R.drawable.checked_icon)
                        selectedMember.contains(member) -> {
                            member.isChecked = true
                            holder.binding.imgSelected.setImageResource(R.drawable.checked_icon)
                        }
                        else -> holder.binding.imgSelected.setImageResource(R.drawable.unchecked_icon)
                    }
                }
            }
        }
    }

    companion object {
        const val UPDATE_CHECKED = 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(parent).apply {
            itemView.setOnClickListener {
                toggleMemberSelection(this, it)
            }
        }
    }

    override fun getItemCount(): Int = members.size

    class MemberViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.item_select_task_member) {
        val binding: SelectTaskMemberBinding = SelectTaskMemberBinding.bind(itemView)

    }
}
