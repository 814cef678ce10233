/*
 * Maps each cover item type to the view type object that renders it. The photo and music renderers
 * also receive the lifecycle owner, and one tag flag is applied to every result.
 */
package app.home.cover.factory

import androidx.lifecycle.LifecycleOwner
import app.home.cover.viewtype.AnimationCoverViewType
import app.home.cover.viewtype.ComicCoverViewType
import app.home.cover.viewtype.CoverViewType
import app.home.cover.viewtype.LiteratureCoverViewType
import app.home.cover.viewtype.PhotoCoverViewType
import app.home.cover.viewtype.VideoCoverViewType
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.ui.home.adapter.viewType.MusicCoverViewType

class CoverViewTypeFactoryImpl(val lifecycleOwner: LifecycleOwner, val showTag: Boolean = false) :
    CoverViewTypeFactory {
    /**
     * Photography and illustration covers both get a PhotoCoverViewType. Any type not listed falls
     * back to the animation renderer rather than failing.
     */
    override fun createCoverViewType(type: ItemViewTypeFactory.Type): CoverViewType {
        val viewType = when (type) {
            ItemViewTypeFactory.Type.ANIMATION_COVER -> AnimationCoverViewType()
            ItemViewTypeFactory.Type.COMIC_COVER -> ComicCoverViewType()
            ItemViewTypeFactory.Type.LITERATURE_COVER -> LiteratureCoverViewType()
            ItemViewTypeFactory.Type.MUSIC_COVER -> MusicCoverViewType(lifecycleOwner)
            ItemViewTypeFactory.Type.VIDEO_COVER -> VideoCoverViewType()
            ItemViewTypeFactory.Type.PHOTOGRAPHY_COVER -> PhotoCoverViewType(lifecycleOwner)
            ItemViewTypeFactory.Type.ILLUSTRATION_COVER -> PhotoCoverViewType(lifecycleOwner)
            else -> AnimationCoverViewType()
        }
        // This runs after the when, so every branch and the fallback all carry the factory's
        // showTag value.
        viewType.setShowTag(showTag)
        return viewType
    }

}
