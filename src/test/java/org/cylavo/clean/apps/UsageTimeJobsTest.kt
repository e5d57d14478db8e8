/*
 * Checks the usage time screen against stats fed into the shadow UsageStatsManager, and the access
 * request it makes when usage access is refused. Device.usedFor adds one entry per package and
 * interval. Each page's total and rows therefore show only the entries of the interval that page
 * asks for. The second test goes from the main screen's tools tab, through the access dialog, into
 * the usage screen. It then answers that screen's settings request with a cancel.
 */
package org.cylavo.clean.apps

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.UsageTimeManagerActivity
import org.cylavo.clean.apps.Device.app
import org.cylavo.clean.apps.Device.click
import org.cylavo.clean.apps.Device.rows
import org.cylavo.clean.apps.Device.text
import org.cylavo.clean.fragments.main.UsageTimeFragment
import org.cylavo.clean.fragments.main.UsageTimeFragment.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** Usage time: the day, week and month pages, and the access it asks for first. */
@RunWith(HostRunner::class)
class UsageTimeJobsTest {

    @Before
    fun setUp() = Device.setUp()


    @Test
    fun usageTimeShowsTheDayWeekAndMonthPages() {
        Device.usageAccess(true)
        Device.install("com.example.chat", "Chat")
        Device.install("com.example.maps", "Maps")
        // One hour in milliseconds; every usage below is a multiple of it.
        val hour = 3_600_000L
        // Daily: chat 2 h. Weekly: chat 5 h and maps 0.5 h. Monthly: maps 30 h and chat 20 h, so
        // the month totals 50 h.
        Device.usedFor(UsageStatsManager.INTERVAL_DAILY, "com.example.chat", 2 * hour)
        Device.usedFor(UsageStatsManager.INTERVAL_WEEKLY, "com.example.chat", 5 * hour)
        Device.usedFor(UsageStatsManager.INTERVAL_WEEKLY, "com.example.maps", hour / 2)
        Device.usedFor(UsageStatsManager.INTERVAL_MONTHLY, "com.example.maps", 30 * hour)
        Device.usedFor(UsageStatsManager.INTERVAL_MONTHLY, "com.example.chat", 20 * hour)

        // Cast so the page fragments can be reached through the support fragment manager.
        val screen = Screens.launch(UsageTimeManagerActivity::class.java) as FragmentActivity
        Device.idle(1000)

        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Daily", "Weekly", "Monthly"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Keys each page by its period, so a page can be read without selecting its tab.
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<UsageTimeFragment>()
            .associate { it.period to it.requireView() }
        // Reads a page as its total line, then one string per row: name, usage time, and whether
        // the last-used time is visible. waitFor first lets the page's background load hide its
        // progress bar.
        fun page(period: Period) = pages.getValue(period).let { view ->
            Device.waitFor { view.findViewById<View>(R.id.progressBar).visibility == View.GONE }
            listOf(view.text(R.id.totalTimeText)) +
                view.rows(R.id.recycler).map { "${it.text(R.id.name)} ${it.text(R.id.usageTime)} ${it.findViewById<View>(R.id.lastUsedTime).visibility == View.VISIBLE}" }
        }
        assertEquals(listOf("Time spent on apps 2 hours", "Chat 2 hours true"), page(Period.DAY))
        assertEquals(listOf("Time spent on apps 5 hours", "Chat 5 hours false", "Maps 30 minutes false"), page(Period.WEEK))
        // Maps with 30 h comes before Chat with 20 h, so rows are ordered by time spent, longest
        // first. Only the daily page shows the last-used time.
        assertEquals(listOf("Time spent on apps 50 hours", "Maps 30 hours false", "Chat 20 hours false"), page(Period.MONTH))
    }

    @Test
    fun usageTimeAsksForAccessFirstAndClosesWhenRefused() {
        Device.usageAccess(false)
        val main = Screens.launch(MainActivity::class.java) as FragmentActivity
        // Selecting the tools item in the bottom menu brings up the page holding usageTimeBtn.
        main.findViewById<BottomNavigationView>(R.id.bottom_menu).selectedItemId = R.id.tools
        Device.idle()
        main.click(R.id.usageTimeBtn)
        Device.idle()
        // With access refused, the button first shows a dialog fragment tagged usage_data_access.
        // Its continue button leads on to the usage screen.
        val dialog = main.supportFragmentManager.findFragmentByTag("usage_data_access") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.continueBtn).performClick()
        Device.idle()

        // Drains the started-activity queue until the usage screen's intent turns up. The sequence
        // ends at null, and first then throws if none matched.
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == UsageTimeManagerActivity::class.java.name }
        val usage = Screens.launch(started)
        // On start, the usage screen asks, for a result, for the usage access settings page of
        // this package.
        val request = shadowOf(usage).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.action)
        assertEquals("package:${app.packageName}", request.intent.dataString)
        // A cancel from settings must close the screen.
        shadowOf(usage).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(usage.isFinishing)
    }
}
