/*
 * Binds an AlbumWorksData into a data-binding row and builds view holders whose cover view takes
 * the aspect ratio passed to the constructor. createViewHolder sets the ratio once, when the
 * holder is inflated. bind only swaps the data, so a recycled holder keeps its ratio.
 */
package app.ui.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.entitiy.AlbumWorksData
import app.ui.adapter.BindableItem
import app.ui.base.BindingViewHolder

class AlbumWorksCoverItem(private val dimensionRatio: String) : BindableItem<AlbumWorksData> {
    override fun getItemLayoutId(): Int {
        return R.layout.item_create_album_works_cover
    }

    /**
     * Adds nothing of its own; item identity and content comparison come from the BindableItem
     * default.
     */
    override fun getDiffCallback(): DiffUtil.ItemCallback<AlbumWorksData> {
        return super.getDiffCallback()
    }

    override fun bind(holder: BindingViewHolder, data: AlbumWorksData) {
        with(holder.binding){
            // 4 is the generated binding variable id for the album item
            setVariable(4,data)
            // Flushes the binding now rather than on the next frame, so the row is measured and
            // drawn with the new album data.
            executePendingBindings()
        }
    }

    override fun bindWithAdapter(
        holder: BindingViewHolder,
        data: AlbumWorksData,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
    ) {
        super.bindWithAdapter(holder, data, adapter)
    }

    fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getItemLayoutId(),
            parent,
            false
        )
        val holder = BindingViewHolder(binding)
        // Apply the configured aspect ratio to the cover view
        holder.itemView.let {
            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            it as ConstraintLayout
            // clone copies the inflated constraints, only cvCover's ratio is changed, and applyTo
            // writes them back; a ratio such as "3:4" makes the cover four thirds as tall as it is
            // wide when one side is left to the constraints.
            val constraintSet = ConstraintSet()
            constraintSet.clone(it)
            constraintSet.setDimensionRatio(R.id.cvCover,getDimensionRatio())
            constraintSet.applyTo(it)
        }

        return holder
    }

    fun getDimensionRatio():String{
        return dimensionRatio
    }

}
