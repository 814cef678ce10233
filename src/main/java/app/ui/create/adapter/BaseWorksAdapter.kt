/*
 * Configures the shared works list adapter for a list activity. The category comes from the
 * activity, the cover layout and aspect ratio from the subclass, and the add action is the
 * activity's showTypeDialog. setOnItemChildClickListener only stores the callback in the parent's
 * modifyWorksListener.
 */
package app.ui.create.adapter

import android.view.View
import com.misalia.wanxiangapp.db.entity.WorksData
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCreateWorksListActivity
import com.misalia.wanxiangapp.ui.create.adapater.CreateWorksListAdapter
import com.misalia.wanxiangapp.ui.create.fragment.CartoonWorksListFragment

/**
 * The works grid of a list screen: its add tile opens the screen's type dialog, a work's cover calls
 * onItemClickListener and its modify item the listener set here.
 */
open class BaseWorksAdapter(activity: BaseCreateWorksListActivity, layoutId: Int, ratio: String) :
    CreateWorksListAdapter(activity, activity.getCateId(), CartoonWorksListFragment.CoverItem(layoutId, ratio), activity::showTypeDialog) {

    fun setOnItemChildClickListener(listener: (View, WorksData, Int) -> Unit) {
        modifyWorksListener = listener
    }
}
