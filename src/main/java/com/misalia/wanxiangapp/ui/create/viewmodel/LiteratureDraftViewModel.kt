/*
 * Manages locally stored literature drafts against their cloud copies. Each operation calls
 * CreateWorksRepository with the draft's uuid and then updates or deletes the matching row through
 * localTxtDao. Results come back as a boolean or a (success, message) pair for the UI.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import app.common.core.upload.works.model.UploadWork
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import com.misalia.wanxiangapp.repository.CreateWorksRepository

class LiteratureDraftViewModel : BaseViewModel() {

    private val createWorksRepository = CreateWorksRepository.getInstance()

    /**
     * 获取草稿列表
     */
    suspend fun getDrafts() = createWorksRepository.getDrafts()

    /**
     * Returns : Pair<是否成功,描述>
     * */
    suspend fun syncCloud(item: LocalTxtData): Pair<Boolean, String> {
        // When getContent returns null, the server is never called and a failure message is
        // returned.
        val content = item.getContent()
        if (content != null) {
            val result = createWorksRepository.uploadDrafts(
                listOf(
                    UploadWork(item.uuid, content, item.name)
                )
            )
            if (result.isSuccess) {
                // The row is marked as synced and saved only after a successful upload.
                item.syncCloud = true
                AppDataBase.getInstance().localTxtDao().updateSuspend(item)
            } else {
                //610 非vip
                return if (result.code == "610") {
                    // This case reports success while the draft stays unsynced locally.
                    Pair(first = true, second = "你不是vip 无法使用此功能")
                } else {
                    Pair(first = false, second = "同步失败")
                }
            }
            return Pair(first = true, second = "同步成功")
        }
        return Pair(first = false, second = "草稿内容不能为空")
    }


    suspend fun delete(item: LocalTxtData): Boolean {
        // If the server fails with any code other than 610, the local row is kept and false is
        // returned.
        val result = createWorksRepository.deleteDraft(item.uuid)
        //code == 610 时同样删除本地草稿
        return if (result.isSuccess || result.code == "610") {
            AppDataBase.getInstance().localTxtDao().deleteSuspend(item)
            true
        } else false
    }

    suspend fun rename(item: LocalTxtData, name: String): Boolean {
        // The local name is saved before the remote rename, and true is returned whatever the
        // remote result.
        item.name = name
        AppDataBase.getInstance().localTxtDao().updateSuspend(item)
        createWorksRepository.renameDraft(item.uuid, name)
        return true
    }


}
