/*
 * Asks the user to confirm an uninstall, with a title string resource chosen by the caller and
 * passed through the fragment arguments. The positive button posts an empty "uninstall" fragment
 * result and then dismisses, and the negative button only dismisses.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.R
import org.cylavo.clean.databinding.UninstallConfirmBinding

class UninstallConfirmDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = UninstallConfirmBinding.inflate(layoutInflater)
        // Falls back to the default confirmation message when the dialog has no arguments bundle
        // at all.
        binding.title.setText(arguments?.getInt("title") ?: R.string.uninstall_confirm_msg)

        binding.positiveBtn.setOnClickListener {
            setFragmentResult("uninstall", bundleOf())
            dismiss()
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, @StringRes titleRes: Int = R.string.uninstall_confirm_msg) {
            UninstallConfirmDialog()
                .apply {
                    // Putting the title in the arguments lets it survive the fragment being
                    // recreated.
                    arguments = bundleOf("title" to titleRes)
                }
                .show(fragmentManager, "uninstall_dialog")
        }
    }
}
