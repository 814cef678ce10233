/*
 * Both operations suspend, so call them from a coroutine; modify's needToModifyFile defaults to
 * false.
 */
package app.create.release

/**
 * Puts a release or a change of a work (and its episode) into the local table and enqueues the
 * worker that uploads it.
 */
interface EpisodeReleaseManager {

    suspend fun release(isSubmit: Boolean)

    suspend fun modify(needToModifyFile: Boolean = false, isSubmit: Boolean)
}
