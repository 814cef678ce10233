/*
 * A fragment page whose setup step does nothing, leaving only its binding layout.
 */
package app.chat.message

import app.common.BaseBindingFragment
import app.ui.binding.CreateProjectTaskBinding

class BlankPage :
    BaseBindingFragment<CreateProjectTaskBinding>(){
    override fun onSetup() = Unit

}
