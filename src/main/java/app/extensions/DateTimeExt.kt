/*
 * Converts a LocalDateTime to epoch milliseconds or seconds, reading it in the system default time
 * zone.
 */
package app.extensions

import java.time.LocalDateTime
import java.time.ZoneId

fun LocalDateTime.toEpochMillis(): Long =
    atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun LocalDateTime.toEpochSeconds(): Long =
    atZone(ZoneId.systemDefault()).toEpochSecond()
