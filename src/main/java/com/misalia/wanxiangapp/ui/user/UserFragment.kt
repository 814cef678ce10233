/*
 * Builds the user tab. initView wires every row once: screens tied to the account go through open,
 * which starts LoginManager.startVerify when no one is logged in. onResume reloads the profile
 * through UserViewModel and the recent watch history through RetrofitManager, because both change
 * on other screens. The daily check-in goes through IntegralViewModel.finishTask and then shows a
 * week dialog. Background changes start in backgroundDialog, and the chosen image comes back
 * through onActivityResult into viewModel.setBackground.
 */
package com.misalia.wanxiangapp.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.RequestCallback
import app.ui.binding.DailyClickDialogBinding
import app.ui.binding.UserFragmentBinding
import app.ui.dialog.DialogBuilder
import app.util.ext.startActivity
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.WatchWorksAdapter
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.custom.dialog.UploadImageDialog
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.message.activity.ScannerResultActivity
import com.misalia.wanxiangapp.ui.message.activity.SystemNoticeActivity
import com.misalia.wanxiangapp.ui.user.activity.CustomerServiceActivity
import com.misalia.wanxiangapp.ui.user.activity.EmoticonActivity
import com.misalia.wanxiangapp.ui.user.activity.FansOrFollowActivity
import com.misalia.wanxiangapp.ui.user.activity.UserExcitationActivity
import com.misalia.wanxiangapp.ui.user.activity.MedalAchievementActivity
import com.misalia.wanxiangapp.ui.user.activity.VipCenterActivity
import com.misalia.wanxiangapp.ui.user.activity.MyIntegralActivity
import com.misalia.wanxiangapp.ui.user.activity.UserCollectionActivity
import com.misalia.wanxiangapp.ui.user.activity.WatchHistoryActivity
import com.misalia.wanxiangapp.ui.user.activity.UserInfoActivity
import com.misalia.wanxiangapp.ui.user.activity.UserWalletActivity
import com.misalia.wanxiangapp.ui.user.activity.UserWorksActivity
import com.misalia.wanxiangapp.ui.user.activity.setting.SettingActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.IntegralViewModel
import com.misalia.wanxiangapp.ui.user.viewmodel.UserViewModel
import com.misalia.wanxiangapp.util.LoginManager
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The user tab of MainActivity: the logged-in user's profile and counts, and the rows that open the
 * user's screens. Rows that need an account start the login without one.
 */
class UserFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = UserFragment::class.java.name

        @JvmStatic
        fun newInstance(): UserFragment = UserFragment()

        /**
         * Starts on Monday; dailyClick maps the calendar day onto these indices.
         */
        private val WEEK = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }

    private lateinit var binding: UserFragmentBinding
    private val viewModel: UserViewModel by viewModels { UserViewModel.Factory(false) }
    private val integralViewModel: IntegralViewModel by viewModels()
    private val recentWorks = ArrayList<Works>()
    /**
     * Created once and reused; onActivityResult hands every result to this same instance.
     */
    private val backgroundDialog by lazy { UploadImageDialog.newInstance().apply { setDialogTitle("更换背景") } }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = UserFragmentBinding.inflate(inflater, container, false)
        binding.userViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initView() {
        // Evaluated once, when the view is set up.
        binding.tvTipNoLogin.isVisible = !AppClient.isLogin()
        // The icon view follows every change of the user LiveData while the view exists.
        viewModel.user.observe(viewLifecycleOwner) { binding.userIconView.setData(it) }
        binding.tvSetting.setOnClickListener { requireContext().startActivity(SettingActivity::class.java) }
        binding.tvIntegral.setOnClickListener { requireContext().startActivity(MyIntegralActivity::class.java) }
        binding.tvTipNoLogin.setOnClickListener { LoginManager.startVerify(this) }
        // true opens the fans list and false the follow list, both for AppClient.uid.
        binding.tvFan.setOnClickListener { open(FansOrFollowActivity::class.java, FansOrFollowActivity.createBundle(true, AppClient.uid)) }
        binding.tvFollow.setOnClickListener { open(FansOrFollowActivity::class.java, FansOrFollowActivity.createBundle(false, AppClient.uid)) }
        binding.tvUserInfo.setOnClickListener { open(UserInfoActivity::class.java) }
        binding.changeUserBg.setOnClickListener {
            // Only a logged-in user can change the background; otherwise this starts the login.
            if (AppClient.isLogin()) backgroundDialog.show(childFragmentManager, "") else LoginManager.startVerify(this)
        }
        binding.tvWorks.setOnClickListener { open(UserWorksActivity::class.java, profileExtras()) }
        binding.tvCollection.setOnClickListener { open(UserCollectionActivity::class.java, profileExtras()) }
        binding.tvHistory.setOnClickListener { open(WatchHistoryActivity::class.java) }
        binding.btnDailyClick.setOnClickListener { if (AppClient.isLogin()) dailyClick() else LoginManager.startVerify(this) }
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = WatchWorksAdapter(requireContext(), recentWorks)
        binding.tvWallet.setOnClickListener { open(UserWalletActivity::class.java) }
        binding.tvVipCenter.setOnClickListener { open(VipCenterActivity::class.java) }
        binding.tvExcitation.setOnClickListener { open(UserExcitationActivity::class.java) }
        binding.tvMedalAchievement.setOnClickListener { open(MedalAchievementActivity::class.java, bundleOf("user_id" to AppClient.uid)) }
        binding.tvEmoticons.setOnClickListener { open(EmoticonActivity::class.java, profileExtras()) }
        binding.tvCustomer.setOnClickListener { open(CustomerServiceActivity::class.java) }
        binding.tvSystemNotice.setOnClickListener { open(SystemNoticeActivity::class.java) }
        binding.btnScan.setOnClickListener { requireContext().startActivity(ScannerResultActivity::class.java) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // pickedImage returns non-null only for a picked image; that image becomes the new
        // background.
        backgroundDialog.pickedImage(requestCode, resultCode, data)?.let { viewModel.setBackground(it) }
    }

    // Checks in for today, then shows the week with today checked.
    private fun dailyClick() {
        lifecycleScope.launch {
            // A false result from finishTask shows a failure toast, and no dialog appears.
            if (!integralViewModel.finishTask("daily_click")) {
                showToast("签到失败")
                return@launch
            }
            // The points text comes from the cached task list; it is empty when the tasks have not
            // loaded or there is no daily_click task.
            val points = integralViewModel.tasks.value?.tasks?.firstOrNull { it.name == "daily_click" }?.info.orEmpty()
            val dialogBinding = DailyClickDialogBinding.inflate(layoutInflater)
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Monday gives (2+5)%7=0, which is
            // WEEK[0]; Sunday gives (1+5)%7=6; Saturday gives (7+5)%7=5.
            val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
            listOf(dialogBinding.day1, dialogBinding.day2, dialogBinding.day3, dialogBinding.day4, dialogBinding.day5, dialogBinding.day6, dialogBinding.day7)
                .forEachIndexed { i, day -> day.setData(WEEK[i], if (i == today) points else "", i == today) }
            dialogBinding.tvDay.text = getString(R.string.CheckedIn)
            val dialog = DialogBuilder(requireContext()).setContentView(dialogBinding.root).build()
            dialogBinding.imgClose.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // fans, follows and works change on other screens and for other users
        if (AppClient.isLogin()) {
            // Reloaded on every resume, and only with an account.
            viewModel.refresh()
            // the last works watched
            RetrofitManager.getApi().getWatchHistory(false).subscribe(RetrofitManager.createObserver(object : RequestCallback.Listener<ArrayList<Works>>() {
                override fun onSuccess(t: ArrayList<Works>?) {
                    recentWorks.clear()
                    // A null body empties the list.
                    recentWorks.addAll(t.orEmpty())
                    binding.rvHistory.adapter?.notifyDataSetChanged()
                }

                // On failure the last list is kept.
                override fun onFailure(msg: String) {}
            }))
        }
    }

    // The header of the works and collections pages: the user's avatar, name, sign and background
    private fun profileExtras(): Bundle {
        // Before the user has loaded, this is null and the bundle carries null values.
        val user = viewModel.user.value
        return bundleOf(
            "user_icon" to user?.icon, "user_name" to user?.nickname, "user_sign" to user?.signature,
            "user_bg" to user?.backgroundCover, "text_color" to viewModel.textColor.value
        )
    }

    // Opens a screen of the account, or the login without one.
    private fun open(screen: Class<*>, extras: Bundle? = null) {
        // extras may be null, for screens that need nothing from the profile.
        if (AppClient.isLogin()) requireContext().startActivity(screen, extras)
        else LoginManager.startVerify(this)
    }
}
