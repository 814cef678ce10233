/*
 * Only the last _W-H match counts: "x_1-2_800-1600" gives 800 to 1600.
 */
package app.util.ext

/**
 * The picture size that an uploaded image's key carries as "_width-height" (UploadFileManger adds
 * it): "cartoon/ab_800-1600!0" gives 800 to 1600. A key without it gives 0 to 0.
 */
fun parseSize(path: String): Pair<Int, Int> {
    val size = Regex("_(\\d+)-(\\d+)").findAll(path).lastOrNull() ?: return 0 to 0
    // Digit runs too long for an Int throw NumberFormatException.
    return size.groupValues[1].toInt() to size.groupValues[2].toInt()
}
