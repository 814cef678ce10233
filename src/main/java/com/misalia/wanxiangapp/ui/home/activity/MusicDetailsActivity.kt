/*
 * Plays a list of music works and shows the one now playing. The cover list comes from works_list,
 * or is built from works_id alone. It is handed to MusicSourceFactory, and playback goes through
 * MusicServiceConnection's transport controls. The connection sends back metadata and playback
 * state. The source sends back the current cover, and that cover drives the pager page and the
 * text fields. position ties the two directions together: it is updated before the pager moves, so
 * a page change caused by playback is not sent back as a skip request. A main-thread handler
 * refreshes the progress bar every second while the music plays.
 */
package com.misalia.wanxiangapp.ui.home.activity

import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.glide.ImageLoader
import app.main.playback.currentPlayBackPosition
import app.main.playback.isPlaying
import app.main.playback.isSkipToNextEnabled
import app.main.playback.isSkipToPreviousEnabled
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ItemMusicCoverBinding
import app.ui.binding.MusicDetailsBinding
import app.ui.binding.MusicPlayControlBinding
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.media.MusicSourceFactory
import com.misalia.wanxiangapp.service.MusicServiceConnection
import java.util.Formatter
import java.util.Locale

/**
 * A music work's details and player (extras works_id, position, works_list; wx link 2 with
 * works_id): the covers of the list one a page, the work playing (name, author, description, date),
 * play and pause, progress, previous and next, all through MusicControllerService.
 */
class MusicDetailsActivity : BaseViewBindActivity<MusicDetailsBinding>() {

    /**
     * The single shared source instance that receives this screen's covers.
     */
    private val source = MusicSourceFactory.getInstance()
    private val connection by lazy { MusicServiceConnection.create(this) }
    private lateinit var control: MusicPlayControlBinding
    private var covers: List<WorksCover> = emptyList()
    private var position = 0
    private val timeText = StringBuilder()
    /**
     * The formatter writes into timeText, so both time labels reuse one buffer.
     */
    private val timeFormatter = Formatter(timeText, Locale.getDefault())
    /**
     * Posts the one-second progress refresh on the main thread.
     */
    private val progress = Handler(Looper.getMainLooper())

    override fun initViews() {
        val worksId = intent.getStringExtra("works_id") ?: intent.data?.getQueryParameter("works_id").orEmpty()
        // Without a list, the screen plays a single work in music category "2" built from
        // works_id.
        covers = intent.getParcelableArrayExtra("works_list")?.map { it as WorksCover }
            ?: listOf(WorksCover(uuid = worksId, cateId = "2"))
        // Uses the index of works_id in the list, and falls back to the position extra, then 0.
        // For example, a list of 5 whose third item matches gives 2.
        position = covers.indexOfFirst { it.uuid == worksId }.takeIf { it >= 0 } ?: intent.getIntExtra("position", 0)
        source.loadWorksCovers(covers)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = CoverAdapter()
        // Jumps to the starting page without animation.
        binding.viewPager.setCurrentItem(position, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(page: Int) {
                // Skips only when the page differs from position and the service is connected. A
                // page set by the cover observer already matches position, so it sends no skip.
                if (page != position && connection.isConnected.value == true) connection.transportControls.skipToQueueItem(page.toLong())
            }
        })

        control = MusicPlayControlBinding.inflate(layoutInflater, binding.rootLayout, true)
        control.exoPlay.setOnClickListener { connection.transportControls.play() }
        control.exoPause.setOnClickListener { connection.transportControls.pause() }
        control.btnNext.setOnClickListener { connection.transportControls.skipToNext() }
        control.btnPrev.setOnClickListener { connection.transportControls.skipToPrevious() }
        control.exoProgress.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
            override fun onScrubMove(timeBar: TimeBar, position: Long) {}
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // Seeks only when the scrub ends and was not canceled.
                if (!canceled) connection.transportControls.seekTo(position)
            }
        })
    }

    override fun initData() {
        // Each time the connection comes up, playback jumps to the item at position.
        connection.isConnected.observe(this) { if (it) connection.transportControls.skipToQueueItem(position.toLong()) }
        source.currentWorksCover.observe(this) { cover ->
            val index = covers.indexOf(cover)
            if (index >= 0 && index != position) {
                position = index
                binding.viewPager.setCurrentItem(index, true)
            }
            binding.tvTitle.text = cover.name
            binding.tvContent.text = cover.desc
            binding.tvDate.text = cover.createTime
            binding.userView.setData(cover.author)
        }
        connection.nowPlaying.observe(this) { metadata ->
            val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            control.exoProgress.setDuration(duration)
            control.exoDuration.text = Util.getStringForTime(timeText, timeFormatter, duration)
        }
        connection.playbackState.observe(this) { state ->
            control.exoPlay.visibility = if (state.isPlaying) View.GONE else View.VISIBLE
            control.exoPause.visibility = if (state.isPlaying) View.VISIBLE else View.GONE
            control.btnNext.isEnabled = state.isSkipToNextEnabled
            control.btnPrev.isEnabled = state.isSkipToPreviousEnabled
            // Every state change restarts the progress refresh from the new state.
            showProgress()
        }
    }

    /** Shows the position, and again each second while the music plays. */
    private fun showProgress() {
        // Drops any pending refresh so only one loop runs at a time.
        progress.removeCallbacksAndMessages(null)
        val state = connection.playbackState.value ?: return
        val played = state.currentPlayBackPosition
        control.exoProgress.setPosition(played)
        control.exoProgress.setBufferedPosition(state.bufferedPosition)
        control.exoPosition.text = Util.getStringForTime(timeText, timeFormatter, played)
        // Schedules another refresh in 1000 ms only while the music plays. Pausing ends the loop
        // after one last update.
        if (state.isPlaying) progress.postDelayed(::showProgress, 1000)
    }

    override fun onDestroy() {
        // Stops the refresh loop before the activity goes away.
        progress.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Shows one cover image per page, in the same order as covers.
     */
    private inner class CoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = covers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemMusicCoverBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            ImageLoader.getManager(this@MusicDetailsActivity).load(covers[position].cover)
                .placeholder(R.drawable.img_load).error(R.drawable.error_img)
                .into(ItemMusicCoverBinding.bind(holder.itemView).coverImage)
        }
    }
}
