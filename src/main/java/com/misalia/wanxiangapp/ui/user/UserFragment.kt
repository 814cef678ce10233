package com.misalia.wanxiangapp.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.UserFragmentBinding
import app.ui.binding.UserHomeBinding2
import app.util.ext.startActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.ui.user.activity.MyIntegralActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SettingActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel
import com.misalia.wanxiangapp.util.LoginManager

/**
 * The user tab of MainActivity.
 */
class UserFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = UserFragment::class.java.name

        @JvmStatic
        fun newInstance(): UserFragment = UserFragment()
    }

    private lateinit var binding: UserFragmentBinding
    private val viewModel: UserViewModel by viewModels()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Built directly: the app's DataBinderMapperImpl, which DataBindingUtil asks, is not built yet.
        binding = UserHomeBinding2(null, inflater.inflate(R.layout.fragment_user, container, false))
        binding.userViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initView() {
        binding.tvSetting.setOnClickListener { requireContext().startActivity(SettingActivity::class.java) }
        binding.tvIntegral.setOnClickListener { requireContext().startActivity(MyIntegralActivity::class.java) }
        binding.tvTipNoLogin.setOnClickListener { LoginManager.startVerify(this) }
    }
}
