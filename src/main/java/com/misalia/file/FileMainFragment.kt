/*
 * Shows a pickable file list for one section, chosen by the "section_number" argument. The list is
 * filled either by scanning fixed storage directories through FileUtils or by querying the system
 * through FilePickerUtil. newInstance packs the section tag, allowed formats, selection count and
 * size bounds into arguments. onCreate reads the formats and size bounds, onViewCreated binds the
 * views and configures the PickFileAdapter, and onStart then loads the data. Both loaders fill the
 * single fileList the adapter was built on, sort it by name and hook the SideBar to scroll to the
 * first matching name.
 */
package com.misalia.file

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.file.file_adapater.PickFileAdapter
import com.misalia.wanxiangapp.util.FilePickerUtil
import com.misalia.widget.SideBar
import app.file.config.ResourceIds
import file.picker.PathSelectListener
import file.picker.base.model.FileInfo
import file.picker.base.util.FileUtils

/**
 * The layout id is passed to the Fragment constructor, so the view is inflated from it without
 * overriding onCreateView.
 */
class FileMainFragment : Fragment(ResourceIds.layout.fileMain) {

    private val fileUtils = FileUtils()
    private lateinit var fileRecyclerView: RecyclerView
    private lateinit var tvNullData: TextView
    private lateinit var tvShowGroup: TextView
    private lateinit var sidebar: SideBar
    /**
     * Backing list handed to the adapter; it is only mutated in place (clear/addAll/sort), so the
     * adapter sees changes after a notify call.
     */
    private val fileList = arrayListOf<FileInfo>()

    private var postfixArray: Array<String>? = null
    private var minFileSize = 0L
    /**
     * With 0 and Long.MAX_VALUE the size filter passes every file unless onCreate reads other
     * bounds from the arguments.
     */
    private var maxFileSize = Long.MAX_VALUE
    private val progressDialog by lazy { ProgressDialog(requireContext()) }

    private val fileAdapter by lazy {
        // Lazy, so requireContext runs only on first use in onViewCreated, after the fragment is
        // attached.
        PickFileAdapter(fileListener, requireContext(), fileList)
    }
    /**
     * Null when the host activity does not implement PathSelectListener; the adapter receives that
     * nullable value.
     */
    private val fileListener by lazy { activity as? PathSelectListener }


    /**
     * 加载本地文件目录
     */
    private fun loadFiles(
        fileUtils: FileUtils,
        adapter: PickFileAdapter, path: String, type: String,
    ) {
        // A scan runs only for the first load; later calls re-bind the sidebar and refresh the
        // existing list.
        if (fileList.isEmpty()) {
            fileList.clear()
            val list =
                fileUtils.listFiles(
                    path,
                    arguments?.getStringArray("file_format"),
                    minFileSize,
                    maxFileSize
                )
            // This first scan only decides the empty-state text; entries are added by the calls
            // further down.
            if (list == null || list.isEmpty()) {
                // 没搜到
                tvNullData.visibility = View.VISIBLE
                // Formats ["pdf", "doc"] render as "[pdf, doc]"; with no format argument the
                // template prints "null".
                tvNullData.text = "在 $type 中未搜索到${
                    arguments?.getStringArray("file_format")
                        ?.joinToString(prefix = "[", postfix = "]")
                }格式的文件"
            } else {
                tvNullData.visibility = View.INVISIBLE
            }
            // The "WX" section merges two download directories, and the empty check is repeated on
            // the merged list, overriding the earlier message.
            if (path == "WX") {
                fileList.addAll(
                    fileUtils.listFiles(
                        "/storage/emulated/0//tencent/MicroMsg/Download/",
                        arguments?.getStringArray("file_format"),
                        minFileSize,
                        maxFileSize
                    )!!
                )
                fileList.addAll(
                    fileUtils.listFiles(
                        "/storage/emulated/0//Android/data/com.tencent.mm/MicroMsg/Download/",
                        arguments?.getStringArray("file_format"),
                        minFileSize,
                        maxFileSize
                    )!!
                )
                if (fileList.isEmpty()) {
                    tvNullData.visibility = View.VISIBLE
                    tvNullData.text = "在 $type 中未搜索到${
                        arguments?.getStringArray("file_format")
                            ?.joinToString(prefix = "[", postfix = "]")
                    }格式的文件"
                } else {
                    tvNullData.visibility = View.INVISIBLE
                }
            } else fileList.addAll(
                fileUtils.listFiles(
                    path,
                    arguments?.getStringArray("file_format"),
                    minFileSize,
                    maxFileSize
                )!!
            )
            // Default String ordering is case-sensitive, so uppercase names sort before lowercase
            // ones.
            fileList.sortBy { it.fileName }
            bindSidebar(fileList)
            fileRecyclerView.adapter = adapter
        } else {
            bindSidebar(fileList)
            fileRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each call replaces the sidebar listener, so only the most recently bound list is searched.
     */
    private fun bindSidebar(list: ArrayList<FileInfo>) {
        sidebar.setOnTouchingLetterChangedListener {
            // With sorted names ["Banana", "apple"], touching "a" matches index 1
            // case-insensitively; a letter with no match gives -1, which scrolls to 0.
            val i = list.indexOfFirst { info ->
                info.fileName.startsWith(it, true)
            }
            fileRecyclerView.scrollToPosition(if (i > 0) i else 0)
        }
    }

    /**
     * Runs only while an activity is attached; a loading dialog covers the asynchronous query.
     */
    private fun loadSystemFiles(adapter: PickFileAdapter, fileTypes: Array<String>) {
        activity?.let {
            if (fileList.isEmpty()) {
                progressDialog.show()
                FilePickerUtil.queryFiles(
                    requireActivity(), fileTypes, minFileSize, maxFileSize
                ) {
                    // The dialog is dismissed first, whatever the query returned.
                    progressDialog.dismiss()
                    if (it == null || it.isEmpty()) {
                        tvNullData.visibility = View.VISIBLE
                        tvNullData.text = "暂无文件"
                    } else {
                        tvNullData.visibility = View.GONE
                        it.sortBy { info -> info.fileName }
                        bindSidebar(it)
                        // Re-checked inside the callback so results are copied into fileList only
                        // if it is still empty when they arrive.
                        if (fileList.isEmpty()) {
                            fileList.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            postfixArray = getStringArray("file_format")
            // getLong with the field as default keeps the unbounded value when the key is absent.
            minFileSize = getLong("min_file_size", minFileSize)
            maxFileSize = getLong("max_file_size", maxFileSize)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts, so loading is skipped once fileList holds
        // data; unknown tags load nothing.
        if (fileList.isEmpty()) {
            arguments?.getString("section_number")?.let {
                when (it) {
                    "QQ" ->
                        // QQ
                        loadFiles(
                            fileUtils,
                            fileAdapter,
                            "/storage/emulated/0//Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                            "QQ"
                        )
                    "WX" ->
                        // 微信
                        loadFiles(fileUtils, fileAdapter, "WX", "微信")
                    "Tim" ->
                        // Tim
                        loadFiles(
                            fileUtils,
                            fileAdapter,
                            "/storage/emulated/0//tencent/TIMfile_recv/", "Tim"
                        )
                    "doc" -> loadSystemFiles(
                        fileAdapter,
                        postfixArray?.run {
                            // A null or empty format array falls back to documentFormats;
                            // otherwise each postfix is mapped through getPostfixFormat into an
                            // array of the same length.
                            if (isEmpty()) FilePickerUtil.documentFormats
                            else Array(size) {
                                FilePickerUtil.getPostfixFormat(get(it))
                            }
                        } ?: FilePickerUtil.documentFormats
                    )
                    "music" -> loadSystemFiles(fileAdapter, FilePickerUtil.musicFormats)
                    "video" -> {
                        // 视频
                        loadSystemFiles(fileAdapter, FilePickerUtil.videoFormats)
                    }
                    "DingDing" ->
                        // 钉钉
                        loadFiles(
                            fileUtils,
                            fileAdapter,
                            "/storage/emulated/0//DingTalk/", "钉钉"
                        )
                    else -> {
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound here, before onStart, because both loaders write to tvNullData, sidebar
        // and fileRecyclerView.
        tvNullData = view.findViewById(ResourceIds.id.tvNullData)
        tvShowGroup = view.findViewById(ResourceIds.id.group_dialog)
        sidebar = view.findViewById(ResourceIds.id.sidebar)
        fileRecyclerView = view.findViewById(ResourceIds.id.recyclerView)
        fileRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // The sidebar shows the touched letter in this TextView.
        sidebar.setTextView(tvShowGroup)
        // The adapter is attached before any data exists; the loaders attach it again after
        // filling the list.
        fileRecyclerView.adapter = fileAdapter
        // Falls back to 1 only when arguments are null; newInstance always stores a value.
        fileAdapter.setSelectCount(arguments?.getInt("select_count") ?: 1) // 允许选中的最大个数
        fileAdapter.setFileFormat(arguments?.getStringArray("file_format"))
        // Keeps the sidebar drawn above the list where the two overlap in the layout.
        sidebar.bringToFront()
    }


    companion object {
        fun newInstance(
            selectionFileTag: String,
            selectFileCount: Int?,
            fileFormatList: Array<String>?,
            minFileSize: Long,
            maxFileSize: Long,
        ) = FileMainFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("section_number", selectionFileTag)
                    putStringArray("file_format", fileFormatList)
                    // A null count is stored as 1, matching the fallback in onViewCreated.
                    putInt("select_count", selectFileCount ?: 1)
                    putLong("min_file_size", minFileSize)
                    putLong("max_file_size", maxFileSize)
                }

            }
    }
}
