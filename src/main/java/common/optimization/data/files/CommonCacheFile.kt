/*
 * Shared contract for cache entries: a nullable path, a size, and deletion with a callback.
 */
package common.optimization.data.files

interface CommonCacheFile {
    fun path(): String?
    fun size(): Long
    fun delete(deleteCallback: (CommonCacheFile) -> Unit = {})
}
