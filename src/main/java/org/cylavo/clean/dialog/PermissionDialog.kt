/*
 * Asks for storage access and forwards the user's choice to the hosting activity through
 * PermissionCallback. On API 30 and above it asks for the storage manager permission; below that
 * it asks for read access to external storage. Each button calls one callback method and then
 * dismisses. The host must implement the callback, which is held only between attach and detach.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.R

class PermissionDialog : DialogFragment() {

    private var permissionCallback: PermissionCallback? = null

    interface PermissionCallback {
        fun requestReadExternalPermission()
        fun requestPermissionCancel()
        fun requestStorageManagerPermission()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fails at attach time rather than later when a button is pressed, since every button
        // relies on the host as the callback.
        if (context !is PermissionCallback)
            throw ClassCastException("The activity calling PermissionDialog should implement a " + "PermissionCallback")
        permissionCallback = context
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is cleared so the dialog keeps none to a detached activity. The button
        // handlers use safe calls and do nothing while it is null.
        permissionCallback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MaterialAlertDialogBuilder(this.requireContext())
                    .setMessage(getString(R.string.lbl_pm_dialog_message))
                    .setCancelable(false)
                    .setPositiveButton("Ok") { _, _ ->
                        permissionCallback?.requestStorageManagerPermission()
                        dismiss()
                    }
                    .setNegativeButton(R.string.cancel)
                    { _, _ ->
                        permissionCallback?.requestPermissionCancel()
                        dismiss()
                    }
                    .create()
        } else {
            MaterialAlertDialogBuilder(this.requireContext())
                    .setMessage("Allow media storage permission ?")
                    .setCancelable(true)
                    .setPositiveButton("Allow") { _, _ ->
                        permissionCallback?.requestReadExternalPermission()
                        dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        permissionCallback?.requestPermissionCancel()
                        dismiss()
                    }
                    .create()
        }

    }
}
