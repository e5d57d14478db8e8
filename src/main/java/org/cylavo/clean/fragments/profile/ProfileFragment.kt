/*
 * Builds the profile screen: once the view exists, it fills the version label, hides the premium
 * button and wires three buttons, each of which logs a Firebase Analytics event before acting.
 * Feedback opens an email chooser prefilled with device details, rate shows a dialog and about
 * starts a separate activity. The layout binding comes from ProfileFragmentBindingInflater, handed
 * to the Hilt-generated base class.
 */
package org.cylavo.clean.fragments.profile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.activities.AboutActivity
import org.cylavo.clean.databinding.FragmentProfileBinding
import org.cylavo.clean.dialog.RateDialogFragment

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(ProfileFragmentBindingInflater()) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are wired only after super.onViewCreated returns, so the base class finishes its
        // own setup first.
        initViews()
    }

    private fun initViews() = useVB {
        version.text = getString(R.string.str_version) + ": 1.02"
        premiumBtn.isVisible = false

        feedbackBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_settings_feedback", null)
            try {
                // The body opens with a greeting and blank lines for the user's message, then one
                // device line such as "Maker  Model 34 v.14 ".
                val str = "Hello\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        Build.MANUFACTURER + "  " + Build.MODEL + " " + Build.VERSION.SDK_INT + " v." + Build.VERSION.RELEASE + " "

                // ACTION_SENDTO with a bare mailto: URI limits matching apps to email clients,
                // while recipient, subject and body travel as extras.
                val feedbackIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                    putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    putExtra(Intent.EXTRA_TEXT, str)
                }
                // If no app can handle the chooser, startActivity throws, and the catch below only
                // prints the trace, so the click does nothing visible.
                startActivity(Intent.createChooser(feedbackIntent, resources.getString(R.string.str_feedback)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        rateBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_settings_rate", null)
            RateDialogFragment.show(parentFragmentManager)
        }

        aboutBtn.setOnClickListener {
            Firebase.analytics.logEvent("click_settings_aboutus", null)
            startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}
