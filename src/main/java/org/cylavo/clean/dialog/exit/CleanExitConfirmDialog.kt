/*
 * Exit-confirmation dialog that offers a cleanup. It fills the shared CommonExitConfirmDialog
 * layout with the clean icon, message and "clean now" text, and its positive action launches
 * CleanerActivity.
 */
package org.cylavo.clean.dialog.exit

import android.content.Intent
import androidx.fragment.app.FragmentManager
import org.cylavo.clean.R
import org.cylavo.clean.activities.clean.CleanerActivity

class CleanExitConfirmDialog : CommonExitConfirmDialog() {
    override fun positiveButtonClick() {
        // Runs after the base class has called dismiss(), and uses the host activity as the Intent
        // context.
        startActivity(Intent(activity, CleanerActivity::class.java))
    }

    override fun getIconRes(): Int = R.drawable.ic_exit_clean

    override fun getMessageRes(): Int = R.string.exit_clean_msg

    override fun getPositiveBtnTextRes(): Int {
        return R.string.clean_now
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            CleanExitConfirmDialog()
                .show(fragmentManager, "exit_dialog")
        }
    }

}
