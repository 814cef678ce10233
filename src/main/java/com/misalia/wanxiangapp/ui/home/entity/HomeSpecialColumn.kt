/*
 * Models one home-page column: a title, data URL, category ids, an optional view type, a span
 * count and an optional list of WorksCover. It can pass through a Parcel, and navigate opens the
 * follow-up screen when the column is tapped. writeToParcel and createFromParcel must keep the
 * same field order: four strings, a flag then the type name, the span count, then a flag, a count
 * and each cover. isRefresh is not written, so it comes back false.
 */
package com.misalia.wanxiangapp.ui.home.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.misalia.wanxiangapp.adapter.ItemViewTypeFactory
import com.misalia.wanxiangapp.entitiy.WorksCover
import com.misalia.wanxiangapp.ui.home.activity.MatchInfoActivity
import com.misalia.wanxiangapp.ui.home.activity.MoreWorksActivity
import app.util.ext.startActivity

class HomeSpecialColumn(
        val specialColumnName: String,
        val url: String = "",
        val cateId: String = "",
        val secondCate:String? = null,
        val type: ItemViewTypeFactory.Type? = null,
        val spanCount: Int = 2,
        var data: ArrayList<WorksCover>? = null
) : Parcelable {

    var isRefresh = false

    fun navigate(view: View) {
        // Lyric columns open the match info page instead of the works list
        if (secondCate == "歌词") {
            view.context.startActivity(MatchInfoActivity::class.java)
        } else {
            // The bundle carries the category id, URL, title and second category; the second
            // category may be null.
            view.context.startActivity(MoreWorksActivity::class.java, Bundle().apply {
                putString("cate_id", cateId)
                putString("data_url", url)
                putString("title_name", specialColumnName)
                putString("secondCateName", secondCate)
            })
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSpecialColumn> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(specialColumnName)
        out.writeString(url)
        out.writeString(cateId)
        out.writeString(secondCate)
        // The type is stored by its enum name and read back with valueOf, which throws if that
        // name is no longer a Type constant.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }

        out.writeInt(spanCount)

        // The 0/1 flag keeps null apart from empty. An empty list writes 1 then 0 and is restored
        // as an empty ArrayList, not null.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data!!.size)
            data!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }

    private class ParcelCreator : Parcelable.Creator<HomeSpecialColumn> {
        override fun createFromParcel(`in`: Parcel): HomeSpecialColumn {
            // The first three strings are non-null properties, so they always write real strings
            // and the !! reads hold.
            return HomeSpecialColumn(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                if (`in`.readInt() == 0) null else ItemViewTypeFactory.Type.valueOf(`in`.readString()!!),
                `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt().let { count ->
                    ArrayList<WorksCover>(count).apply {
                        for (i in 0 until count) {
                            add(WorksCover.CREATOR.createFromParcel(`in`))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HomeSpecialColumn?> {
            return arrayOfNulls(size)
        }
    }
}
