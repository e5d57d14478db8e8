/*
 * Drives a looping cooling-screen animation, all of it started from onViewCreated: staggered pulse
 * rings, snowflakes that fall, spin and fade, and a pass over appsMaster.launchedApps that shows
 * each app's icon with a running counter. Each sequence runs in a lifecycleScope coroutine and
 * suspends on animator end actions or delays, so its steps happen in order. When the app pass
 * ends, an empty "app_killed" fragment result is posted.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.cylavo.clean.databinding.FragmentCpuCoolBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.utils.suspendAnimateProperty

@AndroidEntryPoint
class CpuCoolFragment : Hilt_CpuCoolFragment<FragmentCpuCoolBinding>(CpuCoolBindingInflater()) {

    @Inject
    lateinit var appsMaster: AppsMaster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimate()
    }

    private fun initAnimate() {
        animatePulse()
        animateKillApps()
        useVB {
            // Each of these three starts after its own random delay of 300 to 1500 ms.
            val frontFrozenImgs = listOf(snowflake2, snowflake4, snowflake6)
            frontFrozenImgs.forEach { img ->
                val startDelay = (300L..1500L).random()
                img.postDelayed({ animateSnowflake(img) }, startDelay)
            }
            // The second group waits 1000 ms and then its own random delay, so each of its flakes
            // starts 1300 to 2500 ms in.
            root.postDelayed({
                val deepFrozenImgs = listOf(snowflake1, snowflake3, snowflake5)
                deepFrozenImgs.forEach { img ->
                    val startDelay = (300L..1500L).random()
                    img.postDelayed({ animateSnowflake(img) }, startDelay)
                }
            }, 1_000L)
        }
    }

    fun animateSnowflake(view: View) {
        lifecycleScope.launch {
            // The fall animator is kept so the reset below can cancel it. The distance is 500 dp
            // in pixels, so a density of 2 gives 1000 px.
            val onHeight = view.animate()
                .setDuration(5_000L)
                .setInterpolator(LinearInterpolator())
                .translationY(500 * requireContext().resources.displayMetrics.density)
                .also { it.start() }

            // rotate snowflake img
            view.animate()
                .rotationBy(360f)
                .setInterpolator(LinearInterpolator())
                .setDuration(3_000L)
                .start()

            // fade in
            suspendAnimateProperty {
                view.animate()
                    .setDuration(750L)
                    .setInterpolator(LinearInterpolator())
                    .alpha(1f)
            }
            // Fade-in, pause, fade-out and pause together take about 3.5 s before the reset.
            delay(1_000L)
            // fade out
            suspendAnimateProperty {
                view.animate()
                    .setDuration(750L)
                    .setInterpolator(LinearInterpolator())
                    .alpha(0f)
            }
            delay(1_000L)

            // reset view
            onHeight.cancel()
            // The flake is put back at its start position so the next cycle falls from the same
            // place.
            view.translationY = 0f

            // start again
            animateSnowflake(view)
        }
    }

    private fun animateKillApps() {
        useVB {
            lifecycleScope.launch {
                // An empty list skips the loop, so the result below is posted at once.
                val apps = appsMaster.launchedApps
                apps.forEachIndexed { ind, app ->
                    appIconImg.setImageDrawable(app.icon)
                    // The counter is one-based: the third of five apps shows "3/5".
                    appKillCount.text = "${ind + 1}/${apps.size}"

                    // This suspends until the fade-in's end action resumes it, so icons change
                    // strictly one after another.
                    suspendCoroutine<Unit> { cont ->
                        appIconImg.animate()
                            .alpha(1f)
                            .setDuration(150L)
                            .withEndAction { cont.resume(Unit) }
                            .start()
                    }
                    delay(175L)

                    // The last icon is not faded out and stays on screen.
                    if (ind < apps.lastIndex)
                        suspendCoroutine<Unit> { cont ->
                            appIconImg.animate()
                                .alpha(0f)
                                .setDuration(150L)
                                .withEndAction { cont.resume(Unit) }
                                .start()
                        }
                }
                // This is only reached after every icon has been shown.
                setFragmentResult("app_killed", bundleOf())
            }
        }
    }

    fun animatePulse() {
        useVB {
            lifecycleScope.launch {
                val views = listOf(pulseLine1, pulseLine2, pulseLine3)
                // The first two rings start 350 ms apart, and the third waits for its own fade to
                // end before the cycle restarts.
                views.forEachIndexed { ind, img ->
                    if (ind < views.lastIndex) {
                        pulseView(img)
                        delay(350L)
                    } else {
                        // wait for the last pulse to finish, then start over
                        suspendCoroutine<Unit> { cont ->
                            pulseView(img, onEndAnimate = { cont.resume(Unit) })
                        }
                        // The restart launches a fresh coroutine, so the pulse repeats for as long
                        // as lifecycleScope runs.
                        animatePulse()
                    }
                }
            }
        }
    }

    /**
     * This resets alpha and scale first, so a reused ring always grows and fades from full size
     * and opacity.
     */
    private fun pulseView(img: View, onEndAnimate: () -> Unit = {}) {
        img.alpha = 1f
        img.scaleX = 1f
        img.scaleY = 1f

        img.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(1_300L)
            .scaleX(1.5f)
            .scaleY(1.5f)
            .start()
        // Only the 1000 ms fade reports its end, so onEndAnimate fires before the 1300 ms scale
        // finishes.
        img.animate()
            .setDuration(1_000L)
            .alpha(0f)
            .withEndAction { onEndAnimate() }
            .start()
    }
}
