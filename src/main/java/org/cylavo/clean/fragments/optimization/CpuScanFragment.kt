/*
 * Shows a scanning screen where two images spin endlessly while a text counter climbs from 0% to
 * 100%. Meanwhile, the injected AppsMaster looks up launched apps. Once both the lookup has
 * returned and the counter has finished, an empty "scan_finish" fragment result is posted for the
 * host to act on. The inflater object at the bottom is handed to the base class to build the view
 * binding.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.databinding.FragmentCpuScannerBinding
import org.cylavo.clean.fragments.CommonFragment

@AndroidEntryPoint
class CpuScanFragment : Hilt_CpuScanFragment<FragmentCpuScannerBinding>(bindingInflater) {

    @Inject lateinit var appsMaster: AppsMaster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimate()
    }

    private fun initAnimate() {
        animateLoading()
        animateScanner()

        launchPercentUpdating()
    }

    /**
     * Each 2000 ms linear turn calls this method again from its end action, so the image keeps
     * rotating with no final turn.
     */
    private fun animateScanner(): Unit? = useVB {
        scanImg.animate().setDuration(2000)
            .setInterpolator(LinearInterpolator())
            .rotationBy(360F).withEndAction {
                animateScanner()
            }.start()
    }

    private fun launchPercentUpdating() = useVB {
        lifecycleScope.launch {
            val job = launch {
                // 101 steps with a 47 ms pause each keep the counter running for at least about
                // 4.7 seconds, however fast the lookup returns.
                for (percent in 0..100) {
                    progress.text = "$percent%"
                    delay(47)
                }
            }

            // Runs in the outer coroutine while the counter child keeps ticking, so the lookup and
            // the counter overlap.
            appsMaster.findLaunchedApps()

            // Wait for the percent counter to reach 100% before reporting completion
            job.join()

            setFragmentResult("scan_finish", bundleOf())
        }
    }

    /**
     * Uses the same self-restarting rotation as animateScanner, applied to the loading image.
     */
    private fun animateLoading(): Unit? = useVB {
        progressImg.animate().setDuration(2000)
            .setInterpolator(LinearInterpolator())
            .rotationBy(360F).withEndAction {
                animateLoading()
            }.start()
    }
}

private val bindingInflater =
    object : CommonFragment.ViewBindingInflater<FragmentCpuScannerBinding> {
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentCpuScannerBinding {
            return FragmentCpuScannerBinding.inflate(inflater, container, attachToParent)
        }
    }
