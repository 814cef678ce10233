/*
 * Holds a touch point and a separately adjustable copy of it, which starts equal to the raw x and
 * y.
 */
package app.drawing.path

/**
 * One touch point of a shape path. groupId counts the touches of one path (a polyline joins the
 * last point of each group); adjustedX and adjustedY are the point after the square constraint.
 */
class PathPoint(var x: Float, var y: Float, var groupId: Int = 0) {
    var adjustedX = x
    var adjustedY = y
}
