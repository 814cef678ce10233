/*
 * Holds the editable state of one project task. getData loads the detail from
 * CooperationRepository, copies its members, tags and checklists into local lists, and publishes
 * the task through projectTask. The setters edit those lists, or the loaded task in place, and
 * raise the dataChange or checklistChange flags. saveData sends only the checklists that differ
 * from the loaded ones, and a successful save clears the flags and reloads. The task-field setters
 * write through projectTask.value, so they change nothing before the load completes.
 */
package com.misalia.wanxiangapp.ui.cooperation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.checklist.model.Checklist2 as Checklist
import app.checklist.model.ProjectTask
import app.checklist.model.Tag2 as Tag
import app.checklist.model.update.TaskUpdate
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.repository.CooperationRepository
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember

class ProjectTaskDetailViewModel(val taskId: Long) : BaseViewModel() {

    private val cooperationRepository = CooperationRepository.getInstance()

    private val _projectTask = MutableLiveData<ProjectTask>()
    val projectTask: LiveData<ProjectTask> = _projectTask

    /**
     * Set by the name, date, note time, member and tag setters. checklistChange is set only by
     * addChecklist.
     */
    private var dataChange = false
    private var checklistChange = false
    /**
     * Keeps the checklists as loaded, while checklists holds copy() results, so edits to the
     * working list are compared against these.
     */
    private var oldChecklists: List<Checklist>? = null

    val members = mutableListOf<ProjectMember>()
    val checklists = mutableListOf<Checklist>()
    val tags = mutableListOf<Tag>()
    fun setDate(date: String) {
        dataChange = true
        projectTask.value?.expiredDateTime = date
    }

    fun setMembers(members: Collection<ProjectMember>) {
        dataChange = true
        this.members.clear()
        this.members.addAll(members)
    }

    fun setNoteTime(noteTime: Long, init: Boolean) {
        // A negative time is ignored. When init is true the value only reflects what is already
        // shown, so it is neither flagged nor written.
        if (noteTime < 0) {
            return
        }
        if (!init) {
            dataChange = true
            projectTask.value?.noticeTimeSeconds = noteTime
        }
    }


    fun setTags(tags: Collection<Tag>) {
        dataChange = true
        this.tags.clear()
        this.tags.addAll(tags)
    }

    fun setName(name: String) {
        // Re-entering the same name leaves the flag untouched. Before the load, null differs from
        // any name, so the flag is set but nothing is written.
        if (projectTask.value?.name != name) {
            dataChange = true
            projectTask.value?.name = name
        }
    }

    fun addChecklist(checklistName: String) {
        checklistChange = true
        checklists.add(Checklist(checklistName))
    }

    fun getData() {
        launch {
            val detail = cooperationRepository.getProjectTaskDetail(taskId)
            // A null or empty list from the server leaves the current local list as it is, for
            // example across a reload.
            if (!detail.members.isNullOrEmpty()) {
                members.clear()
                members.addAll(detail.members!!)
            }
            if (!detail.tags.isNullOrEmpty()) {
                tags.clear()
                tags.addAll(detail.tags!!)
            }
            oldChecklists = detail.checklists
            if (!detail.checklists.isNullOrEmpty()) {
                checklists.clear()
                checklists.addAll(detail.checklists!!.map { it.copy() })
            }
            _projectTask.value = detail
        }
    }

    /**
     * 检查是否有未保存更改
     * @return 是否有未保存的更改：Boolean
     */
    fun hasUnsavedChanges(): Boolean {
        // A checklist counts as changed when localed is set or it is not found in oldChecklists.
        // With nothing loaded, every entry counts.
        val changedChecklists = if (!oldChecklists.isNullOrEmpty()) {
            checklists.filter { it.localed || !oldChecklists!!.contains(it) }
        } else checklists
        return (dataChange || checklistChange || changedChecklists.isNotEmpty())
    }
    fun observeProjectTask(lifecycleOwner: LifecycleOwner) {
        projectTask.removeObservers(lifecycleOwner)
    }

    fun saveData(callback: (Boolean) -> Unit): Boolean {
        val changedChecklists = if (!oldChecklists.isNullOrEmpty()) {
            checklists.filter { it.localed || !oldChecklists!!.contains(it) }
        } else checklists

        // This returns false only when oldChecklists is a non-null empty list. With three loaded
        // and none changed, 3 is not 0, so the save goes ahead.
        if (!dataChange && changedChecklists.isEmpty()) {
            if (oldChecklists?.size == changedChecklists.size) {
                return false
            }
        }

        // If no task has been loaded, no request is made.
        val projectTaskValue = projectTask.value ?: return false

        launch {
            val update = TaskUpdate(
                projectTaskValue.name,
                projectTaskValue.expiredDateTime,
                projectTaskValue.formatTimeRemaining(),
                if (members.isEmpty()) null else members.map { it.id }.joinToString("/*/"),
                if (tags.isEmpty()) null else tags.map { it.id }.joinToString("/*/"),
                if (changedChecklists.isEmpty()) null else changedChecklists,
            )
            val modifyProjectTask = cooperationRepository.modifyProjectTask(
                taskId,
                update
            )
            // The callback runs before the flags are cleared and the reload starts.
            callback(modifyProjectTask)
            if (modifyProjectTask) {
                checklistChange = false
                dataChange = false
                // the new entries come back with their ids, so a later save sends none of them again
                getData()
            }
        }
        // True means a request was launched, not that it succeeded.
        return true
    }

    /**
     * Supplies taskId to the constructor. The cast is unchecked because this class is returned
     * whatever modelClass asks for.
     */
    class TaskDetailViewModelFactory(private val taskId: Long) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProjectTaskDetailViewModel(taskId) as T
        }
    }
}
