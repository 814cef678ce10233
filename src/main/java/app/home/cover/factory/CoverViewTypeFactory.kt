/*
 * Fixes the item type of the generic view-type factory to works covers.
 */
package app.home.cover.factory

import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.entitiy.WorksCover

interface CoverViewTypeFactory : ItemViewTypeFactory<WorksCover>
