/*
 * Stores one episode of a work as a Room row keyed by works_id plus episode, with several fields
 * holding comma-separated lists. Derived getters split those strings on each call: path fields
 * into arrays, originPath into folder and file name, and workerUUID with workerName into paired id
 * and name maps.
 */
package com.misalia.wanxiangapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import java.util.UUID

@Entity(
    tableName = "episode_data", primaryKeys = ["works_id", "episode"]
)
/**
 * tempPath has no ColumnInfo but is not ignored, so Room stores it under its field name; wordCount
 * is never persisted.
 */
class EpisodeData(
    @ColumnInfo(
        name = "works_id"
    ) var worksId: String = "",
    @ColumnInfo(
        name = "episode"
    ) var episode: String = "",
    @ColumnInfo(
        name = "name"
    ) var name: String = "",
    @ColumnInfo(
        name = "desc"
    ) var desc: String = "",
    @ColumnInfo(
        name = "cateId"
    ) var cateId: String = "",
    @ColumnInfo(
        name = "cover"
    ) var cover: String = "",
    @ColumnInfo(
        name = "path"
    ) var path: String = "",
    @ColumnInfo(
        name = "local_path"
    ) var localPath: String = "",
    var tempPath: String = "",
    @ColumnInfo(
        name = "local_cover"
    ) var localCover: String = "",
    @ColumnInfo(
        name = "edit"
    ) var edit: Boolean = false,
    @ColumnInfo(
        name = "approvalStatus"
    ) var approvalStatus: Int = 0,
    @ColumnInfo(
        name = "origin_path"
    ) var originPath: String = "",
    @ColumnInfo(
        name = "service_paths"
    ) var servicePaths: String = "",
    @ColumnInfo(
        name = "file_uuid"
    ) var fileUUID: String = "",
    @ColumnInfo(
        name = "file_type"
    ) var fileType: Int = 0,
    @ColumnInfo(
        name = "id"
    ) var id: String = UUID.randomUUID().toString(),
    @ColumnInfo(
        name = "progress"
    ) var progress: Int = 0,
    @ColumnInfo(
        name = "worker_uud"
    ) var workerUUID: String = "",
    @ColumnInfo(
        name = "worker_name"
    ) var workerName: String = "",
    @ColumnInfo(
        name = "release_date"
    ) var releaseDate: String? = null,
    @Ignore
    var wordCount: Long? = null,
) {
    // Declared outside the constructor but still a Room column, so a loaded row gets it set after
    // construction.
    @ColumnInfo(name = "retry_count")
    var retryCount: Int = 0

    // originPath holds the service folder and file name separated by a comma
    var servicePath: String
        get() = originPath.replace(",", "")
        set(value) {
            // Stores the raw value, so a later read strips its commas again, e.g. "dir,a.mp4"
            // reads back as "dira.mp4".
            originPath = value
        }

    // Empty strings give null, letting getWorkerArray treat a missing list like a mismatch.
    private fun getWorkerNames() = if (workerName.isNotEmpty()) {
        workerName.split(",")
    } else {
        null
    }

    private fun getWorkerUUIDs() = if (workerUUID.isNotEmpty()) {
        workerUUID.split(",")
    } else {
        null
    }


    // An empty string splits to one empty element, not an empty array.
    val localPaths: Array<String>
        get() = localPath.split(",").toTypedArray()

    val paths: Array<String>
        get() = path.split(",").toTypedArray()

    val tempPaths: Array<String>
        get() = tempPath.split(",").toTypedArray()

    fun getServiceFileName(): String {
        val split = originPath.split(",")
        return when (split.size) {
            // Exactly two parts are required: "dir,a.mp4" gives "a.mp4", while "dir" or "a,b,c"
            // give "".
            2 -> split[1]
            else -> ""
        }
    }

    fun getServiceFolder(): String {
        // With no comma the whole string comes back as the folder.
        return originPath.split(",")[0]
    }

    fun getWorkerArray(): Array<HashMap<String, String>>? {
        val workerUUIDs = getWorkerUUIDs()
        val workerNames = getWorkerNames()
        // Lists pair by index, so "u1,u2" with "Ann" returns null rather than a partial array.
        if (workerNames.isNullOrEmpty() || workerUUIDs.isNullOrEmpty() || workerNames.size != workerUUIDs.size) return null
        return Array(workerUUIDs.size) {
            HashMap<String, String>().apply {
                put("id", workerUUIDs[it])
                put("name", workerNames[it])
            }
        }
    }
}
