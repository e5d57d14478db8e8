/*
 * Scans shared external storage for files above a size threshold and keeps them, largest first, in
 * largeFiles. findLargeFiles should run before clearFiles, because clearFiles rebuilds the list
 * from largeFiles and only drops the entries it deletes. File work runs on the IO dispatcher, and
 * progress callbacks run on the main thread.
 */
package common.optimization.data

import android.os.Environment
import common.optimization.data.files.LargeFile
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Singleton
class LargeFileMaster @Inject constructor(): FileMaster<LargeFile>() {

    private val externalDirectory = File(Environment.getExternalStorageDirectory().absolutePath)
    private val externalAndroidDirectory = File(externalDirectory, "Android")
    private val externalDataDirectory = File(externalAndroidDirectory, "data")

    var largeFiles: List<LargeFile> = emptyList()
        private set

    val totalCacheSize: Long get() = largeFiles.sumOf { it.size() }

    /**
     * With the default 5 MB, the threshold is 5242880 bytes, and a file must be strictly larger to
     * be kept.
     */
    suspend fun findLargeFiles(minMB: Float = 5f, progress: (suspend (LargeFile) -> Unit)? = null) = withContext(Dispatchers.IO) {
        val result = mutableListOf<LargeFile>()
        // Megabytes to bytes
        val minSize = minMB * 1048576
        // Hidden folders and Android/data are not walked into
        File(externalDirectory.absolutePath).walk().onEnter {
            // A false result skips that directory and its whole subtree.
            !it.isHidden && it != externalAndroidDirectory && it != externalDataDirectory
        }.filter { !it.isDirectory && it.length() > minSize }.forEach { file ->
            val targetFile = LargeFile(file)
            targetFile.size()
            result.add(targetFile)
            if (progress != null) {
                withContext(Dispatchers.Main) {
                    progress(targetFile)
                }
                // This pause between updates happens only when a progress callback is given.
                delay(32)
            }
        }
        // The list is replaced only after the whole walk finishes.
        largeFiles = result.sortedByDescending { it.size() }
    }

    override suspend fun clearFiles(files: List<LargeFile>, progress: (LargeFile) -> Unit) {
        // Files that are not selected stay in this snapshot.
        val remaining = largeFiles.toMutableList()
        withContext(Dispatchers.IO) {
            files.filter { it.isSelect }.forEach { file ->
                file.delete()
                remaining.remove(file)
                delay(50)
                withContext(Dispatchers.Main) {
                    progress(file)
                }
            }
        }
        largeFiles = remaining
    }
}
