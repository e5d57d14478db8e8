/*
 * Asks the user to confirm file deletion and reports the answer to the parent through the fragment
 * result "delete_confirm". Its "confirm" flag is true only after the delete button is pressed.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.R

class DeleteFilesConfirmDialog : DialogFragment() {
    private var confirm: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(this.requireContext())
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.files_deleting_warning))
            .setPositiveButton(R.string.delete) { dialog, button ->
                confirm = true
                // The flag must be set before dismiss, since dismissing triggers onDismiss, which
                // sends the result.
                dismiss()
            }.setNegativeButton(R.string.cancel) { dialog, id ->
                dismiss()
            }.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is sent from onDismiss so that every way of closing the dialog delivers one,
        // including back and tapping outside; those paths leave confirm false.
        setFragmentResult("delete_confirm", bundleOf("confirm" to confirm))
        super.onDismiss(dialog)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val dialog = DeleteFilesConfirmDialog()
            dialog.show(fragmentManager, "delete_confirm_dialog")
        }
    }
}
