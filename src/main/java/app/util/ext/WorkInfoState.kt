/*
 * Groups WorkInfo.State values into failed, running and success flags; BLOCKED counts as failed,
 * ENQUEUED as running, and no state sets two flags.
 */
package app.util.ext

import androidx.work.WorkInfo

val WorkInfo.State.failed: Boolean
    get() {
        return this == WorkInfo.State.FAILED || this == WorkInfo.State.CANCELLED || this == WorkInfo.State.BLOCKED
    }

val WorkInfo.State.running: Boolean
    get() {
        return this == WorkInfo.State.RUNNING || this == WorkInfo.State.ENQUEUED
    }

val WorkInfo.State.success: Boolean
    get() {
        return this == WorkInfo.State.SUCCEEDED
    }
