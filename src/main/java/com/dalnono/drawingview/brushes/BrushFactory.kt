/*
 * Builds the drawing program's fixed set of 36 brushes and hands them back as one array. Each slot
 * is filled in turn by one of four brush kinds (a round brush, a plain bitmap brush, a calligraphy
 * brush and, for most slots, a bitmap brush with random rotation), sized from dimension resources.
 * Every brush gets its own listener object, and each listener is built with the same owner passed
 * to the factory. Because the class is itself a function type, callers can pass it wherever a
 * producer of a brush array is expected. Each call decodes every bitmap and builds new brush
 * objects.
 */
package com.dalnono.drawingview.brushes

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.misalia.wanxiangapp.R
import app.drawing.config.drawing.brushes.RoundBrush
import com.dalnono.drawingview.brushes.stamp_brushes.BitmapBrush
import com.dalnono.drawingview.brushes.stamp_brushes.Calligraphy
import com.dalnono.drawingview.brushes.stamp_brushes.RandRotBitmapBrush

/**
 * Creates the full set of drawing brushes, each wired to a listener bound to [owner].
 */
internal class BrushFactory(private val resources: Resources, private val owner: Brushes) :
    () -> Array<DrawBrush> {
    /**
     * Fills indices 0 through 35 in order and returns the array, so a brush's index is set only by
     * where its block sits here. Moving, inserting or deleting a block shifts every brush after it
     * to a new index and pairs it with a different listener class. Nothing is cached between
     * calls.
     */
    override fun invoke(): Array<DrawBrush> {
        // The array starts with all 36 slots null and is typed nullable until the final cast. The
        // size must match the number of blocks below: adding a brush without growing it throws an
        // index error, and growing it without adding a brush leaves a null slot.
        val brushList = arrayOfNulls<DrawBrush>(36)
        // Both locals are reused for every block, so each brush must get its listener and be
        // stored before the next assignment overwrites them.
        var brush: DrawBrush
        // Declared non-null, so if BitmapFactory.decodeResource returns null for a resource that
        // cannot be decoded, the assignment throws at once instead of passing null into a brush
        // constructor.
        var bitmap: Bitmap

        // Slot 0 is the only brush built without a bitmap besides the calligraphy brush, and it
        // takes its size range from the round-brush dimensions. getDimensionPixelSize converts
        // each dimension to whole pixels for the current display and throws if the resource is
        // missing.
        brush = RoundBrush(
            resources.getDimensionPixelSize(R.dimen.round_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.round_brush_max_size)
        )
        // Each slot gets a listener class numbered one higher than its index, for example index 0
        // gets BrushApplier1 and index 35 gets BrushApplier36.
        brush.propertiesChangeListener = BrushApplier1(owner)
        brushList[0] = brush

        // Slot 1 is the only plain BitmapBrush. Every other stamp slot uses RandRotBitmapBrush.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.brush_0)
        // The size range comes from the bitmap-brush dimensions. The trailing 6 is the same value
        // passed to every bitmap-based brush in this method.
        brush = BitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.bitmap_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.bitmap_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier2(owner)
        brushList[1] = brush

        // Slot 2 uses the pencil bitmap with its own pencil dimensions. From slot 3 on, every
        // bitmap brush shares the stamp minimum and maximum, so changing those two dimensions
        // resizes all of them at once.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.brush_pencil)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.pencil_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.pencil_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier3(owner)
        brushList[2] = brush

        // First of the stamp-sized rotating brushes. The same three-step pattern follows: decode
        // the bitmap, construct the brush with the stamp size range, then attach the matching
        // listener.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.bs)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier4(owner)
        brushList[3] = brush

        // Slot 4 is built without a bitmap. Its range takes the calligraphy minimum and the stamp
        // maximum, and its trailing argument is 1 rather than the 6 given to the bitmap brushes.
        brush = Calligraphy(
            resources.getDimensionPixelSize(R.dimen.calligraphy_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 1
        )
        // The listener is attached after construction, so nothing in the constructor can reach it.
        brush.propertiesChangeListener = BrushApplier5(owner)
        brushList[4] = brush

        // Slots 5 through 35 all repeat one template and differ only in the drawable and the
        // listener class. Adding another brush of this kind means copying a block, using the next
        // index and listener number, and growing the array size.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_soft_edge)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier6(owner)
        brushList[5] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_mbrush)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier7(owner)
        brushList[6] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_watercolor_pen)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier8(owner)
        brushList[7] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_charcoal_prayon)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier9(owner)
        brushList[8] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_crayon)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier10(owner)
        brushList[9] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_needle_pen)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier11(owner)
        brushList[10] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_pen)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier12(owner)
        brushList[11] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_pencil)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier13(owner)
        brushList[12] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_marker_pen)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier14(owner)
        brushList[13] = brush

        // Slots 14 to 16 use the three cloud drawables, and slots 17 and 18 the cartoon cloud
        // pair. Each decode makes its own Bitmap, so no two brushes share one bitmap object.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_cloud_one)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier15(owner)
        brushList[14] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_cloud_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier16(owner)
        brushList[15] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_cloud_three)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier17(owner)
        brushList[16] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_cartoon_white_clouds)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier18(owner)
        brushList[17] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_cartoon_white_clouds_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier19(owner)
        brushList[18] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_enbula_pan)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier20(owner)
        brushList[19] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_enbula_two_pan)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier21(owner)
        brushList[20] = brush

        // The leaf and tree stamps run from slot 21 to slot 26, in pairs, with the same stamp size
        // range as the other rotating brushes.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_maple_leaves)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier22(owner)
        brushList[21] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_maple_leaves_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier23(owner)
        brushList[22] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_tree_one)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier24(owner)
        brushList[23] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_tree_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier25(owner)
        brushList[24] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_leaf_one)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier26(owner)
        brushList[25] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_leaf_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier27(owner)
        brushList[26] = brush

        // Slot 27 begins the last run of themed stamps: bubble, two stream-smoke, two smoke, two
        // lightning and two snowflake drawables, in that order.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_water_bubble)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier28(owner)
        brushList[27] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_stream_smoke)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier29(owner)
        brushList[28] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_stream_smoke_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier30(owner)
        brushList[29] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_smoke_one)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier31(owner)
        brushList[30] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_smoke_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier32(owner)
        brushList[31] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_lightning)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier33(owner)
        brushList[32] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_lightning_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier34(owner)
        brushList[33] = brush

        // The last two blocks fill slots 34 and 35, the final indices the 36-slot array allows.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_snowflake_one)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        brush.propertiesChangeListener = BrushApplier35(owner)
        brushList[34] = brush

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.draw_snowflake_two)
        brush = RandRotBitmapBrush(
            bitmap,
            resources.getDimensionPixelSize(R.dimen.stamp_brush_min_size),
            resources.getDimensionPixelSize(R.dimen.stamp_brush_max_size), 6
        )
        // BrushApplier36 is the highest listener number, matching the last index 35.
        brush.propertiesChangeListener = BrushApplier36(owner)
        brushList[35] = brush

        // The cast turns the nullable array into a non-null array type without checking its
        // elements. That type is correct only because every index from 0 to 35 is assigned above.
        // A skipped slot would keep a null hidden behind a non-null type, and the error would show
        // up later, where the array is read, rather than here.
        return brushList as Array<DrawBrush>
    }
}
