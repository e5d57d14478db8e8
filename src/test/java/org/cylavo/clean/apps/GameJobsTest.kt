/*
 * Exercises the game booster: picking games from the installed apps, launching one, pinning a
 * games shortcut, removing games, and the list kept between starts. Each booster() call launches a
 * fresh screen and waits for its background load to finish. A test can therefore change the saved
 * games or the installed packages and then start again to see the effect. Selection and removing
 * screens are started for result. returnTo hands their result back to the booster by hand, after
 * which the booster's rows are read again.
 */
package org.cylavo.clean.apps

import android.app.Activity
import android.content.ComponentName
import androidx.appcompat.widget.Toolbar
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.preference.PreferenceManager
import org.cylavo.clean.HostRunner
import org.cylavo.clean.R
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.GameBoosterActivity
import org.cylavo.clean.activities.GameOpenActivity
import org.cylavo.clean.activities.GameRemovingActivity
import org.cylavo.clean.activities.GameSelectionActivity
import org.cylavo.clean.apps.Device.app
import org.cylavo.clean.apps.Device.click
import org.cylavo.clean.apps.Device.rows
import org.cylavo.clean.apps.Device.runUntil
import org.cylavo.clean.apps.Device.shown
import org.cylavo.clean.apps.Device.text
import org.cylavo.clean.utils.PrefMyGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Game booster: adding, launching and removing games, the games shortcut, the saved list. */
@RunWith(HostRunner::class)
class GameJobsTest {

    @Before
    fun setUp() = Device.setUp()


    /**
     * rows idles a simulated second first, so the names come from a list whose changes have
     * settled.
     */
    private fun Activity.names() = rows(R.id.recycler).map { it.text(R.id.name) }

    /** Starts the game booster and waits for its list (read on a background thread). */
    private fun booster() = Screens.launch(GameBoosterActivity::class.java).also { b ->
        Device.waitFor { !b.shown(R.id.progress) }
    }

    /** Passes the result of [child], started for result by [parent], back to it. */
    private fun returnTo(parent: Activity, child: Activity) {
        // Uses the child's own intent as the request, plus the result code and data it set.
        // Device.idle then lets half a second of simulated time pass so the parent can redraw.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Device.idle()
    }

    @Test
    fun gameBoosterAddsAGameAndLaunchesIt() {
        Device.install("com.example.racer", "Racer")
        Device.install("com.example.chat", "Chat")
        val booster = booster()
        // The empty view shows while no game is saved, even though two apps are installed.
        assertTrue(booster.shown(R.id.emptyGroup))

        booster.click(R.id.add)
        val selection = booster.runUntil(2) { it is GameSelectionActivity }
        // The selection list loads off the main thread. waitFor polls in real time, for up to 5
        // seconds, until its progress view hides.
        Device.waitFor { !selection.shown(R.id.progress) }
        // Sorted, so only which apps appear is checked, not their order.
        assertEquals(listOf("Chat", "Racer"), selection.names().sorted())
        // Adding Racer must take it out of the selection list at once, leaving only Chat.
        selection.rows(R.id.recycler).single { it.text(R.id.name) == "Racer" }.findViewById<android.view.View>(R.id.add).performClick()
        assertEquals(listOf("Chat"), selection.names())
        // The save may land after the click returns, so this polls until the my_games preference
        // mentions racer.
        Device.waitFor { PreferenceManager.getDefaultSharedPreferences(app).getString("my_games", "")!!.contains("racer") }
        selection.onBackPressed()
        returnTo(booster, selection)

        assertFalse(booster.shown(R.id.emptyGroup))
        val game = booster.rows(R.id.recycler).single()
        assertEquals("Racer", game.text(R.id.name))
        // A row tap only records an intent on the booster's shadow. Screens.launch builds the open
        // screen from it.
        game.performClick()
        val open = Screens.launch(shadowOf(booster).nextStartedActivity)
        assertTrue(open is GameOpenActivity)
        assertEquals("Racer", open.text(R.id.gameName))
        // After 3.5 simulated seconds, the open screen must have started the launcher activity
        // Device.install registered as <pkg>.Main, and be finishing.
        Device.idle(3500)
        assertEquals(ComponentName("com.example.racer", "com.example.racer.Main"), shadowOf(open).nextStartedActivity.component)
        assertTrue(open.isFinishing)
    }

    @Test
    fun gamesArePinnedAsAShortcutAndRemovedByLongPress() {
        Device.install("com.example.racer", "Racer")
        Device.install("com.example.chess", "Chess")
        // Saved before launch with racer first and chess second. The screen lists Chess first, the
        // newer one.
        PrefMyGames(app).apply { add("com.example.racer"); add("com.example.chess") }
        val booster = booster()
        assertEquals(listOf("Chess", "Racer"), booster.names())

        // Fires the toolbar's createShortcut item without opening the menu.
        booster.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.createShortcut, 0)
        // single() fails unless exactly one pinned shortcut exists. Its id is the intent's action
        // followed by _0.
        val shortcut = ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED).single()
        assertEquals("shortcut_games_1x1_0", shortcut.id)
        assertEquals("shortcut_games_1x1", shortcut.intent.action)
        assertEquals(GameBoosterActivity::class.java.name, shortcut.intent.component!!.className)

        // The first row is Chess, the newest; a long press on it leads to the removing screen.
        booster.rows(R.id.recycler).first().performLongClick()
        val removing = booster.runUntil(2) { it is GameRemovingActivity }
        Device.idle()
        // Remove stays disabled until a row has been chosen.
        assertFalse(removing.findViewById<android.view.View>(R.id.remove).isEnabled)
        removing.rows(R.id.recycler).single { it.text(R.id.name) == "Chess" }.performClick()
        removing.click(R.id.remove)
        // Removing finishes the screen at once. Only after returnTo passes its result does the
        // booster show Racer alone.
        assertTrue(removing.isFinishing)
        returnTo(booster, removing)
        assertEquals(listOf("Racer"), booster.names())
    }

    /** Saved games are read again at each start: newest first, six until expanded, uninstalled ones hidden but kept. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun savedGamesAreKeptAcrossStarts() {
        val games = PrefMyGames(app)
        (1..7).forEach {
            Device.install("com.example.game$it", "Game $it")
            games.add("com.example.game$it")
        }
        var booster = booster()
        // Seven games saved in order 1 to 7 show newest first, and only six until expanded: Game 7
        // down to Game 2. The tall screen from the Config qualifiers lets every row be laid out,
        // since rows reads only the recycler's attached children.
        assertEquals((7 downTo 2).map { "Game $it" }, booster.names())
        assertTrue(booster.shown(R.id.showHide))
        booster.click(R.id.showHide)
        assertEquals((7 downTo 1).map { "Game $it" }, booster.names())

        // Game 7 stays saved but is uninstalled. The next start lists the six that remain, all of
        // them, so no expand toggle shows.
        shadowOf(app.packageManager).removePackage("com.example.game7")
        booster = booster()
        assertEquals((6 downTo 1).map { "Game $it" }, booster.names())
        assertFalse(booster.shown(R.id.showHide))

        // Reinstalled, Game 7 is back at the top, which holds only if it was kept in the saved
        // list. With seven games the list is cut to six again.
        Device.install("com.example.game7", "Game 7")
        booster = booster()
        assertEquals((7 downTo 2).map { "Game $it" }, booster.names())
    }
}
