/*
 * Shows the user's literature works as a two-column grid that pages through a view model's list,
 * lets a row open its info screen or be deleted from the local database, and turns upload progress
 * events into row updates. The release type comes in through the arguments in onCreate and is
 * passed to every list load, to the item screens and to the create dialog's tip. Each list the
 * view model emits is submitted to the adapter and then scanned for rows in status 4 or 8, whose
 * update data is fetched by position. Progress events arrive over EventBus on the main thread
 * while the fragment is registered, from initView until onDestroy.
 */
package com.misalia.wanxiangapp.ui.create.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableStringBuilder
import app.extensions.foregroundColor
import app.extensions.toSpannable
import file.picker.PickerResult
import app.ui.dialog.AppStoreScoreDialog
import com.misalia.wanxiangapp.ui.create.dialog.CreateTypeDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.event.MessageEvent
import com.misalia.wanxiangapp.ui.create.activity.CreateLiteratureInfoActivity
import com.misalia.wanxiangapp.ui.create.activity.LiteratureContentEditActivity
import com.misalia.wanxiangapp.ui.create.activity.LiteratureDraftEditActivity
import com.misalia.wanxiangapp.ui.create.adapater.CreateWorksListAdapter
import com.misalia.wanxiangapp.ui.create.viewmodel.LiteratureWorksListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiteratureWorksListFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the list and its paging state survive configuration changes but
     * not the fragment itself.
     */
    internal val viewModel: LiteratureWorksListViewModel by viewModels()

    /**
     * Read from the "release_type" argument in onCreate and 0 if that argument is absent. A value
     * of 1 adds the red-star tip to the create dialog, so it must be set before that dialog is
     * first read.
     */
    internal var releaseType: Int = 0

    private val coverViewType by lazy { CoverViewType() }

    /**
     * Built on first access with requireContext(), so it can only be read while the fragment is
     * attached. The tip is fixed at that moment, and later changes to releaseType do not reach it.
     */
    internal val createTypeDialog by lazy {
        CreateTypeDialog(
            requireContext(),
            onConfirmClick = CreateTypeDialogConfirm(this),
            onCancelClick = CreateTypeDialogCancel(this),
            createTip = if (releaseType == 1) SpannableStringBuilder("*".toSpannable().foregroundColor(Color.RED))
                .append("短篇发布后，无法连载添加章节") else null
        )
    }

    /**
     * Picks the status that a -2 row moves to when its upload reports 200: 8 when true, 4 when
     * false. fetchPendingUpdates later picks up both of these values.
     */
    internal var isSubmit = false

    /**
     * Created lazily, once per fragment; its item listener object calls back into this fragment.
     */
    internal val adapter: CreateWorksListAdapter by lazy {
        CreateWorksListAdapter(
            lifecycleOwner = this,
            cateId = "3",
            itemViewType = coverViewType,
            addListener = AdapterItemListener(this@LiteratureWorksListFragment)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(releaseType: Int): LiteratureWorksListFragment {
            return LiteratureWorksListFragment().apply {
                arguments = bundleOf("release_type" to releaseType)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, and only request code 2, the file picker result,
        // is handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                2 -> {
                    // Only the first picked path is used. Its edit bundle carries the release
                    // type, and the extras are added only when buildBundle returns a bundle.
                    val path = PickerResult.getPathsFromIntent(data)?.get(0)
                    val readyBundle = LiteratureDraftEditActivity.buildBundle(
                        path = path.orEmpty(),
                        releaseType = releaseType
                    )
                    val intent = Intent(context, LiteratureContentEditActivity::class.java)
                    readyBundle?.let {
                        intent.putExtras(it)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_cartoon_works_list, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            releaseType = it.getInt("release_type")
        }
    }

    override fun initListener() {
        adapter.onItemClickListener = { _, worksData, _ ->
            if (worksData.approvalStatus >= 0) {
                worksData.type = releaseType
                val bundle = bundleOf(
                    "works_data" to worksData,
                    "release_type" to releaseType
                )
                startActivity(
                    Intent(
                        context,
                        CreateLiteratureInfoActivity::class.java
                    ).apply {
                        putExtras(bundle)
                    })
            } else {
                showToast("上传中……")
            }
        }
        // The modify action reuses the item click handler
        adapter.modifyWorksListener = adapter.onItemClickListener
        // The first menu entry reads delete for status -404 and revert otherwise, but choosing it
        // removes the work locally in both cases. The second entry does nothing beyond closing the
        // dialog.
        adapter.onItemLongClickListener = { worksData, _ ->
            val menuList = arrayOf(
                if (worksData.approvalStatus == -404) "删除" else "撤销修改",
                "取消"
            )
            MaterialAlertDialogBuilder(requireContext())
                .setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.item_menu,
                        menuList
                    )
                ) { dialog, which ->
                    when (which) {
                        0 -> {
                            delWorksData(worksData)
                        }
                    }
                }
                .create().show()
        }
        // view!! requires that initListener runs after createView has produced the view, and the
        // same holds for every view!! below.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // When there are no more pages the footer is closed at once, because no new list
                // will arrive to close it.
                if (viewModel.hasMoreData()) {
                    viewModel.loadWorksList(releaseType = releaseType)
                } else {
                    showToast("无更多内容")
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // The header is closed straight away while the reload runs, and the list observer
                // closes it again when data comes.
                refreshLayout.finishRefresh(false)
                viewModel.refreshWorksList(releaseType = releaseType)
            }
        })
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(context, 2)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Placeholder entry until the works list is loaded
        adapter.submitList(listOf(WorksData(id = "")))
        // Every emission closes both header and footer and then replaces the adapter contents, the
        // placeholder included.
        viewModel.worksList.observe(this) {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoading()
            adapter.submitList(it)
            it?.let {
                fetchPendingUpdates(it)
            }
        }
        // Code "100" sends the user to login with the server message. Any result also stops the
        // loading indicators, so failed loads do not leave them spinning.
        viewModel.resultData.observe(this) {
            if (it.code == "100") {
                (activity as? BaseActivity)?.goLogin(it.mes)
            }
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoading()
        }
        // Only a true value closes the footer; false or null leave it as it is.
        viewModel.noMoreData.observe(this) {
            if (it == true) {
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
        }
    }

    private fun delWorksData(worksData: WorksData) {
        lifecycleScope.launch {
            // Removes the work from the local database, along with its episode when it has one,
            // and then forces a fresh first page with the header closed.
            val database = AppDataBase.getInstance()
            database.worksDao().deleteSuspend(worksData)
            worksData.episodeId?.let { database.episodeDao().deleteById(it) }
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(false)
            viewModel.refreshWorksList(releaseType = releaseType)
        }
    }

    override fun onPrepare() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun lazyLoad() {
        viewModel.loadWorksList(releaseType = releaseType)
        isNeedLoad = true
    }

    /**
     * The cached adapter row of the work that last sent a progress event; -1 means no row is
     * known.
     */
    internal var updatePosition = -1

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when it
     * registers. The map's first entry gives the work's id as key and a code as value. 200
     * completes the upload. -404 and -405 become the row's approval status and refresh it with
     * payload 2. Any other number is a progress value refreshed with payload 1, so ("w1", 57) sets
     * progress to 57.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleEvent(messageEvent: MessageEvent<HashMap<String, Int>>) {
        when (messageEvent.type) {
            MessageEvent.EventType.UPDATE_PROGRESS -> {
                val event = messageEvent.data.toList()[0]
                // The row index is reused while that row is still the event's work; otherwise (an
                // earlier upload's row, or a list reloaded since) it is looked up again by
                // episodeId, and if no row matches it is -1 and the event is ignored.
                if (adapter.currentList.getOrNull(updatePosition)?.id != event.first) {
                    updatePosition = adapter.currentList
                        .indexOfFirst { it.episodeId == event.first }
                }
                if (updatePosition != -1) {
                    val worksData = adapter.currentList[updatePosition]
                    when (event.second) {
                        200 -> {
                            // A row still at -2 is switched locally to 8 or 4 according to
                            // isSubmit, and its update data is fetched for that position. Any
                            // other status triggers a full reload instead.
                            if (worksData.approvalStatus == -2) {
                                worksData.approvalStatus =
                                    if (isSubmit) 8 else 4
                                fetchUpdateData(updatePosition, worksData)
                            } else {
                                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(
                                    false
                                )
                                viewModel.refreshWorksList(releaseType)
                            }

                            // The store rating dialog appears at most once: after a 1.5 second
                            // delay it is shown and the preference flag is set, so later
                            // completions skip it.
                            if (!SPreferenceHelper.getInstance()
                                    .getBoolean("show_app_store_score")
                            ) {
                                lifecycleScope.launch {
                                    delay(1500L)
                                    AppStoreScoreDialog(requireContext()).show()
                                    SPreferenceHelper.getInstance()
                                        .putBoolean("show_app_store_score", true)
                                }
                            }
                        }
                        -404, -405 -> {
                            worksData.approvalStatus = event.second
                            adapter.notifyItemChanged(updatePosition, 2)
                        }
                        else -> {
                            worksData.progress = event.second
                            adapter.notifyItemChanged(updatePosition, 1)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Defers applyUpdateArguments until the lifecycle reaches CREATED, so this can be called
     * before onCreate has run.
     */
    fun updateArguments(bundle: Bundle) {
        lifecycleScope.launchWhenCreated { applyUpdateArguments(bundle, this@LiteratureWorksListFragment) }
    }

    private fun fetchPendingUpdates(list: MutableList<WorksData>) {
        // Indices match adapter positions because this same list was just submitted. Rows already
        // marked isUpdateData are skipped, so later emissions do not fetch them again.
        list.forEachIndexed { index, worksData ->
            if (worksData.approvalStatus == 4 || worksData.approvalStatus == 8) {
                if (!worksData.isUpdateData) {
                    fetchUpdateData(index, worksData)
                }
            }
        }
    }

    /**
     * Runs fetchUpdateTask in the fragment's lifecycle scope, so it is cancelled when the fragment
     * is destroyed.
     */
    private fun fetchUpdateData(position: Int, worksData: WorksData) {
        lifecycleScope.launch {
            fetchUpdateTask(worksData, this@LiteratureWorksListFragment, position)
        }
    }
}

/** Closes the header and the footer, whichever is open. */
private fun SmartRefreshLayout.finishLoading() {
    finishRefresh()
    finishLoadMore()
}
