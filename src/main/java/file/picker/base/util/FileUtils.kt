package file.picker.base.util

import file.picker.base.model.FileInfo
import java.io.File

class FileUtils {

    /**
     * The files directly in the folder [path] whose extension is one of [formats] (any, when null)
     * and whose size lies in [minFileSize]..[maxFileSize]; none when the folder can't be read.
     */
    fun listFiles(
        path: String,
        formats: Array<String>?,
        minFileSize: Long,
        maxFileSize: Long,
    ): ArrayList<FileInfo>? {
        val files = File(path).listFiles() ?: emptyArray()
        return files.filter { file ->
            file.isFile && file.length() in minFileSize..maxFileSize &&
                (formats == null || formats.any { it.equals(file.extension, true) })
        }.mapTo(arrayListOf()) {
            FileInfo(it.path, it.name, it.length().toString(), (it.lastModified() / 1000).toString())
        }
    }
}
