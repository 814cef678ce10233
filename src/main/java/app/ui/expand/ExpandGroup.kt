/*
 * Holds one expandable group: its data, child items, open state and icon.
 */
package app.ui.expand

data class ExpandGroup<T : Any, ITEM : Any>(
    val data: T, // group 实体。
    val children: List<ITEM> = ArrayList(),
    var expanded: Boolean = false,
    val icon: Int = 0 // 图标资源ID
)
