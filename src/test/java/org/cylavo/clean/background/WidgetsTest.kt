/*
 * Checks the 4x1 and 4x2 home-screen widgets, the refresh loop behind them and the screens that
 * offer them. HomeScreenWidgets replaces Robolectric's AppWidgetManager shadow so provider-wide
 * updates reach placed widgets. Each test calls phone() to register storage and RAM figures,
 * places widgets through the shadow and reads their drawn views with getViewFor(). Storage is
 * always 64 GB, so 48 GB used gives the 75 % bars and the "48/64" text. Tests also cover button
 * intents, pinning from WidgetChoiceActivity and the tooltip that offers widgets on the third
 * open.
 */
package org.cylavo.clean.background

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.activities.WidgetChoiceActivity
import org.cylavo.clean.background.Phone.app
import org.cylavo.clean.background.Phone.idle
import org.cylavo.clean.background.Phone.opens
import org.cylavo.clean.background.Phone.prefs
import org.cylavo.clean.widget.Widget4x1
import org.cylavo.clean.widget.Widget4x2
import org.cylavo.clean.widget.WidgetUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * The home screen's part: an update for a provider reaches each of its placed widgets
 * (Robolectric's AppWidgetManager serves only updates by widget id).
 */
@Implements(AppWidgetManager::class)
class HomeScreenWidgets : ShadowAppWidgetManager() {
    /**
     * Looks up the ids placed for the provider and forwards to the id-array overload; when none
     * are placed, the array is empty.
     */
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}

@RunWith(HostRunner::class)
@Config(shadows = [HomeScreenWidgets::class])
class WidgetsTest {
    @Before fun start() = Phone.start()

    /**
     * Both getters fetch again on each use, so they always see the instance of the current test.
     */
    private val manager get() = AppWidgetManager.getInstance(app)
    private val home get() = shadowOf(manager)

    /** Internal storage of 64 GB with [usedGb] used, and RAM [ramPercent] % used. */
    private fun phone(usedGb: Int, ramPercent: Int) {
        // Bytes in a gigabyte divided by the shadow's block size, so block counts below scale from
        // whole gigabytes.
        val blocksPerGb = (1 shl 30) / ShadowStatFs.BLOCK_SIZE
        // Total 64 GB, with free and available both 64 − usedGb; for usedGb = 48 that leaves 16
        // GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 64 * blocksPerGb, (64 - usedGb) * blocksPerGb, (64 - usedGb) * blocksPerGb)
        Phone.ram(ramPercent)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.progress(id: Int) = findViewById<ProgressBar>(id).progress

    @Test
    fun widgetsShowStorageAndRamAndTheirButtonsOpenTheirScreens() {
        // 48 of 64 GB is 75 % used, which both storage bars must show; RAM at 60 % drives the
        // boost bar and the "60% RAM" text.
        phone(usedGb = 48, ramPercent = 60)
        val small = home.getViewFor(home.createWidget(Widget4x1::class.java, R.layout.widget4x1))
        val large = home.getViewFor(home.createWidget(Widget4x2::class.java, R.layout.widget4x2))
        assertEquals(listOf("48", "GB", "64", "GB"), listOf(R.id.wg_usedSize, R.id.wg_usedSizeType, R.id.wg_totalSize, R.id.wg_totalSizeType).map { small.text(it) })
        assertEquals(75, small.progress(R.id.wg_usedProgressBar))
        assertEquals("48/64", large.text(R.id.wg_storage))
        assertEquals("60% RAM", large.text(R.id.wg_ram))
        assertEquals(75, large.progress(R.id.wg_clean_progressBar))
        assertEquals(60, large.progress(R.id.wg_boost_progressBar))

        // Reduces the started intent to "SimpleName action", e.g. "CleanerActivity
        // shortcut_clean_4x1", so each widget's button is told apart by its action.
        fun tap(button: View) = opens { button.performClick() }.let { "${it.component?.className?.substringAfterLast('.')} ${it.action}" }
        assertEquals("CleanerActivity shortcut_clean_4x1", tap(small.findViewById(R.id.wg_clean)))
        assertEquals("CleanerActivity shortcut_clean_4x2", tap(large.findViewById(R.id.wg_clean)))
        assertEquals("BoostActivity shortcut_boost_4x2", tap(large.findViewById(R.id.wg_boost)))
    }

    @Test
    fun widgetUpdaterRefreshesPlacedWidgetsEveryFiveSeconds() {
        // The refresh loop is started once per process; an earlier test in this JVM may have started it.
        WidgetUpdater::class.java.getDeclaredField("isStartAutoUpdating").apply { isAccessible = true }.setBoolean(null, false)
        // Started only after the flag above is reset, so this call really starts the loop.
        WidgetUpdater.startUpdating(app)
        // Widgets are placed while storage is 48 GB and RAM 60 %, and only then the figures
        // change, so new text can only come from a refresh.
        phone(usedGb = 48, ramPercent = 60)
        val small = home.createWidget(Widget4x1::class.java, R.layout.widget4x1)
        val large = home.createWidget(Widget4x2::class.java, R.layout.widget4x2)
        phone(usedGb = 56, ramPercent = 80)
        // Lets five seconds pass, one refresh period.
        idle(5_000)
        assertEquals("56", home.getViewFor(small).text(R.id.wg_usedSize))
        assertEquals("80% RAM", home.getViewFor(large).text(R.id.wg_ram))
    }

    @Test
    fun widgetChoiceShowsBothPreviewsAndAsksToPinEither() {
        phone(usedGb = 48, ramPercent = 60)
        val choice = Screens.launch(WidgetChoiceActivity::class.java)
        // The previews show the same live figures as placed widgets.
        assertEquals("48", choice.findViewById<View>(R.id.widget4x1).text(R.id.wg_usedSize))
        assertEquals("48/64", choice.findViewById<View>(R.id.widget4x2).text(R.id.wg_storage))
        assertEquals("60% RAM", choice.findViewById<View>(R.id.widget4x2).text(R.id.wg_ram))

        // With pinning supported, each Add click must end in exactly one placed widget of its
        // kind, counted after idle().
        home.setRequestPinAppWidgetSupported(true)
        choice.findViewById<View>(R.id.addToHome4x1).performClick()
        choice.findViewById<View>(R.id.addToHome4x2).performClick()
        idle()
        assertEquals(1, manager.getAppWidgetIds(ComponentName(app, Widget4x1::class.java)).size)
        assertEquals(1, manager.getAppWidgetIds(ComponentName(app, Widget4x2::class.java)).size)

        // Without pin support the click shows the unsupported message as a toast instead.
        home.setRequestPinAppWidgetSupported(false)
        choice.findViewById<View>(R.id.addToHome4x1).performClick()
        assertEquals(app.getString(R.string.widget_set_unsupported_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tooltipOnThirdOpenLeadsToWidgetChoice() {
        // A stored count of two makes the coming launch the third open, the one that shows the
        // tooltip.
        prefs.appOpenCountForWidget = 2
        val main = Screens.launch(MainActivity::class.java)
        // The tooltip appears after a delay, so the test idles before looking up its fragment tag.
        idle(500)
        val tooltip = main.supportFragmentManager.findFragmentByTag("widget_tooltip_dialog") as DialogFragment
        // dialog!! fails if the fragment was found without a shown dialog.
        val opened = opens { tooltip.dialog!!.findViewById<View>(R.id.addNow).performClick() }
        assertEquals(WidgetChoiceActivity::class.java.name, opened.component?.className)

        // The following launch is the fourth open and must show no tooltip.
        val fourth = Screens.launch(MainActivity::class.java)
        idle(500)
        assertNull(fourth.supportFragmentManager.findFragmentByTag("widget_tooltip_dialog"))
    }
}
