/*
 * Integer media type codes, shared as top-level constants.
 */
package app.media

const val TYPE_VIDEO = 3
const val TYPE_MUSIC = 6
