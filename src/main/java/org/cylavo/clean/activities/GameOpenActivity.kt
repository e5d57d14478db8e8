/*
 * Shows a short launch screen for another app and then opens it. onCreate reads the target package
 * name from the "package_name" extra, which start() puts there. It shows that app's label and
 * icon, and initAnimate keeps the scanner and progress images spinning and the icon shaking. After
 * three seconds it starts the app's launch intent and finishes. Pressing back opens
 * ScanStopConfirmDialog instead, and the dialog's "scan_stop" fragment result calls
 * openMainIfFromShortcut and closes the screen.
 */
package org.cylavo.clean.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.AppsMaster
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.databinding.ActivityGameOpenBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import splitties.resources.color

@AndroidEntryPoint
class GameOpenActivity : Hilt_GameOpenActivity() {
    private val binding by lazy { ActivityGameOpenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.statusBarColor = color(R.color.colorAccent)

        Firebase.analytics.logEvent("start_game_open", null)

        // With no package name the activity finishes and returns before any animation, label or
        // result listener is set up.
        val targetPackageName = intent.getStringExtra("package_name") ?: kotlin.run {
            finish()
            return
        }

        initAnimate(targetPackageName)

        binding.gameName.text = AppsMaster.appLabel(this, targetPackageName)

        // The listener is bound to this activity's lifecycle and fires when the confirm dialog
        // posts a result under the "scan_stop" key.
        supportFragmentManager.setFragmentResultListener("scan_stop", this) { _, _ ->
            openMainIfFromShortcut()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never closes the screen directly; it only closes through the
     * dialog's result listener.
     */
    override fun onBackPressed() {
        ScanStopConfirmDialog.show(supportFragmentManager)
    }

    private fun initAnimate(targetPackageName: String) {
        animateScanner()
        animateLoading()

        // The block runs in lifecycleScope, so it is cancelled when the activity is destroyed and
        // the delayed app launch is skipped in that case.
        lifecycleScope.launch {
            binding.appIconImg.setImageDrawable(AppsMaster.appIcon(this@GameOpenActivity, targetPackageName))

            binding.appIconImg.animate()
                .alpha(1f)
                .setDuration(350)
                .start()

            // Keep shaking the app icon, one short step at a time, while the scope is active
            launch {
                val interpolator = LinearInterpolator()
                while (isActive) {
                    // suspendCoroutine waits for each 50 ms step's end action before the loop
                    // picks new random offsets between -5 and 5, so at most one shake step runs at
                    // a time.
                    suspendCoroutine<Unit> {
                        binding.appIconImg.animate()
                            .setDuration(50)
                            .setInterpolator(interpolator)
                            .translationX((-5..5).random().toFloat())
                            .translationY((-5..5).random().toFloat())
                            .withEndAction {
                                it.resume(Unit)
                            }
                            .start()
                    }
                }
            }

            // The shake runs as a child coroutine, so this delay runs alongside it; the launch
            // intent may be null, any exception from startActivity is printed, and the activity
            // finishes either way.
            delay(3_000)
            try {
                val intent = packageManager.getLaunchIntentForPackage(targetPackageName)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }


    }

    /**
     * The end action calls this method again, so the image keeps turning 360 degrees every 2
     * seconds; animateLoading works the same way.
     */
    private fun animateScanner() {
        binding.scanImg.animate().setDuration(2_000)
            .setInterpolator(LinearInterpolator())
            .rotationBy(360f)
            .withEndAction {
                animateScanner()
            }
            .start()
    }

    private fun animateLoading() {
        binding.progressImg.animate().setDuration(2_000)
            .setInterpolator(LinearInterpolator())
            .rotationBy(360f)
            .withEndAction {
                animateLoading()
            }
            .start()
    }

    companion object {
        fun start(context: Context, packageName: String) {
            val intent = Intent(context, GameOpenActivity::class.java)
            // The key must match the one onCreate reads, or the activity finishes at once.
            intent.putExtra("package_name", packageName)
            context.startActivity(intent)
        }
    }
}
