/*
 * Holds the fixed data for the create screen's category tabs: one array of tab icon resources and
 * one list of cards. Each card pairs a background, an icon, a label, a category id string and an
 * introduction text resource.
 */
package app.create.viewmodel

import app.upload.works.WorksCard
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.base.BaseViewModel

class CreateViewModel() : BaseViewModel() {

    /**
     * Seven icons in the same order as the seven cards in list, so index i in both refers to the
     * same category; reordering one without the other mismatches them.
     */
    val tabIcons = arrayOf(
        R.drawable.create_cooperation_icon, R.drawable.create_cartoon_icon,
        R.drawable.create_literature_icon, R.drawable.create_music_icon,
        R.drawable.create_video_icon, R.drawable.create_photo_icon,
        R.drawable.create_illustration_icon
    )

    /**
     * The id strings are the ones the release factory switches on ("1", "3"), plus "2", "4", "55"
     * and "56". The cooperation card carries "-1".
     */
    val list = arrayListOf<WorksCard>().apply {

        add(
            WorksCard(
                R.drawable.create_cooperation_bg,
                R.drawable.create_cooperation,
                "协同",
                "-1",
                R.string.create_cooperation_introduction
            )
        )
        add(
            WorksCard(
                R.drawable.create_cartoon_bg,
                R.drawable.create_cartoon,
                "动漫",
                "1",
                R.string.create_cartoon_introduction
            )
        )
        add(
            WorksCard(
                R.drawable.create_literature_bg,
                R.drawable.create_literature,
                "文学",
                "3",
                R.string.create_literature_introduction
            )
        )
        add(
            WorksCard(
                R.drawable.create_music_bg,
                R.drawable.create_music,
                "音乐",
                "2",
                R.string.create_music_introduction
            )
        )
        add(
            WorksCard(
                R.drawable.create_video_bg,
                R.drawable.create_video,
                "短片",
                "4",
                R.string.create_video_introduction
            )
        )
        add(
            WorksCard(
                R.drawable.create_photo_bg,
                R.drawable.create_photo,
                "摄影",
                "55",
                R.string.create_photography_introduction
            )
        )
        add(
            WorksCard(
                R.drawable.create_illustration_bg,
                R.drawable.create_illustration,
                "插画",
                "56",
                R.string.create_illustration_introduction
            )
        )

    }

    /**
     * Mutable flag that starts false; nothing in this class changes it, so its value is set from
     * outside.
     */
    var isLoad = false

}
