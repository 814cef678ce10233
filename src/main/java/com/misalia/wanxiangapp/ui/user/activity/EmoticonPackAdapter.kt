/*
 * Binds emoticon packs into rows and downloads them through EmoticonDownloader, which reports back
 * to this adapter as its DownloadListener. A running download is kept in downloads, keyed by
 * adapter position, from its start at 0 until progress reaches 100 or the download fails. Each
 * change rebinds that row, which then shows or hides its progress bar. Whether a pack counts as
 * downloaded is read from the file system on every bind, by comparing the number of files in its
 * folder with its image count.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoticon.download.EmoticonDownloader
import app.ui.base.BaseListAdapter2
import app.ui.base.DownloadListener
import app.ui.binding.EmotionItemBinding
import app.util.ext.showToast
import com.bumptech.glide.Glide
import com.misalia.wanxiangapp.entitiy.Emoticon
import com.misalia.wanxiangapp.ui.user.viewmodel.EmoticonViewModel
import com.misalia.wanxiangapp.util.FileUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.File

/**
 * The rows of the emoticon packs screens (emotion_item): a pack's cover, title and signature, and its
 * download into the emoticon folder that the chat keyboard reads its packs from, and its removal from there.
 */
class EmoticonPackAdapter : BaseListAdapter2<Emoticon, EmoticonPackAdapter.PackViewHolder>(object :
    DiffUtil.ItemCallback<Emoticon>() {
    /**
     * Rows are matched by emoId and redrawn only when the title or cover changes; a changed
     * signature alone does not rebind a row.
     */
    override fun areItemsTheSame(oldItem: Emoticon, newItem: Emoticon) = oldItem.emoId == newItem.emoId

    override fun areContentsTheSame(oldItem: Emoticon, newItem: Emoticon) =
        oldItem.emoTitle == newItem.emoTitle && oldItem.emoBgCover == newItem.emoBgCover
}), DownloadListener {

    class PackViewHolder(val binding: EmotionItemBinding) : RecyclerView.ViewHolder(binding.root)

    // the rows whose download runs, with its percent
    private val downloads = HashMap<Int, Int>()
    // Kept from onAttachedToRecyclerView only to get a context for the failure toast.
    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        PackViewHolder(EmotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindItem(holder: PackViewHolder, position: Int) {
        val emoticon = getItem(position)
        val binding = holder.binding
        Glide.with(binding.userIconImage).load(emoticon.emoBgCover).into(binding.userIconImage)
        binding.userNameText.text = emoticon.emoTitle
        binding.userSignText.text = emoticon.emoUseSignature
        // A row with no entry in downloads hides its bar and sets it to 0; for example, an entry
        // of 40 shows the bar at 40.
        val percent = downloads[position]
        binding.downloadProgress.visibility = if (percent == null) View.GONE else View.VISIBLE
        binding.downloadProgress.progress = percent ?: 0
        binding.downloadText.text = if (isDownloaded(emoticon)) "已下载" else "下载"
        binding.downloadClickArea.setOnClickListener {
            // A tap starts a download only when none is running for the row and the folder is not
            // yet complete. The position is read from the holder at tap time, so it is the row's
            // current position, not the one it was bound at.
            if (percent == null && !isDownloaded(emoticon)) download(holder.bindingAdapterPosition)
        }
        // A downloaded pack is taken off the device (and the keyboard) once the delete is confirmed.
        binding.deleteFileButton.text = "删除"
        binding.deleteFileButton.visibility = if (isDownloaded(emoticon)) View.VISIBLE else View.GONE
        binding.confirmDeleteButton.text = "确认删除"
        binding.confirmDeleteButton.visibility = View.GONE
        // The first tap only swaps delete for the confirm button; every rebind hides the confirm
        // button again.
        binding.deleteFileButton.setOnClickListener {
            it.visibility = View.GONE
            binding.confirmDeleteButton.visibility = View.VISIBLE
        }
        binding.confirmDeleteButton.setOnClickListener {
            // Once the folder is gone, isDownloaded turns false, so the rebind shows 下载 again and
            // hides delete.
            packDir(emoticon).deleteRecursively()
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun download(position: Int) {
        val emoticon = getItem(position)
        // The row is marked at 0 before the downloader starts, so the bar appears at once and
        // further taps on the row are ignored.
        downloads[position] = 0
        notifyItemChanged(position)
        // downloadListen is a single property, so progress for every running download goes to
        // whichever adapter started a download last.
        EmoticonDownloader.downloadListen = this
        // The position travels with the download and comes back in onProgress and onFailure as the
        // key into downloads.
        EmoticonDownloader.downloadEmoticons(position, packDir(emoticon).path, emoticon.emoImages)
    }

    override fun onProgress(position: Int, progress: Int) {
        // At 100 or more the entry is dropped, so the row hides its bar and shows 已下载 if the
        // folder now holds every image.
        if (progress >= 100) downloads.remove(position) else downloads[position] = progress
        notifyItemChanged(position)
    }

    override fun onFailure(position: Int) {
        downloads.remove(position)
        notifyItemChanged(position)
        list?.context?.showToast("下载失败")
    }

    companion object {
        // A pack's folder inside the one emoticon folder, beside the packs that DownloadEmoticonWorker copies.
        fun packDir(emoticon: Emoticon) = File(FileUtil.getSubDirPath("emoticon"), "pack${emoticon.emoId}")

        fun isDownloaded(emoticon: Emoticon): Boolean {
            val count = emoticon.emoImages?.size ?: 0
            // For example, a pack with 12 images counts as downloaded once its folder lists 12 or
            // more entries. A pack with no images, or with no folder, never counts as downloaded.
            return count > 0 && (packDir(emoticon).list()?.size ?: 0) >= count
        }
    }
}

/** Shows the view model's packs in this list, refreshed and paged from the refresh layout. */
fun RecyclerView.showPacks(refreshLayout: SmartRefreshLayout, viewModel: EmoticonViewModel, owner: LifecycleOwner) {
    // Each call makes a new adapter, so every screen that calls this gets its own download state.
    val packs = EmoticonPackAdapter()
    layoutManager = LinearLayoutManager(context)
    adapter = packs
    refreshLayout.setOnRefreshListener { viewModel.refresh() }
    refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
    // The list follows every value that emoticons posts while the owner is active, and submitList
    // diffs it against the rows shown.
    viewModel.emoticons.observe(owner) { packs.submitList(it) }
}
