/*
 * Brush picker list that mixes title rows and icon rows: an entry with a negative index becomes a
 * plain TextView, any other an icon, and a tap on an icon reports that entry's index rather than
 * its row position.
 */
package app.drawing.core.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drawing.core.path.BrushData
import app.drawing.res.DensityUtils

/**
 * The brush grid: section titles (index -1) and brush icons; a click on an icon hands its brush
 * index to onItemClick.
 */
class BrushAdapter(
    private val onItemClick: (Int) -> Unit,
    private val context: Context,
    private val dataSet: List<BrushData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) = if (dataSet[position].index < 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = DensityUtils.dpToPx(48f)
        // Only the ImageView branch gets the full-width 48 dp layout params and the padding; the
        // title TextView keeps its defaults.
        val view = if (viewType == 0) TextView(context) else ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            setPadding(size / 8, size / 8, size / 8, size / 8)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataSet[position]
        (holder.itemView as? TextView)?.text = data.name
        (holder.itemView as? ImageView)?.run {
            setImageResource(data.icon)
            setOnClickListener { onItemClick(data.index) }
        }
    }

    override fun getItemCount() = dataSet.size
}
