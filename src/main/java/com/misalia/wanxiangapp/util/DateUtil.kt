package com.misalia.wanxiangapp.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Dates as the server writes them, "yyyy-MM-dd HH:mm:ss".
 */
object DateUtil {
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Null for a null, empty or malformed text.
     */
    fun parseDateTime(text: String?): LocalDateTime? {
        if (text.isNullOrEmpty()) return null
        return try {
            LocalDateTime.parse(text, dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    fun formatTime(millis: Long): String =
        dateTimeFormatter.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()))

    /** A time in seconds, as the server gives it, like formatTime. */
    fun format(seconds: Long): String = formatTime(seconds * 1000)
}
