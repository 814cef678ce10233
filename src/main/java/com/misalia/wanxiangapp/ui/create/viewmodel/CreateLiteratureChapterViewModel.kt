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

/**
 * A new chapter of a serial literature work: its name, its text (txt.html in a folder, as the
 * editor leaves it) and when it comes out; released through AddLiteratureChapterWorker.
 */
class CreateLiteratureChapterViewModel : BaseViewModel() {

    var worksId = ""

    var worksName = ""

    var wordCount = 0L

    val name = MutableLiveData<String>()

    val releaseDate = MutableLiveData<String>()

    val showReleaseDate = MutableLiveData(false)

    /** A name was entered, so there is something to release. */
    fun hasPendingChanges() = !name.value.isNullOrBlank()

    /** Keeps the chapter's row and hands it to the worker; gives the work's uuid. */
    suspend fun release(localPath: String, isSubmit: Boolean): String {
        val episode = EpisodeData(worksId, name = name.value.orEmpty(), localPath = localPath, releaseDate = releaseDate.value)
        AppDataBase.getInstance().episodeDao().insertSuspend(episode)
        val request = OneTimeWorkRequestBuilder<AddLiteratureChapterWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf("episode_id" to episode.id, "works_NAME" to worksName, "word_count" to wordCount))
            .build()
        WorkManager.getInstance(AppClient.getContext()).enqueue(request)
        return worksId
    }
}
