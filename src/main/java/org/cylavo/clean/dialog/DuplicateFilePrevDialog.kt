/*
 * Shows a file's name and path. On the view button it hands the file to another app through a
 * content URI from FileProvider. The path arrives as a fragment argument, which show sets before
 * showing the dialog.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import org.cylavo.clean.R
import splitties.fragmentargs.arg

class DuplicateFilePrevDialog : DialogFragment() {
    private var path: String by arg()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val file = File(path)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(file.name)
            .setMessage(file.path)
            .setPositiveButton(R.string.str_view) { dialog, button ->
                try {
                    // getUriForFile throws if this authority or the file's location isn't
                    // configured for the provider, and startActivity throws if no app handles the
                    // intent. Both land in the catch, so the dialog still closes.
                    val authority = "${requireContext().packageName}.provider"
                    Intent(Intent.ACTION_VIEW).apply {
                        data = FileProvider.getUriForFile(requireContext(), authority, file)
                        // Grants the receiving app read access to the URI.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }.setNegativeButton(R.string.cancel) { dialog, id ->
                dismiss()
            }.create()
    }

    companion object {
        fun show(filePath: String, fragmentManager: FragmentManager) {
            val dialog = DuplicateFilePrevDialog()
            dialog.path = filePath
            dialog.show(fragmentManager, "file_prev")
        }
    }
}
