/*
 * Shows the files found in the recording directory as a list and lets the user pick and rename
 * them. On view setup, one file-system scan fills a list of record items, and the adapter receives
 * that same list by reference. Adapter callbacks add selected paths to or remove them from a
 * public path list. The rename dialog renames the file on disk, then edits the matching list item
 * in place and refreshes only that row.
 */
package com.misalia.wanxiangapp.ui.create.edit.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.core.ui.create.adapter.MusicRecordAdapter
import app.main.core.ui.create.model.record.RecordItem
import app.util.ext.showToast
import app.ui.dialog.DialogBuilder
import com.misalia.wanxiangapp.R as CoreR
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseFragment
import com.misalia.wanxiangapp.util.FileUtil
import java.io.File

class MusicRecordListFragment : BaseFragment(), MusicRecordAdapter.Listener {

    private lateinit var recordListView: View
    private var listener: RecordSelectListener? = null
    /**
     * Stays null until initView builds it, so the rename dialog refreshes a row only once the view
     * has been set up.
     */
    private var recordAdapater: MusicRecordAdapter? = null

    /**
     * Filled by the adapter callbacks; ArrayList allows duplicates, and remove drops only the
     * first matching path.
     */
    var selectFileRecord = ArrayList<String>()

    /**
     * The adapter holds this list by reference, so changing an item here and notifying the adapter
     * updates the screen.
     */
    private val recordLists = ArrayList<RecordItem>()

    private fun onNavigationClick(v: View) {
        activity?.finish()
    }

    // Collects every regular file in the record directory into the list
    private fun loadRecordFiles() {
        val file = File(FileUtil.getRecordPath())
        if (file.exists() && file.isDirectory) {
            // listFiles returns null on an I/O error, which leaves the list empty; File gives no
            // fixed order, so entries are not sorted.
            file.listFiles()?.forEach { f ->
                if (!f.isDirectory) {
                    val item = RecordItem()
                    item.name = f.name
                    item.size = f.length()
                    item.lastModified = f.lastModified()
                    item.path = f.absolutePath
                    recordLists.add(item)
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_music_record_list, container, false)
    }

    /**
     * Files are loaded before the adapter is created so that the first bind already sees every
     * record item.
     */
    override fun initView() {
        requireView().findViewById<TextView>(CoreR.id.tv_title).text = "录音列表"
        requireView().findViewById<Toolbar>(CoreR.id.toolbar).setNavigationOnClickListener(::onNavigationClick)

        loadRecordFiles()
        recordAdapater = MusicRecordAdapter(recordLists, this)
        requireView().findViewById<RecyclerView>(CoreR.id.rv_record).layoutManager = LinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(CoreR.id.rv_record).adapter = recordAdapater
        requireView().findViewById<RecyclerView>(CoreR.id.rv_record).addItemDecoration(DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(CoreR.id.rv_record).itemAnimator = DefaultItemAnimator()
        recordAdapater?.setRecordListener(this)
        recordAdapater?.notifyDataSetChanged()
    }

    override fun onRecordDeselected(path: String) {
        selectFileRecord.remove(path)
    }

    override fun onRecordSelected(path: String) {
        selectFileRecord.add(path)
    }

    /**
     * With tag 3 the name field is hidden and no toast appears for a missing file; an empty name
     * falls back to the current time in milliseconds, so 12345 becomes "12345.mp3".
     */
    fun showRenameDialog(tag: Int, path: String = "0", position: Int = 0, tip: String = "") {
        val view = View.inflate(context, R.layout.pop_record_seve, null)

        val etTitle = view.findViewById<EditText>(R.id.ed_rename)
        if (tag == 3) {
            etTitle.visibility = View.INVISIBLE
        }
        val textTitle = if (tip.isEmpty()) "提示" else tip
        // No dialog is shown while the fragment has no context.
        if (context != null) {
            val builder = DialogBuilder(context!!).setContentView(view)
                .setTitle(textTitle).setPositiveButton(
                                "确定"
                ) {
                    var mNewPath = etTitle.text.toString()
                    if ("" == mNewPath) {
                        mNewPath = System.currentTimeMillis().toString() + ""
                    }
                    // path is appended to the directory string exactly as given, with no separator
                    // added.
                    val mFile = File(FileUtil.getRecordPath() + path)
                    if (mFile.exists()) {
                        mFile.renameTo(File(FileUtil.getRecordPath() + mNewPath + ".mp3"))
                        // The row at position gets the new name, and its stored path keeps
                        // everything before the last slash, so "/r/old.mp3" becomes "/r/new.mp3".
                        recordLists[position].name = mNewPath + ".mp3"
                        val mOldPath = recordLists[position].path
                        recordLists[position].path = mOldPath.substringBeforeLast("/") + "/" + mNewPath + ".mp3"
                        recordAdapater?.notifyItemChanged(position)
                    } else if (tag != 3) {
                        context?.let {
                            it.showToast("当前还没有任何可以修改的文件！")
                        }
                    }
                }.build()
            builder.show()
        }
    }

    override fun onPrepare() {

    }

    override fun initListener() {

    }

    /**
     * Callback type for passing a chosen file on as a Uri.
     */
    interface RecordSelectListener {
        fun onFileSelected(uri: Uri)
    }
}
