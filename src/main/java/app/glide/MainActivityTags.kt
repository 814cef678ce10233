/*
 * Declares a log tag string that is private to this file.
 */
package app.glide

private const val TAG = "MainActivityVariantObse"
