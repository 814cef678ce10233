/*
 * Collects x,y coordinates into a fixed float array, next to an action code; reset only rewinds
 * the count.
 */
package app.drawing.path;

/**
 * 点缓冲区.
 */
public class PointBuffer {
    public float points[] = new float[20000];

    private int pointCount;
    private int action;

    /**
     * The count is in floats, not pairs, so after 10,000 pairs it reaches 20000 and further points
     * are dropped.
     */
    public void addPoint(float x, float y) {
        if (pointCount > 19999) {
            return;
        }

        points[pointCount++] = x;
        points[pointCount++] = y;
    }

    public void reset() {
        pointCount = 0;
    }

    public int getAction() {
        return action;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
