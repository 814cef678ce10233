/*
 * Shows a tool popup's PathItem icons as square image cells of one fixed size and reports the
 * tapped cell's position to the callback.
 */
package app.drawing.config.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.drawing.config.path.PathItem
import app.drawing.res.DensityUtils

/**
 * The icons of a tool popup in a row; a click hands its position to onItemClick.
 */
class PopupItemAdapter(
    private val onItemClick: (Int) -> Unit,
    private val context: Context,
    private val items: List<PathItem>
) : RecyclerView.Adapter<PopupItemAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * A 48 dp square with an eighth of it as padding on every side; e.g. 144 px gives 18 px of
         * padding and a 108 px icon area.
         */
        val size = DensityUtils.dpToPx(48f)
        return Holder(ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            setPadding(size / 8, size / 8, size / 8, size / 8)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(items[position].icon)
        // adapterPosition is read at click time, so a row that moved after binding reports where
        // it is now.
        holder.image.setOnClickListener { onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
