/*
 * Builds a new dash effect on each call: 10-unit dashes and 10-unit gaps with phase 1, so each
 * period spans 20 units.
 */
package com.dalnono.drawingview.custom_view

import android.graphics.DashPathEffect

internal class StickerTextViewFirstDashPathEffect : () -> DashPathEffect {
    override fun invoke(): DashPathEffect {
        return DashPathEffect(floatArrayOf(10f, 10f), 1f)
    }

    companion object {
        internal val firstDashPathEffectFactory = StickerTextViewFirstDashPathEffect()
    }
}
