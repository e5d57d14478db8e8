/*
 * Drives the home screen. On view creation it starts the pulse animation, writes used and total
 * storage once, subscribes to RAM usage and wires each tool button to its activity. On every
 * resume it recolours the clean button red or green, shows or hides the warning dots, and restarts
 * the chevron animation. Each of these checks compares a timestamp saved in prefDefaultUtil plus
 * an interval from Intervals against the current time. A tap on the clean button grows and fades
 * it, opens the cleaner, and the button is restored on the next resume.
 */
package org.cylavo.clean.fragments.main

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.activities.AppManagerActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.databinding.FragmentMainBinding
import org.cylavo.clean.fragments.CommonFragment
import org.cylavo.clean.util.BatteryStateManager
import org.cylavo.clean.util.BytesFormatter
import org.cylavo.clean.util.DiskStat
import org.cylavo.clean.util.RamStateUtil
import org.cylavo.clean.utils.Intervals
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.resources.colorSL
import splitties.resources.drawable

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(MainFragmentBindingInflater()) {
    @Inject lateinit var batteryStateManager: BatteryStateManager
    @Inject lateinit var prefDefaultUtil: PrefDefaultUtil

    /**
     * Built with this fragment; its animatePulse is called once per view creation, from
     * onViewCreated.
     */
    private val animateControl = MainFragmentPulseAnimateControl(this@MainFragment)

    override fun onResume() {
        super.onResume()
        // These run on every resume, not just the first display, so changes to the saved
        // timestamps made while the fragment was paused show up when the user returns.
        updateCleanBtnAppearance()
        updateWarningPointsVisibility()
        useVB {
            // A tap on the clean button left it enlarged and transparent; it shows again on return.
            cleanBtn.scaleX = 1f
            cleanBtn.scaleY = 1f
            cleanBtn.alpha = 1f
            // Cancel any earlier chevron animation so repeated resumes replace it instead of
            // leaving an old one attached.
            chevron.animation?.cancel()
            val startMargin = 0f
            // Converts 8 dp to pixels and negates it so the chevron moves up; for example, density
            // 2.75 gives -22 px. It bounces back each second because of REVERSE and INFINITE.
            val endMargin =  -(requireContext().resources.displayMetrics.density * 8)
            chevron.animation = TranslateAnimation(0f, 0f, startMargin, endMargin).apply {
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                duration = 1000
            }
        }
    }

    private fun updateWarningPointsVisibility() {
        useVB {
            warningPointPS.visibility =
                if ((prefDefaultUtil.lastBatteryTime + Intervals.warnPowerSaver) < System.currentTimeMillis()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            warningPointJC.visibility =
                if ((prefDefaultUtil.lastCleanTime + Intervals.warnJunkClean) < System.currentTimeMillis()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateControl.animatePulse()
        calcStorage()
        calcMemory()
    }

    private fun updateCleanBtnAppearance() {
        useVB {
            // Same rule as the warning dots: red once warnMainBtn has passed since the last clean,
            // green otherwise; every tinted view gets the matching colour.
            if (prefDefaultUtil.lastCleanTime + Intervals.warnMainBtn < System.currentTimeMillis()) {
                cleanBtnBgGradient.backgroundTintList =
                    context!!.colorSL(R.color.bg_main_btn_red)
                // A single drawable instance is set as the foreground of both pulse lines.
                val fg = context!!.drawable(R.drawable.main_btn_pulse_red)
                pulseLine1.foreground = fg
                pulseLine2.foreground = fg
                cleanBtn.backgroundTintList =
                    context!!.colorSL(R.color.bg_main_btn_red)
                cleanBtnBg.setBackgroundResource(R.drawable.main_btn_red)
            } else {
                cleanBtnBgGradient.backgroundTintList =
                    context!!.colorSL(R.color.bg_main_btn_green)
                val fg = context!!.drawable(R.drawable.main_btn_pulse_green)
                pulseLine1.foreground = fg
                pulseLine2.foreground = fg
                cleanBtn.backgroundTintList =
                    context!!.colorSL(R.color.bg_main_btn_green)
                cleanBtnBg.setBackgroundResource(R.drawable.main_btn_green)
            }
        }
    }

    private fun calcMemory() {
        useVB {
            // Observed with viewLifecycleOwner, so callbacks stop when the view is destroyed. Each
            // emitted value updates the percentage and re-checks the label's visibility against
            // the last boost time.
            RamStateUtil.ramUsageLiveData.observe(viewLifecycleOwner) {
                memoryUsed.text = "$it%"
                memoryUsed.visibility =
                    if ((prefDefaultUtil.lastBoostTime + Intervals.warnPhoneBoost) < System.currentTimeMillis()) {
                        View.VISIBLE
                    } else View.GONE
            }
            // The clean button's listener is set here, alongside the tool buttons.
            initCleanBtn()
            boost.setOnClickListener {
                Firebase.analytics.logEvent("click_home_phoneboost", null)
                startActivity(Intent(activity, BoostActivity::class.java))
            }
            junkClean.setOnClickListener {
                Firebase.analytics.logEvent("click_home_junkclean", null)
                startActivity(Intent(activity, CleanerActivity::class.java))
            }
            cooler.setOnClickListener {
                Firebase.analytics.logEvent("click_home_uninstallapps", null)
                startActivity(Intent(activity, AppManagerActivity::class.java))
            }
            powerSave.setOnClickListener {
                Firebase.analytics.logEvent("click_home_largefilecleaner", null)
                startActivity(Intent(activity, LargeFileScannerActivity::class.java))
            }
        }
    }

    private fun initCleanBtn() {
        useVB {
            // Captured by the listener and shared across taps; it drops repeated taps until the
            // fade finishes.
            var isClicked = false

            cleanBtn.setOnClickListener {
                if (isClicked) return@setOnClickListener else {
                    Firebase.analytics.logEvent("click_home_clean", null)
                    isClicked = true
                    // prepare btn for animation and animate its disappearing
                    cleanBtn.clearAnimation()
                    cleanBtn.scaleX = 1f
                    cleanBtn.scaleY = 1f
                    cleanBtn.alpha = 1f

                    cleanBtn.animate()
                        .scaleX(1.5f) // Увеличение по оси X
                        .scaleY(1.5f) // Увеличение по оси Y
                        .setDuration(500)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                    // The fade ends at 450 ms and clears the flag. The cleaner is launched at 250
                    // ms, while the button is still fading.
                    cleanBtn.animate()
                        .alpha(0f)
                        .setDuration(450)
                        .withEndAction {
                            isClicked = false
                        }
                        .start()
                    cleanBtn.postDelayed({
                        startActivity(Intent(activity, CleanerActivity::class.java))
                    }, 250)
                }
            }
        }
    }

    private fun calcStorage() {
        // Storage is read once per view creation and is not refreshed on resume.
        val diskStat = DiskStat()
        val label = getString(R.string.used_storage)
        val color = ContextCompat.getColor(requireContext(), R.color.selected_text)
        // Only the used size gets the colour span. EXCLUSIVE_EXCLUSIVE keeps the appended " /
        // total" text from taking on that colour.
        val str = SpannableStringBuilder(label).append(' ')
            .append(
                BytesFormatter(diskStat.usedSpace).byteSize().format(),
                ForegroundColorSpan(color),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .append(" / ").append(BytesFormatter(diskStat.totalSpace).byteSize().format())
        useVB {
            usedStorageText.text = str
        }
    }
}
