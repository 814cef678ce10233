package file.picker.base.model

/**
 * A file that the picker lists: its path, its name with the extension, its size in bytes and its
 * last change, both as text.
 */
data class FileInfo(
    val filePath: String,
    val fileName: String,
    val fileSize: String,
    val modifyDate: String,
)
