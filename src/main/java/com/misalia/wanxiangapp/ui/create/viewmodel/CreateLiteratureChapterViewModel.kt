/*
 * Collects a chapter's name and release date. On release it stores an EpisodeData row and enqueues
 * a one-time WorkManager job that needs a network connection. episode alone picks the worker: null
 * means AddLiteratureChapterWorker, a number means ModifyLiteratureChapterWorker. The worker gets
 * the row's id as episode_id, plus the work's id, name, word count and the submit flag.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.workers.AddLiteratureChapterWorker
import com.misalia.wanxiangapp.workers.ModifyLiteratureChapterWorker

/**
 * A new chapter of a serial literature work: its name, its text (txt.html in a folder, as the
 * editor leaves it) and when it comes out; released through AddLiteratureChapterWorker, or a
 * released chapter's change through ModifyLiteratureChapterWorker.
 */
class CreateLiteratureChapterViewModel : BaseViewModel() {

    /**
     * Must be set by the caller before release; it goes to the worker and comes back as release's
     * result.
     */
    var worksId = ""

    var worksName = ""

    /**
     * Passed unchanged to the worker as word_count.
     */
    var wordCount = 0L

    /** The released chapter that is changed; null for a new chapter. */
    var episode: Int? = null

    val name = MutableLiveData<String>()

    val releaseDate = MutableLiveData<String>()

    val showReleaseDate = MutableLiveData(false)

    /** A name was entered, so there is something to release. */
    fun hasPendingChanges() = !name.value.isNullOrBlank()

    /**
     * Keeps the chapter's row and hands it to the worker; gives the work's uuid. A change submits
     * itself for review when isSubmit; an empty localPath keeps the released text.
     */
    suspend fun release(localPath: String, isSubmit: Boolean): String {
        val changed = episode
        // A new chapter stores an empty episode string, and a change stores the number as text,
        // e.g. 3 becomes "3".
        val data = EpisodeData(worksId, changed?.toString() ?: "", name.value.orEmpty(), localPath = localPath, releaseDate = releaseDate.value)
        // The row is stored before the job is enqueued, so the worker can find it by episode_id.
        AppDataBase.getInstance().episodeDao().insertSuspend(data)
        val request = (if (changed == null) OneTimeWorkRequestBuilder<AddLiteratureChapterWorker>()
        else OneTimeWorkRequestBuilder<ModifyLiteratureChapterWorker>())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf("episode_id" to data.id, "works_NAME" to worksName, "word_count" to wordCount,
                "works_id" to worksId, "episode" to changed?.toString(), "is_apply_update" to isSubmit))
            .build()
        // The job waits until the device is online; release returns without waiting for it.
        WorkManager.getInstance(AppClient.getContext()).enqueue(request)
        // The caller gets worksId back, not the WorkManager request id.
        return worksId
    }
}
