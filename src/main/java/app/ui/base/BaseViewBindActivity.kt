/*
 * Builds the activity's content from the ViewBinding class given as the type argument. It calls
 * that class's static inflate(LayoutInflater) through reflection and sets the binding's root as
 * the content view in setupCustomContent.
 */
package app.ui.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.misalia.wanxiangapp.base.BaseActivity
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindActivity<VB:ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    private fun getBindingClass(): Class<*> {

        // Reads the direct superclass's first type argument, so the activity must extend this
        // class directly with a concrete binding class.
        return (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

    }

    open fun inflateBinding():VB{

        return getBindingClass()
            .getMethod("inflate",LayoutInflater::class.java)
            .invoke(null,layoutInflater) as VB

    }

    open fun createBinding():VB{

        return inflateBinding()

    }

    override fun useCustomContent(): Boolean {

        return true

    }

    override fun getLayoutId2(): Int {

        return 0

    }

    override fun setupCustomContent() {

        binding = createBinding()

        setContentView(binding.root)

    }

    override fun onPrepare() {

    }

}
