/*
 * Shows a scanning screen with two endlessly spinning views while the injected ImageMaster runs
 * findAll, then posts an empty "scan_finish" fragment result. onViewCreated starts the animation
 * and waits for a "scan" fragment result. When that result arrives, scan starts the work, but only
 * if all-files permission is granted. isScanStarted stops later "scan" results from starting a
 * second pass. While resumed, the fragment also recolors its host activity.
 */
package org.cylavo.clean.fragments.optimization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import common.optimization.data.ImageMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.activities.ThemeColorizeActivity
import org.cylavo.clean.databinding.FragmentDeepScannerBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.utils.PermissionUtil
import splitties.resources.color

private val bindingInflater =
    object : CommonFragment.ViewBindingInflater<FragmentDeepScannerBinding> {
        override fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): FragmentDeepScannerBinding =
            FragmentDeepScannerBinding.inflate(inflater, container, attachToParent)
    }

@AndroidEntryPoint
class ImageScanFragment : Hilt_ImageScanFragment<FragmentDeepScannerBinding>(bindingInflater) {

    @Inject
    lateinit var imageMaster: ImageMaster
    /**
     * Set in onAttach and cleared in onDetach, so the fragment does not keep the activity after
     * detaching.
     */
    private var themeColorize: ThemeColorizeActivity<*>? = null

    private var isScanStarted = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a ThemeColorizeActivity; any other activity makes this cast
        // throw ClassCastException.
        themeColorize = context as ThemeColorizeActivity<*>
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reapplies the accent and white
        // button colors.
        themeColorize?.apply {
            setThemeColor(
                this@ImageScanFragment.context!!.color(R.color.colorAccent),
                this@ImageScanFragment.context!!.color(R.color.btn_white)
            )

        }
    }

    override fun onDetach() {
        themeColorize = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateScanner()
        setFragmentResultListener("scan") { _, _ ->
            scan()
        }
    }


    private fun animateScanner() {
        useVB {
            // The box turns clockwise about a pivot at its horizontal center, 20% down from its
            // top, one full turn per 2000 ms, forever.
            val boxAnimation = RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.2f
            ).apply {
                duration = 2000
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            searchBox.startAnimation(boxAnimation)

            // The icon turns the opposite way, from 360 to 0 degrees, about its own center at the
            // same speed.
            val icAnimation = RotateAnimation(360f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 2000
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            searchIc.startAnimation(icAnimation)
        }
    }

    private fun launchFilesScan() {
        // scan sets this flag only after the first launch, so any later "scan" result returns here
        // without starting another pass.
        if (isScanStarted) return
        lifecycleScope.launch {
            // findAll runs as a child coroutine, so the 5000 ms delay runs alongside it instead of
            // after it.
            val job = launch {
                imageMaster.findAll()
            }
            delay(5000)
            // The result is posted after whichever is longer, 5 s or the scan: a 2 s scan posts at
            // about 5 s, and a 7 s scan at about 7 s.
            job.join()
            setFragmentResult("scan_finish", bundleOf())
        }
    }

    fun scan() {
        // Without the permission nothing runs and isScanStarted stays false, so a later "scan"
        // result can try again.
        if (PermissionUtil.isAllFilePermissionGranted(requireContext())) {
            launchFilesScan()
            isScanStarted = true
        }
    }
}
