/*
 * Both callbacks name the row by its position in the list.
 */
package app.ui.base

/**
 * A download of a list's row: its progress in percent, or its failure.
 */
interface DownloadListener {
    fun onProgress(position: Int, progress: Int)

    fun onFailure(position: Int)
}
