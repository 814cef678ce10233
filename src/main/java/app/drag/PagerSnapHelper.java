/*
 * Snaps a horizontally scrolling list so that the chosen item's decorated start lines up with the
 * start padding. findSnapView picks the first visible item if at least half of it is still on
 * screen, or else the next one. calculateDistanceToFinalSnap then gives the x distance needed to
 * move that item into place. On a fling, findTargetSnapPosition turns the velocity into a number
 * of items, using the average item width from computeDistancePerChild, limits it to the items that
 * fit in the width, and adds it to the snap view's position. The attached RecyclerView and one
 * lazily built horizontal OrientationHelper are shared by all of these methods.
 */
package app.drag;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps horizontally scrolling items so that an item's start lines up with the list's start padding.
 */
public class PagerSnapHelper extends SnapHelper {
    /**
     * Returned as the per-child distance whenever no width can be measured, so callers never
     * divide by zero.
     */
    private static final float MIN_SCALE = 1.0f;
    /**
     * Divided by densityDpi, this gives milliseconds per pixel; at 160 dpi that is 40 / 160 = 0.25
     * ms.
     */
    private static final float SCROLL_DPI_NUMERATOR = 40f;
    private RecyclerView recyclerView;
    /**
     * Built on first use from the layout manager passed at that time, then reused for every later
     * call, even one with a different layout manager.
     */
    private OrientationHelper orientationHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        // Stored so createSnapScroller can take its context and the scroller's onTargetFound can
        // read its current layout manager.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Static accessor that lets the anonymous scroller reach the stored RecyclerView through
     * PagerSnapHelper.this.
     */
    public static RecyclerView getRecyclerView(PagerSnapHelper pagerSnapHelper) {
        return pagerSnapHelper.recyclerView;
    }

    /**
     * Gives the average pixel span of one adapter position among the attached children. For
     * example, positions 3 to 5 covering pixels 0 to 600 give 600 / 3 = 200.
     */
    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                          OrientationHelper helper) {
        View mMinPositionView = null;
        View mMaxPositionView = null;
        int minPosition = Integer.MAX_VALUE;
        int maxPosition = Integer.MIN_VALUE;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return MIN_SCALE;
        }
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int position = layoutManager.getPosition(child);
            // Children with no adapter position are ignored, so they cannot stretch the measured
            // span.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position < minPosition) {
                minPosition = position;
                mMinPositionView = child;
            }
            if (position > maxPosition) {
                maxPosition = position;
                mMaxPositionView = child;
            }
        }
        if (mMinPositionView == null || mMaxPositionView == null) {
            return MIN_SCALE;
        }
        // Takes the minimum start and maximum end of both views, so the span is right even when
        // the lowest position lies to the right.
        int start = Math.min(helper.getDecoratedStart(mMinPositionView), helper.getDecoratedStart(mMaxPositionView));
        int end = Math.max(helper.getDecoratedEnd(mMinPositionView), helper.getDecoratedEnd(mMaxPositionView));
        int distance = end - start;
        if (distance == 0) {
            return MIN_SCALE;
        }
        return MIN_SCALE * distance / (maxPosition - minPosition + 1);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // out[1] is left at 0 because snapping happens only horizontally.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getOrientationHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    /**
     * Measures from the child's decorated start to the start after padding, not between centers.
     * For example, a child starting at 120 with padding 16 gives 104, a forward scroll.
     */
    private int distanceToCenter(View targetView, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView);
        int containerCenter = helper.getStartAfterPadding();
        return childCenter - containerCenter;
    }

    @Override
    @Nullable
    public LinearSmoothScroller createSnapScroller(final RecyclerView.LayoutManager layoutManager) {
        // Without a ScrollVectorProvider no scroller is created.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // The distance is recomputed once the target view is laid out, so the scroll ends
                // exactly on the snap line.
                int[] snapDistances = calculateDistanceToFinalSnap(
                        PagerSnapHelper.getRecyclerView(PagerSnapHelper.this).getLayoutManager(),
                        targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // Duration comes from the larger axis distance; with dy always 0, this is |dx|.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero time means there is nothing to move, so the action is left untouched.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return SCROLL_DPI_NUMERATOR / displayMetrics.densityDpi;
            }

        };
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager, getOrientationHelper(layoutManager));
    }

    /**
     * Works only with LinearLayoutManager and returns null otherwise. It also returns null when no
     * current position is found, or when lastVisibleItemPosition equals getItemCount() − 1.
     * Otherwise it keeps the current view when its getDecoratedEnd() is positive and at least half
     * its getDecoratedMeasurement(), else it takes the next position.
     */
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int currentCenterChildPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (currentCenterChildPosition == RecyclerView.NO_POSITION) {
                return null;
            }

            int lastVisibleItemPosition = (linearLayoutManager).findLastCompletelyVisibleItemPosition();
            // When the last item is already completely visible, no snap view is returned and the
            // list stays where it is.
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                return null;
            }
            View mCurrentCenterView = layoutManager.findViewByPosition(currentCenterChildPosition);
            // For example, an item 300 wide whose end is at 160 is kept, since 160 >= 150; an end
            // at 140 selects the next position.
            if (helper.getDecoratedEnd(mCurrentCenterView) >= helper.getDecoratedMeasurement(mCurrentCenterView) / 2 &&
                    helper.getDecoratedEnd(mCurrentCenterView) > 0) {
                return mCurrentCenterView;
            } else {
                // This can be null if the next position is not laid out.
                return layoutManager.findViewByPosition(currentCenterChildPosition + 1);
            }
        }
        return null;
    }

    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        // Target positions are found only for layout managers that can report a scroll direction.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }
        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        final View currentCenterView = findSnapView(layoutManager);
        if (currentCenterView == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(currentCenterView);
        int direction = 0;

        if (position != RecyclerView.NO_POSITION) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            // The x sign of the vector toward the last item tells whether positions grow to the
            // right or the left; a null vector means it cannot be known.
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd == null) {
                return RecyclerView.NO_POSITION;
            }
            // The number of snap-view widths that fit in the layout. For example, 1080 / 300 = 3
            // limits a fling to 3 items either way.
            int maxFlingChildren = layoutManager.getWidth() /
                    getOrientationHelper(layoutManager).getDecoratedMeasurement(currentCenterView);
            // Velocity is used only when canScrollHorizontally() is true. Otherwise direction stays 0
            // and NO_POSITION is returned.
            if (layoutManager.canScrollHorizontally()) {
                int distance = computeFlingDistance(layoutManager,
                        getOrientationHelper(layoutManager), velocityX, 0);
                if (distance > maxFlingChildren) {
                    distance = maxFlingChildren;
                }
                if (distance < -maxFlingChildren) {
                    distance = -maxFlingChildren;
                }
                // In a layout where positions grow to the left, the item count is negated so the
                // target still follows the fling.
                if (vectorForEnd.x < 0) {
                    distance = -distance;
                }
                if (distance != 0) {
                    direction = distance;
                }
            }
            if (direction == 0) {
                return RecyclerView.NO_POSITION;
            }
            // Clamped to the adapter range. For example, position 8 plus 3 with 10 items gives 11,
            // which becomes 9.
            int targetPosition = position + direction;
            if (targetPosition < 0) {
                targetPosition = 0;
            }
            if (targetPosition >= itemCount) {
                targetPosition = itemCount - 1;
            }
            return targetPosition;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Converts a fling velocity into whole items: the pixel distance from calculateScrollDistance
     * is divided by the average child width and truncated toward zero. For example, 900 / 200 =
     * 4.5 gives 4, and -900 gives -4.
     */
    private int computeFlingDistance(
            final RecyclerView.LayoutManager layoutManager
            , OrientationHelper helper, int velocityX, int velocityY) {
        int out[] = calculateScrollDistance(velocityX,
                velocityY);
        final float distanceInPixels = computeDistancePerChild(layoutManager, helper);
        // A non-positive width would give no meaningful item count, so the fling moves zero items.
        if (distanceInPixels <= 0) {
            return 0;
        }
        final float distanceToTravel = out[0];
        final float distance = distanceToTravel > 0 ? (distanceToTravel
                / distanceInPixels) : (distanceToTravel / distanceInPixels);
        return (int) (distance > 0 ? Math.floor(distance) : Math.ceil(distance));
    }

}
