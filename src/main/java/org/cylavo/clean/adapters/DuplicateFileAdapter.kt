/*
 * Shows duplicate files in groups with name, modification time, size, thumbnail and a checkbox,
 * building on CommonFileAdapter's list and holder set. Each created holder is remembered, so
 * updateSelections can push the items' isSelect flags back onto the checkboxes after the selection
 * changes elsewhere. A user toggle writes isSelect and calls onFileSelected, while tapping a row
 * calls onFileClick.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.optimization.data.files.DuplicateFile
import java.io.File
import org.cylavo.clean.databinding.DuplicateFileBinding
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.setCover

class DuplicateFileAdapter(
    itemClickListener: CommonFileAdapter.OnFileItemClickListener<DuplicateFile>
) : CommonFileAdapter<DuplicateFile, DuplicateFileAdapter.DuplicateFileHolder>(itemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuplicateFileHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DuplicateFileBinding.inflate(inflater, parent, false)
        val holder = DuplicateFileHolder(binding)
        // Kept for updateSelections; holders are added here and not removed by this code.
        holders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: DuplicateFileHolder, position: Int) {
        holder.bind(position)
    }

    fun updateSelections() {
        holders.forEach { it.updateSelection() }
    }

    inner class DuplicateFileHolder(
        private val binding: DuplicateFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var file: DuplicateFile? = null
        private var isUserCheck = true

        fun bind(position: Int) {
            val duplicateFile = getData()[position]
            file = duplicateFile

            binding.name.text = duplicateFile.name
            binding.date.text = DateFormat.format(
                "MMM dd, yyyy HH:mm", duplicateFile.getLastModify()
            )
            binding.check.isChecked = duplicateFile.isSelect
            binding.size.text = BytesFormatter(duplicateFile.size()).byteSize().format()

            val f = File(duplicateFile.path())
            // The extension compare is exact, so clip.mp4 shows the play badge while CLIP.MP4 does
            // not.
            val isVideo = "mp4 3gp avi mov".split(" ").contains(f.extension)
            binding.play.visibility = if (isVideo) View.VISIBLE else View.GONE
            setCover(binding.icon, f)

            // Only the last file of a group of duplicates shows the separator
            binding.bottomPlace.visibility =
                if (duplicateFile.md5 == getData().getOrNull(position + 1)?.md5)
                    // Example: md5 values x, x, y give GONE, VISIBLE, VISIBLE; the last row has no
                    // next item, so getOrNull yields null for the comparison.
                    View.GONE
                else View.VISIBLE
        }

        fun updateSelection() {
            // Clearing isUserCheck makes the listener ignore this programmatic change, so it
            // neither rewrites isSelect nor calls onFileSelected.
            isUserCheck = false
            binding.check.isChecked = file?.isSelect == true
            isUserCheck = true
        }

        init {
            binding.check.setOnCheckedChangeListener { _, isChecked ->
                if (!isUserCheck) return@setOnCheckedChangeListener
                file?.isSelect = isChecked
                itemClickListener.onFileSelected()
            }
            binding.root.setOnClickListener {
                file?.let {
                    itemClickListener.onFileClick(it)
                }
            }
        }
    }
}
