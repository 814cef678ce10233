/*
 * Reuses the cartoon list's paging with cateId "3" and a local lookup of that kind's uploading
 * rows. It also exposes the base view model's result to the fragment.
 */
package com.misalia.wanxiangapp.ui.create.viewmodel

import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.db.AppDataBase

/**
 * The creator's literature of one release type (0 serial, 1 short), listed as the cartoons are.
 */
class LiteratureWorksListViewModel : CartoonWorksListViewModel() {

    override val cateId = "3"

    override suspend fun findUploading(releaseType: Int) =
        AppDataBase.getInstance().worksDao().findByUidAndTypeCate3Suspend(AppClient.getUid(), releaseType)

    val resultData get() = result
}
