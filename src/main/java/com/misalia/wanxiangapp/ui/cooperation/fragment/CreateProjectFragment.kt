/*
 * Collects a project name, rejects blank input with an error on the input layout, and stores a
 * valid name in a view model shared across the createProjectFragment navigation graph before
 * moving on to member selection. Any edit to the field clears that error again.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.common.BaseBindingFragment
import app.ui.binding.CreateProjectFragmentBinding
import com.misalia.wanxiangapp.util.ext.textString
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.CreateProjectViewModel

class CreateProjectFragment : BaseBindingFragment<CreateProjectFragmentBinding>() {

    /**
     * Scoped to the navigation graph with id createProjectFragment, so later destinations in that
     * graph receive the same instance and can read the name stored here while the graph stays on
     * the back stack.
     */
    private val viewModel by navGraphViewModels<CreateProjectViewModel>(R.id.createProjectFragment)

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so a blank-name error disappears as soon as the user types.
                binding.nameInputLayout.error = null
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.sureButton.setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun initData() {
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onSubmitClick(view: View) {
        val name = binding.nameEditText.textString()
        // Whitespace-only input such as "   " counts as blank, shows the error and stops here
        // without navigating.
        if (name.isBlank()) {
            binding.nameInputLayout.error = "请输入项目名"
            return
        }
        // Set before navigating so the next screen in the graph already finds the name when it
        // opens.
        viewModel.projectName = name
        findNavController().navigate(R.id.selectProjectMemberFragment)
    }
}
