/*
 * Video's release manager. Both calls build a request through createReleaseRequest with the video
 * kind, the video/ folder and an upload or modify tag, then enqueue it; needToModifyFile does not
 * change the request.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import com.misalia.wanxiangapp.db.entity.WorksData

/** Releases or changes a video work through ReleaseWorker: the file goes to video/. */
class VideoReleaseManager(worksData: WorksData) : WorksReleaseManager(worksData) {

    override suspend fun release(isSubmit: Boolean) =
        enqueue(createReleaseRequest("video", "video/", "video_upload", false, isSubmit))

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) =
        enqueue(createReleaseRequest("video", "video/", "video_modify", true, isSubmit))
}
