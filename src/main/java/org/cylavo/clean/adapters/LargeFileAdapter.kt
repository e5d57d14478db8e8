/*
 * Lists large files with their name, path, formatted size, a cover image and a checkbox. It builds
 * on CommonFileAdapter, which supplies the data, the holders list and the click listener. Toggling
 * a checkbox writes isSelect on the bound file and reports onFileSelected. Tapping a row reports
 * onFileClick.
 */
package org.cylavo.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.optimization.data.files.LargeFile
import java.io.File
import org.cylavo.clean.databinding.LargeFileBinding
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.setCover

class LargeFileAdapter(
        itemClickListener: CommonFileAdapter.OnFileItemClickListener<LargeFile>
) : CommonFileAdapter<LargeFile, LargeFileAdapter.LargeFileHolder>(itemClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeFileHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LargeFileBinding.inflate(layoutInflater, parent, false)

        // Every holder that is created is recorded in the base class's holders list.
        return LargeFileHolder(binding).also { holders.add(it) }
    }

    override fun onBindViewHolder(holder: LargeFileHolder, position: Int) {
        holder.bind(getData()[position])
    }

    inner class LargeFileHolder(
            private val binding: LargeFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var file: LargeFile? = null

        init {
            // These listeners are set once per holder and read the current file, so they follow
            // whichever item was bound last.
            binding.check.setOnCheckedChangeListener { _, isChecked ->
                file?.isSelect = isChecked
                itemClickListener.onFileSelected()
            }

            binding.root.setOnClickListener {
                 file?.also(itemClickListener::onFileClick)
            }
        }

        fun bind(largeFile: LargeFile) {
            // The file is assigned before isChecked is set, because setting it can fire the check
            // listener. That listener must write into the new file, not the previous one.
            file = largeFile

            binding.name.text = largeFile.name
            binding.path.text = largeFile.path()
            binding.check.isChecked = largeFile.isSelect
            binding.size.text = BytesFormatter(largeFile.size()).byteSize().format()
            setCover(binding.icon, File(largeFile.path()))
        }
    }
}
