/*
 * Picks a release manager for a category id and its work data. Works-level managers come wholesale
 * from WorksReleaseManager.of, while episode-level managers are chosen here by a string match on
 * the category id.
 */
package app.create.release

import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.ui.create.release_works.CartoonReleaseManager
import com.misalia.wanxiangapp.ui.create.release_works.LiteratureReleaseManager
import com.misalia.wanxiangapp.ui.create.release_works.WorksReleaseManager

object ReleaseManagerFactory {

    fun createWorksReleaseManager(
        cateId: String,
        worksData: WorksData
    ): WorksReleaseManager? = WorksReleaseManager.of(cateId, worksData)

    fun createEpisodeReleaseManager(
        cateId: String,
        worksData: WorksData,
        episodeData: EpisodeData
    ): EpisodeReleaseManager? {
        // Only "3" (literature) and "1" (cartoon) take the episode path.
        when (cateId) {
            "3" -> return LiteratureReleaseManager(worksData, episodeData)
            "1" -> return CartoonReleaseManager(worksData, episodeData)
        }
        // Any other id falls through to null, for example "2", so callers must handle a missing
        // manager.
        return null
    }

}
