/*
 * Shows a tooltip near a target view that offers to add widgets. show() records a vertical offset
 * and the target's horizontal position in the arguments. onResume makes the window background
 * transparent, pins the window to the top at that offset, and places the arrow after layout. The
 * add button logs an event, opens WidgetChoiceActivity and dismisses.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.activities.WidgetChoiceActivity
import org.cylavo.clean.databinding.DialogTooltipBinding
import org.cylavo.clean.utils.centerX
import splitties.fragmentargs.arg

class WidgetToolTipDialog : DialogFragment() {

    /**
     * Both position arguments have no default, so they must be set, as show() does, before the
     * dialog is created.
     */
    private var yOffset by arg<Int>()
    private var xPosition by arg<Float>()
    /**
     * Cleared in onDestroyView so the fragment does not keep the views after they are destroyed.
     */
    private var binding: DialogTooltipBinding? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogTooltipBinding.inflate(layoutInflater).apply {
            addNow.setOnClickListener {
                Firebase.analytics.logEvent(
                    "click_popup_add_widgets_button",
                    null
                )
                startActivity(Intent(activity, WidgetChoiceActivity::class.java))
                dismiss()
            }
            close.setOnClickListener {
                dismiss()
            }
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Transparent so that only the tooltip layout, not the dialog frame, is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.let {
            setPosition(it)
        }
        binding?.apply {
            root.post {
                // Centres the arrow on xPosition: with xPosition 300 and an arrow 40 px wide, x
                // becomes 280. The post waits until the arrow has a measured width.
                arrow.x = xPosition - arrow.width / 2
                // The root is shown only after the arrow has been moved.
                root.visibility = View.VISIBLE
            }
        }
    }

    private fun setPosition(dialog: Dialog) {
        dialog.window?.let { window ->
            val wlp = window.attributes
            // Top gravity makes wlp.y an offset from the top of the window area.
            wlp.gravity = Gravity.TOP
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.y = yOffset
            window.attributes = wlp
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, yOffset: Int, targetView: View) {
            WidgetToolTipDialog()
                .apply {
                    this.yOffset = yOffset
                    // The target's position is read once, when show() is called.
                    this.xPosition = targetView.centerX()
                }
                .show(fragmentManager, "widget_tooltip_dialog")
        }
    }
}
