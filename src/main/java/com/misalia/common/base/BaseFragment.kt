/*
 * Base fragment: the layout id goes to the Fragment constructor, and onViewCreated applies
 * shouldFitSystemWindows() before calling initViews() and then initListeners(). onResume calls
 * onLoadData() while isNeedLoad is true. setLightModel switches the host activity's status bar
 * between light and dark styles.
 */
package com.misalia.common.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.config.AppResources
import app.extensions.showToast
import app.extensions.showToastResource

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    // When true, onLoadData() runs on every onResume()
    var isNeedLoad = true

    /**
     * Resolved on first use through requireContext(), so it must first be read while the fragment
     * is attached.
     */
    private val defaultStatusColor: Int by lazy {
        ContextCompat.getColor(requireContext(), AppResources.Colors.statusBarDefault)
    }

    /**
     * The default color is only computed when the caller omits it: light mode gets
     * defaultStatusColor, dark mode gets 0. Below API M the light-status-bar flag is unavailable,
     * so light mode ignores color and sets a fixed color instead.
     */
    fun setLightModel(isLight: Boolean, @ColorInt color: Int = if (isLight) defaultStatusColor else 0) {
        activity?.let {
            if (isLight) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    it.window.statusBarColor = color
                } else {
                    it.window.statusBarColor = 0xff888888.toInt()
                }
            } else {
                it.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                it.window.statusBarColor = color
            }
        }
    }

    /**
     * Evaluates to null and shows nothing when the fragment has no context.
     */
    fun showToastRes(strId: Int) = context?.showToastResource(strId)
    fun showToast(msg: String) = context?.showToast(msg)


    protected abstract fun initViews()

    protected open fun initListeners() {}

    open fun onLoadData() {}

    open fun shouldFitSystemWindows(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens; subclasses set isNeedLoad to
        // false to stop repeat loads.
        if (isNeedLoad) onLoadData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied before initViews() so subclasses can change it by overriding
        // shouldFitSystemWindows().
        view.fitsSystemWindows = shouldFitSystemWindows()
        initViews()
        initListeners()
    }
}
