/*
 * Robolectric tests that drive DrawingActivity through its buttons and through touch drags, then
 * read pixel alpha from the drawing view's bitmap and from the saved drawing. The first test
 * checks what was drawn, undone, redone and stored. The second test clicks the text button and
 * recreates the activity. It then checks that the text panel fragment restored into the new
 * activity still adds a StickerTextView to the new board when text is typed.
 */
package com.dalnono.drawingview

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.drawing.res.DrawingHelper
import app.drawing.toBitmap
import com.dalnono.drawingview.custom_view.StickerTextView
import com.misalia.wanxiangapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawingBoardTest {

    /**
     * Replays the points as one gesture on this view. The first point is ACTION_DOWN, the last is
     * ACTION_UP and any between are ACTION_MOVE. All events share one down time and are 10 ms
     * apart, so three points give events at time, time+10 and time+20. With a single point the 0
     * branch matches first, so only a DOWN is sent.
     */
    private fun View.drag(vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, x, y, 0))
        }
    }

    /**
     * Alpha of the pixel at (x, y), from 0 for untouched to 255 for fully opaque.
     */
    private fun Bitmap.alphaAt(x: Int, y: Int) = Color.alpha(getPixel(x, y))

    @Test
    fun aStrokeAndAShapeAreSavedAndUndoTakesTheShapeBack() {
        val board = Robolectric.buildActivity(DrawingActivity::class.java).setup().get()
        val view = board.drawingView
        // The drags and pixel reads below go down to y = 250, so the board must be tall enough to
        // hold them.
        assertTrue(view.height > 300)

        // A horizontal stroke along y = 50; its middle point (100, 50) must come out fully opaque.
        view.drag(50f to 50f, 100f to 50f, 150f to 50f)
        assertEquals(255, view.getBitmap().alphaAt(100, 50))

        // The shape popup's first item is the rectangle.
        board.findViewById<View>(R.id.btnGraph)!!.performClick()
        // No window lays out the popup's list here, so it is measured and laid out by hand before
        // a view holder exists for position 0.
        val shapes = shadowOf(board.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.list_main)!!
        shapes.measure(0, 0)
        shapes.layout(0, 0, shapes.measuredWidth, shapes.measuredHeight)
        shapes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The rectangle is dragged from (40, 100) to (200, 250). (40, 150) lies on its left edge
        // and is painted, while (120, 175) lies inside it and stays transparent.
        view.drag(40f to 100f, 120f to 200f, 200f to 250f)
        assertNotEquals(0, view.getBitmap().alphaAt(40, 150))
        assertEquals(0, view.getBitmap().alphaAt(120, 175))

        // Undo takes back only the last action, the rectangle, and leaves the earlier stroke in
        // place.
        board.findViewById<View>(R.id.btnUndo)!!.performClick()
        assertEquals(0, view.getBitmap().alphaAt(40, 150))
        assertEquals(255, view.getBitmap().alphaAt(100, 50))
        // Redo restores the rectangle before saving, which the saved-bitmap checks below depend
        // on.
        board.findViewById<View>(R.id.btnRedo)!!.performClick()

        board.findViewById<View>(R.id.btnSave)!!.performClick()
        assertTrue(board.isFinishing)
        // Saving finishes the activity with a result whose fileName extra names the stored
        // drawing; it is read back through DrawingHelper and decoded to a bitmap.
        val name = shadowOf(board).resultIntent.getStringExtra("fileName")!!
        val saved = DrawingHelper.readDraw(board, name)!!.bitmapStr.toBitmap()
        assertEquals(255, saved.alphaAt(100, 50))
        assertNotEquals(0, saved.alphaAt(40, 150))
        assertEquals(0, saved.alphaAt(120, 175))
    }

    @Test
    fun theTextPanelOutlivesARecreateAndWritesOnTheNewBoard() {
        val controller = Robolectric.buildActivity(DrawingActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.btnText)!!.performClick()
        // Runs the work queued by the click so the text panel is committed before the recreate.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        val board = controller.get()
        // The panel is looked up in the new activity, so the recreate must have restored it.
        // Typing into it must add a sticker to the new board's drawingView.
        val panel = board.supportFragmentManager.findFragmentById(R.id.textSetContainer)!!
        panel.requireView().findViewById<TextView>(R.id.drawEnterText)!!.text = "Hello"
        assertTrue(board.drawingView.children.any { it is StickerTextView })
    }
}
