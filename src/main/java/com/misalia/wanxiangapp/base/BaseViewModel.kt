/*
 * Base class for view models whose coroutine work runs in viewModelScope. Their failures reach the
 * screen as values of one LiveData of error results rather than as crashes.
 */
package com.misalia.wanxiangapp.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ext.toErrorResult
import com.misalia.wanxiangapp.entitiy.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    // 请求失败的结果
    private val mutableResult = MutableLiveData<Result<*>>()
    val result: LiveData<Result<*>> get() = mutableResult
    /**
     * loadError is the same LiveData as result, so an observer of either one sees every failure.
     */
    val loadError: LiveData<Result<*>> get() = mutableResult

    /**
     * Runs block on the main thread in viewModelScope; a failure is posted to result instead of
     * escaping.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the view model ends the work quietly
                // instead of posting an error.
                throw e
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launch(block)

    protected fun handleError(e: Throwable) {
        // setValue needs the main thread, and the coroutines started by launch run there.
        mutableResult.value = e.toErrorResult()
    }
}
