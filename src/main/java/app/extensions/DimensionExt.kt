package app.extensions

import android.content.res.Resources

// Convert DP to Pixel
fun Float.dpToPxFloat(): Float {
    return (this * Resources.getSystem().displayMetrics.density + 0.5f)
}

// Convert DP to Pixel
fun Int.dpToPx(): Int {
    // Adding 0.5 rounds to nearest: 3dp at density 2.625 is 7.875, giving 8.
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

// Convert SP to Pixel
fun Float.spToPxFloat(): Float {
    return (this * Resources.getSystem().displayMetrics.scaledDensity)
}

// Convert SP to Pixel
fun Int.spToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
