/*
 * Publishes a forum post for the current user and reports the outcome through releaseStatus. The
 * user is read from the local database once, then a Forum entity is built and kept in forum. Posts
 * without files are uploaded directly, with an optional red-packet request after a successful
 * upload. Posts with files are saved locally, tagged with the id of a network-constrained
 * AddForumWorker request, and that request is then enqueued to upload in the background.
 */
package com.misalia.wanxiangapp.ui.message.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.UploadFileEntity
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.workers.AddForumWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddForumViewModel : BaseViewModel() {
    /**
     * Cached after the first lookup so later calls skip the query; if no user matches, the post
     * gets empty icon, nickname and signature strings.
     */
    private var userInfo: User? = null
    private val appDataBase by lazy { AppDataBase.getInstance() }

    private val _releaseStatus = MutableLiveData<Boolean>()
    /**
     * True after a direct upload succeeds or a background upload is queued; false when the upload
     * reports failure or any exception is thrown.
     */
    val releaseStatus: LiveData<Boolean> = _releaseStatus

    /**
     * Holds the post built by the latest call and is replaced on each call.
     */
    var forum: Forum? = null

    fun releaseForum(
        title: String,
        forumText: String,
        list: ArrayList<UploadFileEntity>?,
        type: Int,
        money: Long = -1L,
        redPacketCount: Long = -1L,
        isPublic: Int
    ) {
        viewModelScope.launch {
            try {
                if (userInfo == null) {
                    val userDao = appDataBase.userDao()
                    val uuid = AppClient.getUUID()
                    userInfo = withContext(Dispatchers.IO) {
                        userDao.findByUuid(uuid)
                    }
                }

                // Seconds since the epoch as text, e.g. 1700000000123 ms gives "1700000000".
                val time = (System.currentTimeMillis() / 1000).toString()

                val entity = Forum(
                    title = title,
                    fileType = type,
                    forumText = forumText,
                    createTime = time,
                    userIcon = userInfo?.icon ?: "",
                    userNickname = userInfo?.nickname ?: "",
                    userSignature = userInfo?.signature ?: ""
                )
                forum = entity
                forum?.author = userInfo?.toAuthor()
                forum?.isPublic = isPublic
                // A null or empty file list takes the direct upload path.
                if (list.isNullOrEmpty()) {
                    _releaseStatus.value = coroutineScope {
                        val response =
                            RetrofitManager.getForumService().uploadForum(
                                title,
                                forumText,
                                null,
                                "0",
                                isPublic = isPublic
                            )
                        if (response.isSuccess) {
                            // -1 is the default for both amounts, so the red packet is only
                            // requested when both are given.
                            if (money != -1L && redPacketCount != -1L) {
                                try {
                                    // response.info is cast and parsed as the new post id; a
                                    // failure there or in the request is caught and ignored, so
                                    // the status still reflects only the upload.
                                    RetrofitManager.getForumService()
                                        .redPacket(
                                            taskType = 0,
                                            count = money,
                                            number = redPacketCount,
                                            cell = 7,
                                            id = (response.info as String).toInt()
                                        )
                                } catch (e: Exception) {

                                }
                            }
                        }
                        response.isSuccess
                    }
                } else {
                    // File URIs are joined with commas, e.g. two files give "uriA,uriB".
                    forum?.localPath = Array(list.size) { list[it].fileUri.toString() }.joinToString(",")

                    //上传进后台工作
                    val request = OneTimeWorkRequestBuilder<AddForumWorker>().setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    ).setInputData(
                        workDataOf(
                            "money" to money,
                            "count" to redPacketCount,
                            "is_public" to isPublic
                        )
                    )
                        .build()

                    //保存到本地的数据库
                    appDataBase.forumDao().insert(forum!!.apply { workerUUID = request.id.toString() })

                    //入队
                    WorkManager.getInstance(AppClient.getContext()).enqueue(request)
                    // The post is stored with the request id before the request is enqueued; true
                    // here means queued, not yet uploaded.
                    _releaseStatus.value = true
                }
            } catch (e: Exception) {
                // Database, network and cast errors all end here.
                _releaseStatus.value = false
            }
        }
    }
}
