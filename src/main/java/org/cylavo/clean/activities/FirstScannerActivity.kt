/*
 * Plays a timed, scripted first scan and then hands off to the next onboarding screen. onCreate
 * inflates the view, requests an interstitial and starts initAnimate. initAnimate runs the CPU,
 * battery and file phases in order in one lifecycleScope coroutine while a child coroutine
 * advances the progress bar. It then fills the bar to 1000 and shows the ad, whose callback logs
 * completion, picks the next activity from a remote flag and finishes this one.
 */
package org.cylavo.clean.activities

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.ads.InterstitialAdManager
import org.cylavo.clean.databinding.ActivityFirstScannerBinding
import org.cylavo.clean.remote_config.FireConfig
import org.cylavo.clean.utils.suspendAnimateProperty

@AndroidEntryPoint
class FirstScannerActivity : Hilt_FirstScannerActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every animation helper reads
     * its views through it afterwards.
     */
    internal val binding: ActivityFirstScannerBinding by lazy {
        ActivityFirstScannerBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Requested here, well before show is called at the end of initAnimate.
        interstitialAdManager.loadAd()
        Firebase.analytics.logEvent("start_first_scan", null)
        initAnimate()
    }

    // Back navigation is disabled while the first scan runs
    override fun onBackPressed() {

    }

    private fun initAnimate() {
        animateScanner()
        lifecycleScope.launch {
            val start = System.currentTimeMillis()
            // Adds 1 roughly every 9 ms for as long as the three phases last, so the value reached
            // depends on their total duration, not on a fixed count.
            val job = launch {
                while (isActive) {
                    binding.progress.progress++
                    delay(9L)
                }
            }
            animateCPU()
            animateBattery()
            animateFile()
            // The bar keeps whatever value it reached; for example, 6.3 s of phases gives at most
            // about 700.
            job.cancel()
            // Fills the remainder in steps of 2 ms or more, and join holds back the done icon
            // until progress reaches 1000; from 700 that is 300 steps, at least 600 ms.
            launch {
                while (binding.progress.progress < 1000) {
                    binding.progress.progress++
                    delay(2L)
                }
            }.join()
            binding.imgFile.setImageResource(R.drawable.ic_done_fs)
            binding.scanImg.visibility = View.GONE
            suspendAnimateProperty { binding.imgFile.animate().alpha(1f) }
            delay(700L)
            // Whole seconds by integer division, so 7450 ms logs 7.
            Log.d("rrrr", "initAnimate: time: ${(System.currentTimeMillis() - start) / 1000}")
            // Navigation and finish happen only inside this callback, so the screen stays up until
            // the ad manager invokes it.
            interstitialAdManager.show(this@FirstScannerActivity) {
                Firebase.analytics.logEvent("complete_first_scan", null)
                // Only the MainActivity path carries the isFirstOpenMain extra.
                if (FireConfig.boolean("onboarding_boost"))
                    startActivity(Intent(this@FirstScannerActivity, FirstBoostOfferActivity::class.java))
                else {
                    startActivity(Intent(
                        this@FirstScannerActivity,
                        MainActivity::class.java
                    ).apply { putExtra("isFirstOpenMain", true) })
                }
                finish()
            }
        }
    }

    private suspend fun animateFile() {
        // Shifts every row left by one fileBox width before the box fades in, so the rows can
        // slide in from the left.
        binding.fileLineBox.forEach {
            it.translationX = -binding.fileBox.width.toFloat()
        }
        suspendAnimateProperty { binding.batteryBox.animate().alpha(0f) }
        suspendAnimateProperty { binding.fileBox.animate().alpha(1f) }
        delay(500)
        suspendAnimateProperty { binding.imgFile.animate().alpha(0f) }
        binding.fileLineBox.visibility = View.VISIBLE
        // The row animations are not awaited, so each row starts 100 ms after the previous one and
        // the 400 ms slides overlap.
        var delay = 100L
        binding.fileLineBox.forEach {
            it.animate().setDuration(400L)
                .translationX(0f)
            delay(delay)
        }
        delay(750L)
        // The rows leave last row first, each sliding one box width to the right with the same 100
        // ms stagger.
        binding.fileLineBox.children.toList().asReversed().forEach {
            it.animate().setDuration(400L)
                .translationX(binding.fileBox.width.toFloat())
            delay(delay)
        }
        delay(250L)
    }

    private suspend fun animateBattery() {
        suspendAnimateProperty { binding.batteryBox.animate().alpha(1f) }
        delay(500L)
        // Starts the icon 10% larger so that the next step shrinks it back as a pulse.
        binding.imgBattery.scaleX = 1.1f
        binding.imgBattery.scaleY = 1.1f
        suspendAnimateProperty { binding.imgBattery.animate().scaleX(1f).scaleY(1f) }
        delay(500L)
        suspendAnimateProperty { binding.imgBattery.animate().setDuration(150L).alpha(0f) }
        // The four dividers light in turn at falling alpha (1, 0.7, 0.4, 0.2), then fade out in
        // the same order.
        suspendAnimateProperty { binding.batteryDiv1.animate().setDuration(150L).alpha(1f) }
        suspendAnimateProperty { binding.batteryDiv2.animate().setDuration(150L).alpha(.7f) }
        suspendAnimateProperty { binding.batteryDiv3.animate().setDuration(150L).alpha(.4f) }
        suspendAnimateProperty { binding.batteryDiv4.animate().setDuration(150L).alpha(.2f) }
        suspendAnimateProperty { binding.batteryDiv1.animate().setDuration(150L).alpha(0f) }
        suspendAnimateProperty { binding.batteryDiv2.animate().setDuration(150L).alpha(0f) }
        suspendAnimateProperty { binding.batteryDiv3.animate().setDuration(150L).alpha(0f) }
        suspendAnimateProperty { binding.batteryDiv4.animate().setDuration(150L).alpha(0f) }
        // imgBattery is still at alpha 0 from the earlier fade, so the done icon fades in rather
        // than popping up.
        binding.imgBattery.setImageResource(R.drawable.ic_done_fs)
        suspendAnimateProperty { binding.imgBattery.animate().alpha(1f) }
        delay(300L)
    }

    private suspend fun animateCPU() {
        binding.cpuBox.alpha = 1f
        suspendAnimateProperty { binding.imgCpu.animate().alpha(1f) }
        delay(700L)
        // Slides the icon out left by cpuBoxBack's width, swaps its image, jumps it the same
        // distance to the right and slides it back to 0. This runs twice: first for the
        // temperature icon, then for the done icon.
        suspendAnimateProperty { binding.imgCpu.animate().translationX(-binding.cpuBoxBack.width.toFloat()) }
        binding.imgCpu.setImageResource(R.drawable.ic_cpu_temp_fs)
        binding.imgCpu.translationX = binding.cpuBoxBack.width.toFloat()
        suspendAnimateProperty { binding.imgCpu.animate().translationX(0f) }
        delay(700L)
        suspendAnimateProperty { binding.imgCpu.animate().translationX(-binding.cpuBoxBack.width.toFloat()) }
        binding.imgCpu.setImageResource(R.drawable.ic_done_fs)
        binding.imgCpu.translationX = binding.cpuBoxBack.width.toFloat()
        suspendAnimateProperty { binding.imgCpu.animate().translationX(0f) }
        delay(300L)
        // Clears the CPU box before animateBattery fades the battery box in over the same
        // sequence.
        suspendAnimateProperty { binding.cpuBox.animate().alpha(0f) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled animation runs no end action, so the loop below ends with the screen.
        binding.scanImg.animate().cancel()
    }

    /**
     * Moves up 160 dp and back, 700 ms each way, restarting from its own end action until
     * onDestroy cancels it.
     */
    private fun animateScanner() {
        binding.scanImg.animate().setDuration(700L)
            .setInterpolator(LinearInterpolator())
            .translationY(-resources.displayMetrics.density * 160f)
            .withEndAction {
                binding.scanImg.animate().setDuration(700L)
                    .setInterpolator(LinearInterpolator())
                    .translationY(0f)
                    .withEndAction {
                        animateScanner()
                    }
                    .start()
            }
            .start()

    }
}
