/*
 * Declares the callbacks a picker uses to report path selection changes and how many paths are
 * selected.
 */
package file.picker

interface PathSelectListener {
    /**
     * 添加路径才会触发
     */
    fun onSelect(selectPath: String)

    /**
     * 移除路径才会触发
     */
    fun onUnselect(unSelectPath: String)

    /**
     * 获取已经选中的数量
     */
    fun getSelectedCount(): Int
}
