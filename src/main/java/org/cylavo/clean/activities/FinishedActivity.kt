/*
 * Shows the screen that follows an optimization run. A one-second progress animation runs first,
 * then a mask collapses, then an interstitial ad is requested. The callback passed to that ad call
 * fills in the results: it sets the title and subtitle from intent extras, adds memory and app
 * statistics, wires the buttons to other tools, and hides options named by the intent. A rating
 * box stays visible until a preference flag records that the user has rated or dismissed it.
 */
package org.cylavo.clean.activities

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.ads.NativeLoader
import org.cylavo.clean.databinding.ActivityFinishedBinding
import org.cylavo.clean.remote_config.FireConfig
import org.cylavo.clean.util.MemStat
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.mainhandler.mainHandler
import splitties.resources.color

/**
 * Hilt fills the three lateinit fields during super.onCreate, so they must not be read before that
 * call.
 */
@AndroidEntryPoint
class FinishedActivity : Hilt_FinishedActivity() {

    @Inject lateinit var appsUtil: AppsMaster
    @Inject lateinit var interstitialAdManager: InterstitialAdManager
    @Inject lateinit var prefDefaultUtil: PrefDefaultUtil

    /**
     * Lazy so that layoutInflater is read only after the activity is attached; setContentView and
     * every later access share this one instance.
     */
    internal val binding: ActivityFinishedBinding by lazy {
        ActivityFinishedBinding.inflate(layoutInflater)
    }

    /**
     * Built at construction but started only in onCreate, so its listeners touch binding only
     * after setContentView has run.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = 1000
        interpolator = AccelerateInterpolator()
        addUpdateListener {
            binding.progress.progress = it.animatedValue as Int
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Collapse the mask from the right, then show the ad shortly after
                binding.checkInvMask.pivotX = binding.checkInvMask.width.toFloat()
                binding.checkInvMask.animate().setDuration(500).scaleX(0F)
                        .setInterpolator(LinearInterpolator()).withEndAction {
                            // Counting the 1000 ms progress, the 500 ms mask collapse and this 250
                            // ms delay, showInterAd runs about 1750 ms after the animator starts.
                            binding.root.postDelayed({
                                showInterAd()
                            }, 250)
                        }.start()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window?.setStatusBarColor(color(R.color.colorAccent))
        // The native ad block loads only when the remote-config flag is true; NativeLoader gets
        // the lifecycle so it can follow this activity.
        if (FireConfig.boolean("show_finish_ad_unit"))
            NativeLoader(this, lifecycle, binding.nativeAd)
        Firebase.analytics.logEvent("start_finish", null)
        binding.progress.visibility = View.VISIBLE
        animator.start()
        // Once rated() has stored the flag, later visits skip the rating box entirely.
        if (!prefDefaultUtil.isRatedFromFinished) {
            binding.rateBox.visibility = View.VISIBLE
            binding.closeRateItem.setOnClickListener {
                Firebase.analytics.logEvent("app_rate_finish_close", null)
                rated()
            }
            // Any rating marks the box as handled and removes it; only a 5-star rating goes on to
            // request the in-app review flow, 350 ms later.
            binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                Firebase.analytics.logEvent("app_rate_finish_${rating.toInt()}", null)
                rated()
                mainHandler.postDelayed({
                    if (rating >= 5F) {
                        val reviewManager = ReviewManagerFactory.create(this)
                        // The review request is asynchronous; if it fails or returns no
                        // ReviewInfo, nothing further happens.
                        reviewManager.requestReviewFlow().addOnCompleteListener { result ->
                            if (result.isSuccessful) {
                                val reviewInfo = result.result ?: return@addOnCompleteListener
                                reviewManager.launchReviewFlow(this, reviewInfo)
                                        .addOnCompleteListener {
                                            rated()
                                        }
                            }
                        }
                    }
                }, 350)
            }
        }
    }

    /**
     * The LayoutTransition is set before removeView so the rating box disappears with an animation
     * and the items below it slide up.
     */
    internal fun rated() {
        prefDefaultUtil.isRatedFromFinished = true
        binding.optItemsContainer.layoutTransition = LayoutTransition()
        binding.optItemsContainer.removeView(binding.rateBox)
    }

    internal fun showInterAd() {
        // All result content is filled in only inside this callback, so checkBackground covers the
        // screen until the ad manager invokes it.
        interstitialAdManager.show(this) {
            binding.checkBackground.visibility = View.GONE
            // A missing extra yields null, which the TextView shows as empty text.
            binding.title.text = intent.getStringExtra("title")
            binding.subtitle.text = intent.getStringExtra("sub_title")
            setLaunchedAppsText()
            setRamUsedText()
            binding.cleanBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_finished_clean", null)
                // Each button logs its event, opens its tool and finishes this activity, so Back
                // does not return to the finished screen.
                startActivity(Intent(this, CleanerActivity::class.java))
                finish()
            }
            binding.boostBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_finished_boost", null)
                startActivity(Intent(this, BoostActivity::class.java))
                finish()
            }
            binding.batteryScanBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_finished_scan", null)
                startActivity(Intent(this, BatteryScannerActivity::class.java))
                finish()
            }
            binding.largeFileScanBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_finished_largefile", null)
                startActivity(Intent(this, LargeFileScannerActivity::class.java))
                finish()
            }
            binding.appManagerBtn.setOnClickListener {
                Firebase.analytics.logEvent("click_finished_appmanager", null)
                startActivity(Intent(this, AppManagerActivity::class.java))
                finish()
            }
            binding.optItemsContainer.let { container ->
                intent.getIntegerArrayListExtra("hide_view_ids")?.forEach {
                    try {
                        container.removeView(findViewById(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // This runs after the id-based removals, and it hides cards rather than removing them.
            invisibleOptimized()
        }
    }

    private fun invisibleOptimized() {
        // With no action, nothing is hidden. The checks run in order, so an action containing both
        // "boost" and "clean" hides only the boost card.
        val action = intent.action ?: return
        when {
            action.contains("boost") -> {
                binding.boostCard.visibility = View.GONE
            }
            action.contains("clean") -> {
                binding.cleanCard.visibility = View.GONE
            }
        }
    }

    private fun setRamUsedText() {
        // For example, a usedPercent of 63 gives "63%". The span then colors the first occurrence
        // of that text in the formatted summary, which assumes the summary string contains it.
        val percent = "${MemStat().usedPercent()}%"
        val summary = getString(R.string.str_memory_used_summary, percent)
        val start = summary.indexOf(percent)
        val end = start + percent.length
        binding.memoryUsedTV.text = SpannableString(summary).apply {
            setSpan(
                ForegroundColorSpan(color(R.color.red_500)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setLaunchedAppsText() {
        // The count string is inserted into the summary, then located with indexOf so that only
        // the number is colored red.
        val appsCount = appsUtil.launchedApps.size
        val appsCountStr = if (appsCount > 0) appsCount.toString() else {
            (7..15).random().toString()
        }
        val str = getString(R.string.str_apps_battery_consume_summary, appsCountStr)
        val start = str.indexOf(appsCountStr)
        val end = start + appsCountStr.length
        binding.batteryConsumeAppsTV.text = SpannableString(str).apply {
            setSpan(
                ForegroundColorSpan(color(R.color.red_500)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The toolbar's up arrow is routed through onBackPressed, so it gets the same shortcut
     * handling as the system Back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // This runs before super.onBackPressed, which finishes the activity.
        openMainIfFromShortcut()
        super.onBackPressed()
    }
}
