/*
 * Plays an app-closing animation and then reports, through a fragment result, that it has
 * finished. It steps through the list from appsMaster.launchedApps, showing each icon with an
 * index/total counter, and posts RK_APP_KILLED after the last icon. Meanwhile three pulse lines
 * repeat in a staggered cycle, and eight glare views keep revealing at a random offset and scale,
 * fading out and starting again. Coroutines on lifecycleScope order the view animations by
 * suspending until each animation's end action resumes them.
 */
package org.cylavo.clean.fragments.optimization

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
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
import kotlin.math.hypot
import org.cylavo.clean.databinding.FragmentAppKillBinding
import org.cylavo.clean.fragments.CommonFragment

@AndroidEntryPoint
class AppKillerFragment :
    Hilt_AppKillerFragment<FragmentAppKillBinding>(AppKillerBindingInflater()) {
    companion object {
        /**
         * The result bundle is empty, so a listener learns only that the sequence has finished.
         */
        const val RK_APP_KILLED = "app_killed"
    }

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
            // Posting defers the glare setup until after layout, so the random offsets and reveal
            // radius use measured sizes rather than zero.
            root.post {
                listOf(
                    glare1, glare2, glare3, glare4,
                    glare5, glare6, glare7, glare8
                ).forEach { animateGlare(it) }
            }
        }
    }

    private fun animateKillApps() {
        useVB {
            lifecycleScope.launch {
                // With an empty list the loop does nothing, and the result is posted straight
                // away.
                appsMaster.launchedApps.let { apps ->
                    apps.forEachIndexed { index, app ->
                        appIconImg.setImageDrawable(app.icon)
                        // For example, the third of five apps shows "3/5".
                        appKillCount.text = "${index + 1}/${apps.size}"
                        // Suspends until the fade-in's end action resumes it, so each icon is
                        // fully shown before the 175 ms hold.
                        suspendCoroutine {
                            with(appIconImg.animate()) {
                                alpha(1f)
                                duration = 150
                                withEndAction { it.resume(Unit) }
                            }.start()
                        }
                        delay(175)

                        // The last icon stays visible instead of fading out before the result is
                        // posted.
                        if (index < apps.lastIndex) {
                            suspendCoroutine {
                                with(appIconImg.animate()) {
                                    alpha(0f)
                                    duration = 150
                                    withEndAction { it.resume(Unit) }
                                }.start()
                            }
                        }
                    }
                }
                setFragmentResult(RK_APP_KILLED, bundleOf())
            }
        }
    }

    private fun animatePulse() {
        useVB {
            lifecycleScope.launch {
                // The lines start at 0, 350 and 700 ms. The next cycle begins when the third
                // line's 1000 ms fade ends, about 1700 ms after the cycle started.
                listOf(pulseLine1, pulseLine2, pulseLine3).forEachIndexed { index, v ->
                    if (index < 2) {
                        v.pulseView()
                        delay(350)
                    } else {
                        // The last line waits for its pulse to end, then the whole cycle starts over.
                        suspendCoroutine { v.pulseView { it.resume(Unit) } }
                        animatePulse()
                    }
                }
            }
        }
    }

    /**
     * Resetting alpha and scale first makes every pulse start from the same state. endAnimate is
     * tied to the 1000 ms fade, not the 1300 ms scale.
     */
    private fun View.pulseView(endAnimate: () -> Unit = {}) {
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(1300)
            .scaleX(1.5f)
            .scaleY(1.5f)
            .start()
        animate()
            .setDuration(1000)
            .alpha(0f)
            .withEndAction { endAnimate() }
            .start()
    }

    private fun animateGlare(v: View) {
        // Duration is 1000 to 2000 ms. The offsets range from minus to plus the view's own size,
        // and the scale from 1.00 to 2.00.
        val duration = (1000L..2000L).random()
        v.translationX = (-v.width..v.width).random().toFloat()
        v.translationY = (-v.height..v.height).random().toFloat()
        val scale = (100..200).random() / 100f
        v.scaleX = scale
        v.scaleY = scale

        // The reveal runs twice as long as the fade, so the two overlap.
        animateRippleVisible(v, duration * 2)

        v.postDelayed({
            v.animate()
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    // Hiding the view and restoring alpha lets the next reveal start opaque. The
                    // recursive call keeps each glare looping.
                    v.visibility = View.GONE
                    v.alpha = 1f
                    animateGlare(v)
                }
                .start()
        }, 10)
    }

    private fun animateRippleVisible(view: View, duration: Long = 250, endAnimate: (Animator) -> Unit = {}) {
        val cx = view.width / 2
        val cy = view.height / 2
        // Half the diagonal reaches the corners from the centre. For example, a 100×60 view gives
        // cx 50, cy 30 and a radius of about 58.3.
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
        view.visibility = View.VISIBLE
        // A detached view only becomes visible, with no reveal animation.
        if (view.isAttachedToWindow) {
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)
                .apply {
                    doOnEnd { endAnimate(it) }
                    interpolator = DecelerateInterpolator()
                    this.duration = duration
                    start()
                }
        }
    }
}
