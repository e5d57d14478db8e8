/*
 * Shows a scanning screen while the injected AppsMaster looks up apps with sensitive permissions,
 * then tells the host that the scan is done. When the view is created, two images start spinning
 * without end. Meanwhile a lifecycleScope coroutine waits for the lookup, then cycles up to five
 * app icons through one ImageView. Each fade is suspended until the animator's end action fires.
 * Only after the last icon is shown is an empty result posted under RK_SENSITIVE_SCANNED.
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
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.cylavo.clean.databinding.FragmentPermissionsScannerBinding
import org.cylavo.clean.fragments.CommonFragment

@AndroidEntryPoint
class AppSensitivePermScanFragment :
    Hilt_AppSensitivePermScanFragment<FragmentPermissionsScannerBinding>(bindingInflater) {

    companion object {
        /**
         * The bundle posted with this key is always empty, so listeners can only treat it as a
         * completion signal.
         */
        const val RK_SENSITIVE_SCANNED = "sensitive_apps_scanned"
    }

    @Inject
    lateinit var appsMaster: AppsMaster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimate()
    }

    private fun initAnimate() {
        animateScanner()
        animateLoading()

        useVB {
            lifecycleScope.launch {
                val delay = 500L
                val durationAnim = 350L

                // sensitivePermApps is read only after this call, in the same coroutine.
                appsMaster.findSensitivePermApps()
                val apps = appsMaster.sensitivePermApps
                // With no apps the loop is skipped and the result is posted right after the
                // lookup. For example, three apps take 3×(350+500)+2×350 = 3250 ms of animation.
                val appsTop5 = apps.take(5)
                appsTop5.forEachIndexed { idx, appInfo ->
                    appIconImg.setImageDrawable(appInfo.icon)

                    // suspendCoroutine makes the loop wait for the fade-in to finish, so the 500
                    // ms hold starts at full opacity.
                    suspendCoroutine<Unit> {
                        appIconImg.animate()
                            .alpha(1f)
                            .setDuration(durationAnim)
                            .withEndAction { it.resume(Unit) }
                            .start()
                    }

                    delay(delay)

                    // Fade out before the next shown icon; the last shown one stays
                    if (idx < appsTop5.lastIndex) {
                        suspendCoroutine<Unit> {
                            appIconImg.animate()
                                .alpha(0f)
                                .setDuration(durationAnim)
                                .withEndAction { it.resume(Unit) }
                                .start()
                        }
                    }
                }

                setFragmentResult(RK_SENSITIVE_SCANNED, bundleOf())
            }
        }
    }

    private fun animateScanner() {
        useVB {
            // rotationBy adds 360 degrees to the current angle, and the end action restarts it,
            // giving a steady spin of one turn every 2 s.
            scanImg.animate()
                .setDuration(2000L)
                .setInterpolator(LinearInterpolator())
                .rotationBy(360f)
                .withEndAction { animateScanner() }
                .start()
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

/**
 * Passed to the base class constructor to inflate this screen's binding; it only forwards to the
 * generated inflate.
 */
private val bindingInflater = object : CommonFragment.ViewBindingInflater<FragmentPermissionsScannerBinding> {
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPermissionsScannerBinding {
        return FragmentPermissionsScannerBinding.inflate(inflater, container, attachToParent)
    }
}
