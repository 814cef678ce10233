package com.misalia.wanxiangapp.ui.cooperation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.checklist.model.CooperationProject
import app.common.BaseApplication
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CooperationTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        row(it).findViewById<TextView>(R.id.tvName)!!.text.toString()
    }

    @Test
    fun theProjectListCollectsAProject() {
        val uuid = TestBackend.login("13925000001", "secret01")
        val member = TestBackend.backend.accounts.add("13925000002", null, "secret02")
        MainScope().launch {
            for (name in listOf("漫画一", "漫画二")) {
                CooperationRepository.getInstance().createCooperationProject(
                    CooperationProject(name, listOf(ProjectMember(uuid = uuid), ProjectMember(uuid = member)), "g$name")
                )
            }
        }
        idleUntil { TestBackend.backend.cooperation.projectNames(uuid).size == 2 }
        val activity = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        idleUntil { list.adapter?.itemCount == 4 }
        assertEquals(listOf("我的收藏", "全部项目", "漫画一", "漫画二"), list.names())
        list.row(3).findViewById<android.view.View>(R.id.imgStar)!!.performClick()
        idleUntil { list.adapter?.itemCount == 5 }
        assertEquals(listOf("我的收藏", "漫画二", "全部项目", "漫画一", "漫画二"), list.names())
    }
}
