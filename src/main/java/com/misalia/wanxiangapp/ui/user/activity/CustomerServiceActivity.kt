/*
 * Fetches the help entries once, in initData, through request, and shows them in an
 * ExpandableListView: each Help's title is a group header and its content is the group's only
 * child. helps starts empty, so the list is blank until the request assigns it and tells the
 * adapter. The feedback row opens FeedBackActivity.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.ui.base.BaseViewBindActivity
import app.ui.binding.ActivityCustomerServiceBinding
import app.ui.binding.ExpandCustomerChildBinding
import app.ui.binding.ExpandCustomerGroupBinding
import com.misalia.wanxiangapp.entitiy.Help
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.user.activity.login.request

/**
 * 客服：常见问题（helps）逐条展开看回答；没有找到答案时给客服留言（意见反馈）
 */
class CustomerServiceActivity : BaseViewBindActivity<ActivityCustomerServiceBinding>() {

    /**
     * Replaced as a whole once loaded; the adapter reads this field on every call, so assigning it
     * and notifying is enough.
     */
    private var helps: List<Help> = emptyList()

    override fun initViews() {
        binding.appToolbar.setBackOnClickListener { finish() }
        binding.addCustomerLayout.setOnClickListener { jumpToActivity(FeedBackActivity::class.java) }
        binding.questionListView.setAdapter(QuestionAdapter())
    }

    override fun initData() {
        request {
            // The adapter is fetched back from the list view rather than kept in a field; the cast
            // holds because initViews sets a QuestionAdapter.
            helps = RetrofitManager.getApiService().getHelps().handleResult()
            (binding.questionListView.expandableListAdapter as QuestionAdapter).notifyDataSetChanged()
        }
    }

    /** 问题为组，回答为组下唯一的一项 */
    private inner class QuestionAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount() = helps.size

        /**
         * Every question has exactly one child row, even when its content is empty.
         */
        override fun getChildrenCount(groupPosition: Int) = 1

        override fun getGroup(groupPosition: Int) = helps[groupPosition]

        override fun getChild(groupPosition: Int, childPosition: Int) = helps[groupPosition].content

        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

        /**
         * Always 0, since each group has a single child; ids are positional and not stable.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

        override fun hasStableIds() = false

        /**
         * Answers can only be read, not tapped.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            // A recycled view is bound again rather than inflated; the list passes group views
            // back only to getGroupView.
            val group = convertView?.let { ExpandCustomerGroupBinding.bind(it) }
                ?: ExpandCustomerGroupBinding.inflate(layoutInflater, parent, false)
            group.expandDetail.text = helps[groupPosition].title
            return group.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val child = convertView?.let { ExpandCustomerChildBinding.bind(it) }
                ?: ExpandCustomerChildBinding.inflate(layoutInflater, parent, false)
            // The answer is read from helps directly, the same value that getChild returns.
            child.expandDetail.text = helps[groupPosition].content
            return child.root
        }
    }
}
