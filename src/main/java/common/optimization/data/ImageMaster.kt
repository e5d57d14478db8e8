/*
 * Queries the device's MediaStore for external images on the IO dispatcher and splits them into
 * screenshot, large and remaining gallery lists, which callers read after findAll returns.
 * clearFiles handles the selected entries and removes them from all four lists. Until findAll has
 * run, every list is empty and the total is zero. Each list is replaced as a whole rather than
 * changed in place, so a list a caller already holds keeps its old contents.
 */
package common.optimization.data

import android.content.Context
import android.provider.MediaStore
import common.optimization.data.files.ImageFile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ImageMaster @Inject constructor(
    @ApplicationContext private val context: Context
) : FileMaster<ImageFile>() {
    private var allFiles: List<ImageFile> = listOf()
    var screenshotFiles: List<ImageFile> = listOf()
        private set
    var largeImageFiles: List<ImageFile> = listOf()
        private set
    var galleryFiles: List<ImageFile> = listOf()
        private set

    suspend fun findAll() = withContext(Dispatchers.IO) {
        val imageSet = mutableSetOf<ImageFile>()

        try {
            context.contentResolver
                .query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null
                )
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // A row missing a path or size throws at the !! below and is only logged,
                        // so that image is left out and the loop moves on to the next row.
                        try {
                            val imagePathIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            val sizeIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                            val path = cursor.getString(imagePathIndex)!!
                            val size = (if (cursor.isNull(sizeIndex)) null else cursor.getLong(
                                sizeIndex
                            ))!!
                            val imageFile = ImageFile(File(path), size)
                            imageSet.add(imageFile)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Largest first, and the filters below keep this order, so every derived list is also
        // sorted by descending size.
        allFiles = (imageSet.sortedByDescending { it.size() })
        screenshotFiles =
            allFiles.filter { it.path().contains("screenshot", true) }
        // 5 * 1024 * 1024 is 5,242,880 bytes, and an image of exactly that size counts as large. A
        // screenshot this big lands in both lists.
        largeImageFiles = allFiles.filter { it.size() >= 5 * 1024 * 1024 }
        // Gallery keeps only what is in neither list, so it never overlaps the other two.
        galleryFiles = allFiles.toMutableList().apply {
            removeAll(screenshotFiles)
            removeAll(largeImageFiles)
        }
    }

    /**
     * Total in bytes over every image from the last findAll that clearFiles has not deleted since.
     */
    fun getTotalCacheSize(): Long {
        var cacheSize = 0L
        for (file in allFiles) cacheSize += file.size()
        return cacheSize
    }

    override suspend fun clearFiles(
        files: List<ImageFile>,
        progress: (ImageFile) -> Unit
    ) {
        // Edits go to copies that are published only after the loop, so readers see the old lists
        // until every selected file is handled.
        val newScreenshotFiles = screenshotFiles.toMutableList()
        val newLargeImageFiles = largeImageFiles.toMutableList()
        val newGalleryFiles = galleryFiles.toMutableList()
        val newAllFiles = allFiles.toMutableList()
        withContext(Dispatchers.IO) {
            // Entries not selected are skipped, and progress runs on the main thread once for each
            // selected file.
            files.filter { it.isSelect }.forEach {
                it.delete()
                newScreenshotFiles.remove(it)
                newLargeImageFiles.remove(it)
                newGalleryFiles.remove(it)
                newAllFiles.remove(it)
                withContext(Dispatchers.Main) { progress(it) }
            }
        }
        screenshotFiles = newScreenshotFiles
        largeImageFiles = newLargeImageFiles
        galleryFiles = newGalleryFiles
        allFiles = newAllFiles
    }

}
