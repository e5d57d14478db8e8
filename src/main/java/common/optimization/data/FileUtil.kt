/*
 * Helpers that map a path's extension to a MIME type and read a media file's duration in
 * milliseconds.
 */
package common.optimization.data

import android.media.MediaMetadataRetriever
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

fun File.getMimeType(): String {
    val type = "*/*"
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.toString()) ?: return type
    val mime = MimeTypeMap.getSingleton()
    return mime.getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)) ?: type
}

fun String.getMimeTypeFromPath(): String {
    return File(this).getMimeType()
}

/**
 * Returns 0 when the duration is missing or reading fails. The retriever is released either way.
 */
fun videoDuration(path: String): Long {
    val mmr = MediaMetadataRetriever()
    return try {
        mmr.setDataSource(path)
        // A missing duration makes the !! throw, and the catch below turns that into 0.
        return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    } finally {
        mmr.release()
    }
}
