package app.richeditor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.misalia.wanxiangapp.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.SneakyThrows;

/**
 * Shows the timeline of a video: grid lines, thumbnails, time labels, the selected range and the
 * playback position. Touches, flings and pinch zooms are reported to a listener.
 */
public class TimelineView extends View {
  /**
   * The view only reports gestures and doesn't scroll or zoom by itself. onScroll receives the
   * current touch x, not a difference.
   */
  public interface TimelineListener {

    void onFling2(float velocityX);

    void onDrawComplete();

    void onScroll(float dx);

    void onTouchEnd();

    void onTouchStart(float x);

    void onZoomIn();

    void onZoomOut();
  }
  // Seconds between thumbnail ticks for each zoom level.
  private static int[] ZOOM_TICK_SECONDS = new int[]{ 1, 5, 10, 30, 60 };
  // Scale factor applied to positions when moving between neighbouring zoom levels.
  private static float[] ZOOM_FACTORS = new float[]{ 10.0f, 2.0f, 2.5f, 2.0f };
  private Paint gridPaint;
  private Paint selectedPaint;
  private Paint unselectedPaint;
  private Paint overlayPaint;
  private Paint selectionPaint;
  private Paint playbackPaint;
  private Paint textPaint;
  private GestureDetector gestureDetector;
  private ScaleGestureDetector scaleDetector;
  /**
   * Span at the last zoom step. A change of more than 20 px from it triggers one zoom call and
   * becomes the new reference.
   */
  private float lastScaleSpan;
  private int[] tickCounts;
  private double[][] tickCache;
  private int[] tickPositions;
  private int zoomLevel;
  private int zoomLevelCount;
  private double[] zoomScales;
  private int scrollOffset;
  private int playbackPosition;
  private int visibleStart;
  private int visibleEnd;
  private int scaleNumerator = 100000;  // This is multipler and denominatory together
  private int scaleDenominator = 1000;  // will give the scale we need to convert seconds to pixels.
  private TimelineListener listener;
  private float density;
  // It's true only after the tick tables have been allocated.
  private boolean initialized;
  // Thumbnails keyed by their time in seconds.
  private SparseArray<Bitmap> bitmapCache;
  private long durationMs = 0;
  private MediaMetadataRetriever retriever;
  private ExecutorService executor = Executors.newFixedThreadPool(3);
  // Preallocate a rectangle for bitmap positioning so we don't have to while drawing.
  private Rect sourceRect = new Rect(0, 0, 50, 50);
  /**
   * Reused for every thumbnail. Because of sourceRect, only the top-left 50×50 pixels of each
   * bitmap are drawn.
   */
  private RectF destRect = new RectF();

  public TimelineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(false);
    Resources res = getResources();
    gridPaint = new Paint();
    gridPaint.setAntiAlias(false);
    gridPaint.setColor(res.getColor(R.color.grid_line));
    selectedPaint = new Paint();
    selectedPaint.setAntiAlias(false);
    selectedPaint.setColor(res.getColor(R.color.video_selected));
    unselectedPaint = new Paint();
    unselectedPaint.setAntiAlias(false);
    unselectedPaint.setColor(res.getColor(R.color.video_unselected));
    overlayPaint = new Paint();
    overlayPaint.setAntiAlias(false);
    overlayPaint.setColor(res.getColor(R.color.video_unselected_bkgnd_overlay));
    selectionPaint = new Paint();
    selectionPaint.setAntiAlias(true);
    selectionPaint.setStrokeWidth(1.5f);
    selectionPaint.setPathEffect(new DashPathEffect(new float[]{ 3, 2 }, 0));
    selectionPaint.setColor(res.getColor(R.color.selection_border));
    playbackPaint = new Paint();
    playbackPaint.setAntiAlias(false);
    playbackPaint.setColor(res.getColor(R.color.playback_indicator));
    textPaint = new Paint();
    textPaint.setTextSize(12);
    textPaint.setAntiAlias(true);
    textPaint.setColor(res.getColor(R.color.timecode));
    textPaint.setShadowLayer(2, 1, 1, res.getColor(R.color.timecode_shadow));
    gestureDetector =
            new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
              @Override
              public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A listener must be set before touches arrive.
                listener.onFling2(velocityX);
                return true;
              }
            });
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float absSpan = Math.abs(detector.getCurrentSpanX());
        if (absSpan - lastScaleSpan > 20) {
          listener.onZoomIn();
          lastScaleSpan = absSpan;
        }
        if (absSpan - lastScaleSpan < -20) {
          listener.onZoomOut();
          lastScaleSpan = absSpan;
        }
        return true;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastScaleSpan = Math.abs(detector.getCurrentSpanX());
        return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
      }
    });
    tickCounts = null;
    tickCache = null;
    tickPositions = null;
    scrollOffset = 0;
    playbackPosition = -1;
    visibleStart = 0;
    visibleEnd = 0;
    density = 1.0f;
    initialized = false;
    bitmapCache = new SparseArray<Bitmap>();
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    scaleDetector.onTouchEvent(ev);
    // Events the gesture detector reports as handled, such as the release ending a fling, skip the
    // switch, so onTouchEnd isn't called for them.
    if (gestureDetector.onTouchEvent(ev)) {
      return true;
    }
    final int action = ev.getAction();
    // getAction() includes pointer index bits, so secondary-pointer events match no case.
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        listener.onTouchStart(ev.getX());
        break;

      case MotionEvent.ACTION_MOVE:
        listener.onScroll(ev.getX());
        break;

      case MotionEvent.ACTION_UP:
        listener.onTouchEnd();
        break;
    }
    return true;
  }

  // Scales the cached tick values of the current zoom level to half the view height.
  private void computeTickPositions() {
    // Example: a 200 px tall view gives 99. onDraw uses only the array length, as the drawable
    // extent in pixels.
    final int maxTickHeight = (getMeasuredHeight() / 2) - 1;
    tickPositions = new int[tickCounts[zoomLevel]];
    for (int i = 0; i < tickCounts[zoomLevel]; i++) {
      tickPositions[i] = (int) (tickCache[zoomLevel][i] * maxTickHeight);
    }
  }

  // Recycles all cached thumbnails and drops the cache.
  public void releaseBitmaps() {
    if (bitmapCache != null) {
      for (int ii = 0; ii < bitmapCache.size(); ++ii) {
        Bitmap bitmap = bitmapCache.valueAt(ii);
        if (bitmap == null || bitmap.isRecycled()) {
          continue;
        }
        bitmap.recycle();
      }
      bitmapCache.clear();
      bitmapCache = null;
    }
  }

  // Picks the starting zoom level from the duration and allocates the tick tables.
  private void computeZoomTables() {
    // Example: 60000 ms gives secs = 6000, hence 12000, 1200, 600, 240 and 120 ticks.
    final int secs = (int) (durationMs / 10);
    // Bounds are inclusive, so exactly 30000 ms still starts at level 0.
    if (durationMs <= 30000) {
      // Shorter than 30 seconds.
      this.zoomLevel = 0;
    } else if (durationMs <= 60000) {
      // shorter than 60 seconds.
      this.zoomLevel = 1;
    } else if (durationMs <= 300000) {
      // shorter than 5 minutes.
      this.zoomLevel = 2;
    } else if (durationMs <= 600000) {
      // shorter than 10 minutes.
      this.zoomLevel = 3;
    } else {
      // Longer than 10 minutes.
      this.zoomLevel = 4;
    }

    // Five levels, matching ZOOM_TICK_SECONDS. ZOOM_FACTORS has one entry per step between levels.
    this.zoomLevelCount = 5;

    tickCounts = new int[5];
    zoomScales = new double[5];
    tickCache = new double[5][];
    // Each count is secs times the level's scale. Each ZOOM_FACTORS entry is the ratio of
    // neighbouring scales (2/0.2 = 10, 0.2/0.1 = 2, 0.1/0.04 = 2.5, 0.04/0.02 = 2), so these
    // tables must change together.
    tickCounts[0] = secs * 2;
    zoomScales[0] = 2.0;
    tickCounts[1] = secs / 5;
    zoomScales[1] = 0.2;
    tickCounts[2] = secs / 10;
    zoomScales[2] = 0.1;
    tickCounts[3] = secs / 25;
    zoomScales[3] = 0.04;
    tickCounts[4] = secs / 50;
    zoomScales[4] = 0.02;
    for (int i = 0; i < 5; ++i) {
      tickCache[i] = new double[tickCounts[i]];
      for (int j = 0; j < tickCounts[i]; j++) {
        tickCache[i][j] = (double) 0;
      }
    }

    // The tables are ready, so drawing may start.
    initialized = true;
  }

  public void setDensity(float newDensity) {
    tickPositions = null;
    this.density = newDensity;
    // 12 at density 1, 36 at density 3.
    this.textPaint.setTextSize((int) (12 * newDensity));
    this.invalidate();
  }

  /**
   * Resets the zoom level from the new duration. The range and offset keep their old pixel values.
   */
  public void setDuration(long durationMs) {
    this.durationMs = durationMs;
    // Compute all the tick tables and mark the initialized flag.
    computeZoomTables();
    // Pixel positions are recomputed on the next draw.
    tickPositions = null;
  }

  @SneakyThrows
  public void setFileName(String fileName) {
    if (this.retriever != null) {
      // Release the current retriever and delete it.
      this.retriever.release();
      this.retriever = null;
    }
    // Now create a new retriever and set its data source..
    this.retriever = new MediaMetadataRetriever();
    this.retriever.setDataSource(fileName);
  }

  public void setListener(TimelineListener listener) {
    this.listener = listener;
  }

  // Sets the position of the playback indicator; does not redraw.
  public void setPlayback(int newPlaybackPosition) {
    this.playbackPosition = newPlaybackPosition;
  }

  /**
   * Steps one level at a time so positions are rescaled by each factor in turn.
   */
  public void setZoomLevel(int newZoomLevel) {
    while (this.zoomLevel > newZoomLevel) {
      this.zoomOut();
    }
    while (this.zoomLevel < newZoomLevel) {
      int previousZoomLevel = this.zoomLevel;
      this.zoomIn();
      if (this.zoomLevel == previousZoomLevel) {
        break;
      }
    }
  }

  public void zoomOut() {
    if (canZoomOut()) {
      // Pre-decrement picks the factor between the new and old level. Example: from level 2 to 1
      // the factor is 2, so 150 px becomes 300.
      float zoomFactor = ZOOM_FACTORS[--zoomLevel];
      visibleStart = (int) (visibleStart * zoomFactor);
      visibleEnd = (int) (visibleEnd * zoomFactor);
      // Reset the tick positions since we will recompute on draw for the new zoom
      // level.
      tickPositions = null;
      scrollOffset = (int) (scrollOffset * zoomFactor);
      if (scrollOffset < 0) {
        scrollOffset = 0;
      }
      invalidate();
    }
  }

  public void zoomIn() {
    if (canZoomIn()) {
      // Short videos stay at lower zoom levels.
      if (zoomLevel == 0 && durationMs <= 30000) {
        return;
      }
      if (zoomLevel == 1 && durationMs <= 60000) {
        return;
      }
      if (zoomLevel == 2 && durationMs <= 300000) {
        return;
      }
      if (zoomLevel == 3 && durationMs <= 600000) {
        return;
      }

      // Post-increment picks the factor between the old and new level. Example: from level 2 to 3
      // the factor is 2.5, so 300 px becomes 120.
      float zoomFactor = ZOOM_FACTORS[zoomLevel++];
      visibleStart = (int) (visibleStart / zoomFactor);
      visibleEnd = (int) (visibleEnd / zoomFactor);
      scrollOffset = (int) (scrollOffset / zoomFactor);
      if (scrollOffset < 0) {
        scrollOffset = 0;
      }
      // Reset the tick positions since we will recompute on draw for the new zoom
      // level.
      tickPositions = null;
      invalidate();
    }
  }

  public int getTickCountForZoom() {
    return tickCounts[zoomLevel];
  }

  public void drawVerticalLine(Canvas canvas, int offset, int top, int bottom,
                               Paint paint) {
    canvas.drawLine(offset, top, offset, bottom, paint);
  }


  /* Helper for time conversion */
  public int secondsToPixels(double seconds) {
    // Rounds half up for non-negative input. The defaults give 100 px per second, so 1.5 s gives
    // 150.
    return (int) ((1.0 * scaleNumerator * seconds / scaleDenominator) + 0.5);
  }

  public int secondsToZoomedPixels(double seconds) {
    // At level 2 (scale 0.1) one second is 10 px.
    return (int) ((zoomScales[zoomLevel] * scaleNumerator * seconds / scaleDenominator) + 0.5);
  }

  public int msToPixels(int ms) {
    // Example at level 2: 2500 ms gives 100000 × 0.1 × 2500 / 1000000 = 25 px.
    return (int) ((1.0 * scaleNumerator * zoomScales[zoomLevel] * ms / (scaleDenominator * 1000)) + 0.5);
  }

  public int pixelsToMs(int pixels) {
    // Inverse of msToPixels: 25 px at level 2 gives 2500 ms.
    return (int) ((1.0 * (scaleDenominator * 1000) * pixels / (scaleNumerator * zoomScales[zoomLevel])) + 0.5);
  }

  public double pixelsToSeconds(int pixels) {
    // Not rounded. At level 2 one pixel is 0.1 s.
    return (pixels * (double) scaleDenominator / (scaleNumerator * zoomScales[zoomLevel]));
  }

  // Sets the selected range and the scroll offset.
  public void setRange(int visibleStart, int visibleEnd, int offset) {
    this.visibleStart = visibleStart;
    this.visibleEnd = visibleEnd;
    this.scrollOffset = offset;
  }

  public int getOffset() {
    return scrollOffset;
  }

  public int getStart() {
    return visibleStart;
  }

  public int getEnd() {
    return visibleEnd;
  }

  public int getZoomLevel() {
    return zoomLevel;
  }

  public SparseArray<Bitmap> getBitmaps() {
    return bitmapCache;
  }

  public int getPlaybackPos() {
    return playbackPosition;
  }

  public boolean canZoomIn() {
    return zoomLevel < zoomLevelCount - 1;
  }

  public boolean canZoomOut() {
    return zoomLevel > 0;
  }

  public boolean hasDuration() {
    return durationMs != 0;
  }

  public boolean isInitialized() {
    return initialized;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Bail out if we don't have a valid length yet.
    if (durationMs == 0) {
      return;
    }
    // Generate the tick positions once after each zoom change so we can
    // just draw during paint.
    if (tickPositions == null) {
      computeTickPositions();
    }
    int measuredWidth = getMeasuredWidth();
    int measuredHeight = getMeasuredHeight();
    // Pixels left after scrolling, capped at the view width.
    int len = tickPositions.length - scrollOffset;
    int middle = measuredHeight / 2;
    if (len > measuredWidth) len = measuredWidth;
    // Draw the grid lines and thumbnails according to the scroll offset.
    int x = 0;
    int whenLabelPos = -1;
    int whenMinorLabelPos = -1;
    boolean previousBitmapsDrawn = false;
    int labelWidth = 0;
    int labelTop = 0;
    int labelHeight = 0;
    double secondsPerPixel = pixelsToSeconds(1);
    boolean skipSeconds = false;
    double sec = scrollOffset * secondsPerPixel;
    int lastTimeOffset = (int) sec;
    // Level 0 gives 0.005 s per pixel. From level 1 (0.05 s) on, seconds not divisible by 5 get no
    // grid line and no thumbnail.
    if (secondsPerPixel > 0.02) {
      // Only every fifth second gets a grid line.
      skipSeconds = true;
    }
    while (x < len) {
      ++x;
      sec += secondsPerPixel;
      int displayTime = (int) sec;
      if (displayTime != lastTimeOffset) {
        // lastTimeOffset is still updated so the skipped second isn't revisited on later pixels.
        if (skipSeconds && displayTime % 5 != 0) {
          lastTimeOffset = displayTime;
          continue;
        }
        // Thumbnails are placed on the tick interval of the zoom level.
        if ((displayTime % ZOOM_TICK_SECONDS[zoomLevel]) == 0) {
          // No thumbnails are drawn until the second tick on screen, because labelWidth is the gap
          // between the first two ticks.
          if (whenLabelPos == -1) {
            whenLabelPos = x;
            whenMinorLabelPos = displayTime;
          }
          if (whenMinorLabelPos != displayTime) {
            // At the next tick: the distance from the first tick is the thumbnail width.
            if (labelWidth == 0) {
              labelWidth = x - whenLabelPos;
            }
            if (labelHeight == 0) {
              // Example at density 2: a 200 px view gives 200 − 10 − 29 = 161.
              labelHeight = getMeasuredHeight() - 10 - (int) ((5 + 12 * density));
            }
          }
          if (labelWidth != 0) {
            final int offset = 5;
            labelTop = offset + (int) ((12 * density));


            // Once, also draw the two thumbnails before this tick so the left edge is filled.
            if (!previousBitmapsDrawn) {
              Bitmap beforeBitmap = bitmapCache.get(displayTime -ZOOM_TICK_SECONDS[zoomLevel]-ZOOM_TICK_SECONDS[zoomLevel]);
              if (beforeBitmap != null) {
                int destX = whenLabelPos - labelWidth;
                // The extra pixel makes neighbouring thumbnails overlap by one.
                destRect.set(destX, labelTop, destX + labelWidth + 1,
                        labelTop + labelHeight);
                canvas.drawBitmap(beforeBitmap, sourceRect, destRect, selectedPaint);
              }

              Bitmap thisBitmap = bitmapCache.get(displayTime - ZOOM_TICK_SECONDS[zoomLevel]);
              if (thisBitmap != null) {
                int destX = x - labelWidth;
                destRect.set(destX, labelTop, destX + labelWidth + 1,
                        labelTop + labelHeight);
                canvas.drawBitmap(thisBitmap, sourceRect, destRect, selectedPaint);
                // Set only when this bitmap exists, so the block repeats at later ticks until one
                // is found.
                previousBitmapsDrawn = true;
              }

            }
            Bitmap nextBitmap = bitmapCache.get(displayTime);
            if (nextBitmap != null) {
              destRect.set(x, labelTop, x + labelWidth + 1,
                      labelTop + labelHeight);
              canvas.drawBitmap(nextBitmap, sourceRect, destRect, selectedPaint);
            }
          }
        }
        // Grid line for this second.
        canvas.drawLine(x, 0, x, measuredHeight, gridPaint);
        lastTimeOffset = displayTime;
      }
    }

    // Add overlay on the ends and playback indicator in the middle.
    for (x = 0; x < len; ++x) {
      // Columns map directly to visibleStart, visibleEnd and playbackPosition, which are pixels at
      // the current zoom, not times.
      int time = x + scrollOffset;
      // Half-open: visibleStart is inside the selection, visibleEnd is not.
      if (time < visibleStart || time >= visibleEnd) {
        // We are out of the range that is selected still.
        drawVerticalLine(canvas, x, 0, measuredHeight, overlayPaint);
      }
      if (time == playbackPosition) {
        // Playback position indicator.
        canvas.drawLine(x, 0, x, measuredHeight, playbackPaint);
      }
    }
    // Inactive region on right.
    for (x = len; x < measuredWidth; ++x) {
      drawVerticalLine(canvas, x, 0, measuredHeight, overlayPaint);
    }
    // Draw the start and end boundaries of the selection.
    float fudgeFactor = 0.5f;
    // start
    int verticalOffset = 30;
    canvas.drawLine(visibleStart - scrollOffset + fudgeFactor, verticalOffset,
            visibleStart - scrollOffset + fudgeFactor, measuredHeight,
            selectionPaint);

    // end
    int bottomOffset = measuredHeight - verticalOffset;
    canvas.drawLine(visibleEnd - scrollOffset + fudgeFactor, 0,
            visibleEnd - scrollOffset + fudgeFactor, bottomOffset,
            selectionPaint);
    // Draw the time labels, spaced by the interval of the zoom level.
    double secondsPerLabel = 1.0;
    // Same intervals as ZOOM_TICK_SECONDS; keep both in step.
    if (zoomLevel == 1) {
      secondsPerLabel = 5.0;
    } else if (zoomLevel == 2) {
      secondsPerLabel = 10.0;
    } else if (zoomLevel == 3) {
      secondsPerLabel = 30.0;
    } else if (zoomLevel == 4) {
      secondsPerLabel = 60.0;
    }
    sec = scrollOffset * secondsPerPixel;
    int lastLabelGroup = (int) (sec / secondsPerLabel);
    int lastLabelTimeInSeconds;

    x = 0;
    // Reaches one pixel further than the grid loop.
    while (x <= len) {
      ++x;
      sec += secondsPerPixel;
      int displayTime = (int) sec;
      lastLabelTimeInSeconds = displayTime;
      int labelGroup = (int) (sec / secondsPerLabel);
      if (labelGroup != lastLabelGroup) {
        // Formats m:ss without hours, so 125 s gives 2:05 and 3725 s gives 62:05.
        String timeToDisplay = lastLabelTimeInSeconds / 60 + "";
        int leftOverSeconds = lastLabelTimeInSeconds % 60;
        String extraZero = "";
        if (leftOverSeconds < 10) {
          extraZero = "0";
        }
        String secondsString = extraZero + leftOverSeconds;
        timeToDisplay = timeToDisplay + ":" + secondsString;
        // Center the label horizontally on x.
        canvas.drawText(timeToDisplay, (float) x -
                        (float) (textPaint.measureText(timeToDisplay) * 0.5),
                (int) ((12 * density)),
                textPaint);
        lastLabelGroup = labelGroup;
      }
    }
    if (listener != null) {
      listener.onDrawComplete();
    }
  }
}
