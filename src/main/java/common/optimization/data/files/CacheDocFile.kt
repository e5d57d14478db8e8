/*
 * Wraps a nullable DocumentFile as a cache entry and remembers its size after the first lookup.
 */
package common.optimization.data.files

import androidx.documentfile.provider.DocumentFile
import org.cylavo.clean.utils.FileUtils

class CacheDocFile(private var file: DocumentFile?) : CommonCacheFile {

    private var size: Long? = null

    override fun path(): String? {
        return file?.uri?.path
    }

    override fun size(): Long {
        if (size != null) {
            return size!!
        }

        // The size is computed once through FileUtils. Later calls reuse it, even if the file has
        // changed.
        size = FileUtils.fileSize(file)
        return size!!
    }

    override fun delete(deleteCallback: (CommonCacheFile) -> Unit) {
        // The callback runs before any deletion, with this entry.
        deleteCallback(this)
        if (file?.isDirectory == true) {
            // For a directory, this deletes each listed child, not the directory itself.
            file?.listFiles()?.forEach { it.delete() }
        } else {
            file?.delete()
        }
    }
}
