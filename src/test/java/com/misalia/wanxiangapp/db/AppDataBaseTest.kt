/*
 * Sends one row through each DAO of AppDataBase in an in-memory Room database: insert, read back
 * by key or owner, delete, and confirm it is gone. JUnit builds a new instance for every test
 * method, so each test gets an empty database of its own, and close frees it afterwards. Suspend
 * DAO calls run inside runBlocking, and allowMainThreadQueries lets the blocking ones run on the
 * test thread.
 */
package com.misalia.wanxiangapp.db

import androidx.room.Room
import com.misalia.wanxiangapp.db.entity.EpisodeData
import com.misalia.wanxiangapp.db.entity.NewFriendInfo
import com.misalia.wanxiangapp.db.entity.SearchHistory
import com.misalia.wanxiangapp.db.entity.UserAddGroupInfo
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.entitiy.Forum
import com.misalia.wanxiangapp.entitiy.LocalTxtData
import com.misalia.wanxiangapp.entitiy.User
import com.misalia.wanxiangapp.ui.home.entity.HomeHotBanner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    /**
     * This is an instance field, so no row outlives its test method.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * runBlocking returns the value of its last expression. Each body therefore ends in an
     * assertion that returns Unit, which keeps the method void as JUnit 4 requires.
     */
    @Test
    fun userDao() = runBlocking {
        val dao = db.usersDao()
        dao.insert(User(uuid = "u1", nickname = "Ann", focusNumber = 3))
        assertEquals("Ann", dao.findByUuid("u1")?.nickname)
        assertEquals(3, dao.findByUuidSuspend("u1")?.focusNumber)
        // Room's delete matches rows by primary key, so an entity with only uuid set is enough to
        // remove the row while uuid is that key.
        dao.deleteSuspend(User(uuid = "u1"))
        assertNull(dao.findByUuid("u1"))
    }

    @Test
    fun worksDao() = runBlocking {
        val dao = db.worksDataDao()
        dao.insertSuspend(WorksData(uid = "u1", cateId = "1", id = "w1", name = "Tale"))
        // single() fails unless exactly one row matches both the owner and the category.
        assertEquals("Tale", dao.findByUidAndCateId("u1", "1").single().name)
        assertEquals("w1", dao.queryById("w1")?.id)
        dao.deleteSuspend(WorksData(id = "w1"))
        assertNull(dao.getWorks("w1"))
    }

    @Test
    fun episodeDao() {
        val dao = db.episodeDao()
        dao.insert(EpisodeData(worksId = "w1", episode = "1", id = "e1", name = "One"))
        assertEquals("One", dao.getEpisodeList("w1").single().name)
        assertEquals("e1", dao.getEpisode("w1", "1")?.id)
        // The one-argument getEpisode must find the row by "e1", or the !! throws before the
        // delete.
        dao.del(dao.getEpisode("e1")!!)
        assertNull(dao.findById("e1"))
    }

    @Test
    fun searchHistoryDao() {
        val dao = db.searchHistoryDao()
        dao.insert(SearchHistory(content = "cats", type = 1))
        // The id is read back from the stored row, because the inserted object was built without
        // one.
        val saved = dao.getHistoryByType(1).single()
        assertEquals("cats", saved.content)
        dao.deleteById(saved.id)
        assertTrue(dao.getHistoryByType(1).isEmpty())
    }

    @Test
    fun forumDao() = runBlocking {
        val dao = db.forumDao()
        dao.insert(Forum(workerUUID = "f1", title = "Hello"))
        assertEquals("Hello", dao.getByUuid("f1")?.title)
        dao.deleteByUuid("f1")
        // getAll must be empty, which shows that deleteByUuid removed the only forum.
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun newFriendDao() = runBlocking {
        val dao = db.newFriendDao()
        dao.insertAndReturnIds(NewFriendInfo(uid = "me", userName = "bob", reason = "hi"))
        assertEquals("hi", dao.getByLoginUid("me").single().reason)
        // Only userName is set on the deleted entity; the assertion checks that no row with that
        // name remains.
        dao.delete(NewFriendInfo(userName = "bob"))
        assertTrue(dao.getByUserName("bob").isEmpty())
    }

    @Test
    fun userGroupDao() = runBlocking {
        val dao = db.userGroupDao()
        // applyStatus is not a constructor parameter, so it is set in apply before the insert.
        dao.insert(UserAddGroupInfo(uid = "me", userName = "bob", groupId = 7).apply { applyStatus = 2 })
        val saved = dao.findByUid("me").single()
        assertEquals(2, saved.applyStatus)
        // The row read back from the database is deleted, so its generated key matches.
        dao.deleteSuspend(saved)
        assertTrue(dao.findByUid("me").isEmpty())
    }

    @Test
    fun adEntityDao() = runBlocking {
        val dao = db.adEntityDao()
        dao.insert(HomeHotBanner(id = 1, contentPath = "/ad.jpg", type = 2))
        assertEquals("/ad.jpg", dao.findById(1)?.contentPath)
        assertEquals(2, dao.findById(1)?.type)
        dao.deleteAll()
        assertNull(dao.findById(1))
    }

    @Test
    fun localTxtDao() = runBlocking {
        val dao = db.localTxtDao
        dao.insertSuspend(LocalTxtData(uuid = "t1", uid = "me", name = "Draft"))
        assertTrue(dao.existsByUidSuspend("me"))
        // observeByUid gives a Flow, and first() takes its current emission, which must hold the
        // one draft.
        assertEquals("Draft", dao.observeByUid("me").first().single().name)
        // The row is read, its syncCloud flag is flipped and it is written back; getAll's next
        // emission has to show the change.
        db.localTxtDao().updateSuspend(dao.findByUuidSuspend("t1")!!.apply { syncCloud = true })
        assertTrue(dao.getAll().first().single().syncCloud)
        dao.deleteSuspend(LocalTxtData(uuid = "t1"))
        assertFalse(dao.existsByUidSuspend("me"))
        assertNull(dao.findByUuidSuspend("t1"))
    }
}
