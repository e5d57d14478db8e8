/*
 * Shows a one-time RAM usage screen. On creation it logs an analytics event, reads one MemStat
 * instance and fills the percent label, progress bar, free and used sizes and a usage message.
 * Skip opens MainActivity with the isFirstOpenMain extra, and boost opens BoostActivity with the
 * "startFromBoostOffer" action. Each button logs its own event, starts its screen and finishes
 * this one. A shared isClicked flag lets only the first tap of either button act.
 */
package org.cylavo.clean.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityFirstBoostOfferBinding
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.MemStat

@AndroidEntryPoint
class FirstBoostOfferActivity: Hilt_FirstBoostOfferActivity() {
    /**
     * Set by whichever button is tapped first and never reset, because the activity finishes right
     * after.
     */
    private var isClicked = false
    /**
     * Lazy, so the layout is inflated on first access in onCreate, after the activity has a
     * layoutInflater.
     */
    private val binding by lazy { ActivityFirstBoostOfferBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Firebase.analytics.logEvent("start_firstBoostOffer", null)
        // Percent, free and used are all read from this same MemStat instance.
        val memStat = MemStat()
        val percent = memStat.usedPercent()
        binding.ramPercent.text = "$percent%"
        // The same integer drives both the text and the bar, so they always agree.
        binding.ramProgress.progress = percent
        binding.free.text = BytesFormatter(memStat.free).byteSize(1).format()
        binding.used.text = BytesFormatter(memStat.used).byteSize(1).format()
        binding.usageText.text =
            resources.getString(R.string.msg_ram_usage_in_first_scan_offer, "$percent%")

        binding.skip.setOnClickListener {
            if (isClicked) return@setOnClickListener
            isClicked = true
            Firebase.analytics.logEvent("click_firstBoostOffer_skip", null)

            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("isFirstOpenMain", true)
            startActivity(mainIntent)

            // Finishing removes the offer from the back stack, so back from the next screen does
            // not return here.
            finish()
        }

        binding.boost.setOnClickListener {
            if (isClicked) return@setOnClickListener
            isClicked = true
            Firebase.analytics.logEvent("click_firstBoostOffer_boost", null)

            val boostIntent = Intent(this, BoostActivity::class.java)
            boostIntent.action = "startFromBoostOffer"
            startActivity(boostIntent)
            finish()
        }
    }
}
