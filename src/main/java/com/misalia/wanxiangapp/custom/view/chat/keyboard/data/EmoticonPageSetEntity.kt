/*
 * Builder collects a set's grid size, emoticons, icon, name, delete-button mode and page listener.
 * The constructor copies these values and splits the emoticon list into EmoticonPageEntity pages,
 * all of which share the same listener.
 */
package com.misalia.wanxiangapp.custom.view.chat.keyboard.data

import app.richeditor.chat.keyboard.listener.PageViewInstantiateListener

/**
 * An emoticon set, cut into pages of line x row cells (less the delete button's cell), with the
 * icon that stands for it on the toolbar.
 */
class EmoticonPageSetEntity<T>(builder: Builder<T>) {
    val line = builder.line
    val row = builder.row
    val emoticonList: List<T> = builder.emoticonList
    val iconUri: String? = builder.iconUri
    val setName: String? = builder.setName
    val pageEntityList: List<EmoticonPageEntity<T>>

    init {
        // Cells per page: a 3 x 7 grid gives 21, or 20 with the delete button last. With the
        // delete button, 45 emoticons then make pages of 20, 20 and 5.
        val perPage = line * row - if (builder.delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST) 1 else 0
        // coerceAtLeast(1) keeps chunked from failing when line or row is left at 0, or when a 1x1
        // grid has a delete button; each emoticon then gets its own page. An empty list makes no
        // pages.
        pageEntityList = emoticonList.chunked(perPage.coerceAtLeast(1)).map {
            EmoticonPageEntity(it, line, row, builder.delBtnStatus, builder.pageViewInstantiateListener)
        }
    }

    class Builder<T> {
        internal var line = 0
        internal var row = 0
        internal var emoticonList: List<T> = emptyList()
        internal var iconUri: String? = null
        internal var setName: String? = null
        /**
         * Defaults to no delete button, so every cell holds an emoticon unless setShowDelBtn
         * changes this.
         */
        internal var delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE
        internal var pageViewInstantiateListener: PageViewInstantiateListener<EmoticonPageEntity<*>>? = null

        fun setLine(line: Int) = apply { this.line = line }

        fun setRow(row: Int) = apply { this.row = row }

        fun setEmoticonList(list: List<T>) = apply { emoticonList = list }

        fun setIconUri(uri: String?) = apply { iconUri = uri }

        fun setSetName(name: String?) = apply { setName = name }

        fun setShowDelBtn(status: EmoticonPageEntity.DelBtnStatus) = apply { delBtnStatus = status }

        fun setPageViewInstantiateListener(listener: PageViewInstantiateListener<EmoticonPageEntity<*>>) =
            apply { pageViewInstantiateListener = listener }

        fun build() = EmoticonPageSetEntity(this)
    }
}
