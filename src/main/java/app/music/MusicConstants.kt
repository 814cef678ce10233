/*
 * Holds a private log tag that only this file can see.
 */
package app.music

private const val TAG = "MusicControllerService"
