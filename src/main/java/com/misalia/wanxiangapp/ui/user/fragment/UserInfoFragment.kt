/*
 * Shows a user's profile summary inside an activity, driven by the activity-scoped
 * UserHomeViewModel. initView observes the model's userInfo, followState, result and isFriend
 * LiveData and writes them into the inflated layout. One onClick routes every tap: fans or follow
 * lists, follow toggling, the reward dialog, chat or friend request, and medals. The follow
 * button's look is set only in setFollowButtonState, which runs from profile data, toggle results
 * and a repository recheck in onResume. The button is disabled while a toggle is pending and
 * re-enabled when followState or result emits.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.chat.events.MessagePoster
import app.util.ext.isDigits
import app.util.ext.showToast
import app.util.ext.startActivity
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.Conversation
import com.misalia.wanxiangapp.AppClient
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.custom.dialog.RewardDialog
import com.misalia.wanxiangapp.db.AssetsDataBase
import com.misalia.wanxiangapp.entitiy.UserInfo
import com.misalia.wanxiangapp.repository.CommonRepository
import com.misalia.wanxiangapp.ui.message.activity.ApplyAddFriendActivity
import com.misalia.wanxiangapp.ui.message.activity.ChatActivity
import com.misalia.wanxiangapp.ui.user.activity.FansOrFollowActivity
import com.misalia.wanxiangapp.ui.user.activity.MedalAchievementActivity
import com.misalia.wanxiangapp.ui.user.viewmodel.UserHomeViewModel
import kotlinx.coroutines.launch

class UserInfoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Shared with the hosting activity, so userId, targetId and the LiveData seen here are the
     * same instances other fragments of that activity use.
     */
    private val userHomeViewModel by activityViewModels<UserHomeViewModel>()

    companion object {
        fun createInstance(): UserInfoFragment {
            return UserInfoFragment()
        }
    }

    /**
     * Lazy, so the dialog is built with userId on the first reward tap and then reused by later
     * taps.
     */
    private val rewardDialog: RewardDialog by lazy {
        RewardDialog.newInstance(userHomeViewModel.userId)
    }

    /**
     * Re-queries the follow state each time the fragment resumes, so the button catches up with
     * changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val followState =
                CommonRepository.getInstance().isFocus(userHomeViewModel.userId)
            // The coroutine can finish after the view is destroyed, and setFollowButtonState calls
            // requireView, which would throw then; this check skips the update in that case.
            if (view?.findViewById<AppCompatButton>(R.id.btnFollow) != null) {
                setFollowButtonState(followState)
            }
        }
    }

    /**
     * Followed gives a grey tint, dimmer text and "已关注"; not followed clears the tint to the
     * layout default and uses white "+关注".
     */
    private fun setFollowButtonState(isFollow: Boolean) {
        if (isFollow) {
            requireView().findViewById<AppCompatButton>(R.id.btnFollow)
                .setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.color_on_surface_10
                    )
                )
            requireView().findViewById<AppCompatButton>(R.id.btnFollow)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_on_surface_50))
            requireView().findViewById<AppCompatButton>(R.id.btnFollow).text = "已关注"
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnFollow).setBackgroundTintList(null)
            requireView().findViewById<AppCompatButton>(R.id.btnFollow).text = "+关注"
            requireView().findViewById<AppCompatButton>(R.id.btnFollow).setTextColor(Color.WHITE)
        }

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.user_info_fragment, container, false)
    }

    /**
     * All six views share this fragment as their listener, and onClick tells them apart by view
     * identity.
     */
    override fun initListener() {
        requireView().findViewById<AppCompatTextView>(R.id.tvFollow).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvFans).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnFollow).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnReward).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnFriend).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvMedal).setOnClickListener(this)
    }

    override fun initView() {
        userHomeViewModel.userInfo.observe(this, this::showUserInfo)
        userHomeViewModel.followState.observe(this) {
            // Undoes the disable applied in onClick before toggleFollow, then applies the toggle
            // outcome.
            requireView().findViewById<AppCompatButton>(R.id.btnFollow).isEnabled = true
            onFollowToggled(it.first, it.second)
        }
        userHomeViewModel.result.observe(this) {
            // The result path also re-enables the button, and toasts its message only when mes is
            // non-null.
            requireView().findViewById<AppCompatButton>(R.id.btnFollow).isEnabled = true
            it?.mes?.let { it1 -> context?.showToast(it1) }

        }
        userHomeViewModel.isFriend.observe(this) {
            if (it) {
                requireView().findViewById<AppCompatButton>(R.id.btnFriend).text =
                    "发消息"
            } else {
                requireView().findViewById<AppCompatButton>(R.id.btnFriend).text =
                    "加好友"
            }
        }
    }

    private fun showUserInfo(info: UserInfo) {
        val user = info.user
        // Hides the follow, reward and friend controls when the profile belongs to the logged-in
        // user.
        val isSelf = user?.uuid == AppClient.uuid
        if (isSelf) {
            requireView().findViewById<ConstraintLayout>(R.id.clOperation).visibility = View.GONE
        }
        // Each permission field shows its view only when it equals 1; any other value, or a null
        // user, hides it.
        requireView().findViewById<View>(R.id.tvFans).isVisible = user?.fansPermission == 1
        requireView().findViewById<View>(R.id.tvFollow).isVisible = user?.followPermission == 1
        requireView().findViewById<View>(R.id.tvArea).isVisible = user?.areaPermission == 1
        requireView().findViewById<AppCompatTextView>(R.id.tvFollow).apply {
            // Appends to the text the layout already holds, so a label followed by 12 follows
            // reads as the label plus "12".
            append(info.focusNumber.toString())

        }
        requireView().findViewById<AppCompatTextView>(R.id.tvFans).apply {
            append(info.fansNumber.toString())

        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSignature).text =
            user?.signature ?: "无"
        // Area is looked up only when the user allows it to be shown. A digit-only area such as
        // "42" loads row 42, then that row's upid parent, and shows "parent child". A missing row,
        // a missing parent or a non-numeric area leaves "未填写".
        if (user?.areaPermission == 1)
            lifecycleScope.launch {
                //查数据库，找地址
                var addText = "未填写"
                val area = user?.area
                if (!area.isNullOrEmpty() && area.isDigits()) {
                    val areaDao = AssetsDataBase.getInstance().areaDao
                    areaDao.getAreaById(area.toInt())?.let {
                        val upArea = areaDao.getAreaById(it.upid)
                        addText = if (upArea != null) "${upArea.name} ${it.name}" else "未填写"
                   }
                }
                // Uses the nullable view because the database lookup may finish after the view is
                // gone.
                view?.findViewById<AppCompatTextView>(R.id.tvArea)?.apply {
                    append(
                        addText
                    )
                }
            }
        else requireView().findViewById<AppCompatTextView>(R.id.tvArea).apply { append("保密") }
        // isFocus equal to 1 means the current user already follows this profile.
        setFollowButtonState(user?.isFocus == 1)
    }

    override fun onPrepare() {

    }

    override fun onClick(v: View) {
        // Every action needs a login; a guest gets only the tip toast.
        if (!AppClient.isLogin()) {
            showToastRes(R.string.no_login_tip)
            return
        }
        when (v) {
            requireView().findViewById<View>(R.id.tvFollow) -> {
                startActivity(
                    FansOrFollowActivity::class.java,
                    FansOrFollowActivity.createBundle(false, userHomeViewModel.userId)
                )
            }
            requireView().findViewById<View>(R.id.tvFans) -> {
                startActivity(
                    FansOrFollowActivity::class.java,
                    FansOrFollowActivity.createBundle(true, userHomeViewModel.userId)
                )
            }
            requireView().findViewById<View>(R.id.btnFollow) -> {
                // Following yourself is refused before any request is sent.
                if (userHomeViewModel.userId == AppClient.uuid) {
                    showToast("不能关注自己")
                    return
                }
                // Disabled to block repeat taps until followState or result reports back.
                requireView().findViewById<AppCompatButton>(R.id.btnFollow).isEnabled = false
                userHomeViewModel.toggleFollow()
            }
            requireView().findViewById<View>(R.id.btnReward) -> {
                rewardDialog.showDialog(childFragmentManager, "")
            }
            requireView().findViewById<View>(R.id.btnFriend) -> {
                openChatOrApplyFriend()
            }
            requireView().findViewById<View>(R.id.tvMedal) -> {
                val bundle = bundleOf("user_id" to userHomeViewModel.userId)
                val intent = Intent(context, MedalAchievementActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    // Friends go straight to the chat, others to the friend request page
    private fun openChatOrApplyFriend() {
        // targetId, not userId, is the id used for the chat and friend-request screens.
        val targetId = userHomeViewModel.targetId
        if (userHomeViewModel.isFriend.value == true) {
            startActivity(
                ChatActivity::class.java,
                bundleOf("mTargetId" to targetId)
            )
            // If the messaging client holds no single conversation with the target, one is created
            // and announced through MessagePoster.
            if (JMessageClient.getSingleConversation(
                    targetId
                ) == null
            ) {
                val conversation = Conversation.createSingleConversation(targetId)
                MessagePoster.postCreateConversation(conversation)
            }
            // Closes the hosting profile activity after the chat opens, so going back from the
            // chat skips the profile.
            activity?.finish()
        } else {
            startActivity(
                ApplyAddFriendActivity::class.java,
                bundleOf("mTargetId" to targetId)
            )
        }
    }

    /**
     * isFollow is the requested new state, and the button changes only on success. For example,
     * isFollow false with isSuccess true shows "取消关注成功" and switches to the unfollowed look, while
     * a failure leaves the button as it was.
     */
    private fun onFollowToggled(isFollow: Boolean, isSuccess: Boolean) {
        if (isSuccess) {
            setFollowButtonState(isFollow)
            showToast("${if (!isFollow) "取消关注" else "关注"}成功")
        } else {
            showToast("${if (!isFollow) "取消关注" else "关注"}失败")
        }
    }
}
