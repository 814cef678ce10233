/*
 * A Fragment base that owns its view binding between onCreateView and onDestroyView and runs
 * subclass hooks in a fixed order; inflateBinding, shared with BaseBindingDialog, finds VB by
 * reflection from the type argument a subclass declares.
 */
package app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.extensions.showToast
import java.lang.reflect.ParameterizedType

/**
 * A fragment on a view binding of type VB, inflated through the binding's static
 * inflate(LayoutInflater, ViewGroup, Boolean). Its view runs onSetup, initView, initListener,
 * initData, observeViewModel and loadInitialData in that order; reset runs when the view goes.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException, e.g.
     * from a callback that outlives the view.
     */
    protected val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(this, BaseBindingFragment::class.java, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetup()
        initView()
        initListener()
        initData()
        observeViewModel()
        loadInitialData()
    }

    override fun onDestroyView() {
        reset()
        super.onDestroyView()
        _binding = null
    }

    open fun onSetup() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    open fun reset() {}

    open fun observeViewModel() {}

    open fun loadInitialData() {}

    /** Shows or hides the fragment's loading state; a fragment with a loading view overrides it. */
    open fun showLoading(show: Boolean) {}

    fun showToast(message: String) {
        // context is null when the fragment is not attached, and then nothing shows.
        context?.showToast(message)
    }

    fun showMessage(message: String) = showToast(message)
}

/** The binding of the type argument that owner's class gives base, inflated by its static inflate. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, base: Class<*>, inflater: LayoutInflater, container: ViewGroup?): VB {
    var subclass: Class<*> = owner.javaClass
    // Example: B extends A and A extends BaseBindingFragment<FooBinding>; the loop steps from B to
    // A, whose superclass is base, and FooBinding is read from A.
    while (subclass.superclass != base) subclass = subclass.superclass
    // The argument must be a concrete class, not a type parameter, for the cast to Class; inflate
    // runs statically with attachToParent false, leaving the fragment or dialog to attach the
    // root.
    return ((subclass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, false) as VB
}
