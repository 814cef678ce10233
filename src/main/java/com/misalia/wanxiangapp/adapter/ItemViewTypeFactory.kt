/*
 * Declares how a list turns a row's cover type into the cell that draws it. The nested ofCate maps
 * a work's cate id string to that type.
 */
package com.misalia.wanxiangapp.adapter

import app.ui.adapter.BindableItem

/**
 * Makes the cell (BindableItem) of each kind of row that a list shows.
 */
interface ItemViewTypeFactory<T> {

    fun createCoverViewType(type: Type): BindableItem<T>

    enum class Type {
        ANIMATION_COVER, COMIC_COVER, LITERATURE_COVER, MUSIC_COVER, VIDEO_COVER, PHOTOGRAPHY_COVER, ILLUSTRATION_COVER;

        // ofCate sends every unlisted id, null included, to COMIC_COVER, so it never returns
        // ANIMATION_COVER.
        companion object {
            /** The cover type of a work's cate id (1 comic and animation, 2 music, 3 literature, 4 video, 55 photography, 56 illustration). */
            fun ofCate(cateId: String?): Type = when (cateId) {
                "2" -> MUSIC_COVER
                "3" -> LITERATURE_COVER
                "4" -> VIDEO_COVER
                "55" -> PHOTOGRAPHY_COVER
                "56" -> ILLUSTRATION_COVER
                else -> COMIC_COVER
            }
        }
    }
}
