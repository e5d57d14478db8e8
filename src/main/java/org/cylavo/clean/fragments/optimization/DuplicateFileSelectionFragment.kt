/*
 * Lists the duplicate files held by the injected DuplicateFileMaster, preselects them by a
 * Selection rule and deletes them after a confirmation dialog. The adapter is filled first, then
 * the result listeners are registered, and updateSelection runs last because it reads the
 * adapter's data. Each change to the selection ends in onFileSelected, which recomputes
 * selectedFileSize and refreshes the delete button. Once deletion begins, isDeletingBegin freezes
 * that button, and the total deleted size is reported through the "deleted" fragment result.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.DuplicateFileMaster
import common.optimization.data.files.DuplicateFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.activities.duplicates.Selection
import org.cylavo.clean.adapters.CommonFileAdapter
import org.cylavo.clean.adapters.DuplicateFileAdapter
import org.cylavo.clean.databinding.FragmentDuplicateFileSelectionBinding
import org.cylavo.clean.dialog.DeleteFilesConfirmDialog
import org.cylavo.clean.dialog.DuplicateFilePrevDialog
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.util.BytesFormatter

/**
 * The fragment is also the adapter's click listener, which is why the adapter is built with this.
 */
@AndroidEntryPoint
class DuplicateFileSelectionFragment :
    Hilt_DuplicateFileSelectionFragment<FragmentDuplicateFileSelectionBinding>(
        bindingInflater
    ),
    CommonFileAdapter.OnFileItemClickListener<DuplicateFile> {

    @Inject
    lateinit var duplicateFileMaster: DuplicateFileMaster

    private val adapter = DuplicateFileAdapter(this)
    /**
     * Once true, it is never reset here; onFileSelected stops updating the button.
     */
    private var isDeletingBegin = false
    /**
     * Holds the sum of the selected files' sizes, set in onFileSelected and sent with both
     * analytics events.
     */
    private var selectedFileSize = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setData(duplicateFileMaster.duplicateFiles)
        useVB {
            emptyTV.isVisible = adapter.itemCount <= 0
            recycler.adapter = adapter
            delete.setOnClickListener {
                // A tap during deletion removes this listener, so later taps do nothing.
                if (isDeletingBegin) {
                    delete.setOnClickListener(null)
                } else {
                    Firebase.analytics.logEvent(
                        "click_duplicatefile_delete",
                        bundleOf("size" to selectedFileSize)
                    )
                    // The answer arrives through the "delete_confirm" listener below.
                    DeleteFilesConfirmDialog.show(parentFragmentManager)
                }
            }
        }
        setFragmentResultListener("delete_confirm") { _, bundle ->
            useVB {
                // A missing or false "confirm" flag counts as a cancel, and nothing happens.
                if (bundle.getBoolean("confirm", false)) {
                    Firebase.analytics.logEvent(
                        "click_duplicatefile_delete_confirm", bundleOf("size" to selectedFileSize)
                    )
                    // This is set before deletion starts, so onFileSelected leaves the "deleting"
                    // label in place.
                    isDeletingBegin = true
                    delete.setText(R.string.deleting)
                    lifecycleScope.launch {
                        // For example, if the callback gets files of 3 MB and 5 MB, deletedSize
                        // ends at 8 MB.
                        var deletedSize = 0L
                        duplicateFileMaster.clearCache {
                            deletedSize += it.size()
                            adapter.remove(it)
                            // The empty text appears as soon as the last item leaves the adapter.
                            emptyTV.isVisible = adapter.itemCount <= 0
                        }
                        setFragmentResult("deleted", bundleOf("size" to deletedSize))
                    }
                }
            }
        }
        setFragmentResultListener("change_selection") { _, bundle ->
            bundle.getString("selection")?.let { updateSelection(Selection.valueOf(it)) }
        }
        updateSelection(Selection.keepNewest)
    }

    private fun updateSelection(selection: Selection) {
        // Every file starts out selected, and the rule below then unselects the ones to keep.
        adapter.getData().forEach { it.isSelect = true }
        when (selection) {
            Selection.keepNewest ->
                duplicateFileMaster.duplicateMap.keys.forEach { it.lastModifiedDF.isSelect = false }
            Selection.keepOldest ->
                duplicateFileMaster.duplicateMap.keys.forEach { it.minModifiedDF.isSelect = false }
            Selection.unselectAll -> adapter.getData().forEach { it.isSelect = false }
            else -> {}
        }
        // The flags were changed directly on the data, so the adapter must redraw before the size
        // is recomputed.
        adapter.updateSelections()
        onFileSelected()
    }

    override fun onFileSelected() {
        useVB {
            if (!isDeletingBegin) {
                val selectedFiles = adapter.getData().filter { it.isSelect }
                selectedFileSize = selectedFiles.sumOf { it.size() }
                val size = BytesFormatter(selectedFileSize).byteSize(1).format()
                delete.text = "${getString(R.string.delete)} $size"
                // With nothing selected, the button is disabled and shows a size of zero.
                delete.isEnabled = selectedFiles.isNotEmpty()
            }
        }
    }

    override fun onFileClick(file: DuplicateFile) {
        DuplicateFilePrevDialog.show(file.path(), parentFragmentManager)
    }
}

/**
 * This is passed to the superclass constructor. It is private, so the same name in sibling files
 * does not clash.
 */
private val bindingInflater =
    object : CommonFragment.ViewBindingInflater<FragmentDuplicateFileSelectionBinding> {
        override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ) = FragmentDuplicateFileSelectionBinding.inflate(inflater, container, attachToParent)
    }
