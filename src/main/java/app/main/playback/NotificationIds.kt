/*
 * Holds one fixed integer id for the now-playing notification.
 */
package app.main.playback

const val NOW_PLAYING_NOTIFICATION_ID = 0xB339
