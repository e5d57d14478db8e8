/*
 * Checks that RefStatSender reports an install (stats) and its install referrer to the HTTPS API,
 * and sets the send_stat and send_ref markers in the "APP" preferences only once a report
 * succeeds. A failed send therefore leaves the marker unset so a later send() tries again, and a
 * marked report is never sent twice. withLocalServer serves one fixed body from MockWebServer on
 * localhost:443 under a generated certificate, pointing the JVM trust store system properties at
 * it for the block and restoring them afterwards. waitFor polls a condition while running the main
 * looper, since replies arrive on OkHttp threads.
 */
package org.cylavo.clean

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The install reports of RefStatSender go to https://localhost (R.string.apiUrl). The test answers
 * them with a TLS server on localhost:443 whose certificate the JVM trust store is pointed at.
 */
@RunWith(HostRunner::class)
class RefStatSenderTest {
    /**
     * The Application built for this test, whose refStatSender is called directly.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * The "APP" file holds the uuid and the send_stat and send_ref markers.
     */
    private val prefs = app.getSharedPreferences("APP", Context.MODE_PRIVATE)

    @Test
    fun failedReportIsSentAgainOnNextStartThenOnlyOnce() {
        // The start's report found no server: the marker stays unset so the next start retries.
        Thread.sleep(1500)
        // The real-time sleep gives the start's request time to fail on its own thread; idling
        // then runs whatever it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // The uuid must already exist after the start and stays the same later.
        val uuid = prefs.getString("uuid", null)!!
        assertFalse(prefs.contains("send_stat"))
        // Robolectric has no Play Store: the referrer lookup answers FEATURE_NOT_SUPPORTED and the
        // referrer report waits, unmarked, for a later start.
        assertTrue(ShadowLog.getLogsForTag("SPC").any { it.msg == "FEATURE_NOT_SUPPORTED" })
        assertFalse(prefs.contains("send_ref"))

        // A 200 reply that is not JSON fails the same way, logged by OkHttp, with no crash.
        val outcome = LinkedBlockingQueue<String>()
        // A crash on any thread puts a "crash" entry in the queue, so poll returns whichever
        // outcome comes first.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> outcome += "crash: $e" }
        // OkHttp logs "Callback failure" when a response callback throws, which here marks a reply
        // the app could not parse.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { if (record.message.startsWith("Callback failure")) outcome += "failure logged" }
            override fun flush() = Unit
            override fun close() = Unit
        })
        // A 200 response whose body is HTML, not JSON.
        withLocalServer("<html>busy</html>") {
            app.refStatSender.send()
            // poll returns null if neither outcome arrives within 5 s.
            assertEquals("failure logged", outcome.poll(5, TimeUnit.SECONDS))
            assertFalse(prefs.contains("send_stat"))
        }

        // The default body is a JSON ok, so this report succeeds.
        withLocalServer { server ->
            app.refStatSender.send()
            assertTrue(waitFor { prefs.getString("send_stat", null) == "1" })
            // takeRequest waits up to 5 s for the report the server recorded.
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            val url = request.requestUrl!!
            // The query is removed so only the scheme, host and path are compared.
            assertEquals("https://localhost/api/stats", url.newBuilder().query(null).build().toString())
            assertEquals(uuid, url.queryParameter("uuid"))
            assertEquals("1.02", url.queryParameter("version"))
            // Robolectric reports no installer, so the app sends "none".
            assertEquals("none", url.queryParameter("installer"))

            // Sent once: the next start finds the marker and asks nothing.
            app.refStatSender.send()
            // No new request arrives within 1 s.
            assertNull(server.takeRequest(1, TimeUnit.SECONDS))
            assertEquals(uuid, prefs.getString("uuid", null))
        }
    }

    @Test
    fun referrerReportFromPlayStoreServiceIsSentOnce() {
        // The test plays the Play Store's install referrer service, which Robolectric lacks.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // An installed package is needed before its service can be resolved.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            @Suppress("DEPRECATION")
            versionCode = 80837300
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        // The filter lets the bind intent for this action resolve to the service.
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Binding returns this stub, whose override answers with fixed referrer, click and install
        // values.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(args: Bundle) = bundleOf("install_referrer" to "utm_source=test",
                "referrer_click_timestamp_seconds" to 80_000L, "install_begin_timestamp_seconds" to 90L)
        })
        // The dates are formatted in the default time zone, so UTC makes the expected strings
        // fixed.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        withLocalServer { server ->
            app.refStatSender.send()
            // Both markers must be set: the referrer report and the stats report.
            assertTrue(waitFor { prefs.contains("send_ref") && prefs.contains("send_stat") })
            // The two requests may arrive in either order, so the referrer one is picked out by
            // its path.
            val requests = List(2) { server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!! }
            val referrer = requests.single { it.encodedPath == "/api/referrer" }
            assertEquals(prefs.getString("uuid", null), referrer.queryParameter("uuid"))
            assertEquals("utm_source=test", referrer.queryParameter("referrer"))
            // 24-hour times: 80,000 s is 22:13:20 and 90 s is 00:01:30 (UTC).
            assertEquals("1970-01-01 22:13:20", referrer.queryParameter("date_click"))
            assertEquals("1970-01-01 00:01:30", referrer.queryParameter("date_install"))

            // With both markers set, send() asks nothing more.
            app.refStatSender.send()
            assertNull(server.takeRequest(1, TimeUnit.SECONDS))
        }
    }

    private fun withLocalServer(body: String = """{"status":"ok"}""", block: (MockWebServer) -> Unit) {
        // The subject alternative name localhost lets hostname verification pass.
        val held = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        // A temporary PKCS12 trust store holding only this certificate, with password "test".
        val trustStore = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("localhost", held.certificate)
            trustStore.outputStream().use { store(it, "test".toCharArray()) }
        }
        val props = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
        // Old values are kept so they can be restored, and a property that was unset is cleared
        // again.
        val saved = props.associateWith { System.getProperty(it) }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "test")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val server = MockWebServer()
        // false means the server is not used as a tunnelling proxy.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        // Every request gets the same body, whatever its path.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(body)
        }
        try {
            // Port 443 is used because the app's URL names no port.
            server.start(InetAddress.getByName("localhost"), 443)
            block(server)
        } finally {
            server.shutdown()
            saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        }
    }

    /**
     * Up to 100 rounds of 50 ms, about 5 s, then one last check whose result is returned.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return condition()
    }
}
