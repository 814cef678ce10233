/*
 * Lists the user's watch history and routes a tapped entry to the matching detail screen.
 * initViews sets up the title bar and list, shows the loading dialog and fetches the history into
 * worksList, refreshing the shared adapter. initData installs the item click handler, which reads
 * the same worksList by position. Entries of type "1" go to the animation chapter screen; all
 * other entries are routed by category id.
 */
package com.misalia.wanxiangapp.ui.user.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.RequestCallback
import app.util.TitleBarHelper
import app.util.ext.startActivity
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.adapter.WatchWorksAdapter
import com.misalia.wanxiangapp.base.BaseActivity
import com.misalia.wanxiangapp.entitiy.Works
import com.misalia.wanxiangapp.net.RetrofitManager
import com.misalia.wanxiangapp.ui.home.activity.AnimationChapterInfoActivity
import com.misalia.wanxiangapp.ui.home.activity.ComicDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.IllustrationDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.LiteratureDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.MusicDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.PhotographyDetailsActivity
import com.misalia.wanxiangapp.ui.home.activity.VideoDetailsActivity

class WatchHistoryActivity : BaseActivity() {
    /**
     * Owned by this activity and passed by reference to the adapter, so rows and click positions
     * index the same list.
     */
    private val worksList = ArrayList<Works>()

    /**
     * The adapter is created on first access, which happens in whichever of initViews or initData
     * runs first.
     */
    private val worksAdapter: WatchWorksAdapter by lazy {
        WatchWorksAdapter(this, worksList, true)
    }

    override fun initData() {
        worksAdapter.setOnItemClickListener { _, position ->
            val bundle = Bundle().apply {
                val data = worksList[position]

                // Type "1" entries take the animation path, where the episode is stored as an Int
                // rather than a String.
                if (data.type != null && data.type == "1") {
                    this.putString("works_id", worksList[position].uuid)
                    // A missing episode is treated as "0", so null gives 0 and "3" gives 3.
                    this.putInt("episode", (data.episode ?: "0").toInt())
                    jumpToActivity(AnimationChapterInfoActivity::class.java, this)
                } else {
                    this.putString("works_id", data.uuid)
                    // On the detail path, the episode key is added only when present, so the
                    // target screen may find it absent.
                    if (data.episode != null) {
                        this.putString("episode", data.episode)
                    }

                    // A null category id becomes "", which matches no case and so opens the comic
                    // screen.
                    this@WatchHistoryActivity.startActivity(resolveDetailsActivity(data.cateId ?: ""), this)
                }
            }
        }
    }

    // Maps a category id to the detail screen that shows it; comics are the fallback.
    private fun resolveDetailsActivity(cateId: String): Class<*> {
        // For example, "55" selects the photography screen, while "1" or "" selects the comic
        // screen.
        return when(cateId) {
            "2" -> MusicDetailsActivity::class.java
            "3" -> LiteratureDetailsActivity::class.java
            "4" -> VideoDetailsActivity::class.java
            "55" -> PhotographyDetailsActivity::class.java
            "56" -> IllustrationDetailsActivity::class.java
            else -> ComicDetailsActivity::class.java
        }
    }

    override fun initViews() {
        TitleBarHelper(this, "浏览记录").setUp()

        findViewById<RecyclerView>(R.id.rv_search_result).apply {
            layoutManager = LinearLayoutManager(this@WatchHistoryActivity)

            adapter = worksAdapter
        }

        // The dialog is dismissed in both the success and failure callbacks, so it does not stay
        // up after the request ends.
        loadDialog.show()
        RetrofitManager.getApi().getWatchHistory(true).subscribe(RetrofitManager.createObserver(object : RequestCallback.Listener<ArrayList<Works>>() {
            override fun onSuccess(t: ArrayList<Works>?) {
                loadDialog.dismiss()
                if (t != null) {
                    // New results are appended, not swapped in; a null result leaves the list and
                    // adapter unchanged.
                    worksList.addAll(t)
                    worksAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(msg: String) {
                loadDialog.dismiss()
            }
        }))
    }

    override fun onPrepare() {

    }

    /**
     * This layout must contain the rv_search_result RecyclerView that initViews looks up.
     */
    override fun getLayoutId2(): Int {
        return R.layout.activity_watch_history
    }
}
