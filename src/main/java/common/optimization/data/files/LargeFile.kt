/*
 * Cache file that adds its name, a mutable selection flag, and a MIME type looked up through
 * FileUtils on every call.
 */
package common.optimization.data.files

import java.io.File
import org.cylavo.clean.utils.FileUtils

open class LargeFile(
    file: File,
    size: Long? = null
) : CacheFile(file, size) {
    val name = file.name
    var isSelect = false

    fun getMimeType() = FileUtils.getMimeType(file)
}
