/*
 * Builds a dash effect with intervals of 0 on, 10 off, 10 on and 0 off, with phase 1; one period
 * spans 20 units.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.DashPathEffect

internal class StickerTextViewSecondDashPathEffect : () -> DashPathEffect {
    override fun invoke(): DashPathEffect {
        return DashPathEffect(floatArrayOf(0f, 10f, 10f, 0f), 1f)
    }

    companion object {
        internal val secondDashPathEffectFactory = StickerTextViewSecondDashPathEffect()
    }
}
