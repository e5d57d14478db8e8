/*
 * Plays a rocket scene while appsMaster.findLaunchedApps() is called and a percent counter runs,
 * then cancels the color animation and sends "scan_finish" as a fragment result. initAnimate
 * starts every loop at once: the rocket bobs, its flame flickers, the clouds slide down once, two
 * staggered pairs of lines sweep down, the loading image spins, and the host activity's theme
 * color fades through four shades. The host is reached through themeColorize, which is set on
 * attach and cleared on detach. The running color stage is kept in colorAnimator so the finish
 * step can cancel it.
 */
package org.cylavo.clean.fragments.optimization

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.activities.ThemeColorizeActivity
import org.cylavo.clean.databinding.FragmentBoostBinding
import org.cylavo.clean.fragments.CommonFragment
import splitties.resources.color

/**
 * A single shared inflater object, passed to the base class to build FragmentBoostBinding.
 */
internal val boostBindingInflater = object : CommonFragment.ViewBindingInflater<FragmentBoostBinding> {
    override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): FragmentBoostBinding = FragmentBoostBinding.inflate(inflater, container, attachToParent)
}

@AndroidEntryPoint
class BoostFragment: Hilt_BoostFragment<FragmentBoostBinding>(boostBindingInflater) {
    @Inject lateinit var appsMaster: AppsMaster
    /**
     * Holds whichever color stage was created last, because each animateColor call overwrites it,
     * so the finish step cancels only that stage.
     */
    internal var colorAnimator: Animator? = null
    private var themeColorize: ThemeColorizeActivity<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a ThemeColorizeActivity, so this fragment can only
        // live in one.
        themeColorize = context as ThemeColorizeActivity<*>
    }

    override fun onDetach() {
        // Cleared before detaching, so a color update that is still running finds null and stops
        // recoloring the activity.
        themeColorize = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimate()
    }

    private fun startColorAnimate() {
        // Three 1400 ms stages chained through their end callbacks, about 4.2 s in all, going from
        // boost_background through boost_background2 and boost_background3 to boost_background4.
        animateColor(color(R.color.boost_background), color(R.color.boost_background2)) {
            animateColor(color(R.color.boost_background2), color(R.color.boost_background3)) {
                animateColor(color(R.color.boost_background3), color(R.color.boost_background4))
            }
        }
    }

    private fun animateColor(from: Int, to: Int, cb:()-> Unit = {}) {
        colorAnimator = ValueAnimator.ofFloat(0.01f, 1f).apply {
            duration = 1400
            interpolator = LinearInterpolator()

            addUpdateListener {
                val progress = it.animatedValue as Float
                // blendARGB mixes each channel linearly, so at progress 0.5, blending 0xFF000000
                // with 0xFFFFFFFF gives about 0xFF7F7F7F.
                themeColorize?.setThemeColor(ColorUtils.blendARGB(from, to, progress), -1)
            }

            addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    cb()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
    }

    private fun initAnimate() {
        animateClouds()
        animateRocket()
        animateLoading()
        animateRocketFire()
        launchPercentUpdating()
        startColorAnimate()
        useVB {
            animateFlightSimulationLines()
            // The second pair starts 500 ms later, so the two pairs sweep out of step.
            root.postDelayed({ animateFlightSimulationLines2() } , 500)
        }
    }

    private fun animateClouds() = useVB {
        // Delayed 50 ms, and rocketBox.height is read inside the block after layout has had a
        // chance to measure it; a height of 0 would leave the clouds where they are.
        root.postDelayed({
            clouds. animate()
                .translationY(rocketBox.height.toFloat())
                .setDuration(1500)
                .setInterpolator(AccelerateInterpolator())
                .apply { start() }
        }, 50)
    }

    private fun animateFlightSimulationLines()  {
        useVB {
            // translationY(y) targets an absolute position, so without this reset the next pass
            // would start at y and have nothing to move.
            line1.translationY = 0f
            line3.translationY = 0f

            root.post {
                val y = rocketBox.height.toFloat()

                // line1 and then line3, 900 ms each, so one cycle takes 1.8 s before the method
                // calls itself again.
                line1.animate()
                    .translationY(y)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(900)
                    .withEndAction {
                        line3.animate()
                            .setInterpolator(LinearInterpolator())
                            .translationY(y)
                            .withEndAction { animateFlightSimulationLines() }
                            .setDuration(900)
                            .start()
                    }.start()
            }
        }
    }

    private fun animateFlightSimulationLines2() {
        useVB {
            line2.translationY = 0f
            line4.translationY = 0f

            root.post {
                val y = rocketBox.height.toFloat()

                line2.animate()
                    .translationY(y)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(900)
                    .withEndAction {
                        line4.animate()
                            .setInterpolator(LinearInterpolator())
                            .translationY(y)
                            .withEndAction { animateFlightSimulationLines2() }
                            .setDuration(900)
                            .start()
                    }.start()
            }
        }
    }

    private fun animateRocketFire(): Unit? = useVB {
        // The flame stretches 15% taller in 120 ms and shrinks back in 250 ms, a 370 ms flicker
        // that repeats without end.
        rocketFireImg.animate()
            .setDuration(120)
            .setInterpolator(LinearInterpolator())
            .scaleY(1.15f)
            .withEndAction {
                rocketFireImg.animate()
                    .setDuration(250)
                    .setInterpolator(LinearInterpolator())
                    .scaleY(1f)
                    .withEndAction { animateRocketFire() }
                    .start()
            }.start()
    }

    /**
     * translationY is absolute, so the box swings between +10 and -10 over 500 ms each way; the
     * recursive calls use the default of 10.
     */
    private fun animateRocket(y: Float = 10f): Unit? = useVB {
        rocketBox.animate()
                .translationY(y)
                .setDuration(500)
                .withEndAction {
                    rocketBox.animate()
                        .translationY(-10f)
                        .setDuration(500)
                        .withEndAction { animateRocket() }
                        .start()
                }
            .start()
    }

    private fun launchPercentUpdating() = useVB {
        lifecycleScope.launch {
            val job = launch {
                // 101 steps at 47 ms take about 4.75 s, a little longer than the color chain's
                // roughly 4.2 s.
                for (i in 0 .. 100) {
                    progress.text = "$i%"
                    delay(47)
                }
            }

            appsMaster.findLaunchedApps()

            job.join()

            colorAnimator?.cancel()
            setFragmentResult("scan_finish", bundleOf())
        }
    }

    private fun animateLoading(): Unit? = useVB {
        progressImg.animate()
                .setDuration(2000)
                .setInterpolator(LinearInterpolator())
                .rotationBy(360f)
                .withEndAction { animateLoading() }
            .start()
    }
}
