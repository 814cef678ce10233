/*
 * Lists the project's members in a RecyclerView, each row with its own percentage field, and
 * writes every edit straight into that row's ProjectMember. After each edit it sums the shares of
 * all members and reports the total. Every bind swaps in a new TextWatcher tied to the row's
 * current member and removes the old one first, so a recycled row never writes into the member it
 * showed before.
 */
package app.project.task.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CopyrightDistributionBinding
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

/**
 * The project's members, each with the copyright share (percent) typed for it; onShareChanged gets
 * the total of the shares after each change.
 */
class MemberSplitAdapter(
    private val fragment: Fragment,
    private val members: List<ProjectMember>,
    private val onShareChanged: (Int) -> Unit
) : RecyclerView.Adapter<MemberSplitAdapter.Holder>() {

    class Holder(val binding: CopyrightDistributionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is the watcher now attached to etPercentage. It is kept so that the next bind can
         * detach it before attaching one for the new member.
         */
        var watcher: TextWatcher? = null
    }

    override fun getItemCount() = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CopyrightDistributionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val member = members[position]
        holder.binding.tvName.text = member.nickname
        Glide.with(fragment).load(member.avatarUrl).into(holder.binding.imgUserIcon)
        // The old watcher is detached before setText. If it stayed attached, setText would fire it
        // and write this member's text into the previous member.
        holder.binding.etPercentage.removeTextChangedListener(holder.watcher)
        // A share of 0 shows as an empty field rather than "0". The new watcher is attached only
        // after this, so filling the field does not count as an edit.
        holder.binding.etPercentage.setText(if (member.share == 0) "" else member.share.toString())
        holder.watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0: "" and "-" both give 0, while "35" gives
                // 35.
                member.share = s.toString().toIntOrNull() ?: 0
                member.proportion = member.share.toDouble()
                // The sum covers every member, not just the visible rows. For example, 40, 35 and
                // one empty field report 75.
                onShareChanged(members.sumOf { it.share })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        holder.binding.etPercentage.addTextChangedListener(holder.watcher)
    }
}
