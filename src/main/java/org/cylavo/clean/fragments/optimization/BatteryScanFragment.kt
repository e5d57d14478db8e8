/*
 * Spins two images without end and counts a percent label from 0% to 100% while
 * appsMaster.findLaunchedApps() is called, then sends "scan_finish" as a fragment result.
 * onViewCreated starts the two rotation loops and the counting coroutine together. The result
 * waits for both the lookup and the counter, so the screen lasts at least as long as the count.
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
import org.cylavo.clean.databinding.FragmentBatteryScannerBinding
import org.cylavo.clean.fragments.CommonFragment

@AndroidEntryPoint
class BatteryScanFragment : Hilt_BatteryScanFragment<FragmentBatteryScannerBinding>(BatteryScannerBindingInflater()) {

    /**
     * Filled in by Hilt when the fragment attaches, so it is ready by the time onViewCreated
     * starts the scan.
     */
    @Inject
    lateinit var appsMaster: AppsMaster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimate()
    }

    private fun initAnimate() {
        animateLoading()
        animateScanner()
        launchPercentUpdating()
    }

    private fun animateScanner() {
        useVB {
            // One full turn per 2000 ms at constant speed, and the end action starts the next
            // turn, so the spin repeats without end; animateLoading loops progressImg the same
            // way.
            scanImg.animate()
                    .setDuration(2000L)
                    .setInterpolator(LinearInterpolator())
                    .rotationBy(360f)
                    .withEndAction { animateScanner() }
                    .start()
        }
    }

    private fun launchPercentUpdating() {
        useVB {
            lifecycleScope.launch {
                var percent = 0
                val job = launch {
                    // Runs 101 times (0 through 100) at 70 ms each, so the counter takes about
                    // 7.07 s before join can return.
                    while (percent <= 100) {
                        progress.text = "$percent%"
                        percent++
                        delay(70)
                    }
                }
                appsMaster.findLaunchedApps()
                // Finish only after the percent counter has reached 100%
                job.join()
                setFragmentResult("scan_finish", bundleOf())
            }
        }
    }

    private fun animateLoading() {
        useVB {
            progressImg.animate()
                    .setDuration(2000L)
                    .setInterpolator(LinearInterpolator())
                    .rotationBy(360f)
                    .withEndAction { animateLoading() }
                    .start()
        }
    }

}
