/*
 * File-backed cache entry whose size is either passed in or computed lazily and then kept.
 * Deletion goes through FileUtils.deleteFile, which hands Files to a callback.
 */
package common.optimization.data.files

import java.io.File
import org.cylavo.clean.utils.FileUtils

open class CacheFile(
    protected var file: File, internal var size: Long? = null
) : CommonCacheFile {

    override fun path(): String {
        return file.path
    }

    override fun size(): Long {
        if (size != null) {
            return size!!
        }

        size = FileUtils.fileSize(file)
        return size!!
    }

    override fun delete(deleteCallback: (CommonCacheFile) -> Unit) {
        FileUtils.deleteFile(file) {
            // Each reported File is wrapped in a new CacheFile that carries this entry's size.
            deleteCallback(CacheFile(it, size))
        }
    }

    fun getLastModify() = file.lastModified()

    fun getExtension(): String = file.extension.lowercase()
}
