/*
 * Classifies a path or URI string as image, video or audio, and picks the matching MediaStore
 * external collection URI. The fast checks only compare the string's ending with fixed extension
 * lists, ignoring case. The slow checks also ask FileUtils for a MIME type and test for the
 * collection URI as a prefix. getFileExtUri tries image, then video, then audio, and otherwise
 * falls back to the general external files collection.
 */
package common.optimization.data

import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.cylavo.clean.utils.FileUtils

/**
 * The getter builds a new array on every access.
 */
val photoExtensions: Array<String>
    get() = arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".apng", ".avif")

val videoExtensions: Array<String>
    get() = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp")

val audioExtensions: Array<String>
    get() = arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac")

fun String.isImageFast() = photoExtensions.any { this.endsWith(it, true) }

fun String.isAudioFast() = audioExtensions.any { this.endsWith(it, true) }

fun String.isVideoFast() = videoExtensions.any { this.endsWith(it, true) }

fun String.isImageSlow(): Boolean {
    // The MIME lookup runs only when the extension test fails. The URI prefix test runs only when
    // both of the earlier tests fail.
    return isImageFast() || FileUtils.getMimeType(File(this)).startsWith("image")
            || startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
}

fun String.isVideoSlow(): Boolean {
    return isVideoFast() || FileUtils.getMimeType(File(this)).startsWith("video")
            || startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())
}

fun String.isAudioSlow(): Boolean {
    return isAudioFast() || FileUtils.getMimeType(File(this)).startsWith("audio")
            || startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString())
}

/**
 * The order decides ties: for example, "clip.MP4" goes to the video collection unless the image
 * MIME or image URI test matches first.
 */
fun getFileExtUri(path: String): Uri = when {
    path.isImageSlow() -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    path.isVideoSlow() -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    path.isAudioSlow() -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    else -> MediaStore.Files.getContentUri("external")
}
