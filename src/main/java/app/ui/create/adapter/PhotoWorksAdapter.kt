package app.ui.create.adapter

import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.ui.create.activity.base.BaseCreateWorksListActivity

/** Photos and illustrations: a cover of three by four with the first images. */
class PhotoWorksAdapter(activity: BaseCreateWorksListActivity) :
    BaseWorksAdapter(activity, R.layout.item_create_photo_cover, "3:4")
