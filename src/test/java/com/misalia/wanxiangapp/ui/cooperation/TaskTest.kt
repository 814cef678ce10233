/*
 * Robolectric tests of a cooperation project's tasks against TestBackend's backend, reached
 * through MainActivity and CooperationActivity. openProject builds each scene. It logs in, adds a
 * second member, and creates the project and its tasks through CooperationRepository. It then
 * opens the project from the create tab's first card and waits for the tasks tab. openTask clicks
 * a task row and returns the detail's header row once the name has loaded. Tests edit that header,
 * press btnRight to save, and wait with idleUntil until the backend's task record, looked up by
 * name, shows the change.
 */
package com.misalia.wanxiangapp.ui.cooperation

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import app.checklist.model.CooperationProject
import app.common.BaseApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.misalia.wanxiangapp.MainActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.TestBackend
import com.misalia.wanxiangapp.TestBackend.idleUntil
import com.misalia.wanxiangapp.TestBackend.row
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.create.CreateFragment
import com.misalia.wanxiangapp.ui.cooperation.fragment.ProjectTaskDetailFragment
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The tasks of a project, opened from MainActivity's create tab cooperation card. */
@RunWith(RobolectricTestRunner::class)
class TaskTest {
    /**
     * Tests read saved task records from this backend's tasks store, keyed by task name.
     */
    private val backend = TestBackend.backend

    /**
     * Before each test: sets up the startup provider and clears the stored login, so openProject's
     * login is the one in force.
     */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BaseApplication.saveLogin(false, null)
    }

    /** Logs in an account of tel with a second member, makes their project with the tasks and opens its tasks tab. */
    private fun openProject(tel: String, name: String, vararg tasks: String): FragmentActivity {
        // The member's number is tel with its last digit replaced by 9, e.g. 13925000301 becomes
        // 13925000309. The project's group id is "g" followed by the project name.
        val uuid = TestBackend.login(tel, "secret")
        val member = backend.accounts.add(tel.dropLast(1) + "9", null, "secret")
        var made = false
        MainScope().launch {
            val repository = CooperationRepository.getInstance()
            repository.createCooperationProject(CooperationProject(name, listOf(ProjectMember(uuid = uuid), ProjectMember(uuid = member)), "g$name"))
            // The new project's id is found by name in the repository's list, so each test uses
            // its own project name. Tasks are created in the order given.
            val projectId = repository.getCooperationList().list.first { it.name == name }.projectId
            tasks.forEach { repository.createTask(projectId, it) }
            made = true
        }
        idleUntil { made }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.create
        shadowOf(Looper.getMainLooper()).idle()
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment.TAG)!!.requireView()
        val cards = create.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        // The create tab's card at position 0 starts the cooperation screen. Robolectric does not
        // launch it, so its intent is taken from the shadow and used to build CooperationActivity.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnCreate)!!.performClick()
        val activity = Robolectric.buildActivity(CooperationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        // Opens the row at position 2 of the project list. The tasks tab then lists one row per
        // task plus a trailing row, which is the row clicked to add a task.
        activity.findViewById<RecyclerView>(R.id.rv)!!.row(2).performClick()
        idleUntil { activity.findViewById<TabLayout>(R.id.tabs)?.tabCount == 3 }
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == tasks.size + 1 }
        return activity
    }

    /**
     * Names of all task rows, leaving out the trailing add row.
     */
    private fun RecyclerView.texts() = (0 until adapter!!.itemCount - 1).map { row(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }

    /** The header of the detail of the task at position of the tasks tab, once the task shows. */
    private fun openTask(activity: FragmentActivity, position: Int): View {
        // Waits first for the detail list to get an adapter, then for its header's name field to
        // fill. This way tests act only on a loaded task.
        activity.findViewById<RecyclerView>(R.id.rv)!!.row(position).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvContent)?.adapter != null }
        val header = activity.findViewById<RecyclerView>(R.id.rvContent)!!
        idleUntil { header.row(0).findViewById<EditText>(R.id.etName)!!.text.isNotEmpty() }
        return header.row(0)
    }

    /**
     * Presses the dialog's positive button, which both the add-task and member dialogs use.
     */
    private fun confirm(dialog: Dialog) {
        dialog.findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
    }

    @Test
    fun tasksAreAddedAndListed() {
        val activity = openProject("13925000301", "任务项目")
        val tasks = activity.findViewById<RecyclerView>(R.id.rv)!!
        for ((i, name) in listOf("分镜", "线稿").withIndex()) {
            tasks.row(i).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etName)!!.setText(name)
            Thread.sleep(600) // the dialog's button takes one click in 500 ms
            confirm(dialog)
            // Each added task grows the list by one, so after task i there are i + 1 tasks plus
            // the add row.
            idleUntil { tasks.adapter!!.itemCount == i + 2 }
        }
        assertEquals(listOf("分镜", "线稿"), tasks.texts())
    }

    @Test
    fun aTaskDetailKeepsItsNameDateReminderMembersChecklistAndComments() {
        val activity = openProject("13925000311", "详情项目", "分镜", "线稿")
        val header = openTask(activity, 1)
        // The detail is the nav host's primary navigation fragment, and the date picker is a
        // DialogFragment in its child fragment manager.
        val detail = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        header.findViewById<EditText>(R.id.etName)!!.setText("线稿二")

        header.findViewById<View>(R.id.tvDate)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (detail.childFragmentManager.fragments.single() as DialogFragment).dialog!!
        // The due time is tomorrow at 18:30. DatePicker takes a zero-based month, hence monthValue
        // - 1.
        val day = LocalDate.now().plusDays(1)
        picker.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.findViewById<EditText>(R.id.etHour)!!.setText("18")
        picker.findViewById<EditText>(R.id.etMinute)!!.setText("30")
        picker.findViewById<View>(R.id.btnSure)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<RecyclerView>(R.id.rvContent)!!
        content.row(0)
        header.findViewById<Spinner>(R.id.spinnerNoticeTime)!!.setSelection(4) // 15 minutes
        content.row(0)

        // Two checklist items are added and the first is ticked. This is why the backend later
        // stores type 1 for the first item and 0 for the second.
        for (item in listOf("上色", "校对")) {
            header.findViewById<EditText>(R.id.etNewChecklist)!!.setText(item)
            header.findViewById<View>(R.id.btnSubmitChecklist)!!.performClick()
        }
        header.findViewById<RecyclerView>(R.id.rvChecklist)!!.row(0).findViewById<View>(R.id.ckComplete)!!.performClick()
        // The first member icon opens a dialog that lists both project members. Clicking both rows
        // selects them, which gives two staff entries.
        activity.findViewById<RecyclerView>(R.id.rvUserIcon)!!.row(0).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 }
        val members = ShadowDialog.getLatestDialog()
        (0..1).forEach { members.findViewById<RecyclerView>(R.id.rv)!!.row(it).performClick() }
        confirm(members)
        activity.findViewById<View>(R.id.btnRight)!!.performClick()

        // The save is asynchronous. Waiting for two checklist entries under the new name shows
        // that the rename and the list have both arrived.
        idleUntil { (backend.tasks.task("线稿二")?.get("list") as List<*>?)?.size == 2 }
        val task = backend.tasks.task("线稿二")!!
        // time_end is tomorrow's ISO date with 18:30:00. msg is 15 minutes earlier, 18:15:00, from
        // the reminder chosen above.
        assertEquals("$day 18:30:00", task["time_end"])
        assertEquals("$day 18:15:00", task["msg"])
        assertEquals(2, (task["staff"] as List<*>).size)
        assertEquals(listOf("上色" to 1, "校对" to 0), (task["list"] as List<*>).map { (it as Map<*, *>)["text"] to it["type"] })

        // Each comment waits for the input to clear before the next is sent.
        for (comment in listOf("先画主角", "背景后补")) {
            activity.findViewById<EditText>(R.id.etComment)!!.setText(comment)
            activity.findViewById<View>(R.id.btnSendComment)!!.performClick()
            idleUntil { activity.findViewById<EditText>(R.id.etComment)!!.text.isEmpty() }
        }
        // The list then has four rows, and rows 1 and 2 are the comments with the newest first.
        idleUntil { content.adapter!!.itemCount == 4 }
        assertEquals(listOf("背景后补", "先画主角"), (1..2).map { content.row(it).findViewById<TextView>(R.id.tvContent)!!.text.toString() })
    }

    @Test
    fun savingATaskAgainSendsItsChecklistOnce() {
        val activity = openProject("13936000001", "清单项目", "清单任务")
        val header = openTask(activity, 0)
        for (item in listOf("上色", "校对")) {
            header.findViewById<EditText>(R.id.etNewChecklist)!!.setText(item)
            header.findViewById<View>(R.id.btnSubmitChecklist)!!.performClick()
        }
        val detail = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The same task is saved three times. Each round waits until every checklist item has an
        // id, which shows that save came back. The backend must still list each item once, in
        // order.
        repeat(3) {
            activity.findViewById<View>(R.id.btnRight)!!.performClick()
            idleUntil { ProjectTaskDetailFragment.viewModel(detail).checklists.all { it.id != null } }
        }
        assertEquals(listOf("上色", "校对"), (backend.tasks.task("清单任务")!!["list"] as List<*>).map { (it as Map<*, *>)["text"] })
    }

    @Test
    fun aRenamedTaskSavedAgainKeepsOneNameWatcher() {
        val activity = openProject("13955000001", "改名项目", "旧名")
        val name = openTask(activity, 0).findViewById<EditText>(R.id.etName)!!
        val detail = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val task = ProjectTaskDetailFragment.viewModel(detail).projectTask
        // The value before saving is compared by identity, so the wait ends once a new task object
        // is posted.
        val loaded = task.value
        val watchers = shadowOf(name).watchers.size
        name.setText("新名")
        activity.findViewById<View>(R.id.btnRight)!!.performClick()
        // the saved task comes back and the header row is bound again
        idleUntil { task.value !== loaded }
        activity.findViewById<RecyclerView>(R.id.rvContent)!!.row(0)
        // Rebinding the header after the save must leave as many TextWatchers on the name field as
        // before, not one more per bind.
        assertEquals(watchers, shadowOf(name).watchers.size)
    }

    @Test
    fun aTaskTakesTagsWithTheirColours() {
        val activity = openProject("13925000321", "标签项目", "草图", "定稿")
        openTask(activity, 0).findViewById<View>(R.id.llTag)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.tvNewTag) != null }
        // Each new tag takes its colour from a cell of the colour grid, cell 0 for the first tag
        // and cell 2 for the second. The tag list grows by one per tag.
        for ((i, tag) in listOf("紧急", "次要").withIndex()) {
            activity.findViewById<View>(R.id.tvNewTag)!!.performClick()
            val form = ShadowDialog.getLatestDialog()
            form.findViewById<EditText>(R.id.etTagName)!!.setText(tag)
            form.findViewById<RecyclerView>(R.id.rv)!!.row(i * 2).performClick()
            confirm(form)
            idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == i + 1 }
        }
        val tags = activity.findViewById<RecyclerView>(R.id.rv)!!
        (0..1).forEach { tags.row(it).performClick() }
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvContent) != null }
        val chips = activity.findViewById<RecyclerView>(R.id.rvContent)!!.row(0).findViewById<ChipGroup>(R.id.cgTags)!!
        assertEquals(listOf("紧急", "次要"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        activity.findViewById<View>(R.id.btnRight)!!.performClick()
        idleUntil { (backend.tasks.task("草图")?.get("for_tap_id") as List<*>?)?.size == 2 }
        // The saved tags keep their order and the colours of the cells picked, "#F44336" and
        // "#4CAF50".
        assertEquals(listOf("#F44336", "#4CAF50"), (backend.tasks.task("草图")!!["for_tap_id"] as List<*>).map { (it as Map<*, *>)["colour"] })
    }

    @Test
    fun aDueHourTypedAsOneDigitIsSavedZeroPadded() {
        val activity = openProject("13944000301", "时刻项目", "时刻")
        val header = openTask(activity, 0)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        header.findViewById<View>(R.id.tvDate)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (detail.childFragmentManager.fragments.single() as DialogFragment).dialog!!
        val day = LocalDate.now().plusDays(1)
        picker.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The hour is typed as the single digit 7 and must be saved as 07, giving tomorrow's date
        // followed by 07:30:00.
        picker.findViewById<EditText>(R.id.etHour)!!.setText("7")
        picker.findViewById<EditText>(R.id.etMinute)!!.setText("30")
        picker.findViewById<View>(R.id.btnSure)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnRight)!!.performClick()
        idleUntil { backend.tasks.task("时刻")?.get("time_end") != null }
        assertEquals("$day 07:30:00", backend.tasks.task("时刻")!!["time_end"])
    }
}
