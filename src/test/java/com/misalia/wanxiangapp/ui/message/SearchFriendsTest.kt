/*
 * Checks the look-group search started from the group list. Typing a friend's nickname lists that
 * friend, and tapping the friend opens the chat. Typing part of a group's name lists the group and
 * hides the friend section. A query with no match shows the no-results text, and submitting a
 * group id shows that group with a join button. Queries that are only typed filter the lists,
 * while the id lookup uses a submitted query.
 */
package com.misalia.wanxiangapp.ui.message

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import cn.jpush.im.android.api.ImStore
import cn.jpush.im.android.api.JMessageClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.TestBackend.started
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatGroupActivity
import com.misalia.wanxiangapp.ui.message.activity.GroupIntroductionActivity
import com.misalia.wanxiangapp.ui.message.activity.SearchFriendsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFriendsTest {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun lookGroupFindsAFriendAndAGroupByNameAndAnotherGroupByItsIdToJoin() {
        // Chess is created by another account, so the account under test is not a member of it.
        TestBackend.login("13923000222", "secret")
        val chess = TestBackend.createGroup("Chess", "We play")
        val nameB = TestBackend.login("13923000221", "secret").replace("-", "_")
        val uuidA = TestBackend.login("13923000220", "secret")
        TestBackend.befriend(uuidA, listOf(nameB))
        // This group is created by A, so A is a member and its result row leads to the chat.
        val readers = TestBackend.createGroup("Readers Club", "We read")

        val groups = Robolectric.buildActivity(ChatGroupActivity::class.java).setup().get()
        groups.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.lookGroup, 0)
        val search = Robolectric.buildActivity(SearchFriendsActivity::class.java, groups.started(SearchFriendsActivity::class.java)).setup().get()
        val query = search.findViewById<SearchView>(R.id.mSearchEditText)!!
        val friendRows = search.findViewById<RecyclerView>(R.id.mFriendRecyclerView)!!
        val groupRows = search.findViewById<RecyclerView>(R.id.mGroupsRecyclerView)!!

        // The query is typed but not submitted, and the friend list filters as the text changes.
        query.setQuery(ImStore.user(nameB).nickname, false)
        idleUntil { friendRows.adapter?.itemCount == 1 }
        friendRows.row(0).performClick()
        assertEquals(nameB, search.started(ChatActivity::class.java).getStringExtra("mTargetId"))

        // "reader" matches "Readers Club" even though the case differs. The friend section is
        // hidden because no friend matches.
        query.setQuery("reader", false)
        idleUntil { groupRows.adapter?.itemCount == 1 && search.findViewById<View>(R.id.mFriendListLinearLayout)!!.visibility == View.GONE }
        groupRows.row(0).performClick()
        assertEquals(readers, search.started(ChatActivity::class.java).getLongExtra("group_id", 0))

        query.setQuery("nobody", false)
        idleUntil { search.findViewById<View>(R.id.mSearchNoResultsTextView)!!.visibility == View.VISIBLE }
        // Submitting the id looks the group up directly, and the group's name shows on a result
        // card.
        query.setQuery(chess.toString(), true)
        idleUntil { search.findViewById<TextView>(R.id.tvGroupName)!!.text == "Chess" }
        // A is not a member of Chess, so the join button opens the group's introduction rather
        // than a chat.
        search.findViewById<View>(R.id.btnAddGroup)!!.performClick()
        assertEquals(chess, search.started(GroupIntroductionActivity::class.java).getLongExtra("group_id", 0))
    }
}
