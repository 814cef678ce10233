/*
 * Declares the package for the bottom view behavior code and a private log tag string.
 */
package app.ui.bottomview

private const val TAG = "BottomViewBehavior"
