/*
 * Exit-confirmation dialog that offers a battery scan. It supplies the icon, message and button
 * text that CommonExitConfirmDialog puts into its shared layout, and its positive action opens
 * BatteryScannerActivity after the base class has dismissed the dialog.
 */
package org.cylavo.clean.dialog.exit

import android.content.Intent
import androidx.fragment.app.FragmentManager
import org.cylavo.clean.R
import org.cylavo.clean.activities.BatteryScannerActivity

class BatteryExitConfirmDialog : CommonExitConfirmDialog() {
    override fun positiveButtonClick() {
        startActivity(Intent(activity, BatteryScannerActivity::class.java))
    }

    override fun getIconRes() = R.drawable.ic_battery_exit

    override fun getMessageRes(): Int = R.string.exit_battery_msg

    override fun getPositiveBtnTextRes(): Int = R.string.str_optimize_now

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Shown under the tag "exit_dialog", the same tag the clean variant uses.
            BatteryExitConfirmDialog()
                .show(fragmentManager, "exit_dialog")
        }
    }
}
