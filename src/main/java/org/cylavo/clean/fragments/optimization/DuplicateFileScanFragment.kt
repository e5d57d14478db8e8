/*
 * Shows a looping scanner animation and, when a "scan" fragment result arrives, runs a duplicate
 * file search if all-file access is granted. The search runs alongside a fixed five second wait,
 * and once both finish the fragment publishes a "scan_finish" result with an empty bundle. A flag
 * keeps a later "scan" result from starting a second search.
 */
package org.cylavo.clean.fragments.optimization

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import common.optimization.data.DuplicateFileMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.databinding.FragmentDuplicateFileScannerBinding
import org.cylavo.clean.utils.PermissionUtil

@AndroidEntryPoint
class DuplicateFileScanFragment : Hilt_DuplicateFileScanFragment<FragmentDuplicateFileScannerBinding>(duplicateFileScanBindingInflater) {

    @Inject
    lateinit var duplicateFileMaster: DuplicateFileMaster

    /**
     * Set only after a permitted scan is launched, so an attempt without permission can be retried
     * by a later "scan" result.
     */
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
            val height = fileBox.height.toFloat()
            // Layout not measured yet; retry shortly
            if (height == 0F) {
                fileBox.postDelayed({
                    animateScanner()
                }, 50)
                return@useVB
            }
            // The margin is 16dp in pixels: at density 2 it is 32, so a 400 px box moves the image
            // to -432 and then back to 32.
            val margin = 16 * (requireContext().resources.displayMetrics.density)
            scannerImg.animate()
                .setDuration(1200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(-height - margin)
                .withEndAction {
                    scannerImg.animate().setDuration(1200)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .translationY(margin)
                        .withEndAction {
                            // Calling again here repeats the up-and-down cycle with no end
                            // condition.
                            animateScanner()
                        }.start()
                }.start()
        }
    }

    private fun launchFilesScan() {
        if (isScanStarted)
            return
        lifecycleScope.launch {
            val scanJob = launch {
                duplicateFileMaster.findDuplicateFiles()
            }
            launch {
                delay(5 * 1000)
                useVB {
                    waitText.setText(R.string.msg_many_duplicate_files)
                }
            }
            // Waiting here and then joining means the result is sent no sooner than five seconds,
            // or later if the search runs longer.
            delay(5 * 1000)
            scanJob.join()
            setFragmentResult("scan_finish", bundleOf())
        }
    }

    fun scan() {
        if (PermissionUtil.isAllFilePermissionGranted(requireContext())) {
            launchFilesScan()
            isScanStarted = true
        }
    }
}
