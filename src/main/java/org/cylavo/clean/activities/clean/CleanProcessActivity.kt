/*
 * Shows a cache-cleaning progress screen: while the injected CleanMaster clears the cache, four
 * app icons rotate, fade in and shrink away, a loading image spins, and the size label counts down
 * from the starting total to zero. Two coroutines in lifecycleScope run side by side: one drives
 * the icon animations, and the other clears, counts down, records the clean time, opens
 * FinishedActivity and finishes. Back and the home arrow show a stop-confirm dialog instead of
 * leaving. A "scan_stop" fragment result closes the screen early.
 */
package org.cylavo.clean.activities.clean

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.optimization.data.CleanMaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.activities.FinishedActivity
import org.cylavo.clean.databinding.ActivityCleanProcessBinding
import org.cylavo.clean.dialog.ScanStopConfirmDialog
import org.cylavo.clean.notification.tools.ToolState
import org.cylavo.clean.service.MainService
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.utils.PrefDefaultUtil
import org.cylavo.clean.utils.suspendAnimate
import splitties.resources.color

@AndroidEntryPoint
class CleanProcessActivity : Hilt_CleanProcessActivity() {
    companion object {
        /**
         * Length in ms shared by each icon's X slide, Y slide and scale-down in animateSuction.
         */
        private const val appAnimateDuration = 3000L
    }

    private val binding by lazy {
        ActivityCleanProcessBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var cleanMaster: CleanMaster

    @Inject
    lateinit var prefDefaultUtil: PrefDefaultUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window?.statusBarColor = this.color(R.color.colorAccent)
        Firebase.analytics.logEvent("start_cleanprocess", null)

        animateLoading()
        // The rotations are posted, not awaited, so all four start almost together. The fades
        // begin about 500 ms later.
        lifecycleScope.launch {
            animateRotation(binding.app1)
            animateRotation(binding.app2)
            animateRotation(binding.app3)
            animateRotation(binding.app4)


            delay(500)

            // This child coroutine runs alongside the fades below. The suctions land at about
            // 1000, 1500, 2000 and 2500 ms, and the fades at about 500, 800, 1100 and 1400 ms.
            launch {
                delay(500);animateSuction(binding.app1)
                delay(500);animateSuction(binding.app2)
                delay(500);animateSuction(binding.app3)
                delay(500);animateSuction(binding.app4)
            }

            animateAlpha(binding.app1)
            delay(300)
            animateAlpha(binding.app2)
            delay(300)
            animateAlpha(binding.app3)
            delay(300)
            animateAlpha(binding.app4)
        }

        // This count is captured by the update listener and used only to thin out label updates.
        var counter = 0
        // The total is read once, before clearCache, so the countdown starts from the size before
        // cleaning.
        val totalCacheSize = cleanMaster.totalCacheSize
        updateSize(totalCacheSize)
        lifecycleScope.launch {
            cleanMaster.clearCache()
            // The value scales the total. For example, 200 MB at value 0.25 shows 50 MB. The
            // accelerate interpolator keeps the count slow at first and fast near the end.
            val anim = ValueAnimator.ofFloat(1f, 0f)
            anim.apply {
                duration = 4000
                interpolator = AccelerateInterpolator()
            }
            anim.addUpdateListener { animation ->
                // Only refresh the label on every third frame
                if (counter++ % 3 == 0) {
                    val animatedValue: Float = animation.animatedValue as Float
                    updateSize((totalCacheSize * animatedValue).toLong())
                }
            }

            suspendAnimate { anim }

            // Every-third-frame throttling can skip the last frame, so zero is set explicitly.
            updateSize(0)
            prefDefaultUtil.lastCleanTime = System.currentTimeMillis()
            val intent = Intent(
                this@CleanProcessActivity,
                FinishedActivity::class.java
            )
            // The incoming action is copied so FinishedActivity sees how this screen was started.
            intent.action = this@CleanProcessActivity.intent.action
            intent.putIntegerArrayListExtra(
                "hide_view_ids",
                arrayListOf(R.id.cleanCard)
            )
            intent.putExtra("title", getString(R.string.cleaned))
            startActivity(intent)
            // This runs after lastCleanTime is stored, so the ToolState built from prefDefaultUtil
            // has the new time.
            MainService.updateToolsNotification(this@CleanProcessActivity, ToolState.get(prefDefaultUtil))
            finish()
        }

        supportFragmentManager.setFragmentResultListener(
            "scan_stop",
            this
        ) { _, _ ->
            finish()
        }
    }

    /**
     * Posting defers the animation until the view's queue runs. The returned Boolean from post is
     * ignored by callers.
     */
    private fun animateRotation(imageView: AppCompatImageView): Boolean {
        return imageView.post {
            imageView.animate()
                .setDuration(6000)
                .setInterpolator(LinearInterpolator())
                .rotationBy(3 * 360f)
                .start()
        }
    }

    private fun animateAlpha(imageView: AppCompatImageView): Boolean {
        return imageView.post {
            imageView.animate()
                .setDuration(2000)
                .alpha(1f)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun animateSuction(imageView: AppCompatImageView): Boolean {
        return imageView.post {
            // The 49 and 89 are dp values converted to pixels. For example, density 2 gives 98 and
            // 178 px.
            val startX = (49 * imageView.context.resources.displayMetrics.density).toInt()
            val startY = (89 * imageView.context.resources.displayMetrics.density).toInt()
            // As the value goes from startX to 0, translationX goes from 0 to -startX, sliding the
            // icon left. The pivot moves with it.
            val translationXAnimator = ValueAnimator.ofInt(startX, 0).apply {
                duration = appAnimateDuration
                interpolator = LinearInterpolator()
            }
            translationXAnimator.addUpdateListener {
                val translateX = (it.animatedValue as Int).toFloat()
                imageView.pivotX = -translateX
                imageView.translationX = -(startX - translateX)
            }
            translationXAnimator.start()

            // As the value goes from startY to the view height, translationY goes from 0 to startY
            // minus height. The pivotY tracks the value.
            val translationYAnimator = ValueAnimator.ofInt(startY, imageView.height).apply {
                duration = appAnimateDuration
                interpolator = AccelerateInterpolator()
            }
            translationYAnimator.addUpdateListener {
                val translateY = (it.animatedValue as Int).toFloat()
                imageView.pivotY = translateY
                imageView.translationY = startY - translateY
            }
            translationYAnimator.start()

            // Scaling to zero over the same duration makes the icon vanish as it finishes moving.
            imageView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(appAnimateDuration)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
    }

    /**
     * Posting to the label lets this be called from the animator listener and coroutines alike.
     * The formatter splits the size into a number with 2 decimals and a unit text.
     */
    private fun updateSize(size: Long) {
        binding.size.post {
            val byteSize = BytesFormatter(size).byteSize(2)
            binding.size.text = byteSize.size
            binding.sizeValue.text = byteSize.valueType
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled animation runs no end action, so the loop below ends with the screen.
        binding.progressImg.animate().cancel()
    }

    private fun animateLoading() {
        // Re-runs itself from the end action, so it spins until onDestroy cancels it.
        binding.progressImg.animate()
            .setDuration(8000)
            .rotationBy(10 * 360.toFloat())
            .withEndAction { animateLoading() }
            .start()
    }

    /**
     * The home arrow goes through onBackPressed, so it also asks for confirmation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never closes the screen by itself. Closing happens through the
     * "scan_stop" result or the end of cleaning.
     */
    override fun onBackPressed() {
        ScanStopConfirmDialog.show(supportFragmentManager)
    }
}
