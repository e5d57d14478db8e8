/*
 * Measures and deletes file trees, for both java.io.File and storage-framework DocumentFile, and
 * also looks up MIME types and computes MD5 hashes. The size and delete routines share one
 * pattern: a FIFO queue seeded with the root, where each dequeued directory is listed, its
 * subdirectories are enqueued and its regular files are handled at once, so the walk is
 * breadth-first and never recursive. Deleting a plain File root also removes its MediaStore row.
 * The optional callback lets callers see each file just before it is deleted.
 */
package org.cylavo.clean.utils

import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import common.optimization.data.getFileExtUri
import java.io.File
import java.security.MessageDigest
import java.util.LinkedList
import splitties.init.appCtx

object FileUtils {

    /**
     * A missing or null root gives 0 and a single file gives its own length; for a directory
     * holding a 10-byte file and a subfolder with a 5-byte file, the walk adds 10, queues the
     * subfolder, then adds 5 for a total of 15.
     */
    fun fileSize(root: DocumentFile?): Long {
        if (root == null || !root.exists()) return 0
        var size = 0L
        if (!root.isDirectory) return root.length()
        val queue = LinkedList<DocumentFile?>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val path = queue.removeAt(0)
            if (path?.exists() != true) continue
            val files = path.listFiles()
            if (files.isEmpty()) continue
            files.forEach { file ->
                if (file.isDirectory) {
                    queue.add(file)
                } else {
                    size += file.length()
                }
            }
        }
        return size
    }

    fun fileSize(root: File?): Long {
        if (root == null || !root.exists()) return 0
        var size = 0L
        if (!root.isDirectory) return root.length()
        val queue = LinkedList<File?>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val path = queue.removeAt(0)
            if (path?.exists() != true) continue
            val files = path.listFiles()
            // listFiles returns null when the path can't be listed, so such folders count as empty
            // and add nothing.
            if (files.isNullOrEmpty()) continue
            files.forEach { file ->
                if (file.isDirectory) {
                    queue.add(file)
                } else {
                    size += file.length()
                }
            }
        }
        return size
    }

    /**
     * The callback runs before each delete, so it still sees the file on disk; the default
     * callback does nothing.
     */
    fun deleteFile(root: File?, delete: (File) -> Unit = {}) {
        if (root == null || !root.exists()) return
        val queue = LinkedList<File?>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val path = queue.removeAt(0)
            if (path?.exists() != true) continue
            if (path.isDirectory) {
                val files = path.listFiles()
                if (files.isNullOrEmpty()) continue
                files.forEach { file ->
                    if (file.isDirectory) {
                        queue.add(file)
                    } else {
                        delete(file)
                        file.delete()
                    }
                }
            } else {
                delete(path)
                path.delete()
                removeFromMediaStore(path)
            }
        }
    }

    /**
     * Failures are printed and swallowed, so a MediaStore error never interrupts the deletion loop
     * that calls this.
     */
    private fun removeFromMediaStore(file: File) {
        try {
            appCtx.contentResolver.delete(
                getFileExtUri(file.absolutePath),
                MediaStore.MediaColumns.DATA + " = ?",
                arrayOf(file.absolutePath)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFile(root: DocumentFile?, delete: (DocumentFile) -> Unit = {}) {
        if (root == null || !root.exists()) return
        val queue = LinkedList<DocumentFile>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val path = queue.removeAt(0)
            if (!path.exists()) continue
            if (path.isDirectory) {
                val files = path.listFiles()
                if (files.isEmpty()) continue
                files.forEach { file ->
                    if (file.isDirectory) {
                        queue.add(file)
                    } else {
                        delete(file)
                        file.delete()
                    }
                }
            } else {
                delete(path)
                path.delete()
            }
        }
    }

    /**
     * The extension is lowercased before the lookup, so "IMG.JPG" resolves the same way as
     * "img.jpg"; an unknown or absent extension falls back to the wildcard type.
     */
    fun getMimeType(file: File): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
                ?: "*/*"
        } else {
            "*/*"
        }
    }

    fun File.md5(): String {
        val digest = MessageDigest.getInstance("MD5")
        this.inputStream().use { fis ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE shl 3)
            var bytesRead = fis.read(buffer)
            while (bytesRead >= 0) {
                digest.update(buffer, 0, bytesRead)
                bytesRead = fis.read(buffer)
            }
        }
        // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 result yields a
        // 32-character string.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
