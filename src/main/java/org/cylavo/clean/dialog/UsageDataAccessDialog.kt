/*
 * Explains why usage-data access is needed, using a preview row that shows this app's icon with
 * its switch turned on. The continue button posts an empty result under requestKey and dismisses,
 * and close only dismisses. The dialog uses a rounded style with side insets.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.optimization.data.AppsMaster
import org.cylavo.clean.R
import org.cylavo.clean.databinding.DialogUsageAccessBinding

class UsageDataAccessDialog : DialogFragment() {
    companion object {
        /**
         * Callers listen for this key to learn that the user chose to continue.
         */
        const val requestKey = "usage_data_permission"

        fun show(fragmentManager: FragmentManager) {
            UsageDataAccessDialog()
                .show(fragmentManager, "usage_data_access")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogUsageAccessBinding.inflate(layoutInflater)
        with(binding.usageAppLayout) {
            // The preview row shows this app's own icon, looked up by its package name.
            icon.setImageDrawable(AppsMaster.appIcon(requireContext(), requireContext().packageName))
        }

        binding.continueBtn.setOnClickListener {
            setFragmentResult(requestKey, bundleOf())
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Turn the preview switch on once the layout has been laid out
        binding.root.post {
            binding.usageAppLayout.switchBtn.isChecked = true
        }
        // Converts 8 dp to pixels, so a density of 2.75 gives an inset of 22.
        val inset = (requireContext().resources.displayMetrics.density * 8).toInt()

        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setBackgroundInsetStart(inset)
            .setBackgroundInsetEnd(inset)
            .setView(binding.root)
            .create()
    }
}
