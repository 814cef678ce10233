/*
 * A fragment page with an empty setup step.
 */
package app.chat.message

import app.common.BaseBindingFragment
import app.ui.binding.ProjectContentBinding

class CreatablePage :
    BaseBindingFragment<ProjectContentBinding>() {
    override fun onSetup() = Unit

    companion object {
        /**
         * Returns a new instance on every call, and Java callers can call it statically.
         */
        @JvmStatic
        fun create(): CreatablePage = CreatablePage()
    }
}
