/*
 * Base dialog for exit confirmations. It inflates one shared layout and fills it from four
 * abstract hooks that subclasses implement, then wraps it in a rounded Material alert dialog. The
 * negative button posts an empty "exit_app" fragment result for whoever listens for it. The
 * positive button dismisses the dialog and then runs the subclass action.
 */
package org.cylavo.clean.dialog.exit

import android.app.Dialog
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ExitConfirmBinding

abstract class CommonExitConfirmDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hooks are called here while the dialog is being built, so subclasses must return
        // valid resource IDs by then.
        val binding = ExitConfirmBinding.inflate(layoutInflater).apply {
            icon.setImageResource(getIconRes())
            message.setText(getMessageRes())
            // negative button
            negativeBtn.setOnClickListener {
                // report the exit request to the listener of "exit_app"
                setFragmentResult("exit_app", bundleOf())
            }
            // positive button
            positiveBtn.setText(getPositiveBtnTextRes())
            // Dismissal comes first, then the subclass action, which in the shown subclasses
            // starts an activity.
            positiveBtn.setOnClickListener {
                // dismiss dialog
                dismiss()
                // run the subclass's positive action
                positiveButtonClick()
            }
        }
        // animate ripple image in positive button
        animateRippleOfPositiveBtn(binding)
        // dialog builder
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setView(binding.root)
            .create()
    }

    /**
     * Endless pulse: the ripple grows from scale 0 to 13 over 700 ms, then fades to alpha 0 over
     * 200 ms, and the function then calls itself again.
     */
    private fun animateRippleOfPositiveBtn(binding: ExitConfirmBinding) {
        binding.rippleImg.apply {
            // Each cycle resets scale and alpha, because the previous cycle left the image faded
            // and enlarged.
            scaleX = 0f
            scaleY = 0f
            alpha = 1f
            animate()
                .setInterpolator(DecelerateInterpolator())
                .scaleY(13f)
                .scaleX(13f)
                .setDuration(700)
                .withEndAction {
                    // This fade is not started explicitly. A ViewPropertyAnimator starts on its
                    // own, and its end action begins the next cycle.
                    animate()
                        .setDuration(200)
                        .alpha(0f)
                        .withEndAction { animateRippleOfPositiveBtn(binding) }
                }
                .start()
        }
    }

    abstract fun positiveButtonClick()

    abstract fun getIconRes(): Int

    abstract fun getMessageRes(): Int

    abstract fun getPositiveBtnTextRes(): Int
}
