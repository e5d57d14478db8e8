/*
 * Shows one category of files, chosen by the "file_type" argument, and lets the user filter them
 * by type, size and last-modified age, pick some, and delete them. onViewCreated loads the full
 * list from one of three injected masters into a LargeFileAdapter. Filter buttons open a dialog
 * whose "filter_selected" result updates the filter and rebuilds the list on the IO dispatcher.
 * The delete button asks for confirmation, and a positive "delete_confirm" result deletes through
 * the matching master, removes each cleared file from the adapter and reports the freed bytes
 * upward as "deleted". Once deletion starts, isDeletingBegin freezes selection updates and the
 * delete button.
 */
package org.cylavo.clean.fragments.optimization

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import common.optimization.data.DeepMaster
import common.optimization.data.FileMaster
import common.optimization.data.ImageMaster
import common.optimization.data.LargeFileMaster
import common.optimization.data.files.LargeFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cylavo.clean.R
import org.cylavo.clean.activities.ThemeColorizeActivity
import org.cylavo.clean.activities.large_file.FileType
import org.cylavo.clean.activities.large_file.FilterBy
import org.cylavo.clean.activities.large_file.LargeFileFilter
import org.cylavo.clean.adapters.CommonFileAdapter
import org.cylavo.clean.adapters.LargeFileAdapter
import org.cylavo.clean.databinding.FragmentLargeFileSelectionBinding
import org.cylavo.clean.dialog.DeleteFilesConfirmDialog
import org.cylavo.clean.dialog.DuplicateFilePrevDialog
import org.cylavo.clean.dialog.FilterLargeFileDialog
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.utils.gb
import org.cylavo.clean.utils.mb
import org.cylavo.clean.utils.monthToMls
import org.cylavo.clean.utils.weekToMls
import org.cylavo.clean.utils.yearToMls
import splitties.resources.color

/**
 * The adapter calls back into this fragment through onFileSelected when selection changes and
 * onFileClick when a row is tapped.
 */
@AndroidEntryPoint
class FileSelectionFragment :
    Hilt_FileSelectionFragment<FragmentLargeFileSelectionBinding>(fileSelectionBindingInflater),
    CommonFileAdapter.OnFileItemClickListener<LargeFile> {

    /**
     * Set to true once deletion is confirmed and never set back to false here.
     */
    private var isDeletingBegin = false

    /**
     * Held only between onAttach and onDetach, so the fragment keeps no reference to a detached
     * activity.
     */
    private var themeColorize: ThemeColorizeActivity<*>? = null

    @Inject
    lateinit var imageMaster: ImageMaster

    @Inject
    lateinit var deepMaster: DeepMaster

    @Inject
    lateinit var largeFileMaster: LargeFileMaster

    // Picks the master that owns the files of the requested type
    private val fileMaster: FileMaster<LargeFile>
        get() = when (requireArguments().getString("file_type")) {
            "screenshots", "gallery", "large_images" -> imageMaster as FileMaster<LargeFile>
            "audio", "video", "download" -> deepMaster
            else -> largeFileMaster
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a ThemeColorizeActivity.
        themeColorize = context as ThemeColorizeActivity<*>
    }

    override fun onDetach() {
        themeColorize = null
        super.onDetach()
    }

    /**
     * Reapplies this screen's background and text colours each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        themeColorize?.setThemeColor(
            context!!.color(R.color.main_background_color),
            context!!.color(R.color.text_primary)
        )
    }

    /**
     * The unfiltered list for the category; filterList always starts from it, so successive filter
     * choices replace each other instead of stacking.
     */
    private var files: List<LargeFile> = emptyList()

    private var selectedFileSize: Long = 0L
    private val adapter = LargeFileAdapter(this)

    private var filter = LargeFileFilter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same keys as the fileMaster getter, so deletion goes through the master that
        // supplied the list; for example "gallery" reads imageMaster.galleryFiles and deletes via
        // imageMaster. A missing or unknown type falls back to largeFileMaster.
        files = when (requireArguments().getString("file_type")) {
            "gallery" -> imageMaster.galleryFiles
            "screenshots" -> imageMaster.screenshotFiles
            "audio" -> deepMaster.audioFiles
            "video" -> deepMaster.videoFiles
            "download" -> deepMaster.downloadFiles
            "large_images" -> imageMaster.largeImageFiles
            else -> largeFileMaster.largeFiles
        }

        adapter.setData(files)
        useVB {
            emptyTV.visibility = if (adapter.itemCount <= 0) View.VISIBLE else View.GONE
            recycler.adapter = adapter
            delete.setOnClickListener {
                // A tap during deletion detaches the listener, so any later tap does nothing.
                if (isDeletingBegin) {
                    delete.setOnClickListener(null)
                    return@setOnClickListener
                }
                DeleteFilesConfirmDialog.show(parentFragmentManager)
            }
        }
        // Proceeds only when "confirm" is true; a bundle without that flag counts as a refusal.
        setFragmentResultListener("delete_confirm") { _, bundle ->
            useVB {
                if (bundle.getBoolean("confirm", false)) {
                    isDeletingBegin = true
                    delete.setText(R.string.deleting)
                    lifecycleScope.launch {
                        // Sums the sizes of the files that clearFiles reports through its
                        // callback, updating the list and the empty label one file at a time.
                        var totalSize = 0L
                        fileMaster.clearFiles(files) { file ->
                            totalSize += file.size()
                            adapter.remove(file)

                            emptyTV.visibility = if (adapter.itemCount <= 0) View.VISIBLE else View.GONE
                        }

                        // Sent after clearFiles returns, carrying the total bytes under "size".
                        setFragmentResult("deleted", bundleOf("size" to totalSize))
                    }
                }
            }
        }

        setFragmentResultListener("filter_selected") { _, bundle ->
            updateFilter(bundle)

            lifecycleScope.launch {
                // Filtering runs off the main thread, but the list and filter it reads were
                // already updated on the main thread before the launch.
                val newData = withContext(Dispatchers.IO) {
                    filterList()
                }

                adapter.setData(newData)
                useVB {
                    emptyTV.visibility = if (newData.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        useVB {
            typeFilter.setOnClickListener {
                FilterLargeFileDialog.show(
                    parentFragmentManager,
                    FilterBy.type,
                    FileType.values().indexOf(filter.type)
                )
            }

            sizeFilter.setOnClickListener {
                // Reverses the position-to-threshold mapping in updateFilter so the dialog opens
                // on the current choice; the default 10.mb, like any unlisted value, maps to
                // position 0.
                val selected = when (filter.size) {
                    50.mb -> 1
                    100.mb -> 2
                    500.mb -> 3
                    1.gb -> 4
                    else -> 0
                }

                FilterLargeFileDialog.show(parentFragmentManager, FilterBy.size, selected)
            }

            lastModifyFilter.setOnClickListener {
                // Same reverse mapping for age; 0L, meaning no age limit, gives position 0.
                val selected = when (filter.time) {
                    1.weekToMls() -> 1
                    1.monthToMls() -> 2
                    3.monthToMls() -> 3
                    6.monthToMls() -> 4
                    1.yearToMls() -> 5
                    else -> 0
                }

                FilterLargeFileDialog.show(parentFragmentManager, FilterBy.lastModify, selected)
            }
        }
    }

    private fun updateFilter(bundle: Bundle) {
        // The cast throws if "type" is missing or holds something other than a FilterBy; a missing
        // position is treated as 0.
        val by = bundle.get("type") as FilterBy
        val selected = bundle.getInt("selected_position", 0)

        when (by) {
            FilterBy.type -> {
                // Dialog positions index FileType.values() directly, so they must follow enum
                // order; a position past the end throws.
                filter = filter.copy(type = FileType.values()[selected])
                useVB {
                    // The label arrays are indexed by the same position, so their order must match
                    // the mapping above.
                    typeFilter.text = context!!.resources.getStringArray(R.array.typeFilterItems)[selected]
                }
            }

            FilterBy.size -> {
                // Position 0, and any unlisted position, keeps a 10 MB minimum.
                val size = when (selected) {
                    1 -> 50.mb
                    2 -> 100.mb
                    3 -> 500.mb
                    4 -> 1.gb
                    else -> 10.mb
                }

                filter = filter.copy(size = size)
                useVB {
                    sizeFilter.text = context!!.resources.getStringArray(R.array.sizeFilterItems)[selected]
                }
            }

            FilterBy.lastModify -> {
                // Example: position 2 keeps only files last modified more than one month before
                // now. 0L allows every file last modified before now.
                val time = when (selected) {
                    1 -> 1.weekToMls()
                    2 -> 1.monthToMls()
                    3 -> 3.monthToMls()
                    4 -> 6.monthToMls()
                    5 -> 1.yearToMls()
                    else -> 0L
                }

                filter = filter.copy(time = time)
                useVB {
                    lastModifyFilter.text = context!!.resources.getStringArray(R.array.lastModifyFilterItems)[selected]
                }
            }
        }
    }

    /**
     * A file is kept only if it passes all three checks: type, size and age. The result is sorted
     * largest first.
     */
    private fun filterList(): List<LargeFile> {
        val now = System.currentTimeMillis()
        return files.filter {
            val onType = when (filter.type) {
                // Anything that is neither apk, document, archive nor audio/image/video media
                FileType.other -> {
                    // String.contains does substring matching, so an extension such as "doc" or
                    // "xls" also counts as a document here; a file without one is none of these.
                    !((it.getExtension() == "apk")
                        || (it.getExtension().isNotEmpty() && "docx,xlsx,txt,pdf,pptx".contains(it.getExtension()))
                        || (it.getExtension().isNotEmpty() && "zip,7z,rar".contains(it.getExtension())))
                        && !listOf(
                        FileType.audio.name, FileType.image.name, FileType.video.name
                    ).any { type -> it.getMimeType().contains(type) }
                }

                // Compares the extension exactly, unlike the substring checks used for documents
                // and archives.
                FileType.apk -> it.getExtension() == "apk"
                FileType.document -> it.getExtension().isNotEmpty() && "docx,xlsx,txt,pdf,pptx".contains(it.getExtension())
                FileType.archive -> it.getExtension().isNotEmpty() && "zip,7z,rar".contains(it.getExtension())
                // Matches on the enum name inside the MIME type, so "image/png" counts as image
                // because it contains "image".
                FileType.audio, FileType.image, FileType.video -> it.getMimeType().contains(
                    filter.type.name
                )
                else -> true
            }

            // Strictly greater: with the 50.mb filter, a file of exactly 50.mb is dropped.
            val onSize = it.size() > filter.size
            // Keeps files modified before now minus the chosen age, that is, files at least that
            // old.
            val onTime = it.getLastModify() < (now - filter.time)

            onType && onSize && onTime
        }.sortedByDescending { it.size() }
    }

    /**
     * Recomputes the total from every selected item in the adapter's current data rather than
     * tracking changes one at a time.
     */
    override fun onFileSelected() {
        useVB {
            // Skipped during deletion so the button keeps its deleting text.
            if (isDeletingBegin) return@useVB
            val selectedFiles = adapter.getData().filter { it.isSelect }
            selectedFileSize = selectedFiles.sumOf { it.size() }
            val size = BytesFormatter(selectedFileSize).byteSize(1).format()
            delete.text = "${getString(R.string.delete)} $size"
            // The button stays disabled until at least one file is selected.
            delete.isEnabled = selectedFiles.isNotEmpty()
        }
    }

    override fun onFileClick(file: LargeFile) {
        // Tapping a row opens a preview of that file by its path instead of toggling its
        // selection.
        DuplicateFilePrevDialog.show(file.path(), parentFragmentManager)
    }

    companion object {
        /**
         * Build the fragment through this method: the "file_type" argument it stores is read by
         * requireArguments, which throws if no arguments were set.
         */
        fun create(type: String): FileSelectionFragment {
            return FileSelectionFragment().apply {
                arguments = bundleOf("file_type" to type)
            }
        }
    }

}
