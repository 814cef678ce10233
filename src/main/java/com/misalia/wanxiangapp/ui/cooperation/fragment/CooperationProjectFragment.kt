/*
 * Fetches the project lists from CooperationRepository on every onResume and flattens them into
 * the rows list. The inline adapter shows those rows as titles or projects. Starring calls
 * setCollection and reloads everything on success, so the groups are redrawn; a failure shows the
 * answer's message or a fallback toast. Opening a project navigates to projectDetailFragment with
 * its ids and name.
 */
package com.misalia.wanxiangapp.ui.cooperation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.model.CooperationProject
import app.common.BaseBindingFragment
import app.ui.binding.CooperationProjectBinding
import app.ui.binding.CooperationProjectGroupBinding
import app.ui.binding.CooperationProjectItemBinding
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.repository.CooperationRepository
import kotlinx.coroutines.launch

/**
 * The start of CooperationActivity: the user's projects under "我的收藏" and "全部项目"; a row opens
 * the project, its star collects or uncollects it, the toolbar's action creates a project.
 */
class CooperationProjectFragment : BaseBindingFragment<CooperationProjectBinding>() {

    /**
     * Taken once for each fragment instance.
     */
    private val repository = CooperationRepository.getInstance()

    /** A group title (String) or a project. */
    private val rows = mutableListOf<Any>()

    override fun initView() {
        binding.toolbar.title = "协同创作"
        binding.toolbar.setRightText("创建项目")
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    override fun initListener() {
        binding.toolbar.setRightOnClickListener {
            findNavController().navigate(R.id.createProjectFragment)
        }
    }

    /**
     * Reloads on every resume, so coming back from creating or opening a project shows fresh
     * lists.
     */
    override fun onResume() {
        super.onResume()
        loadProjects()
    }

    private fun loadProjects() {
        lifecycleScope.launch {
            // Any exception shows a toast and leaves the previous rows on screen.
            val echo = try {
                repository.getCooperationList()
            } catch (e: Exception) {
                showToast("加载失败")
                return@launch
            }
            // Rebuilt from scratch each time: the collected title and projects first, then the all
            // title and projects.
            rows.clear()
            rows.add("我的收藏")
            rows.addAll(echo.collect)
            rows.add("全部项目")
            rows.addAll(echo.list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun collect(project: CooperationProject) {
        lifecycleScope.launch {
            val result = try {
                // collect == 0 is drawn as an empty star, so true asks to collect; a starred
                // project (1) asks to uncollect.
                repository.setCollection(project.projectId, project.collect == 0)
            } catch (e: Exception) {
                null
            }
            // A thrown call becomes null and falls to the default message; a refused answer shows
            // its own mes.
            if (result?.isSuccess == true) loadProjects() else showToast(result?.mes ?: "操作失败")
        }
    }

    private fun open(project: CooperationProject) {
        // project_id carries projectId, while chat_group_id carries the project's id field.
        findNavController().navigate(
            R.id.projectDetailFragment,
            bundleOf(
                "project_id" to project.projectId,
                "chat_group_id" to project.id,
                "project_name" to project.name
            )
        )
    }

    /**
     * A property initialized with the fragment, so it exists before initView assigns it to the
     * list.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        // Type 0 is a group title and 1 is a project; onCreateViewHolder inflates the layout for
        // each.
        override fun getItemViewType(position: Int) = if (rows[position] is String) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) CooperationProjectGroupBinding.inflate(inflater, parent, false).root
            else CooperationProjectItemBinding.inflate(inflater, parent, false).root
            // The holder keeps no binding; onBindViewHolder binds the view again on each bind.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is String) {
                // A String row is a title, and nothing else is bound for it.
                CooperationProjectGroupBinding.bind(holder.itemView).tvName.text = row
                return
            }
            val project = row as CooperationProject
            val item = CooperationProjectItemBinding.bind(holder.itemView)
            item.tvName.text = project.name
            item.imgStar.setImageResource(
                if (project.collect == 1) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
            // Listeners are replaced on every bind, so a reused row acts on its current project.
            item.imgStar.setOnClickListener { collect(project) }
            item.root.setOnClickListener { open(project) }
        }
    }
}
