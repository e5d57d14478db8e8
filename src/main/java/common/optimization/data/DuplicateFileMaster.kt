/*
 * Finds files on external storage with identical content and deletes the ones the user selected.
 * findDuplicateFiles walks the tree and buckets files by extension plus size. It hashes only files
 * in buckets with more than one member and groups files with equal MD5 hashes. It then publishes
 * duplicateMap, keyed by hash together with the newest and oldest copy, and duplicateFiles, the
 * flat list sorted by size in descending order. clearCache must run after a scan, because it works
 * only on duplicateFiles; it deletes entries whose isSelect flag is set and prunes them from both
 * results.
 */
package common.optimization.data

import android.os.Environment
import common.optimization.data.files.DuplicateFile
import org.cylavo.clean.utils.FileUtils
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Singleton
class DuplicateFileMaster @Inject constructor() {

    /**
     * Identifies one group of identical content; the newest and oldest copies are carried along
     * but play no part in equality or hashing.
     */
    data class Key(
        val key: String,
        val lastModifiedDF: DuplicateFile,
        val minModifiedDF: DuplicateFile
    ) {
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            // After an exact class check, only the hash string decides equality, so two Keys with
            // the same hash but different files are equal, which matches hashCode below.
            if (other.javaClass != Key::class.java) return false
            return key == (other as Key).key
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    private val externalDirectory: File = File(Environment.getExternalStorageDirectory().absolutePath)
    var duplicateFiles: List<DuplicateFile> = emptyList()
        private set
    /**
     * The setter is public, so callers may replace the map; findDuplicateFiles overwrites it
     * wholesale at the end of each scan.
     */
    var duplicateMap: HashMap<Key, List<DuplicateFile>> = HashMap()

    /**
     * We are making an assumption that a duplicate files have the same size.
     */
    suspend fun findDuplicateFiles() {
        withContext(Dispatchers.Default) {
            val buckets = HashMap<String, MutableList<DuplicateFile>>()
            val hashGroups = HashMap<String, MutableList<DuplicateFile>>()
            val duplicateHashes = HashMap<String, List<DuplicateFile>>()
            // Returning false from onEnter skips a hidden directory's whole subtree, and files of
            // five bytes or fewer are dropped before bucketing.
            val allFiles = File(externalDirectory.absolutePath).walk()
                .onEnter { dir ->
                    !dir.isHidden
                }
                .filter { file -> !file.isDirectory }
                .filter { it.length() > 5 }
            for (file in allFiles) {
                val tempFile = DuplicateFile(file.length().toString(), file)
                // The bucket key joins the extension and size text, so files are hash-compared
                // only when both agree.
                val key = tempFile.getExtension() + tempFile.size()
                buckets.getOrPut(key) { mutableListOf() }.apply { add(tempFile) }
            }
            val duplicateItems: MutableList<DuplicateFile> = mutableListOf()
            val duplicates = HashMap<Key, List<DuplicateFile>>()
            // select only those entries that have more than one entry(potential duplicates)

            buckets.filter { it.value.size > 1 }.forEach { entry ->
                entry.value.forEach { duplicateFile ->
                    val md5 = with(FileUtils) { File(duplicateFile.path()).md5() }
                    hashGroups.getOrPut(md5) { mutableListOf() }.run { add(DuplicateFile(md5, File(duplicateFile.path()))) }
                }
                hashGroups.filter { it.value.size > 1 }.forEach { entryHashToFileMap ->
                    // Joined with a group of the same content found in an earlier bucket.
                    duplicateHashes[entryHashToFileMap.key] =
                        duplicateHashes[entryHashToFileMap.key].orEmpty() + entryHashToFileMap.value
                }
                // Cleared per bucket, so only files of one bucket are compared with each other.
                hashGroups.clear()
            }

            duplicateHashes.toList().forEach { (hash, files) ->
                duplicateItems.addAll(files)
                val latestModifiedItem = files.maxByOrNull { it.getLastModify() }
                val lowestModifiedItem = files.minByOrNull { it.getLastModify() }
                // Every group here holds at least two files, so maxByOrNull and minByOrNull never
                // return null and the !! cannot throw.
                duplicates.put(Key(hash, latestModifiedItem!!, lowestModifiedItem!!), files)
            }

            // Results are assigned only after the whole scan, so readers keep seeing the previous
            // results until then.
            duplicateMap = duplicates
            duplicateFiles = duplicateItems.sortedByDescending { it.size() }
        }
    }

    /**
     * Delete duplicate files
     *
     * @param progress [(DuplicateFile) -> Unit] Progress callback
     */
    suspend fun clearCache(progress: ((DuplicateFile) -> Unit)) {
        withContext(Dispatchers.IO) {
            // Only entries marked through isSelect are deleted; the rest of the list is left as it
            // is.
            val duplicatesToDelete = duplicateFiles.filter { it.isSelect }
            duplicatesToDelete.forEach {
                it.delete()
                // Each file is deleted before the pause and before the callback, which runs on the
                // main thread once per file, in list order.
                delay(50)
                withContext(Dispatchers.Main) {
                    progress(it)
                }
            }
            // Deleted files leave the results, so they are not shown or deleted again.
            val deleted = duplicatesToDelete.toSet()
            duplicateFiles = duplicateFiles - deleted
            duplicateMap.replaceAll { _, files -> files - deleted }
        }
    }

}
