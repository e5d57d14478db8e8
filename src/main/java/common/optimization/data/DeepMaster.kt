/*
 * Scans the public Download folder and the MediaStore video and audio collections, keeping each
 * result list sorted largest first, and deletes the entries the user selected. findAll fills
 * downloadFiles, then videoFiles, then audioFiles, reporting each found file to the progress
 * callback. clearFiles prunes those same lists, so it only has entries to remove after findAll has
 * run. totalCacheSize is recomputed from the three lists on every read.
 */
package common.optimization.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import common.optimization.data.files.LargeFile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 深度的检索、清理公共目录下的垃圾文件
 */
@Singleton
class DeepMaster @Inject constructor(@ApplicationContext private val context: Context): FileMaster<LargeFile>() {

    var downloadFiles: List<LargeFile> = emptyList()
        private set

    var videoFiles: List<LargeFile> = emptyList()
        private set

    var audioFiles: List<LargeFile> = emptyList()
        private set

    private val downloadPath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /**
     * A file that appears both under Download and in a media collection is counted once per list.
     */
    val totalCacheSize: Long
        get() = downloadFiles.sumOf { it.size() } + videoFiles.sumOf { it.size() } + audioFiles.sumOf { it.size() }


    /**
     * 查找          下载、视频、音频文件
     * @param progress suspend (LargeFile) -> Unit
     */
    suspend fun findAll(progress: suspend (LargeFile) -> Unit) {
        // The three scans run one after another on the IO dispatcher, and progress is invoked
        // there rather than on the main thread.
        withContext(Dispatchers.IO) {
            // 检索所有目录文件（Download）
            findDownloads(progress)

            // 检索所有媒体文件
            videoFiles = findFromMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, progress)
            audioFiles = findFromMediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, progress)
        }
    }

    private suspend fun findDownloads(progress: suspend (LargeFile) -> Unit) {
        // A set drops entries that LargeFile treats as equal before sorting.
        val files = mutableSetOf<LargeFile>()
        File(downloadPath)
            .walk()
            .filter { !it.isDirectory && it.length() > 1024 } // 忽略文件夹和不超过 1KB 的文件
            .forEach { file ->
                files.add(LargeFile(file).also {
                    progress(it)
                })
            }
        downloadFiles = files.sortedByDescending { it.size() }
    }

    private suspend fun findFromMediaStore(externalUri: Uri, progress: suspend (LargeFile) -> Unit): List<LargeFile> {
        val files = mutableSetOf<LargeFile>()

        try {
            // A null projection asks for every column, and a null cursor simply leaves the list
            // empty.
            context.contentResolver.query(externalUri, null, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    try {
                        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                        val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)

                        // A null path or size throws here; the catch below logs it and skips only
                        // that row.
                        val data = cursor.getStringOrNull(dataIndex)!!
                        val size = cursor.getLongOrNull(sizeIndex)!!

                        files.add(LargeFile(File(data), size).also {
                            progress(it)
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // If the query itself fails, the error is logged and an empty list is returned.
            e.printStackTrace()
        }

        return files.sortedByDescending { it.size() }
    }



    /**
     * 清理            下载、视频、音频文件 (下载文件夹,多媒体文件夹)
     * @param files List<LargeFile>
     * @param progress Function1<LargeFile, Unit>
     */
    override suspend fun clearFiles(files: List<LargeFile>, progress: (LargeFile) -> Unit) {
        // The lists are copied first so the public ones are swapped in only after every deletion
        // finishes.
        val newDownloadList = downloadFiles.toMutableList()
        val newVideoList = videoFiles.toMutableList()
        val newAudioList = audioFiles.toMutableList()
        withContext(Dispatchers.IO) {
            // Only selected entries are deleted, and each is removed from all three copies because
            // the caller's list may mix sources.
            files.filter { it.isSelect }.forEach {
                it.apply {
                    delete()
                    newDownloadList.remove(it)
                    newVideoList.remove(it)
                    newAudioList.remove(it)
                    // Unlike findAll's callback, this progress callback runs on the main thread
                    // once per deleted file.
                    withContext(Dispatchers.Main) {
                        progress(it)
                    }
                }
            }
        }
        downloadFiles = newDownloadList
        videoFiles = newVideoList
        audioFiles = newAudioList
    }
}
