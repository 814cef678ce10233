/*
 * Music's release manager. Both calls build a request through createReleaseRequest with the music
 * kind, the music/ folder and an upload or modify tag, then enqueue it; needToModifyFile does not
 * change the request.
 */
package com.misalia.wanxiangapp.ui.create.release_works

import com.misalia.wanxiangapp.db.entity.WorksData

/** Releases or changes a music work through ReleaseWorker: the file goes to music/. */
class MusicReleaseManager(worksData: WorksData) : WorksReleaseManager(worksData) {

    override suspend fun release(isSubmit: Boolean) =
        enqueue(createReleaseRequest("music", "music/", "music_upload", false, isSubmit))

    override suspend fun modify(needToModifyFile: Boolean, isSubmit: Boolean) =
        enqueue(createReleaseRequest("music", "music/", "music_modify", true, isSubmit))
}
