/*
 * Shows one card per kind of work in a pager, with a tab per card, and opens that kind's works
 * list from the card's button. The view model's list feeds both the pages and the tab texts.
 * tabIcons gives the tab icons by the same position, so the two lists must keep the same length
 * and order.
 */
package com.misalia.wanxiangapp.ui.create

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.create.viewmodel.CreateViewModel
import app.ui.binding.CreateCardBinding
import app.ui.binding.CreateWorksTabItemBinding
import app.ui.binding.FragmentCreateBinding
import app.upload.works.WorksCard
import com.google.android.material.tabs.TabLayoutMediator
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.cooperation.CooperationActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateCartoonListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateIllustrationListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateMusicListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreatePhotoListActivity
import com.misalia.wanxiangapp.ui.create.activity.CreateVideoListActivity

/**
 * The create tab of MainActivity: a card for each kind of work, each with its tab; a card's button
 * opens the works list of its kind.
 */
class CreateFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = CreateFragment::class.java.name

        @JvmStatic
        fun newInstance(): CreateFragment = CreateFragment()
    }

    private lateinit var binding: FragmentCreateBinding

    private val viewModel: CreateViewModel by viewModels()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Each card's button calls openWorksList with that card.
        binding.viewPager.adapter = CardAdapter(viewModel.list, ::openWorksList)
        // The mediator makes one tab per pager page and keeps them in step. attach must come after
        // the adapter is set, since it reads the page count from it.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            // the tab fills the custom view's platform icon and text1 from its own icon and text
            tab.customView = CreateWorksTabItemBinding.inflate(layoutInflater).root
            // setIcon returns the tab, so the text is set on it in the same chain. position
            // indexes tabIcons and list alike.
            tab.setIcon(viewModel.tabIcons[position]).text = viewModel.list[position].cardName
        }.attach()
    }

    /** The works list of the card's kind. */
    private fun openWorksList(card: WorksCard) {
        // cateId picks the screen. An id with no branch returns, so its button does nothing. For
        // example "55" opens CreatePhotoListActivity and "-1" opens CooperationActivity.
        val target = when (card.cateId) {
            "-1" -> CooperationActivity::class.java
            "1" -> CreateCartoonListActivity::class.java
            "3" -> CreateLiteratureListActivity::class.java
            "2" -> CreateMusicListActivity::class.java
            "4" -> CreateVideoListActivity::class.java
            "55" -> CreatePhotoListActivity::class.java
            "56" -> CreateIllustrationListActivity::class.java
            else -> return
        }
        // The screen starts with no extras.
        startActivity(Intent(requireContext(), target))
    }

    /**
     * Binds each WorksCard of a fixed list to a card view; onCreate carries the button click out
     * to the fragment.
     */
    private class CardAdapter(
        private val cards: List<WorksCard>,
        private val onCreate: (WorksCard) -> Unit
    ) : RecyclerView.Adapter<CardAdapter.Holder>() {

        class Holder(val binding: CreateCardBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CreateCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[position]
            /**
             * cardBg, icon and descId are resource ids, which is why the images use
             * setImageResource and the description uses setText with an id. cardName is already
             * text.
             */
            holder.binding.imgBg.setImageResource(card.cardBg)
            holder.binding.imgIcon.setImageResource(card.icon)
            holder.binding.tip.text = card.cardName
            holder.binding.tvDesc.setText(card.descId)
            /**
             * The listener is set again on every bind, so a recycled holder calls onCreate with
             * the card it now shows.
             */
            holder.binding.btnCreate.setOnClickListener { onCreate(card) }
        }

        override fun getItemCount() = cards.size
    }
}
