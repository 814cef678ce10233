/*
 * Base popup window sized to wrap its content, outside-touchable, with content inflated from a
 * shared layout through the given activity.
 */
package f.l.a.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.misalia.wanxiangapp.R
import com.dalnono.drawingview.DrawingActivity

abstract class BasePopupWindow   constructor(drawingActivity: DrawingActivity) :
    PopupWindow() {
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        contentView = LayoutInflater.from(drawingActivity).inflate(R.layout.popup_window, null)
    }
}
