/*
 * Cache entry with a fixed path and size. Its delete does nothing and never calls the callback.
 */
package common.optimization.data.files

data class AppCacheFile(private val path: String, private val size: Long) : CommonCacheFile {
    override fun path() = path
    override fun size() = size

    override fun delete(deleteCallback: (CommonCacheFile) -> Unit) {
    }
}
