package common.optimization.data.files

data class AppCacheFile(private val packageName: String, private val cacheSize: Long) : CommonCacheFile {
    /**
     * Returns the package name, not a filesystem path.
     */
    override fun path() = packageName
    override fun size() = cacheSize

    override fun delete(deleteCallback: (CommonCacheFile) -> Unit) {
    }
}
