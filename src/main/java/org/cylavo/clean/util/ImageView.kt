/*
 * Sets an image view to a thumbnail or a file-type icon, chosen from the file's extension. Images
 * and videos load through Glide, which shows the matching type icon while loading. Audio, office
 * documents, PDF and text files get a fixed drawable, and anything else gets the unknown-file
 * icon. The String overload only wraps the path in a File.
 */
package org.cylavo.clean.util

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.cylavo.clean.R
import java.io.File

fun setCover(imageView: AppCompatImageView, path: String) {
    setCover(imageView, File(path))
}

fun setCover(imageView: AppCompatImageView, file: File) {
    // Clears the foreground so that a foreground from an earlier call does not cover the new
    // image.
    imageView.foreground = null
    // The lowercased extension must equal a word of a space-separated list; the first matching
    // branch wins.
    when {
        "png gif jpeg jpg".split(" ").contains(file.extension.lowercase()) -> {
            // optionalCenterCrop crops the image to fill the view, but Glide skips it instead of
            // failing for resource types it cannot transform.
            Glide.with(imageView)
                .load(file)
                .error(R.drawable.ic_file_image)
                .placeholder(R.drawable.ic_file_image)
                .optionalCenterCrop()
                .into(imageView)
        }
        "mp4 3gp avi mov".split(" ").contains(file.extension.lowercase()) -> {
            // Glide decodes a frame from the local video file to use as its thumbnail.
            Glide.with(imageView)
                .load(file)
                .optionalCenterCrop()
                .error(R.drawable.ic_file_video)
                .placeholder(R.drawable.ic_file_video)
                .listener(object : RequestListener<Drawable> {
                    // Returning true marks the failure as handled, so Glide does not apply the
                    // error drawable and the view keeps the placeholder, which here is the same
                    // video icon.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }

                    // Returning false lets Glide put the decoded frame into the view as usual.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(imageView)
        }
        "mp3 aac m4a opus amr wav".split(" ").contains(file.extension.lowercase()) -> {
            // Audio and document types bypass Glide and show a static drawable immediately.
            imageView.setImageResource(R.drawable.ic_file_audio)
        }
        "doc docx".split(" ").contains(file.extension.lowercase()) -> {
            imageView.setImageResource(R.drawable.ic_file_word)
        }
        "doc docx".split(" ").contains(file.extension.lowercase()) -> {
            imageView.setImageResource(R.drawable.ic_file_word)
        }
        "ppt pptx".split(" ").contains(file.extension.lowercase()) -> {
            imageView.setImageResource(R.drawable.ic_file_ppt)
        }
        "xls xlsx".split(" ").contains(file.extension.lowercase()) -> {
            imageView.setImageResource(R.drawable.ic_file_xlc)
        }
        // Extensions are lowercased before the comparison, so a file named REPORT.PDF matches here
        // too.
        file.extension.lowercase() == "pdf" -> {
            imageView.setImageResource(R.drawable.ic_file_pdf)
        }
        file.extension.lowercase() == "txt" -> {
            imageView.setImageResource(R.drawable.ic_file_txt)
        }
        else -> {
            // Catches every extension not listed above, including files with no extension.
            imageView.setImageResource(R.drawable.ic_file_unknown)
        }
    }
}
