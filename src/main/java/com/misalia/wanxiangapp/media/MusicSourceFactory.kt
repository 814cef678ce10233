/*
 * Holds one shared playlist of music works as media-session metadata and lets playback code wait
 * until it is loaded. loadWorksCovers turns WorksCover items into MediaMetadataCompat entries and
 * sets state to 2, which runs the listeners queued by whenReady. updateData later fetches full
 * content for one position, refreshes that cover, publishes it through currentWorksCover and swaps
 * the rebuilt entry into the list.
 */
package com.misalia.wanxiangapp.media

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.playback.fillMetadata
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.repository.HomeRepository
import com.misalia.wanxiangapp.ui.home.entity.WorksContent
import java.util.Collections

class MusicSourceFactory : Iterable<MediaMetadataCompat> {

    var worksCovers: List<WorksCover>? = null
        private set

    var mediaMetadataList: MutableList<MediaMetadataCompat> = Collections.synchronizedList(mutableListOf<MediaMetadataCompat>())
        private set

    private val mutableCurrentWorksCover: MutableLiveData<WorksCover> = MutableLiveData()
    val currentWorksCover: LiveData<WorksCover> = mutableCurrentWorksCover

    private val mutableLoadMusicDataErrorCode: MutableLiveData<String> = MutableLiveData()
    val loadMusicDataErrorCode: LiveData<String> = mutableLoadMusicDataErrorCode

    /**
     * Loading state: 1 = created, 2 = initialized, 3 = error.
     * Setting 2 or 3 notifies the waiting listeners whether loading succeeded.
     */
    var state: Int = 1
        set(value) {
            if (value == 2 || value == 3) {
                // The value is stored and every queued listener is called while holding the
                // listener list's lock; listeners receive true for 2 and false for 3.
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener ->
                        listener(state == 2)
                    }
                }
            } else {
                field = value
            }
        }

    private val onReadyListeners = ArrayList<(Boolean) -> Unit>()

    /**
     * Returns null both when the call throws and when the result is not a success; only the latter
     * also posts result.code to loadMusicDataErrorCode.
     */
    private suspend fun fetchWorksContent(cover: WorksCover): WorksContent? {
        var workContent: WorksContent? = null
        try {
            val result = HomeRepository.getInstance().getWorksContentResult("music", cover.uuid)
            if (result.isSuccess) {
                workContent = result.info
            } else {
                mutableLoadMusicDataErrorCode.value = result.code
            }
        } catch (err: Exception) {
            // failures leave the result null
        }
        return workContent
    }

    companion object {
        @Volatile
        private var instance: MusicSourceFactory? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: MusicSourceFactory().also { instance = it }
            }

    }

    /**
     * Invokes [performAction] once loading has finished, passing whether it succeeded.
     * While still in the created state the action is queued and false is returned.
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        if (state == 1) {
            // Queued actions run later from the state setter; once state is 2 or 3, the action
            // runs at once with true unless state is 3.
            onReadyListeners += performAction
            false
        } else {
            performAction(state != 3)
            true
        }


    fun getMediaMetadataAt(position: Int) = mediaMetadataList[position]

    fun getSize() = mediaMetadataList.size

    override fun iterator(): Iterator<MediaMetadataCompat> = mediaMetadataList.iterator()

    fun isEmpty() = mediaMetadataList.isEmpty()

    fun loadWorksCovers(covers: List<WorksCover>?) {
        // A null list leaves everything untouched, including state. An empty list replaces
        // worksCovers but keeps the previous metadata, and still sets state to 2.
        if (covers == null) return
        worksCovers = Collections.synchronizedList(covers)
        covers.map { covers ->
            val builder = fillMetadata(
                MediaMetadataCompat.Builder(),
                covers
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                covers.cover
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                covers.cover
            )
            builder.build()
        }.toMutableList().also { mediaMetadataList ->
            if (mediaMetadataList.isNotEmpty()) {
                // Copies every metadata entry into the description's extras so readers of the
                // description see them; skipped when the description has no extras.
                mediaMetadataList.forEach { metadata ->
                    metadata.description.extras?.putAll(metadata.bundle)
                }
                this.mediaMetadataList =
                    Collections.synchronizedList(mediaMetadataList)
            }
        }
        state = 2
    }

    suspend fun updateData(position: Int): MediaMetadataCompat? {
        if (worksCovers == null) {
            return null
        }
        // For three covers, index is 2, so positions 0 to 2 are fetched and 3 or -1 return null.
        val index = worksCovers?.size!! - 1
        if (position in 0..index) {
            val cover = worksCovers!![position]
            val workContent = fetchWorksContent(cover) ?: return null
            workContent.copyToCover(cover)
            // Setting value requires the main thread, as does the error post in fetchWorksContent,
            // so this must be called there.
            mutableCurrentWorksCover.value = cover
            val builder = fillMetadata(
                MediaMetadataCompat.Builder(),
                cover
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                cover.cover
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                cover.cover
            )
            val metadata = builder.build()
            metadata.description.extras?.putAll(metadata.bundle)
            // Overwrites the same index, so mediaMetadataList must be at least as long as
            // worksCovers, as loadWorksCovers arranges for non-empty input.
            mediaMetadataList[position] = metadata
            return metadata
        }
        return null
    }

}
