/*
 * Builds one detail page for each level of a medal from a fixed list. Each page shows the name
 * with its level, the description with a received or not-received note, and the image.
 */
package com.misalia.wanxiangapp.ui.user.adapater

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import app.ui.binding.MedalAchievementDetailBinding
import app.vip.model.Medal
import com.misalia.wanxiangapp.R

/** One page for each level of a medal: its image, name and what it asks for; a level not reached shows faded. */
class MedalPageAdapter(private val activity: Activity, private val items: List<Medal>) :
    RecyclerView.Adapter<MedalPageAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageViewHolder(MedalAchievementDetailBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val medal = items[position]
        // A medal named X at level 2 reads "X Lv.2".
        holder.binding.tvName.text = "${medal.name} Lv.${medal.level}"
        holder.binding.tvDesc.text = "${medal.desc}（${if (medal.isGet()) "已获得" else "未获得"}）"
        // Only the background fades for an unreached level; the medal image itself stays at full
        // opacity.
        holder.binding.imgMedalBg.alpha = if (medal.isGet()) 1f else 0.3f
        ImageLoader.getManager(activity).load(medal.imageUrl).placeholder(R.drawable.img_load).into(holder.binding.imgMedal)
    }

    override fun getItemCount() = items.size

    class PageViewHolder(val binding: MedalAchievementDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
