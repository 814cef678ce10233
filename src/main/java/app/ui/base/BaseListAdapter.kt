/*
 * Shows a caller-owned mutable list in a RecyclerView, with one placeholder row whenever the list
 * is empty. Subclasses create and bind the real rows through createItemViewHolder and onBindItem.
 * An empty list reports one row of type VIEW_TYPE_EMPTY, and onCreateViewHolder builds an
 * EmptyViewHolder for it. The add, set, remove and move helpers change the list first and then
 * send the matching notify call. Item clicks are debounced per view and forwarded with the
 * holder's current adapter position.
 */
package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import com.misalia.wanxiangapp.util.ext.lastClickTime
import com.misalia.wanxiangapp.R
import java.util.Collections

abstract class BaseListAdapter<T,V:BaseViewHolder>(
    val context: Context,
    val list: MutableList<T>,
    private val emptyViewShow: Boolean = true,
    private val emptyView: View? = null)
    : RecyclerView.Adapter<BaseViewHolder>() {

    companion object{

        /**
         * onCreateViewHolder builds a placeholder for any view type equal to this value, so
         * subclass view types must avoid 404.
         */
        const val VIEW_TYPE_EMPTY = 404

    }

    private var itemClickListener:((view:View,position:Int)->Unit)? = null

    private var itemLongClickListener:((view:View,position:Int)->Boolean)? = null

    fun addItem(value:T,index:Int){

        // An empty list already counts one row because of the placeholder.
        val count = itemCount

        list.add(index,value)

        // The placeholder row becomes the first item, so the row count stays one.
        if (itemCount == count){

            notifyItemChanged(0)

            return

        }

        // For example, inserting at index 1 into three items gives four rows, so index 1 is
        // announced as inserted.
        notifyItemInserted(index)

    }

    fun setItem(value: T,index: Int){

        list[index] = value

        notifyItemChanged(index)

    }

    open fun removeItem(index: Int){

        val count = itemCount

        list.removeAt(index)

        // The last item becomes the placeholder row, so the row count stays one.
        if (itemCount == count){

            notifyItemChanged(0)

            return

        }

        notifyItemRemoved(index)

        // Rebinds the rows that shifted up. For example, removing index 1 from four items leaves
        // three and refreshes rows 1 and 2.
        notifyItemRangeChanged(index,list.size - index)

    }

    /**
     * 移动数据项
     * @param fromPosition 移动源 下标
     * @param toPosition 移动目的地 下标
     */
    open fun moveItem(fromPosition: Int, toPosition: Int) {

        // Moves the item with adjacent swaps, so the items in between slide one step. For example,
        // moving 0 to 2 in [a,b,c] swaps (0,1) and then (1,2), giving [b,c,a].
        when {

            fromPosition < toPosition -> {

                for (i in fromPosition until toPosition) {

                    Collections.swap(list, i, i + 1)

                }

            }

            else -> {

                // Moving 2 to 0 in [a,b,c] swaps (2,1) and then (1,0), giving [c,a,b]. Equal
                // positions make this range empty, so the list is unchanged.
                for (i in fromPosition downTo toPosition + 1) {

                    Collections.swap(list, i, i - 1)

                }

            }

        }


        notifyItemMoved(fromPosition, toPosition)

    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {

        if (viewHolder !is EmptyViewHolder){

            // Every other holder comes from createItemViewHolder, which returns V.
            onBindItem(viewHolder as V, position)

        }else{

            // A hidden placeholder still counts as one row; only its visibility changes.
            if (emptyViewShow){

                viewHolder.itemView.visibility = View.VISIBLE

            }else{

                viewHolder.itemView.visibility = View.GONE

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        if (viewType == VIEW_TYPE_EMPTY){

            // A supplied emptyView is reused as the item view. Otherwise the default layout is
            // inflated using the parent's layout params without being attached.
            return if (emptyView == null){

                EmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_view_layout,parent,false)
                )

            }else{

                EmptyViewHolder(emptyView)

            }

        }

        return createItemViewHolder(parent,viewType).apply {

            itemView.setOnClickListener {

                val currentTimeMillis = System.currentTimeMillis()

                // 800 毫秒内的重复点击忽略，Checkable 控件除外
                if (currentTimeMillis - itemView.lastClickTime > 800 || itemView is Checkable) {

                    itemView.lastClickTime = currentTimeMillis

                    // The position is read at click time, so earlier inserts and removes are
                    // already reflected.
                    itemClickListener?.invoke(itemView,adapterPosition)

                }

            }

            itemView.setOnLongClickListener {

                // Without a listener the long click returns false and is not consumed.
                itemLongClickListener?.invoke(it,adapterPosition) ?: false

            }

        }

    }

    override fun getItemCount(): Int {

        return if (list.isEmpty()){

            1

        }else{

            list.size

        }

    }

    override fun getItemViewType(position: Int): Int {

        return if (list.isEmpty()){

            VIEW_TYPE_EMPTY

        }else{

            // Real rows get the default type from super unless a subclass overrides this method.
            super.getItemViewType(position)

        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) =
        onBindViewHolderWithPayloads(holder, position, payloads)

    /** Binds a partial refresh (refreshItem's payload); without one, the whole row. */
    open fun onBindViewHolderWithPayloads(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) =
        super.onBindViewHolder(holder, position, payloads)

    /**
     * A non-null payload reaches onBindViewHolderWithPayloads in its payloads list.
     */
    fun refreshItem(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    abstract fun onBindItem(viewHolder: V,position: Int)

    abstract fun createItemViewHolder(parent: ViewGroup,viewType:Int): V

    class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView)

    fun setOnItemClickListener(onItemClickListener:((view:View,position: Int)->Unit)){

        this.itemClickListener = onItemClickListener

    }

    /**
     * 设置长按监听
     * @param itemLongClickListener ((view:View,position: Int)->Boolean)
     */
    fun setOnItemLongClickListener(itemLongClickListener:((view:View,position: Int)->Boolean)) {

        this.itemLongClickListener = itemLongClickListener

    }

}
