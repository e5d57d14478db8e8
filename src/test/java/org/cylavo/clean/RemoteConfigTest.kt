/*
 * Launches SplashActivity and checks through the "SPC" log that its config fetch succeeded, then
 * reads FireConfig values that must match the app's XML defaults: the paywall type, both
 * subscription ids and two flags that are true.
 */
package org.cylavo.clean

import android.os.Looper
import org.cylavo.clean.activities.SplashActivity
import org.cylavo.clean.remote_config.FireConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** FireConfig through the Remote Config stand-in: the app's XML defaults, and a fetch that completes. */
@RunWith(HostRunner::class)
class RemoteConfigTest {
    @Test
    fun splashFetchesConfigAndDefaultsComeFromXml() {
        Screens.launch(SplashActivity::class.java)
        // Runs everything queued on the main thread, including the fetch's completion, before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("SPC").any { it.msg == "fetchConfig: success" })
        assertEquals("v1", FireConfig.string("paywall_type"))
        assertEquals("premium_month", FireConfig.string("sub_month"))
        assertEquals("premium_year", FireConfig.string("sub_year"))
        assertTrue(FireConfig.boolean(FireConfig.show_onboarding_boost))
        assertTrue(FireConfig.boolean(FireConfig.show_finish_ad_unit))
    }
}
