/*
 * Hosts the app's main screen: a three-page pager switched only from the bottom menu, with the
 * toolbar title following the page. Each creation logs analytics, routes any tool action carried
 * by the launching intent to its screen, reschedules two daily repeating broadcasts and starts
 * MainService. Open counters kept in PrefDefaultUtil decide when to show a widget tooltip or
 * request a home-screen shortcut. The injected prefDefaultUtil is read in offerSetWidgets and
 * onBackPressed, so both run only after Hilt injects it in super.onCreate. Back presses pass
 * through a clean-reminder dialog or a two-press confirmation before leaving.
 */
package org.cylavo.clean.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cylavo.clean.R
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.adapters.viewpager.MainAdapter
import org.cylavo.clean.databinding.ActivityMainBinding
import org.cylavo.clean.dialog.WidgetToolTipDialog
import org.cylavo.clean.dialog.exit.CleanExitConfirmDialog
import org.cylavo.clean.notification.tools.ToolAction
import org.cylavo.clean.notification.tools.ToolsActionHandler
import org.cylavo.clean.receivers.AlarmBroadCastReceiver
import org.cylavo.clean.receivers.AlarmReceiver
import org.cylavo.clean.service.MainService
import org.cylavo.clean.utils.Intervals
import org.cylavo.clean.utils.PrefDefaultUtil
import org.cylavo.clean.utils.PreferencesProvider
import org.cylavo.clean.widget.ShortcutBoost

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; later uses in
     * initView and offerSetWidgets share this one instance.
     */
    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * True only during the two seconds after the first back press, while a second press exits.
     */
    private var isBackButtonAwaitSecondClick = false

    @Inject lateinit var prefDefaultUtil: PrefDefaultUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        if (intent.getBooleanExtra("isFirstOpenMain", false)) {
            Firebase.analytics.logEvent("start_first_main", null)
        }
        Firebase.analytics.logEvent("start_main", null)

        initView()
        handleIntent()
        setAlarm()
        setNotification()
        offerSetWidgets()

        setUncaughtExceptionHandler()

        // Fragments signal through these result keys; "exit_app" closes the activity and
        // "usage_data_permission" opens the usage-time screen.
        supportFragmentManager.setFragmentResultListener("exit_app", this) { _, _ -> finish() }
        supportFragmentManager.setFragmentResultListener("usage_data_permission", this) { _, _ ->
            startActivity(Intent(this, UsageTimeManagerActivity::class.java))
        }
    }

    // Delegates to the previous default handler, or exits when none was installed
    private fun setUncaughtExceptionHandler() {
        // Captured before replacing it, so the new handler can hand crashes on to whatever handler
        // was installed before.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (defaultUncaughtExceptionHandler == null) {
                // Exit status 2 ends the process outright when there is no earlier handler to
                // report the crash.
                exitProcess(2)
            } else {
                defaultUncaughtExceptionHandler.uncaughtException(t, e)
            }
        }
    }

    private fun initView() = with(binding) {
        // With tinting off, selection is not shown by tint; each branch below swaps in the
        // selected drawable and resets the other two items by hand.
        bottomMenu.itemIconTintList = null
        bottomMenu.setOnItemSelectedListener {
            val menu = bottomMenu.menu
            when (it.itemId) {
                R.id.home -> {
                    Firebase.analytics.logEvent("click_menu_home", null)
                    it.setIcon(R.drawable.ic_home_selected)
                    menu.findItem(R.id.tools)?.setIcon(R.drawable.ic_tools)
                    menu.findItem(R.id.profile)?.setIcon(R.drawable.ic_profile)
                    pager.setCurrentItem(0, false)
                }
                R.id.tools -> {
                    Firebase.analytics.logEvent("click_menu_toolkit", null)
                    it.setIcon(R.drawable.ic_tools_selected)
                    menu.findItem(R.id.home)?.setIcon(R.drawable.ic_home)
                    menu.findItem(R.id.profile)?.setIcon(R.drawable.ic_profile)
                    pager.setCurrentItem(1, false)
                }
                R.id.profile -> {
                    Firebase.analytics.logEvent("click_menu_profile", null)
                    it.setIcon(R.drawable.ic_profile_selected)
                    menu.findItem(R.id.home)?.setIcon(R.drawable.ic_home)
                    menu.findItem(R.id.tools)?.setIcon(R.drawable.ic_tools)
                    pager.setCurrentItem(2, false)
                }
            }
            // Returning true marks the tapped item as selected in the menu.
            true
        }
        pager.adapter = MainAdapter(supportFragmentManager, lifecycle)
        // Swiping is off, so the only way to change pages is the bottom menu, which keeps icons,
        // page and title in step.
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> toolbar.setTitle(R.string.app_name)
                    1 -> toolbar.setTitle(R.string.toolkit)
                    2 -> toolbar.setTitle(R.string.settings)
                }
            }
        })

        permSetting.setOnClickListener {
            startActivity(Intent(this@MainActivity, ManagePermissionActivity::class.java))
        }
    }

    private fun offerSetWidgets() = with(binding) {
        // Only the presence of the "startFrom" extra matters, not its value; such opens neither
        // count toward the widget prompt nor trigger the shortcut request.
        val isStartFromChoiceWidgetActivity = intent.hasExtra("startFrom")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            widgets.setOnClickListener {
                startActivity(Intent(this@MainActivity, WidgetChoiceActivity::class.java))
            }
            if (!isStartFromChoiceWidgetActivity) {
                // Counted on every qualifying creation, so the tooltip fires on exactly the third
                // such open and never again unless the stored count is reset.
                prefDefaultUtil.appOpenCountForWidget = prefDefaultUtil.appOpenCountForWidget + 1
                if (prefDefaultUtil.appOpenCountForWidget == 3) {
                    // Posting waits for layout, so toolbar.height is measured rather than 0 when
                    // the tooltip position is taken.
                    toolbar.post {
                        val tooltipContainerBottomY = toolbar.height
                        lifecycleScope.launchWhenResumed {
                            Firebase.analytics.logEvent("show_popup_add_widgets", null)
                            supportFragmentManager.findFragmentByTag("widget_tooltip_dialog").let {
                                // Skips showing when a tooltip with this tag is already attached,
                                // so the dialog is not shown twice.
                                if (it == null || !it.isAdded) {
                                    WidgetToolTipDialog.show(
                                        supportFragmentManager,
                                        tooltipContainerBottomY,
                                        widgets
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            widgets.visibility = View.GONE
        }

        // Only read here, never incremented, so this fires on whichever creation sees the stored
        // count at 2.
        if (!isStartFromChoiceWidgetActivity && prefDefaultUtil.appOpenCount == 2) {
            Firebase.analytics.logEvent("show_1x1_add_to_home_screen", null)
            ShortcutBoost.requestBoostShortcut(applicationContext)
        }
    }

    // Daily alarm at a random hour and minute, each picked from 6..23
    private fun setAlarm() {
        val randomPool = 6..23
        // Math.random() is in [0,1); times 18 plus 6, then truncated, gives 6..23, e.g. 0.5 gives
        // 9 + 6 = 15.
        val hour = (randomPool.first + (Math.random() * (randomPool.last - randomPool.first + 1))).toInt()
        val minute = (randomPool.first + (Math.random() * (randomPool.last - randomPool.first + 1))).toInt()

        Log.d(TAG, "start app")
        // FLAG_UPDATE_CURRENT keeps the same PendingIntent across launches, so each setRepeating
        // below replaces the earlier alarm and every launch picks a fresh random time.
        val alarmIntent = Intent(this, AlarmBroadCastReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(this, 99, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        val date = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        // An equal or later time today is kept; otherwise it moves to tomorrow, e.g. at 14:30 a
        // pick of 09:12 fires tomorrow at 09:12.
        if (calendar.timeInMillis >= date.timeInMillis) {
            // RTC does not wake the device; if it is asleep the broadcast waits until it next
            // wakes.
            alarmManager.setRepeating(
                AlarmManager.RTC,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                alarmIntent
            )
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            alarmManager.setRepeating(
                AlarmManager.RTC,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                alarmIntent
            )
        }
    }

    private fun handleIntent() {
        ToolsActionHandler.handle(this) { toolAction ->
            when (toolAction) {
                ToolAction.boost -> startActivity(Intent(this, BoostActivity::class.java))
                ToolAction.clean -> startActivity(Intent(this, CleanerActivity::class.java))
                ToolAction.cool -> startActivity(Intent(this, CpuScannerActivity::class.java))
                ToolAction.battery -> startActivity(Intent(this, BatteryMonitorActivity::class.java))
                else -> Unit
            }
        }
    }

    private fun setNotification() {
        // Rewritten on every creation from current resources, so the stored texts follow the
        // active locale; apply saves in the background.
        PreferencesProvider.instance.edit()
            .putString("state_Head", resources.getString(R.string.notif_head))
            .putString("state_Body", resources.getString(R.string.notif_body))
            .apply()

        Calendar.getInstance().let { calendar ->
            val date: Calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 19)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            // Once 19:00 has passed today the first firing moves to tomorrow, e.g. an open at
            // 20:15 schedules tomorrow 19:00.
            if (date.after(calendar)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            val intent = Intent(this, AlarmReceiver::class.java)
            // Shares request code 99 with setAlarm, but the different receiver class makes the two
            // PendingIntents distinct, so neither alarm replaces the other.
            val pendingIntent = PendingIntent.getBroadcast(this, 99, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = getSystemService(ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP fires even when the device is asleep, unlike the RTC alarm in setAlarm.
            manager.setRepeating(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY, pendingIntent
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a service started this way must call startForeground soon after
            // it starts, or the system stops the app.
            this.startForegroundService(Intent(this, MainService::class.java))
        } else {
            this.startService(Intent(this, MainService::class.java))
        }
    }

    override fun onBackPressed() {
        // When the last clean is older than Intervals.exitWithoutClean, every back press shows the
        // dialog instead, and the two-press exit is not reached.
        if (prefDefaultUtil.lastCleanTime + Intervals.exitWithoutClean < System.currentTimeMillis()) {
            CleanExitConfirmDialog.show(supportFragmentManager)
        } else if (isBackButtonAwaitSecondClick) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show()
            isBackButtonAwaitSecondClick = true
            // Tied to lifecycleScope, so the reset is cancelled if the activity is destroyed
            // within the two seconds.
            lifecycleScope.launch {
                delay(2000L)
                isBackButtonAwaitSecondClick = false
            }
        }
    }

    companion object {
        private const val TAG = "SPC"
    }
}
