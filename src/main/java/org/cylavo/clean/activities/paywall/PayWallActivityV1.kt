/*
 * Shows a paywall with a month card and a year card, filled from SubscriptionProvider. onCreate
 * wires the close, privacy and terms buttons, logs an analytics event and starts the fetch. On
 * success the listener swaps the progress bar for the cards on the UI thread; on failure it shows
 * a toast instead. One local variable, captured by the card and continue listeners, holds the
 * chosen plan. selectPremType only repaints the cards.
 */
package org.cylavo.clean.activities.paywall

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.R
import org.cylavo.clean.activities.PrivacyPoliceActivity
import org.cylavo.clean.databinding.ActivityPaywall1Binding
import org.cylavo.clean.databinding.PeriodPwBinding
import org.cylavo.clean.utils.SubscriptionProvider
import splitties.toast.toast

class PayWallActivityV1 : AppCompatActivity() {

    /**
     * Lazy, so the layout is inflated on its first read in onCreate, after the activity has a
     * layoutInflater.
     */
    private val binding by lazy { ActivityPaywall1Binding.inflate(layoutInflater) }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("start_paywall", null)
        binding.close.setOnClickListener { finish() }
        binding.privacy.setOnClickListener { PrivacyPoliceActivity.openPrivacy(this) }
        binding.terms.setOnClickListener { PrivacyPoliceActivity.openTermsOfUse(this) }
        fetchSubs()
    }

    private fun fetchSubs() {
        // All view changes in this listener go through runOnUiThread, so they reach the main
        // thread whichever thread calls back.
        SubscriptionProvider.getSubscriptions(object : SubsFetchListener {
            override fun fetched(subs: List<SubsData>) {
                // An empty list is treated as a failure: error() hides the progress bar and
                // toasts, and no card or continue action is wired.
                if (subs.isEmpty()) {
                    this.error()
                    return
                }

                // Starts as the first entry, whatever its period. A card tap replaces it, and the
                // continue button reads it at click time.
                var selectedSubs = subs.first()
                runOnUiThread {
                    binding.progressBar.isVisible = false
                    binding.monthPeriod.root.isVisible = true
                    binding.yearPeriod.root.isVisible = true

                    for (data in subs) {
                        Log.d(TAG, data.toString())
                        // Keep only the numeric part of the price and append the currency symbol
                        val price = data.price
                            .replace(Regex("[^\\d.,]"), "") + " " + data.valuta.replace("RUB", "₽")
                        // The price built above turns, for example, "$1,299.00" with valuta "USD"
                        // into "1,299.00 USD". Only the exact text "RUB" becomes the ruble sign.
                        val month = binding.monthPeriod
                        val year = binding.yearPeriod

                        // If two entries share a period, the later one overwrites that card's text
                        // and listener.
                        when (data) {
                            is SubsData.SubsMonth -> with(month) {
                                perTV.setText(R.string.month1)
                                this.price.text = price
                                perInfoTV.setText(
                                    getString(
                                        R.string.premium_month_text,
                                        price
                                    )
                                )
                                root.setOnClickListener {
                                    selectedSubs = data
                                    selectPremType(month, year)
                                }
                            }
                            is SubsData.SubsYear -> with(year) {
                                perTV.setText(R.string.year1)
                                this.price.text = price
                                perInfoTV.setText(
                                    getString(
                                        R.string.premium_year_text,
                                        price
                                    )
                                )
                                root.setOnClickListener {
                                    selectedSubs = data
                                    selectPremType(year, month)
                                }
                            }
                        }
                        // Runs after every entry, so the loop ends with the month card drawn as
                        // selected and the year card as not; selectedSubs is left unchanged.
                        selectPremType(month, year)
                    }
                    // The continue button gets full opacity and its listener only once at least
                    // one plan has arrived.
                    binding.continueBtn.alpha = 1f
                    binding.continueBtn.setOnClickListener {
                        SubscriptionProvider.startSubscription(
                            this@PayWallActivityV1,
                            selectedSubs
                        )
                    }
                }
            }

            override fun error() {
                runOnUiThread {
                    binding.progressBar.isVisible = false
                    this@PayWallActivityV1.toast("Error fetching subscription info")
                }
            }
        })
    }

    /**
     * Sets the background and check icon of both cards; the caller updates selectedSubs itself
     * before this runs.
     */
    private fun selectPremType(
        selectedPeriodView: PeriodPwBinding,
        unselectedPeriodView: PeriodPwBinding,
    ) {
        with(selectedPeriodView) {
            root.setBackgroundResource(R.drawable.bg_period_selected_pw)
            check.setImageResource(R.drawable.ic_checked_pw)
        }
        with(unselectedPeriodView) {
            root.setBackgroundResource(R.drawable.bg_period_pw)
            check.setImageResource(R.drawable.ic_uncheck_pw)
        }
    }

    companion object {
        private const val TAG = "SPC"
    }
}
