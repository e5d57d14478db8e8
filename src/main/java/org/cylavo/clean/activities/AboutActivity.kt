/*
 * Shows the about screen, with a version label and one text view whose two regions open the
 * privacy policy and the terms of use. The clickable regions are set by fixed character offsets,
 * chosen by whether the current locale's language is Russian.
 */
package org.cylavo.clean.activities

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityAboutBinding

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Firebase.analytics.logEvent("start_about", null)

        binding.version.text = getString(R.string.str_version) + ": 1.02"
        setPrivacyTextClickable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar up arrow as a back press, then still passes the item on to the
        // superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun setPrivacyTextClickable() {
        val text = getString(R.string.privacy_and_terms)
        val spannableString = SpannableString(text)

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyPoliceActivity.openPrivacy(this@AboutActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(true)
            }
        }

        // The locale list exists from API 24; older versions fall back to the single deprecated
        // locale field.
        val lang = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
        else resources.configuration.locale).language.lowercase()
        val isRu = lang == "ru"

        // The offsets assume the layout of the translated string. For Russian, the privacy link
        // covers indices 0 to 27 and the terms link starts at 29. Otherwise the privacy link
        // covers 0 to 14 and the terms link starts at 19. If the text is shorter than an offset,
        // setSpan throws.
        if (isRu) {
            spannableString.setSpan(privacySpan, 0, 27,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.setSpan(privacySpan, 0, 14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyPoliceActivity.openTermsOfUse(this@AboutActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(true)
            }
        }

        if (isRu) {
            spannableString.setSpan(termsSpan, 29, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.setSpan(termsSpan, 19, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.privacyAndTerms.text = spannableString
        // Without LinkMovementMethod the spans still draw underlined, but taps never reach their
        // onClick.
        binding.privacyAndTerms.movementMethod = LinkMovementMethod.getInstance()
    }
}
