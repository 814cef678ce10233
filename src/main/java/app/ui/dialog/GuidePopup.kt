/*
 * Covers the whole screen with a transparent, focusable popup holding a guide layout. The init
 * block inflates the layout, lets the popup lay out across the whole screen, and passes the given
 * positions to NewUserGuid, whose show receives the preference key, value and this popup. Callers
 * then display it with showAtBottom.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.richeditor.GuidViewPosition
import com.misalia.wanxiangapp.R
import com.misalia.wanxiangapp.custom.view.NewUserGuid

class GuidePopup(
    mContext: Context,
    val guidListener: GuidListener?,
    sharedPreferencesKey: String,
    sharedPreferencesValue: String,
    vararg guidViewPositionArray: GuidViewPosition
) : PopupWindow(mContext) {

    init {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.new_guid_layout, null)
        contentView = inflate
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // Colour 0 gives a fully transparent background.
        setBackgroundDrawable(ColorDrawable(0))

        //设置位置在整个屏幕之内
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isLaidOutInScreen = true
        } else {
            try {
                // Below Android Q the private field is set by reflection; on failure the trace is
                // printed and the flag stays unset.
                val mLayoutInScreen = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
                mLayoutInScreen.isAccessible = true
                mLayoutInScreen[this] = true
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        inflate.findViewById<NewUserGuid>(R.id.costomView).setGuidViewPositions(*guidViewPositionArray).show(
            sharedPreferencesKey,
            this,
            sharedPreferencesValue
        )
    }

    interface GuidListener {
        fun onGuideClick(vararg view: View)
    }

    /**
     * 显示在屏幕的底部
     */
    fun showAtBottom(view: View) {
        // Zero offsets with bottom gravity pin it to the bottom of the anchor view's window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
