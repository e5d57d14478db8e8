/*
 * Asks the user to confirm stopping a scan. The positive button posts an empty fragment result
 * under "scan_stop" for whatever listener the caller registered, and the negative button only
 * dismisses.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.databinding.ScanStopConfirmBinding

class ScanStopConfirmDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ScanStopConfirmBinding.inflate(layoutInflater)

        binding.positiveBtn.setOnClickListener {
            // The bundle is empty, so receiving the "scan_stop" key is itself the confirmation.
            setFragmentResult("scan_stop", bundleOf())
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            ScanStopConfirmDialog()
                .show(fragmentManager, "scan_stop_dialog")
        }
    }
}
