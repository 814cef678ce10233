/*
 * Three distinct integer codes, 1 to 3: created, success and error.
 */
package app.main.playback

const val STATE_CREATED = 1
const val STATE_SUCCESS = 2
const val STATE_ERROR = 3
