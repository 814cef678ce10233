/*
 * Represents a reminder offset as a second count plus a display label, and offers a fixed list of
 * choices. findOrCreate looks up a stored second value in a list and, if it is absent, builds an
 * entry using the largest whole unit that fits. Equality and hashing use only the second field, so
 * a derived entry equals any list entry with the same offset.
 */
package app.checklist.model

import java.util.concurrent.TimeUnit

class RemindTime private constructor() {
    companion object {
        private const val SECONDS_PER_MINUTE = 60
        private const val SECONDS_PER_HOUR = 3600
        private const val SECONDS_PER_DAY = 86400

        /**
         * -1 marks the entry with no offset and 0 marks the due moment; both use the label
         * constructor, so their count stays 0.
         */
        val ITEMS = listOf(
            RemindTime("无", -1L),
            RemindTime("任务到期时", 0L),
            RemindTime(5L, TimeUnit.MINUTES),
            RemindTime(10L, TimeUnit.MINUTES),
            RemindTime(15L, TimeUnit.MINUTES),
            RemindTime(1L, TimeUnit.HOURS),
            RemindTime(2L, TimeUnit.HOURS),
            RemindTime(1L, TimeUnit.DAYS),
            RemindTime(2L, TimeUnit.DAYS)
        )

        /**
         * Divides by the largest fitting unit and truncates: 5400 seconds gives 1 hour and 90
         * gives 1 minute, so the label can lose part of the input. Values below 60, including 0
         * and negatives, fall to the -1 entry.
         */
        private fun fromSeconds(seconds: Long): RemindTime {
            return when {
                seconds in SECONDS_PER_MINUTE until SECONDS_PER_HOUR -> {
                    RemindTime(seconds / SECONDS_PER_MINUTE, TimeUnit.MINUTES)
                }

                seconds in SECONDS_PER_HOUR until SECONDS_PER_DAY -> {
                    RemindTime(seconds / SECONDS_PER_HOUR, TimeUnit.HOURS)
                }

                seconds >= SECONDS_PER_DAY -> {
                    RemindTime(seconds / SECONDS_PER_DAY, TimeUnit.DAYS)
                }

                else -> RemindTime("无", -1L)
            }
        }

        /**
         * When no entry's second matches, the returned index is -1 alongside the built entry, so
         * callers can tell a list hit from a derived one.
         */
        fun findOrCreate(seconds: Long, list: List<RemindTime>): Pair<Int, RemindTime> {
            val index = list.indexOfFirst { it.second == seconds }

            val reminder = if (index != -1) {
                list[index]
            } else {
                fromSeconds(seconds)
            }

            return index to reminder
        }
    }

    var displayValue: String = ""
        private set

    var count: Long = 0
        private set

    var second: Long = 0
        private set

    constructor(displayValue: String, second: Long) : this() {
        this.displayValue = displayValue
        this.second = second
    }

    constructor(count: Long, unit: TimeUnit) : this() {
        this.count = count
        // For 2 DAYS this stores 172800 seconds.
        this.second = unit.toSeconds(count)
        this.displayValue = count.toString() + unitLabel(unit)
    }

    private fun unitLabel(unit: TimeUnit): String {
        return when (unit) {
            TimeUnit.MINUTES -> "分钟"
            TimeUnit.HOURS -> "小时"
            TimeUnit.DAYS -> "天"
            else -> ""
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is RemindTime) {
            // Labels and count are ignored, so two entries are equal whenever their seconds are
            // equal.
            this.second == other.second
        } else {
            other == null
        }
    }

    override fun hashCode(): Int {
        return second.hashCode()
    }
}
