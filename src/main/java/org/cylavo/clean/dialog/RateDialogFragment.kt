/*
 * Shows a star-rating dialog and acts on the answer. A whole-number rating above 4 opens the store
 * listing for this package, and any lower rating shows a thanks toast. Both the later and rate
 * buttons log an analytics event, write a preference through the injected prefDefaultUtil and
 * dismiss. When isFinish is set, the dialog also cannot be cancelled and either button finishes
 * the host activity.
 */
package org.cylavo.clean.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.databinding.RateLayoutBinding
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.fragmentargs.argOrDefault

@AndroidEntryPoint
class RateDialogFragment : Hilt_RateDialogFragment() {

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil
    private val binding by lazy {
        RateLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Kept in the fragment arguments with a default of false, so show() must set it before the
     * dialog is shown.
     */
    private var isFinish by argOrDefault(false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFinish) {
            isCancelable = false
        }

        // The rate button is enabled only when the truncated rating is non-zero, so 0.5 stars (0
        // after truncation) keeps it disabled.
        binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.btnRate.isEnabled = rating.toInt() != 0
        }

        binding.btnExit.setOnClickListener {
            val date = Date()
            // Stores the current time in epoch milliseconds as the moment the user chose to rate
            // later.
            prefDefaultUtil.rateLaterTime = date.time
            Firebase.analytics.logEvent("app_rate_later", bundleOf("param" to date.toString()))
            dismiss()
            if (isFinish) {
                requireActivity().finish()
            }
        }

        binding.btnRate.setOnClickListener {
            val rate = binding.ratingBar.rating.toInt()
            val packageName = requireActivity().packageName

            // The fractional part is dropped before this check, so 4.5 stars becomes 4 and shows
            // the toast, and only 5 or more reaches the store.
            if (rate > 4) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Falls back to the web listing when no installed app handles the market
                    // scheme.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.thanks_feedback),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            // The event name carries the rating, so a 3-star rating logs "app_rate3".
            Firebase.analytics.logEvent("app_rate$rate", bundleOf("param" to rate.toString()))

            // Marked as rated for every rating, not only the ones sent to the store.
            prefDefaultUtil.isRated = true
            dismiss()

            if (isFinish) {
                requireActivity().finish()
            }
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, isFinish: Boolean = false) {
            RateDialogFragment().apply {
                this.isFinish = isFinish
                show(fragmentManager, "rate_dialog")
            }
        }
    }
}
