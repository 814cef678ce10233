/*
 * Shows the user's points screen, driven by an IntegralViewModel whose tasks and result LiveData
 * feed the UI. initViews registers both observers and starts the first getData. initData wires the
 * click handlers and asks the two tagged child fragments to call getData again when tasks or
 * exchanges change the points. A loaded task fills the points label and is posted over EventBus; a
 * result with code "100" sends the user to login, and any other code shows a failure toast.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.MyTask
import com.misalia.wanxiangapp.entitiy.Result
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.ui.user.fragment.ExchangeFragment
import com.misalia.wanxiangapp.ui.user.fragment.MyTaskFragment
import com.misalia.wanxiangapp.ui.user.viewmodel.IntegralViewModel
import app.iap.DisplayUtils
import com.misalia.wanxiangapp.widget.dialog.TipDialog
import app.util.ext.showToast
import org.greenrobot.eventbus.EventBus

/**
 * 我的积分
 */
class MyIntegralActivity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so the fragment callbacks below reload the
     * same instance that the observers watch.
     */
    private val viewModel: IntegralViewModel by viewModels()

    override fun initData() {
        this.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackClick(it)
        }

        // Reload the points whenever the task fragment reports a change
        supportFragmentManager.findFragmentByTag("MyTaskFragment")
            ?.let { it as? MyTaskFragment }
            ?.setOnTaskChangedListener {
                viewModel.getData()
            }
        (supportFragmentManager.findFragmentByTag("ExchangeFragment") as? ExchangeFragment)
            ?.pointsChangeListener = { viewModel.getData() }

        this.findViewById<MaterialButton>(R.id.btnDetails).setOnClickListener {
            onDetailsClick(it)
        }

        this.findViewById<TextView>(R.id.tvWhatIntegral).setOnClickListener {
            onWhatIntegralClick(it)
        }

    }

    override fun initViews() {
        this.findViewById<Toolbar>(R.id.toolbar).let {
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            // Pushes the toolbar below the status bar; if its layout params are not
            // MarginLayoutParams, the margin is left unchanged.
            lp?.topMargin = DisplayUtils.getStatusBarHeight(this)
        }
        setStatusBarLight(false)
        this.viewModel.tasks.observe(this) {
            onPointsChanged(it)
        }
        this.viewModel.result.observe(this) {
            onResultChanged(it)
        }
        // Initial load only; later reloads come from the fragment callbacks set in initData.
        this.viewModel.getData()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_myintegral
    }

    override fun onPrepare() {

    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onDetailsClick(v: View) {
        jumpToActivity(IntegralDetailsActivity::class.java)
    }

    private fun onWhatIntegralClick(v: View) {
        TipDialog(this, R.drawable.what_integral, "积分可以用来解锁字体、表情包、创作工具&更改昵称等，商城上线后可以用来购物或者抵扣，请好好收集哟！")
            .show()
    }

    private fun onPointsChanged(task: MyTask?) {
        // A null task is ignored, so the label keeps its previous value.
        task?.apply {
            val point = this@MyIntegralActivity.findViewById<TextView>(R.id.tvPoints)
            // A null points value clears the label; the whole task is then broadcast as
            // POINTS_INFO to any EventBus subscribers.
            point.text = this.points ?: ""
            EventBus.getDefault().post(MessageEvent(MessageEvent.EventType.POINTS_INFO, this))
        }
    }

    private fun onResultChanged(result: Result<*>) {
        // Only code "100" is treated as a login requirement; every other code gives the same
        // generic toast.
        when(result.code){
            "100" -> {
                goLogin()
            }
            else -> {
                showToast(this, "加载失败")
            }
        }
    }
}
