package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingFragment
import app.ui.binding.SelectProjectMemberBinding
import app.ui.binding.SelectUserItemBinding
import cn.jpush.im.android.api.ContactManager
import cn.jpush.im.android.api.callback.GetUserInfoListCallback
import cn.jpush.im.android.api.model.UserInfo
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.cooperation.entity.ProjectMember
import com.misalia.wanxiangapp.ui.cooperation.viewmodel.CreateProjectViewModel

/**
 * The second step of creating a project: the user's friends, of whom the checked ones join the
 * project after its creator; 确定 goes on to the copyright distribution.
 */
class SelectProjectMemberFragment : BaseBindingFragment<SelectProjectMemberBinding>() {

    /**
     * Shared with the other screens of the createProjectFragment graph, and it exists only while
     * that graph is on the back stack.
     */
    private val viewModel by navGraphViewModels<CreateProjectViewModel>(R.id.createProjectFragment)

    /**
     * Each friend's isChecked is the selection; the whole list is rebuilt on every friend-list
     * answer.
     */
    private val friends = mutableListOf<ProjectMember>()

    override fun initView() {
        binding.toolbar.title = "选择成员"
        binding.rvUser.layoutManager = LinearLayoutManager(requireContext())
        // adapter is declared further down, but it is created during construction, before initView
        // runs.
        binding.rvUser.adapter = adapter
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.btnSure.setOnClickListener {
            val selected = friends.filter { it.isChecked }
            // At least one friend must be checked before the step can continue.
            if (selected.isEmpty()) {
                showMessage("请选择项目成员")
                return@setOnClickListener
            }
            // Navigation waits for the view model's callback.
            viewModel.addProjectMember(selected) {
                findNavController().navigate(R.id.copyrightDistributionFragment)
            }
        }
    }

    override fun initData() {
        ContactManager.getFriendList(object : GetUserInfoListCallback() {
            override fun gotResult(code: Int, message: String?, users: List<UserInfo>?) {
                // A non-zero code, or an answer that arrives after the view is gone, changes
                // nothing.
                if (code != 0 || view == null) return
                friends.clear()
                // The IM user name is the account's uuid with "_" for "-".
                users?.forEach {
                    friends.add(ProjectMember(uuid = it.userName.replace("_", "-"), nickname = it.displayName))
                }
                adapter.notifyDataSetChanged()
                binding.tvMemberCountTip.text = "共${friends.size}位好友"
            }
        })
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = friends.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            SelectUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val friend = friends[position]
            val item = SelectUserItemBinding.bind(holder.itemView)
            item.userName.text = friend.nickname
            // The old listener is removed first, so setting isChecked on a reused row can't write
            // into the previous friend's entry.
            item.selectUser.setOnCheckedChangeListener(null)
            item.selectUser.isChecked = friend.isChecked
            item.selectUser.setOnCheckedChangeListener { _, checked -> friend.isChecked = checked }
            // A tap anywhere on the row toggles the box, and the toggle goes through the listener
            // above.
            item.root.setOnClickListener { item.selectUser.toggle() }
        }
    }
}
