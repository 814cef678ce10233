/*
 * Backs one emoticon page grid. The data list copies the page's emoticons and, when the delete
 * button sits last, pads with nulls up to line × row cells, so the final cell is the delete slot.
 * getView reuses a ViewHolder kept in the cell view's tag and hands every cell to the display
 * listener, which draws emoticons, blanks and the delete cell alike. Without a listener, cells
 * stay as inflated. The item height fields hold values for subclasses.
 */
package app.richeditor.chat.keyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.richeditor.chat.keyboard.listener.EmoticonDisplayListener
import app.richeditor.chat.keyboard.listener.OnEmoticonClickListener
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.chat.keyboard.data.EmoticonPageEntity

/**
 * The cells of one emoticon page: its emoticons, then empty cells, and the delete button last
 * when the page shows one. A display listener draws each cell.
 */
open class BaseEmoticonsAdapter<T>(
    @JvmField protected val context: Context,
    @JvmField protected val pageEntity: EmoticonPageEntity<T>,
    @JvmField protected val onEmoticonClickListener: OnEmoticonClickListener?
) : BaseAdapter() {

    /**
     * Holds the cell's root layout and image view, found once when the cell is inflated.
     */
    class ViewHolder(@JvmField val rootView: View) {
        @JvmField
        val emoticonLayout: LinearLayout = rootView.findViewById(R.id.ly_root)
        @JvmField
        val emoticonImage: ImageView = rootView.findViewById(R.id.iv_emoticon)
    }

    @JvmField
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField
    protected val data: MutableList<T?> = ArrayList<T?>(pageEntity.emoticonList).apply {
        if (pageEntity.delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST) {
            while (size < pageEntity.line * pageEntity.row) add(null)
        }
    }
    @JvmField
    protected val defaultItemHeight: Int = 0
    @JvmField
    protected var itemHeight: Int = defaultItemHeight
    @JvmField
    protected var itemHeightMax = 0
    @JvmField
    protected var itemHeightMin = 0
    @JvmField
    protected var itemHeightMaxRatio = 0.0
    private var onDisplayListener: EmoticonDisplayListener<Any>? = null

    fun setOnDisplayListener(listener: EmoticonDisplayListener<Any>) {
        onDisplayListener = listener
    }

    /**
     * This is true only for the final cell, and only when the delete button is placed last; with
     * 21 cells that is position 20.
     */
    protected fun isDeleteButton(position: Int) =
        pageEntity.delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST && position == data.size - 1

    override fun getCount() = data.size

    override fun getItem(position: Int): Any? = data[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The holder travels in the view's tag, so a recycled convertView skips both inflate and
        // findViewById. A view without a ViewHolder tag gets a new holder.
        val holder = convertView?.tag as? ViewHolder
            ?: ViewHolder(inflater.inflate(R.layout.item_emoticon, parent, false)).also { it.rootView.tag = it }
        // The item is null for padding cells and for the delete cell.
        onDisplayListener?.onBindView(position, parent, holder, data[position], isDeleteButton(position))
        return holder.rootView
    }
}
