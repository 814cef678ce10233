/*
 * Loads a project's tasks page by page into one list, and adds tasks. Every load goes through the
 * shared tasks buffer, is published to taskList as a copy, and sets taskRefreshEnd. page and
 * isLastPage record the last page that arrived, so loadMoreTasks only makes sense after a
 * loadTasks.
 */
package com.misalia.wanxiangapp.ui.cooperation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checklist.model.ProjectTask
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.repository.CooperationRepository

/**
 * The tasks of a project, page by page (synergism_task_echo), and adding a task (synergism_task_add).
 */
class ProjectTaskViewModel : BaseViewModel() {

    private val repository = CooperationRepository.getInstance()

    private val tasks = mutableListOf<ProjectTask>()
    private var page = 1
    private var isLastPage = false

    val taskList = MutableLiveData<List<ProjectTask>>()
    val taskRefreshEnd = MutableLiveData<Boolean>()
    val error: LiveData<Result<*>> get() = result

    fun hasMore() = !isLastPage

    fun loadTasks(projectId: Long) = load(projectId, 1)

    fun loadMoreTasks(projectId: Long) = load(projectId, page + 1)

    /**
     * Page 1 clears the buffer first; later pages append. The page field changes only after the
     * request returns. So if a request for page 3 fails, the next loadMoreTasks asks for page 3
     * again.
     */
    private fun load(projectId: Long, page: Int) = launch {
        val entity = repository.getProjectTaskList(projectId, page)
        if (page == 1) tasks.clear()
        tasks.addAll(entity.data.orEmpty())
        // The parameter shadows the field, hence the qualified name.
        this@ProjectTaskViewModel.page = page
        isLastPage = entity.isLastPage
        // A copy is published, so observers never hold the buffer that later loads change.
        taskList.value = tasks.toList()
        taskRefreshEnd.value = true
    }

    /** Adds the task, tells its outcome through message and reloads the list. */
    fun addTask(projectId: Long, name: String, message: (String) -> Unit) = launch {
        val result = repository.createTask(projectId, name)
        message(result.mes ?: "")
        // On success the list reloads from page 1, so the new task is fetched with the rest.
        if (result.isSuccess) loadTasks(projectId)
    }
}
