/*
 * Shows one kind of forum post list, chosen by the "id" argument given to newInstance, and keeps
 * it in the forums list that ForumAdapter draws from. load fetches a page through
 * MessageRepository and passes the result to the adapter's showPage, together with the paging
 * state and the refresh layout; on any failure it passes null instead. Row callbacks change the
 * Forum objects in place and then ask the adapter to redraw one row. Video rows borrow the player
 * and player view owned by the parent ForumFragment, and the view is moved into whichever row was
 * tapped, so only one place holds it at a time.
 */
package com.misalia.wanxiangapp.ui.message.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HotForumBinding
import com.google.android.exoplayer2.MediaItem
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.PageDataDispose
import com.misalia.wanxiangapp.repository.MessageRepository
import com.misalia.wanxiangapp.ui.message.activity.ForumInfoActivity
import com.misalia.wanxiangapp.ui.message.activity.ForumOperateDialogFactory
import com.misalia.wanxiangapp.ui.message.activity.ForumSearchActivity
import com.misalia.wanxiangapp.ui.message.adapater.ForumAdapter
import com.misalia.wanxiangapp.ui.message.dialog.OpenRedPacketDialog
import kotlinx.coroutines.launch

/**
 * A tab of the forum: the posts of its kind (hot 1 the most liked, 0 all, 2 of the followed
 * authors, 3 collected, 4 mine), page by page; a post's like, red envelope and operate dialog, and its video,
 * which plays in the forum's one player; a row opens the post's details, the search
 * entry the forum's search.
 */
class ForumTabFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(id: Int) = ForumTabFragment().apply { arguments = bundleOf("id" to id) }
    }

    /**
     * Read lazily, because the arguments only exist once newInstance has set them;
     * requireArguments throws for an instance made without newInstance.
     */
    private val type by lazy { requireArguments().getInt("id") }
    /**
     * The adapter is built on this same list instance, so it is only ever changed in place and
     * never reassigned.
     */
    private val forums = arrayListOf<Forum>()
    /**
     * Paging state given to every showPage call; load-more reads its page as the page to request.
     */
    private val pages = PageDataDispose<Forum>()
    private lateinit var binding: HotForumBinding
    private val adapter by lazy { ForumAdapter(requireContext(), forums) }
    /**
     * The post whose details were last opened. The result callback receives no post id, so the row
     * is found again from this object with indexOf, which still works if the list has shifted in
     * the meantime.
     */
    private var opened: Forum? = null

    /** The post's details hand back its comment count, which its row shows. */
    private val details = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val forum = opened ?: return@registerForActivityResult
        // The result is ignored unless the screen returned RESULT_OK and the post is still in the
        // list; a refresh that replaced the list makes indexOf return -1.
        if (result.resultCode != Activity.RESULT_OK || forums.indexOf(forum) < 0) return@registerForActivityResult
        // Keeps the old count when the extra is missing or the result has no data.
        forum.comment = result.data?.getIntExtra("comment_count", forum.comment) ?: forum.comment
        adapter.refreshItem(forums.indexOf(forum), ForumAdapter.UPDATE_COMMENT_COUNT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HotForumBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // A pull-down refresh always starts again from page 1.
        binding.swipeRefresh.setOnRefreshListener { load(1) }
        binding.swipeRefresh.setOnLoadMoreListener { load(pages.page) }
        adapter.likeListener = { like(it) }
        // Only the post's packet id is passed to the dialog; the row position is not used.
        adapter.openRedEnvelopeListener = { forum, _ -> OpenRedPacketDialog(this).showWithPacketId(forum.packet) }
        adapter.operationListener = { forum, _ -> operate(forum) }
        binding.tvSearch.setOnClickListener { startActivity(Intent(requireContext(), ForumSearchActivity::class.java)) }
        adapter.setOnItemClickListener { _, position ->
            opened = forums[position]
            details.launch(Intent(requireContext(), ForumInfoActivity::class.java).putExtra("forum_id", forums[position].id))
        }
        // Rows are recycled, so the play click is set each time a row is attached; rows without
        // normalPlayLayout are skipped by the safe call.
        binding.recycleView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.findViewById<View>(R.id.normalPlayLayout)?.setOnClickListener { play(it as ViewGroup) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // The first page loads as soon as the view exists.
        load(1)
    }

    /** Back to the top, loading the first page again. */
    fun onTabDoubleTap() {
        binding.recycleView.scrollToPosition(0)
        load(1)
    }

    private fun load(page: Int) {
        // Runs in the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed, and binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val list = try {
                MessageRepository.getInstance().getForums(type, null, page)
            } catch (e: Exception) {
                null
            }
            adapter.showPage(pages, page, list, binding.swipeRefresh)
        }
    }

    private fun like(position: Int) {
        // The post is taken before the request, so the same Forum object is updated even if the
        // list changes during the call.
        val forum = forums[position]
        lifecycleScope.launch {
            // Only a true result sets the like flag to 1 and adds one to the count; the row is
            // redrawn in both cases.
            if (MessageRepository.getInstance().forumLike(forum.id)) {
                forum.like = 1
                forum.likeNumber += 1
            }
            adapter.refreshItem(position, ForumAdapter.UPDATE_IS_LIKE)
        }
    }

    /** The post's operate dialog; a deleted post leaves the list, a follow marks the author's posts. */
    private fun operate(forum: Forum) {
        val dialog = ForumOperateDialogFactory()
        // The index is looked up when the callback fires, not when the dialog opens, because the
        // list may have changed in between.
        dialog.delForumListener = { success -> if (success) adapter.removeItem(forums.indexOf(forum)) }
        // Sets isFocus on every listed post by that uid: 1 when state is true, 0 otherwise.
        dialog.focusUserListener = { success, state, uid ->
            if (success) forums.filter { it.uid == uid }.forEach { it.isFocus = if (state) 1 else 0 }
        }
        dialog.show(childFragmentManager, "operate", forum)
    }

    /** Moves the forum's player into a post's video place and plays the video there. */
    private fun play(place: ViewGroup) {
        // Returns without doing anything unless the parent is a ForumFragment and the place's tag
        // holds a URL string.
        val forum = parentFragment as? ForumFragment ?: return
        val url = place.tag as? String ?: return
        (forum.playerView.parent as? ViewGroup)?.removeView(forum.playerView)
        place.addView(forum.playerView)
        forum.playerView.player = forum.player
        forum.player.setMediaSource(forum.dataSourceFactory.createMediaSource(MediaItem.fromUri(url)))
        forum.player.prepare()
        forum.player.play()
    }
}
