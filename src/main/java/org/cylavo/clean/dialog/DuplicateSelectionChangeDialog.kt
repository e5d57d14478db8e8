/*
 * Lists every Selection value by its title string and returns the chosen one's enum name under the
 * "change_selection" result. Closing without a pick sends nothing.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.R
import org.cylavo.clean.activities.duplicates.Selection

class DuplicateSelectionChangeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = Selection.values()
        // Labels are mapped in the same order as list, so the clicked index which picks the
        // matching constant. Sending name lets the receiver rebuild the constant with valueOf.
        val labels = list.map { context!!.resources.getString(it.title) }
        return MaterialAlertDialogBuilder(this.requireContext())
            .setTitle(getString(R.string.str_selection))
            .setItems(labels.toTypedArray()) { dialog, which ->
                setFragmentResult("change_selection", bundleOf("selection" to list[which].name))
                dismiss()
            }
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            DuplicateSelectionChangeDialog().show(fragmentManager, "selection")
        }
    }
}
