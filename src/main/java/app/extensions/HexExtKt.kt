/*
 * Formats an Int as '#' plus lowercase, unpadded hex, e.g. 255 gives "#ff".
 */
package app.extensions

fun Int.toHexTag():String{
    return "#${Integer.toHexString(this)}"
}
