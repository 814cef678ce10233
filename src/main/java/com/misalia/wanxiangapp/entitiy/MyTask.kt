package com.misalia.wanxiangapp.entitiy

/**
 * The user's points and the coins they exchange for; [Task] is one entry of the task list.
 */
data class MyTask(
    val points: String? = null,
    val exchangeCoin: Int = 0
) {
    class Task
}
