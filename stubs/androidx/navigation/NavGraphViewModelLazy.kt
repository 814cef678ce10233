// Stand-in for navigation-fragment-ktx (not served): navGraphViewModels, a view model kept by the
// NavController's back stack entry of the given destination, handing on to the served
// navigation-runtime and fragment-ktx.
@file:JvmName("NavGraphViewModelLazyKt")

package androidx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/** The view model of type VM that the back stack entry of navGraphId holds while it stays on the stack. */
inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    // Unlike the library, this takes no factoryProducer and always uses the entry's default
    // factory.
    return createViewModelLazy(VM::class, { entry.viewModelStore }, { entry.defaultViewModelProviderFactory })
}
