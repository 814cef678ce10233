/*
 * Fills the shared works list with a user's works of one category, using uid and cate_id from the
 * arguments. Each page arrives as JSON and is parsed straight into PageEntity<Works>, so the
 * server's page number and last-page flag drive the paging.
 */
package com.misalia.wanxiangapp.ui.user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.FragmentUserHomeTabBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misalia.wanxiangapp.entitiy.PageEntity
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.repository.UserRepository

/**
 * A user's works of one kind (cate_id; type is the kind's name).
 */
class UserWorksTabFragment : WorksListFragment() {

    companion object {
        fun getInstance(uid: String, cateId: String, type: String) = UserWorksTabFragment().apply {
            arguments = bundleOf("uid" to uid, "cate_id" to cateId, "type" to type)
        }
    }

    private lateinit var binding: FragmentUserHomeTabBinding
    override val list get() = binding.worksList
    override val refresh get() = binding.swipeRefresh

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUserHomeTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override suspend fun loadPage(page: Int): PageEntity<Works> {
        val args = requireArguments()
        // Missing arguments become empty strings rather than failing.
        val json = UserRepository.getInstance().getUserWorks(args.getString("uid").orEmpty(), args.getString("cate_id").orEmpty(), page)
        // TypeToken keeps the generic Works type, which a plain class literal would lose to
        // erasure.
        return Gson().fromJson(json, object : TypeToken<PageEntity<Works>>() {}.type)
    }
}
