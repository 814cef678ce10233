/*
 * Base activity that reports using custom content and sets its content view through DataBinding,
 * keeping the generated binding.
 */
package app.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.misalia.wanxiangapp.base.BaseActivity

abstract class BaseBindingActivity<T : ViewDataBinding> : BaseActivity() {

    override fun onPrepare() {
    }

    /**
     * 用自定义View
     */
    override fun useCustomContent(): Boolean = true

    /**
     * 自定义ContentView的实现
     */
    override fun setupCustomContent() {
        // binding is lateinit, so reading it before this runs throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId2())
    }

    /**
     * setupCustomContent已经初始化好了
     */
    lateinit var binding: T
}
