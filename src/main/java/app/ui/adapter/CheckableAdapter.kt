/*
 * Tracks a single checked entity in a list and shows it in a RecyclerView. The index of the
 * checked entity is kept in checkPosition, and each entity also carries its own checked flag.
 * Every path that moves the selection updates the old and the new entity, sends notifyItemChanged
 * with UPDATE_CHECK_STATUS, and then stores the new index. Clicks go through toggleCheck, while
 * code calls checkItem and clearCheck. The payload form of onBindViewHolder turns those
 * notifications into a call to setChecked2 alone, so bindData is not run again.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseViewHolder
import com.misalia.wanxiangapp.entitiy.CheckEntity

abstract class CheckableAdapter<T : CheckEntity>(
    private val arrayList: List<T>,
    private var checkPosition: Int = 0
) : RecyclerView.Adapter<CheckableAdapter.CheckViewHolder<T>>() {

    /**
     * Receives the new index after a click or a checkItem call. clearCheck does not call it.
     */
    var checkChangeListener: ((Int) -> Unit)? = null

    init {
        if (isCheckPositionValid()) {
            arrayList[checkPosition].checked = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder<T> {
        return createViewHolder(parent).apply {
            itemView.setOnClickListener {
                // Clicking the row that is already checked does nothing, so a selection cannot be
                // removed by tapping it again.
                if (this.bindingAdapterPosition != checkPosition) {
                    this.toggleCheck()
                }
            }
        }
    }

    /**
     * @Description:    创建ViewHolder
     * @param:          parent
     * @return:         CheckViewHolder<T>
     */
    abstract fun createViewHolder(parent: ViewGroup): CheckViewHolder<T>

    override fun getItemCount() = arrayList.size

    fun getEntity(position: Int): T {
        return arrayList[position]
    }


    /**
     * @Description:    选择条目
     * @param:          position
     * @return:         空
     */
    fun checkItem(position: Int) {
        // Out-of-range positions are ignored, for example 3 on a list of size 3.
        if (position < 0 || position > arrayList.size - 1) {
            return
        }
        // Both checks return before any notification is sent. The first covers an entity whose own
        // flag is already set, the second an index that already matches checkPosition.
        if (arrayList[position].checked) {
            return
        }
        if (checkPosition == position) {
            return
        }

        // The old entity is cleared before the new one is set, so the two notifications never
        // leave two rows showing as checked.
        if (isCheckPositionValid()) {
            arrayList[checkPosition].checked = false
            notifyItemChanged(checkPosition, UPDATE_CHECK_STATUS)
        }

        arrayList[position].checked = true
        notifyItemChanged(position, UPDATE_CHECK_STATUS)

        checkPosition = position
        checkChangeListener?.invoke(position)
    }


    /**
     * @Description:    选择或取消选择
     * @return:         空
     */
    fun CheckViewHolder<T>.toggleCheck() {
        // This runs only from the click listener, which has already excluded the checked row. So
        // toggle() acts on two different entities here: the previous selection, if there is one,
        // and the clicked entity at bindingAdapterPosition.
        if (isCheckPositionValid()) {
            arrayList[checkPosition].toggle()
            notifyItemChanged(checkPosition, UPDATE_CHECK_STATUS)
        }
        arrayList[bindingAdapterPosition].toggle()
        notifyItemChanged(bindingAdapterPosition, UPDATE_CHECK_STATUS)

        checkPosition = bindingAdapterPosition

        checkChangeListener?.invoke(checkPosition)
    }

    /**
     * @Description:    清除选中
     * @param:          空
     * @return:         空
     */
    fun clearCheck() {

        if (!isCheckPositionValid()) {
            return
        }

        arrayList[checkPosition].checked = false
        notifyItemChanged(checkPosition, UPDATE_CHECK_STATUS)
        // -1 marks that nothing is selected. isCheckPositionValid then fails, so the next click or
        // checkItem call only checks the new entity.
        checkPosition = -1
    }

    /**
     * Reads the entity at checkPosition, so it expects a current selection, such as the default
     * index 0 on a list that is not empty.
     */
    fun getCheckedEntity(): T = getEntity(checkPosition)

    /**
     * @Description:    选择的位置是否有效
     * @param:          空
     */
    private fun isCheckPositionValid(): Boolean {
        // For a list of 3 the valid indexes are 0..2. An empty list gives 0..-1, which is an empty
        // range, so no index is valid.
        val lastPosition = arrayList.size - 1
        return checkPosition in 0..lastPosition
    }


    override fun onBindViewHolder(holder: CheckViewHolder<T>, position: Int) {
        val e = arrayList[position]
        // 绑定数据
        holder.bindData(e)
        // 绑定选择状态
        holder.setChecked2(e.checked)
    }

    override fun onBindViewHolder(
        holder: CheckViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and super sends it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first payload is examined. With UPDATE_CHECK_STATUS just the checked look is
        // refreshed, and any other payload leaves the row unchanged.
        val payload = payloads[0]
        if (payload is Int && payload == UPDATE_CHECK_STATUS) {
            holder.setChecked2(arrayList[position].checked)
        }
    }

    /**
     * Subclasses supply the layout id, bindData for the content and setChecked2 for the checked
     * look. Both full and payload binds use setChecked2.
     */
    abstract class CheckViewHolder<T : CheckEntity>(parent: ViewGroup, layoutId: Int) :
        BaseViewHolder(parent, layoutId) {

        abstract fun bindData(data: T)

        abstract fun setChecked2(isChecked: Boolean)
    }

    companion object PayloadKeys {
        const val UPDATE_CHECK_STATUS = 100
    }

}
