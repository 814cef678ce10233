package com.misalia.wanxiangapp.ui.create

import android.content.Intent
import android.view.View
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.ui.create.activity.LiteratureDraftEditActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The literature editor runs its page's script in a web view, which does nothing here: the text
 * that it holds is the one it was handed.
 */
@RunWith(RobolectricTestRunner::class)
class LiteratureTest {

    @Test
    fun aPickedTxtOpensInTheEditorAndIsKeptAsADraft() {
        TestBackend.login("13919000001", "Literature1")
        val txt = File(AppClient.getContext().filesDir, "星河.txt")
        txt.writeText("第一章 启程\n船离开了港口。\n第二章 远方\n海的尽头是另一座城。\n")
        val bundle = LiteratureDraftEditActivity.buildBundle(txt.path, 0)!!
        val editor = Robolectric.buildActivity(
            LiteratureDraftEditActivity::class.java,
            Intent().putExtras(bundle)
        ).setup().get()
        idleUntil { editor.richEditorHelper.content.isNotEmpty() }
        editor.findViewById<View>(R.id.btnSubmit)!!.performClick()
        val dao = AppDataBase.getInstance().localTxtDao
        idleUntil { runBlocking { dao.observeByUid(AppClient.getUid()).first() }.any { it.path != null } }
        val draft = runBlocking { dao.observeByUid(AppClient.getUid()).first() }.single()
        assertEquals("星河", draft.name)
        assertEquals(txt.readText(), draft.getContent())
    }
}
