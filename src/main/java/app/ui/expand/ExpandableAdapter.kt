/*
 * Keeps a RecyclerView list of groups whose children can be shown or hidden by tapping the group
 * row. The adapter holds the groups and a flat list of the rows currently on screen: each group,
 * followed by its children when it is expanded. setGroups rebuilds that flat list from scratch.
 * Clicks on a group row then splice child rows in or out of it and notify the matching range.
 * Subclasses supply the group and child view holders, and each holder casts the row object back to
 * its own type in bind.
 */
package app.ui.expand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic base adapter class.
 */
abstract class ExpandableAdapter<PARENT_DATA : Any, CHILD_TATA : Any>(groupList: List<ExpandGroup<PARENT_DATA, CHILD_TATA>>) :
    RecyclerView.Adapter<ExpandableAdapter.BaseViewHolder<*>>() {

    

    /**
     * Holds ExpandGroup entries and CHILD_TATA entries together, in display order, so an adapter
     * position indexes straight into it.
     */
    private val visibleItems: MutableList<Any> = mutableListOf()
    private val groups: MutableList<ExpandGroup<PARENT_DATA, CHILD_TATA>> = mutableListOf()
    /**
     * Called after a toggle with the group's new expanded state.
     */
    private var groupExpandListener:((expanded:Boolean)->Unit)? = null
    private var childItemClickListener:((data:CHILD_TATA,position:Int)->Unit)? = null
    private var childItemLongClickListener:((data:CHILD_TATA,position:Int)->Unit)? = null
    companion object{
        /**
         * These are the values returned by getItemViewType; onCreateViewHolder picks the holder
         * kind from them.
         */
        const val PARENT_ITEM = 100
        const val CHILD_ITEM = 200
        const val UPDATE_PARENT_ITEM = 100
    }
    init {

        setGroups(groupList)
    }

    // 进行可展开列表元素的创建，此处根据viewType去创建对应的viewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        if (viewType == PARENT_ITEM) {
            val holder: GroupViewHolder<PARENT_DATA, CHILD_TATA> = createGroupViewHolder(parent)
            holder.itemView.setOnClickListener {
                // The position is read when the click happens rather than when the holder is
                // created, so it stays correct after rows above have been inserted or removed.
                val position: Int = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = visibleItems[position]
                if (item is ExpandGroup<*, *>) {
                    // The unchecked cast holds because setGroups only accepts groups of this
                    // adapter's own type.
                    val group = item as ExpandGroup<PARENT_DATA, CHILD_TATA>
                    val childCount = group.childrenView.size
                    // A group with no children never toggles, and the expand listener is not
                    // called for it.
                    if (childCount == 0) return@setOnClickListener

                    if (group.isExpandedState) {
                        group.setExpanded(false)
                        // 只移除该组下方的子元素区间
                        visibleItems.subList(position + 1, position + 1 + childCount).clear()
                        notifyItemRangeRemoved(position + 1, childCount)
                    } else {
                        group.setExpanded(true)
                        // If B sits at position 3 and has 3 children, they are inserted at 4 and
                        // the range notified is (4, 3).
                        visibleItems.addAll(position + 1, group.childrenView)
                        notifyItemRangeInserted(position + 1, childCount)
                    }
                    holder.setExpanded(group.isExpandedState)
                    groupExpandListener?.invoke(group.isExpandedState)
                }
            }
            return holder
        }
         else if (viewType == CHILD_ITEM) {
            val holder: ChildViewHolder<CHILD_TATA> = createChildViewHolder(parent)
             holder.itemView.setOnClickListener {
                 val position = holder.adapterPosition
                 if (position != RecyclerView.NO_POSITION) {
                     // The position passed on is the row's flat adapter position, not the child's
                     // index within its group.
                     childItemClickListener?.invoke(visibleItems[position] as CHILD_TATA,position)
                 }

             }
             holder.itemView.setOnLongClickListener{
                 val position = holder.adapterPosition
                 if (position != RecyclerView.NO_POSITION) {
                     childItemLongClickListener?.invoke(visibleItems[position] as CHILD_TATA,position)
                 }
                 // Returning true consumes the long press.
                 return@setOnLongClickListener true
             }
            return holder
        }
        // 其他viewType的兜底
        return object : BaseViewHolder<Any>(parent, 0) {}
    }

     /**
      * Each group is added before its children, and children are added only when the group is
      * expanded. This is the same layout the click handler assumes when it splices rows.
      */
     private fun rebuildVisibleItems() {
        visibleItems.clear()
        for (group in groups) {
            visibleItems.add(group)
            if (group.isExpandedState && group.childrenView.isNotEmpty()) {
                visibleItems.addAll(group.childrenView)
            }
        }

    }
    // 绑定viewHolder的数据，group 的holder bind group的信息，child的holder bind child的信息
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
         holder.bind(visibleItems[position])
    }
    fun setChildItemClickListener(childItemClickListener:(data:CHILD_TATA,position:Int)->Unit){
        this.childItemClickListener = childItemClickListener
    }
    fun setChildItemLongClickListener(childItemLongClickListener: (data:CHILD_TATA,position: Int) -> Unit){
        this.childItemLongClickListener = childItemLongClickListener
    }
    // 展开/合并组
    fun setGroupExpandListener(groupExpandListener: (expanded: Boolean) -> Unit) { this.groupExpandListener = groupExpandListener }

    fun setGroups(groupList: List<ExpandGroup<PARENT_DATA, CHILD_TATA>>) {
        groups.clear()
        groups.addAll(groupList)
        rebuildVisibleItems()
        // The whole row list may have changed, so no finer-grained notification is used here.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = visibleItems.size

    // 判断当前元素的类型，因为这个方法传了position，所以可根据position获取当前View的数据对象，从而判断是父元素还是子元素
    override fun getItemViewType(position: Int): Int = if (visibleItems[position] is ExpandGroup<*, *>) PARENT_ITEM else CHILD_ITEM

    // 泛型：外界使用该Adapter类需要传几个泛型，就对应有几个抽象方法，这里对应父元素类和子元素类，
    // 使用者可根据自己需要创建想要的ViewHolder
    abstract fun createGroupViewHolder(parent: ViewGroup): GroupViewHolder<PARENT_DATA, CHILD_TATA>

    abstract fun createChildViewHolder(parent: ViewGroup): ChildViewHolder<CHILD_TATA>

    // 放ViewHolder, 定义bind数据的方法
    abstract class BaseViewHolder<T : Any>(parent: ViewGroup, @LayoutRes layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
        // Does nothing by default; the group and child holders override it with a cast to their
        // own type.
        open fun bind( data: Any) {}
    }

    abstract class GroupViewHolder<T : Any, ITEM : Any>(parent: ViewGroup, @LayoutRes layoutId: Int) :
        BaseViewHolder<ExpandGroup<out T, ITEM>>(parent, layoutId) {
        override fun bind(data: Any) {
            bindGroup(data as ExpandGroup<out T, ITEM>)
        }
        abstract fun bindGroup(data: ExpandGroup<out T, ITEM>)
        /**
         * Called by the adapter right after a toggle, so the row can show its new state without
         * being rebound.
         */
        abstract fun setExpanded(expanded: Boolean)
    }

    abstract class ChildViewHolder<ITEM : Any>(parent: ViewGroup, @LayoutRes layoutId: Int) :
        BaseViewHolder<ITEM>(parent, layoutId) {
        override fun bind( data: Any) {
            bindChild(data as ITEM)
        }
        abstract fun bindChild(data: ITEM)

    }

}
