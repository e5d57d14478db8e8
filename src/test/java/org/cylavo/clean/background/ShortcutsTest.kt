/*
 * Checks the two pinned home-screen shortcuts: the one-tap boost shortcut that MainActivity pins
 * once the app-open count reaches two, and the games shortcut made from the game booster's toolbar
 * menu. Each test reads the pinned list through ShortcutManagerCompat, then checks the shortcut's
 * id, short label and target activity. It then launches the shortcut's own intent and expects a
 * named analytics event. Phone.start() runs before every test.
 */
package org.cylavo.clean.background

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.BoostActivity
import org.cylavo.clean.activities.GameBoosterActivity
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.background.Phone.app
import org.cylavo.clean.background.Phone.await
import org.cylavo.clean.background.Phone.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ShortcutsTest {
    @Before fun start() = Phone.start()

    /**
     * A getter, so every read queries the pinned list again and sees shortcuts pinned since the
     * last read.
     */
    private val pinned get() = ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED)

    private fun opensLogging(intent: android.content.Intent, event: String) {
        // Cleared first so the check below only sees events logged by this one launch, not ones
        // left by earlier screens.
        Firebase.analytics.loggedEvents.clear()
        Screens.launch(intent)
        assertTrue(Firebase.analytics.loggedEvents.any { it.name == event })
    }

    @Test
    fun oneTapBoostShortcutOfferedOnSecondOpenOpensBoost() {
        // With one recorded open, launching MainActivity must pin nothing.
        prefs.appOpenCount = 1
        Screens.launch(MainActivity::class.java)
        assertEquals(0, pinned.size)
        // Raising the count to two makes the next launch pin exactly one shortcut; single() below
        // fails on zero or on more than one.
        prefs.appOpenCount = 2
        Screens.launch(MainActivity::class.java)
        val boost = pinned.single()
        assertEquals("shortcut_boost_1x1", boost.id)
        assertEquals(app.getString(R.string.one_tap_booster), boost.shortLabel)
        assertEquals(BoostActivity::class.java.name, boost.intent.component?.className)
        // Opening through the shortcut's intent, not the activity class, is what must log the
        // widget event.
        opensLogging(boost.intent, "started_from_widget_11_boost")
    }

    @Test
    fun gamesShortcutOpensGameBooster() {
        // Installs a package with a label so the saved game list below names an app that the
        // package manager can resolve.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Space Game" }
        })
        // The list is stored as JSON under "my_games"; commit() writes it at once, before the
        // activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("my_games", """{"list":["com.example.game"]}""").commit()
        val booster = Screens.launch(GameBoosterActivity::class.java)
        // The shortcut is only offered once the game list has loaded, so the test waits for its
        // single row.
        await("the game list") { booster.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 1 }
        // Runs the menu item's action directly, without drawing the menu.
        booster.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.createShortcut, 0)
        val games = pinned.single()
        // The games shortcut id ends in a numeric suffix, "_0" here.
        assertEquals("shortcut_games_1x1_0", games.id)
        assertEquals(app.getString(R.string.str_games), games.shortLabel)
        assertEquals(GameBoosterActivity::class.java.name, games.intent.component?.className)
        opensLogging(games.intent, "started_from_widget_11_games")
    }
}
