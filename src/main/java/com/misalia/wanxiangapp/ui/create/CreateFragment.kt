package com.misalia.wanxiangapp.ui.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentCreateBinding
import com.misalia.wanxiangapp.base.BaseFragment

/**
 * The create tab of MainActivity.
 */
class CreateFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = CreateFragment::class.java.name

        @JvmStatic
        fun newInstance(): CreateFragment = CreateFragment()
    }

    private lateinit var binding: FragmentCreateBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {}
}
