/*
 * Holds the user's task list for the screen and reports finished tasks through UserRepository.
 * getData loads the list into tasks via the base launch. finishTask reports a task, reloads the
 * list, and for daily_click sets the local user's dailyClickStatus to 1.
 */
package com.misalia.wanxiangapp.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.base.BaseViewModel
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.entitiy.MyTask
import com.misalia.wanxiangapp.repository.UserRepository
import kotlinx.coroutines.supervisorScope

class IntegralViewModel : BaseViewModel() {
    private val userRepository = UserRepository.getInstance()

    // 我的任务列表
    private val mutableTasks = MutableLiveData<MyTask>()
    val tasks: LiveData<MyTask> = mutableTasks

    fun getData() {
        launch {
            mutableTasks.value = userRepository.getMyTasks()
        }
    }

    /**
     * Returns false only if the finish call throws. After it succeeds, errors while reloading or
     * updating the local user are swallowed, so the result is true. Example: "daily_click" is sent
     * as "task_daily_click".
     */
    suspend fun finishTask(taskName: String) = try {
        UserRepository.getInstance().finishTask("task_$taskName")
        supervisorScope {
            try {
                mutableTasks.value = userRepository.getMyTasks()
                // 完成每日点击任务后同步更新本地用户状态
                if (taskName == "daily_click") {
                    val userDao = AppDataBase.getDatabase().userDao()
                    userDao.findByUuidSuspend(AppClient.uuid)?.let { user ->
                        user.dailyClickStatus = 1
                        userDao.insertSuspend(user)
                    }
                }
            } catch (ignore: Exception) {
            }
            true
        }
    } catch (e: Exception) {
        false
    }
}
