/*
 * Runs the same fetch-and-select paywall flow as PayWallActivityV1, with its own layout, analytics
 * event name and selected-card drawables. Plans arrive through a SubsFetchListener. On success the
 * cards are filled on the UI thread; on an empty list or a failure the progress bar hides and a
 * toast appears. There is no shared repaint helper: each card's click listener records its plan
 * and repaints both cards itself. The initial choice is made by simulating a tap on the month
 * card.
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
import org.cylavo.clean.databinding.ActivityPaywall2Binding
import org.cylavo.clean.databinding.PeriodPw2Binding
import org.cylavo.clean.utils.SubscriptionProvider
import splitties.toast.toast

class PayWallActivityV2 : AppCompatActivity() {

    private val binding by lazy { ActivityPaywall2Binding.inflate(layoutInflater) }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("start_paywall_light", null)
        binding.close.setOnClickListener { finish() }
        binding.privacy.setOnClickListener { PrivacyPoliceActivity.openPrivacy(this) }
        binding.terms.setOnClickListener { PrivacyPoliceActivity.openTermsOfUse(this) }
        fetchSubs()
    }

    private fun fetchSubs() {
        // Every view update below is posted with runOnUiThread, so it runs on the main thread no
        // matter which thread delivers the callback.
        SubscriptionProvider.getSubscriptions(object : SubsFetchListener {
            override fun fetched(subs: List<SubsData>) {
                // An empty result takes the error path, so the cards stay unfilled and continue
                // gets no listener.
                if (subs.isEmpty()) {
                    this.error()
                    return
                }

                // The month card's simulated tap below overwrites this whenever a month plan is in
                // the list. The continue button reads the variable when clicked.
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
                        val month = binding.monthPeriod
                        val year = binding.yearPeriod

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
                                // The selected look uses the _2 drawables, while the unselected
                                // look reuses the drawables of the other paywall. The year card's
                                // listener mirrors this.
                                root.setOnClickListener {
                                    selectedSubs = data
                                    root.setBackgroundResource(R.drawable.bg_period_selected_pw_2)
                                    check.setImageResource(R.drawable.ic_checked_pw_2)
                                    year.root.setBackgroundResource(R.drawable.bg_period_pw)
                                    year.check.setImageResource(R.drawable.ic_uncheck_pw)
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
                                    root.setBackgroundResource(R.drawable.bg_period_selected_pw_2)
                                    check.setImageResource(R.drawable.ic_checked_pw_2)
                                    month.root.setBackgroundResource(R.drawable.bg_period_pw)
                                    month.check.setImageResource(R.drawable.ic_uncheck_pw)
                                }
                            }
                        }
                        // performClick runs the month listener only if one is already set. Trace
                        // for [year, month]: after the year entry nothing happens; after the month
                        // entry, selectedSubs becomes the month plan and that card is highlighted.
                        // With only a year plan, neither card is highlighted and selectedSubs
                        // stays the year plan.
                        month.root.performClick()
                    }
                    // Continue becomes fully opaque and clickable only after plans arrive, and it
                    // buys whatever selectedSubs holds at the time of the click.
                    binding.continueBtn.alpha = 1f
                    binding.continueBtn.setOnClickListener {
                        SubscriptionProvider.startSubscription(
                            this@PayWallActivityV2,
                            selectedSubs
                        )
                    }
                }
            }

            override fun error() {
                runOnUiThread {
                    binding.progressBar.isVisible = false
                    this@PayWallActivityV2.toast("Error fetching subscription info")
                }
            }
        })
    }

    companion object {
        private const val TAG = "SPC"
    }
}
