/*
 * Shows a search dialog over a blurred snapshot of the host activity, filters what is typed, and
 * switches between a no-data page with recommendations and a child result fragment picked by
 * search type. Queries go to SearchUserOrWorksViewModel, and its LiveData decide which panel is
 * visible. Submitted queries are written to the app database as history on plain background
 * threads. The history LiveData from the database is drawn as at most ten chips that re-run or
 * delete a search. The binding exists only between onCreateView and onDestroyView, so every
 * listener and observer that touches it must run inside that span.
 */
package com.misalia.wanxiangapp.ui.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.TransitionManager
import com.google.android.material.chip.Chip
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.db.AppDataBase
import com.misalia.wanxiangapp.db.entity.SearchHistory
import com.misalia.wanxiangapp.entitiy.SearchNoData
import com.misalia.wanxiangapp.ui.home.adapter.WorksListAdapter
import com.misalia.wanxiangapp.ui.home.viewmodel.SearchUserOrWorksViewModel
import com.google.android.material.transition.MaterialFade
import app.util.ext.showToast
import app.glide.ImageLoader
import app.home.cover.factory.CoverViewTypeFactoryImpl
import app.ui.binding.SearchDialogBinding
import app.ui.dialog.DialogBuilder
import java.io.File
import java.util.regex.Pattern
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Instances come from newInstance, so the arguments read in onCreate are always set when
 * created that way, and the system restores them when it recreates the fragment.
 */
class SearchDialogFragment : AppCompatDialogFragment() {

    /**
     * Argument keys and the three search modes; the mode decides both the result fragment and its
     * tag.
     */
    companion object {
        private const val SEARCH_TYPE = "search_type"

        const val SEARCH_ALL = 0
        const val SEARCH_USER = 1
        const val SEARCH_WORKS = 2

        /**
         * Ids below 1000 become text and anything else becomes "", e.g. 55 gives "55" (a works
         * search) while 1200 gives "" (a general search). Negative ids also become non-empty text.
         */
        fun newInstance(cateId: Long): SearchDialogFragment {
            return newInstance(if (cateId < 1000) cateId.toString() else "")
        }

        /**
         * searchType only counts when cateId is empty, because onCreate forces SEARCH_WORKS for
         * any non-empty id.
         */
        fun newInstance(cateId: String, searchType: Int = SEARCH_ALL): SearchDialogFragment {
            return SearchDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("cate_id", cateId)
                    putInt(SEARCH_TYPE, searchType)
                }
            }
        }
    }

    /**
     * Stays SEARCH_ALL when no arguments are present.
     */
    private var searchType: Int = SEARCH_ALL

    private var _binding: SearchDialogBinding? = null
    private var cateId: String = ""
    /**
     * True while the query is empty or blank-submitted. bindNoData hides the no-data image and
     * text while it is true, so the default page shows only recommendations.
     */
    private var defaultPage: Boolean = true

    /**
     * Allows 0 to 10 characters from the CJK range, ASCII letters, digits or underscore. The input
     * filter applies it to each inserted chunk, not to the whole query, so a pasted chunk holding
     * a space or more than ten characters is dropped whole. Deletions pass because an empty source
     * matches.
     */
    private val namePattern: Pattern by lazy {
        // 匹配除空格小括号等外的词汇
        Pattern.compile(
            "[\u4e00-\u9fa5a-zA-Z0-9_]{0,10}"
        )
    }

    /**
     * The first use can happen on the IO dispatcher or a background thread, and it needs the
     * fragment still attached for requireContext.
     */
    private val appDataBase: AppDataBase by lazy {
        AppDataBase.getInstance(requireContext())
    }

    private val viewModel: SearchUserOrWorksViewModel by viewModels()

    /**
     * Null if there was no context at first access; dismiss then skips hiding the keyboard.
     */
    private val inputMethodManager: InputMethodManager? by lazy {
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    private val categoryName: String
        get() {
            // Any id not listed yields "", so the hint reads "搜索作品" with no category.
            return when (cateId) {
                "1" -> {
                    // 漫画
                    getString(R.string.cartoon)
                }
                "2" -> {
                    // 音乐
                    getString(R.string.music)
                }
                "3" -> {
                    // 文学
                    getString(R.string.literature)
                }
                "4" -> {
                    // 视频
                    getString(R.string.video)
                }
                "55" -> {
                    // 摄影
                    getString(R.string.photography)
                }
                "56" -> {
                    // 插图
                    getString(R.string.illustration)
                }
                else -> ""
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments keep cateId "" and SEARCH_ALL.
        arguments?.let {
            cateId = it.getString("cate_id", "")
            searchType = it.getInt(SEARCH_TYPE, searchType)
            if (cateId.isNotEmpty()) {
                searchType = SEARCH_WORKS
            }
        }
    }

    override fun dismiss() {
        // Reads binding, so dismiss must be called while the view exists or binding throws.
        inputMethodManager?.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not held; binding throws after this.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the custom SearchDialog instead of the default dialog, passing a context that may
        // be null.
        return SearchDialog(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() = binding.run<SearchDialogBinding, Unit> {
        // Submitting an empty query only resets defaultPage and runs no search. A non-empty query
        // searches, clears focus and saves history on a new thread, and returning true consumes
        // the event.
        searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query.isNullOrEmpty()) {
                    defaultPage = true
                    return true
                }
                defaultPage = false
                viewModel.search(query, cateId)
                // 取消焦点
                binding.searchView.clearFocus()

                thread { saveSearchHistory(query) }

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the text re-runs the empty search so the default page comes back.
                if (newText.isNullOrEmpty()) {
                    defaultPage = true
                    viewModel.search("", cateId)
                }
                return true
            }

        })

        tvHistory.setOnTouchListener { _, event ->
            val drawableEnd = 2
            if (event.action == MotionEvent.ACTION_UP) {
                // A tap counts only between the start of the right padding area and the plain
                // padding, i.e. on the drawable. With width 300, totalPaddingRight 60 and
                // paddingRight 12, x must lie strictly between 240 and 288.
                if (tvHistory.compoundDrawables[drawableEnd] != null &&
                    event.x > (tvHistory.width - tvHistory.totalPaddingRight) &&
                    event.x < (tvHistory.width - tvHistory.paddingRight)
                ) {
                    DialogBuilder(requireContext())
                        .setTitle("确认清空搜索记录")
                        .setNegativeButton("取消")
                        .setPositiveButton("确定") {
                            // Chips are removed at once for feedback, while the rows are deleted
                            // off the main thread. The history observer then rebuilds the chips
                            // from whatever the database emits.
                            binding.historyChipGroup.removeAllViews()
                            thread { clearSearchHistory() }
                        }.build().show()
                }
            }
            // Consumes every touch, so the view itself never gets click handling.
            true
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun clearSearchHistory() {
        // clear
        appDataBase.run {
            // Runs on a worker thread; type 0 is the same history kind that loadSearchHistory
            // observes.
            beginTransaction()
            searchHistoryDao().deleteByType(0)
            setTransactionSuccessful()
            endTransaction()
        }
    }

    private fun deleteHistoryChip(chip: Chip) {
        // 删除此项
        appDataBase.run {
            beginTransaction()
            // The chip id was set from the history row id in createChip, so it names the row to
            // delete.
            searchHistoryDao().deleteById(chip.id.toLong())
            setTransactionSuccessful()
            endTransaction()
        }
    }

    private fun saveSearchHistory(query: String) {
        // save
        appDataBase.run {
            // Converts the query with toSearchHistory and inserts it inside one transaction.
            beginTransaction()
            val searchHistoryDao = searchHistoryDao()
            val searchHistory = query.toSearchHistory()
            searchHistoryDao.insert(searchHistory)
            setTransactionSuccessful()
            endTransaction()
        }
    }

    private fun createChip(history: SearchHistory): Chip {
        // Inflated against the group for layout params but not attached; the caller adds it.
        val chip = layoutInflater.inflate(
            R.layout.cat_chip_group_item_filter,
            binding.historyChipGroup,
            false
        ) as Chip
        chip.id = history.id.toInt()
        chip.text = history.content
        chip.gravity = Gravity.CENTER
        chip.setOnClickListener {
            // Submitting through setQuery goes through onQueryTextSubmit, so a tapped history
            // entry is searched and saved again.
            binding.searchView.setQuery(history.content, true)
        }
        chip.setOnLongClickListener {
            DialogBuilder(requireContext())
                .setTitle("确认删除此记录")
                .setNegativeButton("取消")
                .setPositiveButton("确定") {
                    // Removes the long-pressed view, the chip itself, then deletes its row in the
                    // background.
                    binding.historyChipGroup.removeView(it)
                    thread { deleteHistoryChip(chip) }
                }.build().show()
            true
        }
        return chip
    }

    private fun createResultFragment(): Fragment {
        // Reads the query as it is when the fragment is built, so each new result fragment carries
        // the latest keyword.
        val keyword = binding.searchView.query?.toString() ?: ""
        return when (searchType) {
            SEARCH_USER -> SearchUserListFragment.newInstance(keyword)
            SEARCH_WORKS -> SearchWorksFragment.newInstance(cateId, keyword)
            else -> SearchResultFragment.newInstance(keyword)
        }
    }

    private fun getResultFragmentTag(): String {
        // One fixed tag per mode lets the result observer find and replace the previous result
        // fragment.
        return when (searchType) {
            SEARCH_USER -> "SearchUserListFragment"
            SEARCH_WORKS -> "SearchWorksFragment"
            else -> "SearchResultFragment"
        }
    }

    /**
     * Throws outside the view's lifetime, so it is unusable once _binding is null.
     */
    private val binding: SearchDialogBinding
        get() = _binding!!

    private fun initView() = binding.run {
        // Snapshots the activity's content at its measured size, darkens it with black at alpha 80
        // of 255, blurs it on the IO dispatcher and sets it as the dialog background. A content not
        // measured yet (the system recreating the dialog) gets no snapshot.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            ?.takeIf { it.measuredWidth > 0 && it.measuredHeight > 0 }?.let { content ->
            val viewBitmap =
                Bitmap.createBitmap(content.measuredWidth, content.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(viewBitmap)
            content.draw(canvas)
            canvas.drawColor(Color.argb(80, 0, 0, 0))

            // 耗时操作放子线程
            lifecycleScope.launch {
                // The blur runs on the IO dispatcher; if the dialog or its window is gone by then,
                // the background is not set.
                val bitmapBackGround = withContext(Dispatchers.IO) { bitmapBackground(viewBitmap) }
                dialog?.window?.run {
                    setBackgroundDrawable(BitmapDrawable(content.resources, bitmapBackGround))
                }
            }
        }
        // SEARCH_ALL keeps the hint from the layout.
        if (searchType == SEARCH_WORKS) {
            // 不同分类提示
            searchView.queryHint = "搜索" + categoryName + "作品"
        } else if (searchType == SEARCH_USER) {
            searchView.queryHint = "搜索用户(昵称、手机号)"
        }
        //设置内容监听
        searchView.findViewById<EditText>(R.id.search_src_text).filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                if (namePattern.matcher(source).matches()) source else ""
            }
        )
        // 数据获取成功
        viewModel.showResultLiveData().observe(this@SearchDialogFragment) {
            binding.run {
                llNoData.visibility = View.GONE
                searchContent.visibility = View.VISIBLE
                // Each result emission removes any fragment under the same tag and adds a fresh
                // one, so the shown results always match the current query. commit is
                // asynchronous.
                val tag = getResultFragmentTag()
                val f = childFragmentManager.findFragmentByTag(tag)
                childFragmentManager.beginTransaction().apply {
                    if (f != null) remove(f)
                    add(searchContent.id, createResultFragment(), tag)
                    commit()
                }
            }
        }
        // 无数据
        viewModel.noDataLiveData().observe(this@SearchDialogFragment) {
            // A null no-data value is ignored, leaving the panels as they were.
            it ?: return@observe
            binding.run {
                llNoData.visibility = View.VISIBLE
                searchContent.visibility = View.GONE
                bindNoData(it)
            }
        }
        // 错误信息
        viewModel.errorLiveData().observe(viewLifecycleOwner) {
            // Only errors with a message are shown, and only while a context is attached.
            it.mes?.let { mes ->
                context?.let { ctx ->
                    ctx.showToast(mes)
                }
            }
        }

        initSearchHistory()

        // Starts with an empty search, the same call made when the query is cleared, so the first
        // screen is filled by the view model before any typing.
        viewModel.search("", cateId)
    }

    private fun initSearchHistory() {
        lifecycleScope.launch {
            // The database call that returns the LiveData runs on IO, and the LiveData is observed
            // on the main thread.
            val liveDataList = withContext(Dispatchers.IO) { loadSearchHistory() }
            liveDataList.observe(this@SearchDialogFragment) {
                binding.run {
                    if (!it.isNullOrEmpty()) {
                        tvHistory.visibility = View.VISIBLE
                        historyChipGroup.visibility = View.VISIBLE
                        // Every emission rebuilds the chips from scratch, so deletions and new
                        // searches show up without manual bookkeeping.
                        historyChipGroup.removeAllViews()
                        // 最多显示 10 条记录
                        for ((i, history) in it.withIndex()) {
                            // Only the first ten rows become chips, e.g. 14 stored entries show
                            // 10.
                            if (i < 10) {
                                val chip = createChip(history)
                                historyChipGroup.addView(chip)
                            } else break
                        }
                    } else tvHistory.visibility = View.GONE
                }
            }
        }
    }

    private fun loadSearchHistory(): LiveData<List<SearchHistory>> {
        // 读取
        return appDataBase.run {
            searchHistoryDao().observeHistoryByType(0)
        }
    }

    private fun bindNoData(data: SearchNoData) = binding.run<SearchDialogBinding, Unit> {
        // 显示默认文案
        if (!defaultPage) {
            // Shown only after a real search; the default page hides them.
            imgNoData.visibility = View.VISIBLE
            tvNoData.visibility = View.VISIBLE

            // The image loads only while the view has no drawable, so later no-data results keep
            // the first picture.
            if (imgNoData.drawable == null) {
                imgNoData.apply {
                    val key = data.noDataImageUrl ?: ""
                    // An empty key shows the error drawable, a key starting with "http" loads as a
                    // URL, and anything else loads as a file path.
                    if (key.isEmpty()) {
                        setImageResource(R.drawable.error_img)
                    } else {
                        if (key.startsWith("http")) {
                            // Loading is skipped when the context is an already destroyed
                            // activity.
                            if (context !is Activity || !(context as Activity).isDestroyed)
                                ImageLoader.getManager(
                                    context
                                ).load(key)
                                    .placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .dontAnimate()
                                    .into(this)
                        } else {
                            val file = File(key)
                            if (context !is Activity || !(context as Activity).isDestroyed)
                                ImageLoader.getManager(
                                    context
                                ).load(file)
                                    .placeholder(R.drawable.img_load)
                                    .error(R.drawable.error_img)
                                    .dontAnimate()
                                    .into(this)
                        }
                    }
                }
            }

        } else {
            imgNoData.visibility = View.GONE
            tvNoData.visibility = View.GONE
        }
        // Set once; later calls reuse the same layout manager.
        if (rvRecommend.layoutManager == null) {
            // Uses two vertical columns, as the covers are laid out.
            rvRecommend.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        val meta = data.data?.toList()
        // The adapter is created only for the first non-empty recommendation list, so later
        // emissions do not replace the list.
        if (rvRecommend.adapter == null && !meta.isNullOrEmpty()) {
            val csp = WorksListAdapter(CoverViewTypeFactoryImpl(this@SearchDialogFragment, false))
            rvRecommend.adapter = csp
            csp.submitList(meta)
            // Fades the list in when it first appears.
            TransitionManager.beginDelayedTransition(rvRecommend, MaterialFade())
        }
    }

    /**
     * Blurs with radius 3 synchronously, so it must stay off the main thread, as initView does by
     * calling it on Dispatchers.IO.
     */
    @WorkerThread
    private fun bitmapBackground(bitmap: Bitmap): Bitmap {
        return BlurImageCompat(requireContext())
            .radius(3)
            .blur(bitmap)
            .blurBitmapSync()
    }
}
