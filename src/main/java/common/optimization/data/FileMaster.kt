/*
 * Declares a suspending contract for deleting a list of cache files with per-file progress.
 */
package common.optimization.data

import common.optimization.data.files.CommonCacheFile

abstract class FileMaster<F : CommonCacheFile> {

    abstract suspend fun clearFiles(files: List<F>, progress: (file: F) -> Unit)
}
