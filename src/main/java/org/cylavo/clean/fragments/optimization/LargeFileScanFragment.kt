/*
 * Runs LargeFileMaster.findLargeFiles behind a looping scanner animation, then posts an empty
 * "scan_finish" fragment result. The result comes once the scan is done and at least five seconds
 * have passed since launch. The scan starts only when a "scan" fragment result arrives and
 * all-files permission is granted.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import common.optimization.data.LargeFileMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.databinding.FragmentLargeFileScannerBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.utils.PermissionUtil

private val bindingInflater =
    object : CommonFragment.ViewBindingInflater<FragmentLargeFileScannerBinding> {
        override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): FragmentLargeFileScannerBinding =
            FragmentLargeFileScannerBinding.inflate(inflater, container, attachToParent)
    }

@AndroidEntryPoint
class LargeFileScanFragment :
    Hilt_LargeFileScanFragment<FragmentLargeFileScannerBinding>(bindingInflater) {

    @Inject
    lateinit var largeFileMaster: LargeFileMaster
    private var isScanStarted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateScanner()
        setFragmentResultListener("scan") { _, _ ->
            scan()
        }

    }


    private fun animateScanner() {
        useVB {
            val boxHeight = fileBox.height.toFloat()
            // Layout not measured yet, retry shortly
            if (boxHeight == 0f) {
                fileBox.postDelayed({
                    animateScanner()
                }, 50)
                return@useVB
            }
            val density =
                this@LargeFileScanFragment.requireContext().resources.displayMetrics.density
            // This is 16 dp in pixels; at density 2.0 it is 32 px.
            val target = 16 * density
            // The image slides up past the box top by 16 dp, then down to 16 dp below its rest
            // position, 1200 ms per leg. For example, a 300 px box at density 2.0 moves to -332
            // px, then to +32 px.
            scannerImg.animate()
                .setDuration(1200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(-boxHeight - target)
                .withEndAction {
                    // This leg's end action calls animateScanner again, which reads the box height
                    // afresh, so the sweep loops and follows any change in the box size.
                    scannerImg.animate()
                        .setDuration(1200)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .translationY(target)
                        .withEndAction { this@LargeFileScanFragment.animateScanner() }
                        .start()
                }
                .start()
        }

    }


    private fun launchFilesScan() {
        lifecycleScope.launch {
            // The scan is timed in wall-clock milliseconds so the screen can stay up for at least
            // 5000 ms in total.
            val beforeScan = System.currentTimeMillis()
            largeFileMaster.findLargeFiles()
            val afterScan = System.currentTimeMillis()
            if (afterScan - beforeScan < 5000) {
                // Only the remaining time is waited out: after an 1800 ms scan it waits 3200 ms
                // more, and a scan longer than 5000 ms posts at once.
                delay(5000 - (afterScan - beforeScan))
            }
            setFragmentResult("scan_finish", bundleOf())
        }
    }

    fun scan() {
        if (PermissionUtil.isAllFilePermissionGranted(requireContext())) {
            isScanStarted = true
            launchFilesScan()
        }
    }

}
