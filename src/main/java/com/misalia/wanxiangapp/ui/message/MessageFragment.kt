/*
 * Builds the message tab out of three panes that share flContent. The follow pane is inflated once
 * into flContent and holds a pager of chats and friends; the forum and system fragments are added
 * by showTab the first time they are needed. The radio group drives all three: checking follow
 * shows the follow view and hides both fragments, and checking forum or system hides the follow
 * view and shows that tab's fragment. Two MessageManager LiveData counts switch the red dots for
 * as long as the view lives. The more button acts only while the forum tab is checked.
 */
package com.misalia.wanxiangapp.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.FragmentMessageBinding
import app.ui.binding.MessageFollowFragmentBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.ui.message.activity.AddForumActivity
import com.misalia.wanxiangapp.util.LoginManager
import com.misalia.wanxiangapp.ui.message.fragment.ChartFriendListFragment
import com.misalia.wanxiangapp.ui.message.fragment.ChatCurrentConversationFragment
import com.misalia.wanxiangapp.ui.message.fragment.ForumFragment
import com.misalia.wanxiangapp.ui.message.fragment.SystemNoticeFragment
import com.misalia.wanxiangapp.util.MessageManager

/**
 * The message tab of MainActivity: the follow tab holds the conversations and the friends; the red dots show
 * unread chats and system notices.
 */
class MessageFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = MessageFragment::class.java.name

        @JvmStatic
        fun newInstance(): MessageFragment = MessageFragment()
    }

    /**
     * Set in createView; initView and every listener read it, so none of them may run before
     * createView.
     */
    private lateinit var binding: FragmentMessageBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val follow = MessageFollowFragmentBinding.inflate(layoutInflater, binding.flContent, true)
        // Each page is a title paired with a factory. getItem calls the factory, and
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
        // The order of this list is also the order of the tabs.
        val pages = listOf(
            getString(R.string.message_chat) to ChatCurrentConversationFragment::createFragment,
            getString(R.string.message_friend) to ChartFriendListFragment::newInstance
        )
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the page that is not shown at STARTED, so
        // only the visible page is resumed.
        follow.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position].second()
            override fun getPageTitle(position: Int) = pages[position].first
        }
        follow.tabs.setupWithViewPager(follow.viewPager)
        binding.rgTab.setOnCheckedChangeListener { _, id ->
            follow.root.visibility = if (id == R.id.rbFollow) View.VISIBLE else View.GONE
            showTab(id)
        }
        // The listener is set before this line so that it runs for the first state, provided the
        // layout does not already check rbFollow. For follow, showTab hides any forum or system
        // fragment.
        binding.rbFollow.isChecked = true
        // On the forum tab the more button writes a post.
        binding.btnMore.setOnClickListener {
            if (binding.rbForum.isChecked) {
                // When no one is logged in, LoginManager.startVerify is called with this fragment
                // instead of opening the editor.
                if (AppClient.isLogin()) startActivity(Intent(requireContext(), AddForumActivity::class.java)) else LoginManager.startVerify(this)
            }
        }
        // Observing with viewLifecycleOwner ties each observer to this view, so a recreated view
        // does not stack observers.
        MessageManager.getUnreadCount().observe(viewLifecycleOwner) {
            binding.imgFollowNewMessage.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
        MessageManager.getSystemUnreadCount().observe(viewLifecycleOwner) {
            binding.imgSystemNewMessage.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }

    /** Shows the fragment of the forum or system tab, adding it at its first showing; hides the others. */
    private fun showTab(id: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // Walks both tabs. A tab that is not chosen is hidden if its fragment exists. The chosen
        // one is added under its class name as the tag the first time, and shown after that. For
        // the follow id neither tab matches, so both are hidden. For example, forum, then system,
        // then forum: forum is added; then forum is hidden and system added; then forum is shown
        // and system hidden.
        mapOf(R.id.rbForum to ForumFragment::class.java, R.id.rbSystem to SystemNoticeFragment::class.java).forEach { (tab, type) ->
            val fragment = childFragmentManager.findFragmentByTag(type.name)
            when {
                tab != id -> fragment?.let { transaction.hide(it) }
                fragment == null -> transaction.add(R.id.flContent, type, null, type.name)
                else -> transaction.show(fragment)
            }
        }
        // commitNow applies the change at once, so the next findFragmentByTag already sees a
        // fragment added here and never adds a second copy.
        transaction.commitNow()
    }

    /**
     * Reloads the conversations, then closes the loading dialog that MainActivity opened for it.
     */
    fun getConversationList() {
        // The dialog is dismissed right after this call returns.
        MessageManager.updateConversations()
        (activity as? BaseActivity)?.loadDialog?.dismiss()
    }
}
