/*
 * Drives MainActivity under Robolectric and checks its bottom-menu pages and toolbar titles, the
 * two toolbar icons, when the widget tooltip shows, what Back does and which activity each page
 * button starts. The helpers build on one another: openMain launches the screen and lets 300 ms
 * pass, page selects a bottom-menu item and returns the pager's fragment by its "f<position>" tag,
 * and clicks taps views and reads the intent each one started from the activity's shadow. The
 * default SharedPreferences values last_clean_time and last_power_saver_time decide the exit
 * dialog and the warning dots, so tests write them before launching or resuming. The tooltip test
 * relies on HostRunner giving every test a fresh process with no earlier opens counted.
 */
package org.cylavo.clean

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.cylavo.clean.activities.AppManagerActivity
import org.cylavo.clean.activities.AppSensitivePermActivity
import org.cylavo.clean.activities.BatteryAboutActivity
import org.cylavo.clean.activities.BatteryMonitorActivity
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.DeepCleanerActivity
import org.cylavo.clean.activities.GameBoosterActivity
import org.cylavo.clean.activities.ImageCleanerActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.ManagePermissionActivity
import org.cylavo.clean.activities.UsageTimeManagerActivity
import org.cylavo.clean.activities.WidgetChoiceActivity
import org.cylavo.clean.activities.clean.CleanerActivity
import org.cylavo.clean.activities.duplicates.DuplicateFileScannerActivity
import org.cylavo.clean.activities.large_file.LargeFileScannerActivity
import org.cylavo.clean.dialog.UsageDataAccessDialog
import org.cylavo.clean.fragments.main.MainFragment
import org.cylavo.clean.fragments.profile.ProfileFragment
import org.cylavo.clean.fragments.tools.ToolsFragment
import org.cylavo.clean.util.RamStateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Issue 4: the main screen's pages, toolbar icons, tooltip, Back handling and every page button. */
@RunWith(HostRunner::class)
class MainScreenTest {
    /**
     * The Application Robolectric created for this test, used for strings, system services and
     * preferences.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * A getter, so the default preferences are fetched again on every use rather than held from
     * construction.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs before every test, so each one starts with frames stopped and animations move only as
     * Screens.idle moves the clock.
     */
    @Before
    fun setUp() {
        // The pages' endless pulse animations must not advance the clock by themselves.
        ShadowChoreographer.setPaused(true)
    }


    /**
     * Each call builds a new activity through create, start and resume, and the app counts it as
     * an open. The 300 ms wait lets the pager's fragments attach and background work post back.
     */
    private fun openMain(): MainActivity = Screens.launch(MainActivity::class.java).also { Screens.idle(300) }

    /** Selects a page through the bottom menu, as a tap does, and returns that page's fragment. */
    private fun MainActivity.page(itemId: Int, position: Int): Fragment {
        // Setting selectedItemId runs the bottom navigation's listener just as a tap does, and the
        // activity is expected to turn the pager.
        binding.bottomMenu.selectedItemId = itemId
        Screens.idle(300)
        // The page must land on the given position: home is 0, tools 1 and profile 2.
        assertEquals(position, binding.pager.currentItem)
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position; the !! fails the test when that page was never created.
        return supportFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Clicks each view of [fragment] and checks which activity the click starts. */
    private fun FragmentActivity.clicks(fragment: Fragment, vararg expected: Pair<Int, Class<*>>) {
        // Each pair is a view id and the activity class its click must start.
        for ((id, target) in expected) {
            fragment.requireView().findViewById<View>(id).performClick()
            Screens.idle(300)
            // nextStartedActivity takes the oldest intent not yet read, so each round sees only
            // its own click's intent; a click that starts nothing gives null and the assertion
            // fails.
            val started = shadowOf(this).nextStartedActivity
            // The message carries the view's resource entry name, such as "button boost", so a
            // failure names the view.
            assertEquals("button ${resources.getResourceEntryName(id)}", target.name, started?.component?.className)
        }
    }

    @Test
    fun pagesAndToolbarIcons() {
        val main = openMain()
        // Right after launch the pager shows the home page, tagged "f0".
        assertTrue(main.supportFragmentManager.findFragmentByTag("f0") is MainFragment)
        assertEquals(app.getString(R.string.app_name), main.binding.toolbar.title)
        // The toolbar title follows each page: app_name on home, toolkit on tools and settings on
        // profile, and app_name again when home is selected last.
        assertTrue(main.page(R.id.tools, 1) is ToolsFragment)
        assertEquals(app.getString(R.string.toolkit), main.binding.toolbar.title)
        assertTrue(main.page(R.id.profile, 2) is ProfileFragment)
        assertEquals(app.getString(R.string.settings), main.binding.toolbar.title)
        assertTrue(main.page(R.id.home, 0) is MainFragment)
        assertEquals(app.getString(R.string.app_name), main.binding.toolbar.title)

        // The two toolbar icons start the permission screen and the widget picker; neither needs a
        // wait, since the intent is checked straight after the click.
        main.binding.permSetting.performClick()
        assertEquals(ManagePermissionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.binding.widgets.performClick()
        assertEquals(WidgetChoiceActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tooltipShowsOnTheThirdCountedOpenOnly() {
        // The tooltip is a fragment tagged "widget_tooltip_dialog"; null means it did not show.
        fun tooltip(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("widget_tooltip_dialog")
        // First counted open: no tooltip.
        assertNull(tooltip(openMain()))
        // An open from a notification ("startFrom") is not counted.
        val fromNotification = android.content.Intent().putExtra("startFrom", "serviceNotification")
        // An open carrying the startFrom extra leaves the count at one.
        assertNull(tooltip(Screens.launch(MainActivity::class.java, fromNotification).also { Screens.idle(300) }))
        // Second counted open: still none.
        assertNull(tooltip(openMain()))
        // Third counted open: the tooltip shows.
        assertNotNull(tooltip(openMain()))
        // Fourth counted open: none again, so it shows on the third open only.
        assertNull(tooltip(openMain()))
    }

    @Test
    fun backAsksToCleanWhenTheLastCleanIsOldElseNeedsTwoPresses() {
        // No last_clean_time is stored yet, and Back then asks through the exit dialog instead of
        // closing.
        val main = openMain()
        main.onBackPressed()
        Screens.idle(300)
        // The dialog is the fragment tagged "exit_dialog"; at this point the activity is not
        // finishing.
        val exit = (main.supportFragmentManager.findFragmentByTag("exit_dialog") as DialogFragment).dialog!!
        assertFalse(main.isFinishing)
        // The positive button starts the cleaner.
        exit.findViewById<View>(R.id.positiveBtn).performClick()
        assertEquals(CleanerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A second Back shows the dialog again, and its negative button finishes the activity.
        main.onBackPressed()
        Screens.idle(300)
        (main.supportFragmentManager.findFragmentByTag("exit_dialog") as DialogFragment).dialog!!
            .findViewById<View>(R.id.negativeBtn).performClick()
        assertTrue(main.isFinishing)

        // commit writes at once, so the next activity reads a clean made just now.
        prefs.edit().putLong("last_clean_time", System.currentTimeMillis()).commit()
        val fresh = openMain()
        fresh.onBackPressed()
        // With a recent clean, the first Back only shows the "press again" toast.
        assertEquals(app.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(fresh.isFinishing)
        // After more than 2 s the next press counts as a first press again.
        Screens.idle(2100) // the second press must come within 2 s
        fresh.onBackPressed()
        assertFalse(fresh.isFinishing)
        // A press within 2 s of the previous one finishes the activity.
        fresh.onBackPressed()
        assertTrue(fresh.isFinishing)
    }

    @Test
    fun warningDotsShowWhileTheLastCleanOrPowerSaveIsOld() {
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // Stores both times as "ago" offsets from now, in milliseconds.
        fun lastTimes(cleanAgo: Long, powerSaveAgo: Long) = prefs.edit().putLong("last_clean_time", now - cleanAgo)
            .putLong("last_power_saver_time", now - powerSaveAgo).commit()
        // Clean 150 minutes and power save 240 minutes ago: both dots show.
        lastTimes(150 * minute, 240 * minute)
        // buildActivity keeps the ActivityController, so the test can later take the activity
        // through stop and resume itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { Screens.idle(300) }
        val home = main.get().supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        // First the clean dot, then the power-save dot.
        val dots = listOf(R.id.warningPointJC, R.id.warningPointPS).map { home.findViewById<View>(it) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), dots.map { it.visibility })
        // Back on the home page after a clean just now, the last power save 2.5 h old (its limit is 3 h).
        lastTimes(0, 150 * minute)
        // Stopping and resuming makes the home page read the preferences again; the dots list
        // still holds the same views, since the fragment's view is not rebuilt.
        main.pause().stop().restart().start().resume()
        Screens.idle(300)
        assertEquals(listOf(View.GONE, View.GONE), dots.map { it.visibility })
    }

    @Test
    fun homePageIsWholeAgainOnReturn() {
        // The controller is kept so the test can drive the lifecycle after the cleaner starts.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { Screens.idle(300) }
        val fragments = main.get().supportFragmentManager
        val home = fragments.findFragmentByTag("f0")!!
        // The clean button grows and fades as the cleaner opens; back on the page it shows again.
        val cleanBtn = home.requireView().findViewById<View>(R.id.cleanBtn)
        // The 1000 ms wait covers the grow-and-fade animation, which runs before the cleaner is
        // started.
        cleanBtn.performClick()
        Screens.idle(1000)
        assertEquals(CleanerActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        // Back on the page, alpha and both scales must return to 1.
        main.pause().stop().restart().start().resume()
        Screens.idle(300)
        assertEquals(listOf(1f, 1f, 1f), listOf(cleanBtn.alpha, cleanBtn.scaleX, cleanBtn.scaleY))

        // A page view made anew: RAM readings reach the new view only, not the destroyed one.
        val oldRam = home.requireView().findViewById<TextView>(R.id.memoryUsed).apply { text = "old" }
        // Detaching and attaching destroys the fragment's view and builds a new one, so
        // requireView now gives a different view while oldRam keeps the destroyed one.
        fragments.beginTransaction().detach(home).commitNow()
        fragments.beginTransaction().attach(home).commitNow()
        // Pushes a RAM reading; the wait lets it reach the main thread.
        RamStateUtil.updateRamUsage()
        Screens.idle(300)
        assertEquals("old", oldRam.text.toString())
        // The new view shows a percentage, and the old text stays "old".
        assertTrue(home.requireView().findViewById<TextView>(R.id.memoryUsed).text.endsWith("%"))
    }

    @Test
    fun homePageButtons() {
        // Every home-page button is checked in one pass; cleanBtn is last, since it plays its
        // animation before the start.
        val main = openMain()
        main.clicks(
            main.page(R.id.home, 0),
            R.id.boost to BoostActivity::class.java,
            R.id.junkClean to CleanerActivity::class.java,
            R.id.cooler to AppManagerActivity::class.java,
            R.id.powerSave to LargeFileScannerActivity::class.java,
            R.id.cleanBtn to CleanerActivity::class.java,
        )
    }

    @Test
    fun toolsPageButtons() {
        val main = openMain()
        // The tools page is fetched once and used again below for the usage-time button.
        val tools = main.page(R.id.tools, 1)
        main.clicks(
            tools,
            R.id.batteryMonitorBtn to BatteryMonitorActivity::class.java,
            R.id.boostBtn to BoostActivity::class.java,
            R.id.junkCleanBtn to CleanerActivity::class.java,
            R.id.deepCleanBtn to DeepCleanerActivity::class.java,
            R.id.imageCleanBtn to ImageCleanerActivity::class.java,
            R.id.largeFileCleanBtn to LargeFileScannerActivity::class.java,
            R.id.duplicateFileCleanBtn to DuplicateFileScannerActivity::class.java,
            R.id.batteryInfoBtn to BatteryAboutActivity::class.java,
            R.id.uninstallAppsBtn to AppManagerActivity::class.java,
            R.id.sensitiveAppsBtn to AppSensitivePermActivity::class.java,
            R.id.gameBoostBtn to GameBoosterActivity::class.java,
        )

        // Usage time without usage access (as on a phone): the access dialog; its Continue leads to the usage screen.
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // In AppOps, MODE_DEFAULT falls back to the permission check, and with PACKAGE_USAGE_STATS
        // denied the app sees no usage access.
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        shadowOf(app).denyPermissions(Manifest.permission.PACKAGE_USAGE_STATS)
        tools.requireView().findViewById<View>(R.id.usageTimeBtn).performClick()
        Screens.idle(300)
        // Nothing is started; the access dialog tagged "usage_data_access" shows instead.
        assertNull(shadowOf(main).nextStartedActivity)
        val dialog = main.supportFragmentManager.findFragmentByTag("usage_data_access") as UsageDataAccessDialog
        dialog.dialog!!.findViewById<View>(R.id.continueBtn).performClick()
        Screens.idle(300)
        assertEquals(UsageTimeManagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // With usage access granted it opens the usage screen at once.
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        main.clicks(tools, R.id.usageTimeBtn to UsageTimeManagerActivity::class.java)
    }
}
