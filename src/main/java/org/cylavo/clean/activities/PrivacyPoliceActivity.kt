/*
 * Shows the first-launch agreement screen. A checkbox enables the Start button, and the agreement
 * text holds two tappable spans that open the privacy policy and the terms of use in an external
 * viewer. Start logs an event, opens FirstScannerActivity and finishes this activity. Back presses
 * are ignored, so Start is the only way forward. While the screen is shown, a repeating animation
 * sweeps a glare across it and then pulses a frame.
 */
package org.cylavo.clean.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityPrivacyPoliceBinding

@AndroidEntryPoint
class PrivacyPoliceActivity : Hilt_PrivacyPoliceActivity() {
    internal val binding: ActivityPrivacyPoliceBinding by lazy {
        ActivityPrivacyPoliceBinding.inflate(layoutInflater)
    }

    /**
     * Set on the first Start tap, so fast repeated taps before finish() takes effect open
     * FirstScannerActivity only once.
     */
    private var startClicked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("start_policy", null)
        setPrivacyTextClickable()
        binding.btnStart.setOnClickListener {
            if (startClicked) return@setOnClickListener
            startClicked = true
            Firebase.analytics.logEvent("click_start", null)
            startActivity(Intent(this, FirstScannerActivity::class.java))
            finish()
        }
        // The button follows the checkbox, so unchecking it disables Start again.
        binding.acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnStart.isEnabled = isChecked
        }
        animateFlashAndPulse()
    }

    // Sweeps the glare across the button, then pulses and repeats indefinitely.
    internal fun animateFlashAndPulse() {
        val glareWidth =
            resources.getDimension(R.dimen.start_btn_glare_width)
        with(binding) {
            // Posted so the sweep runs after layout, when root.width is measured. Before layout
            // the width would be zero, and the glare would stop at a translation equal to its own
            // width.
            root.post {
                pulseFrame.alpha = 0f
                pulseFrame.isVisible = true
                glareFrame.isVisible = true
                // The glare starts fully off the left edge and ends just past the right edge. For
                // example, a 100 px glare on a 1080 px wide root moves from -100 to 1180 over 1200
                // ms at constant speed.
                glareFrame.translationX = -glareWidth
                glareFrame.animate()
                    .translationX(root.width + glareWidth)
                    .setDuration(1200L)
                    .setInterpolator(LinearInterpolator())
                    .start()
                // The pulse starts 2000 ms after the sweep starts, which leaves an 800 ms gap
                // after the 1200 ms sweep.
                glareFrame.postDelayed({
                    pulseFrame.animate()
                        .alpha(1f)
                        .withEndAction {
                            // Fading back out and then calling animateFlashAndPulse again repeats
                            // the cycle; each cycle first resets the pulse alpha and the glare
                            // position.
                            pulseFrame.animate()
                                .alpha(0f)
                                .withEndAction { animateFlashAndPulse() }
                                .start()
                        }
                        .start()
                }, 2000L)
            }
        }
    }

    /**
     * Builds the agreement text with two clickable ranges and sets it on acceptText.
     */
    private fun setPrivacyTextClickable() {
        val privacyPolicyStr =
            SpannableString(getString(R.string.privacy_polices_agreement))
        val privacyPolicyClickableSpan =
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    openPrivacy(this@PrivacyPoliceActivity)
                }

                // Keeps the link colouring from the base implementation but removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

        // Span offsets depend on the localized agreement text.
        @Suppress("DEPRECATION")
        val ruLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the first configured locale is checked; any language other than Russian uses
            // the second set of offsets.
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }.language.lowercase() == "ru"
        // Offsets are character indices into the localized string, with the start included and the
        // end excluded. In Russian the policy link covers characters 24 to 51, otherwise 29 to 42.
        // If the string resource changes, these numbers must change with it, and setSpan throws if
        // an index exceeds the text length.
        if (ruLanguage)
            privacyPolicyStr.setSpan(
                privacyPolicyClickableSpan,
                24,
                52,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        else
            privacyPolicyStr.setSpan(
                privacyPolicyClickableSpan,
                29,
                43,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        val termsClickableSpan =
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    openTermsOfUse(this@PrivacyPoliceActivity)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
        // The terms link covers characters 55 to 76 in Russian and 48 to 63 otherwise.
        if (ruLanguage)
            privacyPolicyStr.setSpan(termsClickableSpan, 55, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        else
            privacyPolicyStr.setSpan(termsClickableSpan, 48, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.acceptText.apply {
            text = privacyPolicyStr
            // LinkMovementMethod routes taps on the text to the spans' onClick; without it the
            // spans are drawn but do not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Empty override: a back press does nothing here.
     */
    override fun onBackPressed() {}

    companion object {
        /**
         * Sends an ACTION_VIEW intent for the policy page. Any exception from starting it, such as
         * no app handling the intent, is printed and swallowed. The context passed in is returned
         * unchanged.
         */
        fun openPrivacy(context: Context): Context {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://docs.example/document/privacy-policy/".toUri()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return context
        }

        /**
         * Same as openPrivacy, but for the terms-of-use page.
         */
        fun openTermsOfUse(context: Context): Context {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://docs.example/document/terms-of-use".toUri()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return context
        }
    }


}
