/*
 * Base fragment that runs view setup in a fixed order: onCreateView calls onPrepare and then the
 * subclass's createView, and onViewCreated then runs initView and initListener. Each onResume
 * calls lazyLoad while isNeedLoad is true. It also holds a lazily built loading dialog with
 * guarded show and dismiss, toast helpers that do nothing when no context is attached, and status
 * bar forwarding to a BaseActivity host.
 */
package com.misalia.wanxiangapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.ext.showToast
import app.util.ext.showToastRes
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.custom.dialog.LoadDialog

abstract class BaseFragment : Fragment() {

    protected var isNeedLoad: Boolean = true // 是否需要懒加载

    protected fun dismissLoadDialog() {
        // Reading isShowing touches loadDialog, so this builds the dialog if it does not exist
        // yet.
        if (loadDialog.isShowing)
            loadDialog.dismiss()
    }

    /**
     * Built on first access, using the application context from AppClient when no activity is
     * attached; that first instance is then kept.
     */
    protected val loadDialog by lazy {
        if (activity != null)
            LoadDialog(activity!!)
        else
            LoadDialog(AppClient.getContext())
    }

    protected abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onPrepare()
        return createView(inflater, container)
    }

    /**
     * 在创建View前调用
     */
    open fun onPrepare() {}

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    protected open fun initListener() {}

    //============================== 设置沉浸式状态栏 ===========================================
    fun setStatusBarLight(isLight: Boolean) {
        // Does nothing when the fragment is detached or the host is not a BaseActivity.
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setStatusBarLight(isLight)
        }
    }

    protected fun showLoadDialog() {
        if (!loadDialog.isShowing)
            loadDialog.show()
    }

    //============================================================================================

    protected fun showToastRes(strId: Int): Unit? = context?.showToastRes(strId)

    protected fun showToast(msg: String): Unit? = context?.showToast(msg)

    override fun onResume() {
        super.onResume()
        // Nothing here clears isNeedLoad, so lazyLoad runs again on every resume until a subclass
        // sets it false.
        if (isNeedLoad)
            this.lazyLoad()
    }

    /**
     * 在 onResume() 中且 isNeedLoad 为 true 时调用
     */
    open fun lazyLoad() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }
}
