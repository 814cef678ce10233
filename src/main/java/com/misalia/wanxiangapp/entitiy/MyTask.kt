package com.misalia.wanxiangapp.entitiy

/**
 * The user's points, the coins they exchange for and the task list; [Task] is one entry of the list.
 */
data class MyTask(
    val points: String? = null,
    val exchangeCoin: Int = 0,
    val tasks: ArrayList<Task>? = null
) {
    /**
     * A task: [name] is what finish_task takes (without its "task_" prefix), [status] 1 once done.
     */
    data class Task(val name: String = "", val title: String = "", val info: String = "", val status: Int = 0)
}
