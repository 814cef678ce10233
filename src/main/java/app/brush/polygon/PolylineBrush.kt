package app.brush.polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF

import com.dalnono.drawingview.brushes.DrawingState
import com.dalnono.drawingview.brushes.commonBrush.ShapeBrushPolygon
import com.dalnono.drawingview.model_data.DrawingPath

import com.misalia.wanxiangapp.R
import app.drawing.path.PathPoint
import app.drawing.res.ResUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PolylineBrush(size: Float, color: Int, isEdgeRounded: Boolean = false) : ShapeBrushPolygon(size, color, isEdgeRounded) {

    companion object {
        fun create(): PolylineBrush = PolylineBrush(ResUtils.getDimenPixels(R.dimen.default_brush_size).toFloat(), Color.BLACK)


    }


    // A polyline is a connected sequence of line segments created as a single object.
    // Its corners are the last points of each group of the path's points.
    override fun drawShape(canvas: Canvas?, drawingPath: DrawingPath, state: DrawingState.Options): RectF {
        preparePaint() // prepare drawing properties for creating the path

        if (drawingPath.points.size > 1) {
            val firstPoint = drawingPath.points[0]
            val lastPoint = drawingPath.points[drawingPath.points.size - 1]

            val finalPoints = ArrayList<PathPoint>()

            // A corner is the last point of each run of equal groupId. For example, groups
            // A,A,B,B,C give the last A, the last B, then the last C.
            var tempGroupId = firstPoint.groupId
            for (i in 1 until drawingPath.points.size) {
                val point = drawingPath.points[i]

                // check if this point is the end of a group. so add last one of this group
                if (point.groupId != tempGroupId) {
                    // get the final one from this group and add it to |finalPoints|
                    val groupLast = drawingPath.points[i - 1]
                    finalPoints.add(groupLast)
                    tempGroupId = point.groupId
                }
            }

            finalPoints.add(lastPoint) // last point of the last group

            // check the path mode(Open or Close)
            if (firstPoint.groupId != lastPoint.groupId && // they are from different group
                    abs(firstPoint.x - lastPoint.x) < (size + 16) && // #TODO:Replace 16 with a variable
                    abs(firstPoint.y - lastPoint.y) < (size + 16)) {// this means the path is close.
                // if the path is close so last point should be equal to the first one.

                finalPoints.remove(lastPoint)
                finalPoints.add(firstPoint)
            } else if (state.closePath) {// closing the path is requested by the state
                finalPoints.add(firstPoint)
            }


            // The bounds start at the first point, since the path starts there even though the
            // loop below covers only the corners.
            val boundsRect = RectF()
            boundsRect.left = firstPoint.x
            boundsRect.top = firstPoint.y

            boundsRect.right = firstPoint.x
            boundsRect.bottom = firstPoint.y

            for (i in 0..(finalPoints.size - 1)) {
                boundsRect.left = min(finalPoints[i].x, boundsRect.left)
                boundsRect.top = min(finalPoints[i].y, boundsRect.top)

                boundsRect.right = max(finalPoints[i].x, boundsRect.right)
                boundsRect.bottom = max(finalPoints[i].y, boundsRect.bottom)
            }

            val rectF: RectF = strokeFrame(boundsRect)

            // When state.measureOnly is set or there is no canvas, only the frame is measured and nothing
            // is drawn.
            if (state.measureOnly || canvas == null) {
                return rectF
            }

            val path = Path()

            // Intermediate points are dropped, so the path runs straight from corner to corner.
            path.moveTo(firstPoint.x, firstPoint.y)
            for (i in 0..(finalPoints.size - 1)) {
                path.lineTo(finalPoints[i].x, finalPoints[i].y)
            }

            if (state.inFrame) {
                path.offset(-rectF.left, -rectF.top)
            }

            canvas.drawPath(path, paint)

            return rectF
        } else {
            return emptyFrame()
        }
    }
}
