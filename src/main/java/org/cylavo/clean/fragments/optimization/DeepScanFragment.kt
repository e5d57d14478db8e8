/*
 * Shows an animated scanning screen and, when a "scan" fragment result arrives and all-files
 * permission is granted, walks files through deepMaster.findAll while showing each path. When the
 * walk finishes, and at least five seconds have passed, it posts "scan_finish". The host activity
 * is held from attach to detach and gets the accent colors on every resume.
 */
package org.cylavo.clean.fragments.optimization

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import common.optimization.data.DeepMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cylavo.clean.R
import org.cylavo.clean.activities.ThemeColorizeActivity
import org.cylavo.clean.databinding.FragmentDeepScannerBinding
import org.cylavo.clean.utils.PermissionUtil
import splitties.resources.color

@AndroidEntryPoint
class DeepScanFragment : Hilt_DeepScanFragment<FragmentDeepScannerBinding>(deepScanBindingInflater) {

    @Inject
    lateinit var deepMaster: DeepMaster

    private var isScanStarted = false

    private var themeColorize: ThemeColorizeActivity<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a ThemeColorizeActivity.
        themeColorize = context as ThemeColorizeActivity<*>
    }

    override fun onResume() {
        super.onResume()
        themeColorize?.setThemeColor(
            color(R.color.colorAccent),
            color(R.color.btn_white))
    }

    override fun onDetach() {
        // Drops the host reference so the detached fragment no longer points at its activity.
        themeColorize = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useVB {
            // The pivot sits at half the width and a fifth of the height, so the box swings around
            // a point near its top, while the icon below spins the other way around its centre.
            searchBox.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f).apply {
                duration = 2000L
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            })
            searchIc.startAnimation(RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 2000L
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            })
        }
        // Every "scan" result calls scan(). Once a scan has started, later calls stop at the
        // isScanStarted guard.
        setFragmentResultListener("scan") { _, _ ->
            scan()
        }
    }

    private fun launchFilesScan() {
        if (isScanStarted) return
        lifecycleScope.launch {
            val job = launch {
                deepMaster.findAll {
                    withContext(Dispatchers.Main) {
                        // Each found item's path goes to the UI on the main thread, and a 16 ms
                        // pause follows before the next item.
                        useVB { scanPath.text = it.path() }
                    }
                    delay(16L)
                }
            }
            // Keep the scanner visible for at least five seconds
            delay(5000L)
            // Joining after the delay means the result comes at whichever is later. A 2 s walk
            // finishes at 5 s, and an 8 s walk finishes at about 8 s. lifecycleScope cancels this
            // if the fragment is destroyed first, so no result is posted.
            job.join()
            setFragmentResult("scan_finish", bundleOf())
        }
    }

    fun scan() {
        // Without permission nothing runs and the flag stays false, so a later "scan" result can
        // try again.
        if (PermissionUtil.isAllFilePermissionGranted(requireContext())) {
            launchFilesScan()
            isScanStarted = true
        }
    }
}
