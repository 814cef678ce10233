package com.misalia.wanxiangapp.ui.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.ui.home.activity.ComicDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.LiteratureDetailsActivity
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import com.misalia.wanxiangapp.ui.home.viewmodel.WorksDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A search result's cover opens the details screen of its kind. The screens bind
 * activity_works_details through the data binding mapper, which is not built yet, so the test
 * hands the opened works to the view model that they hand the works, the episode sort, collect and
 * follow to.
 */
@RunWith(RobolectricTestRunner::class)
class WorksDetailsTest {
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** Taps the first found cover of the kind and returns the screen and works id that it opens. */
    private fun openCover(keyword: String, cateId: String): Pair<String, String> {
        val search = SearchUserOrWorksViewModel()
        search.search(keyword, cateId)
        idleUntil { search.worksPage.liveDataList.value != null }
        search.worksPage.liveDataList.value!!.first().onclick(View(host))
        val intent = shadowOf(host).nextStartedActivity
        val screen = host.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return screen to (intent.data!!.getQueryParameter("works_id") ?: "")
    }

    @Test
    fun aCoverOpensItsDetailsWithEpisodesInEitherOrderAndKeepsCollectAndFollow() {
        val author = TestBackend.backend.accounts.add("13916000102", null, "pw16author")
        TestBackend.login("13916000101", "pw16reader")
        TestBackend.backend.home.setAuthor("w1-2", author)

        val (comicScreen, comicId) = openCover("漫画作品2", "1")
        assertEquals(ComicDetailsActivity::class.java.name to "w1-2", comicScreen to comicId)
        val comic = WorksDetailsViewModel()
        comic.loadDetails(comicId, "1")
        idleUntil { comic.episodeList().value?.size == 2 && comic.isFocus.value == false }
        assertEquals("漫画作品2", comic.worksData.value!!.name)
        comic.setReverseOrder(true)
        idleUntil { comic.episodeList().value!![0].episodeNumber == 2 }
        comic.collect(true)
        comic.follow()
        idleUntil { comic.worksData.value!!.isCollection == 1 && comic.isFocus.value == true }

        val reopened = WorksDetailsViewModel()
        reopened.loadDetails(comicId, "1")
        idleUntil { reopened.worksData.value?.isCollection == 1 && reopened.isFocus.value == true }

        val (literatureScreen, literatureId) = openCover("文学作品3", "3")
        assertEquals(LiteratureDetailsActivity::class.java.name to "w3-3", literatureScreen to literatureId)
        val literature = WorksDetailsViewModel()
        literature.loadDetails(literatureId, "3")
        idleUntil { literature.episodeList().value?.size == 3 }
        assertEquals("6000", literature.worksData.value!!.wordCount)
        assertEquals(0, literature.worksData.value!!.isCollection)
    }
}
