package org.cylavo.clean.files

import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.cylavo.clean.HostRunner
import org.cylavo.clean.Screens
import org.cylavo.clean.activities.duplicates.DuplicateFileScannerActivity
import org.cylavo.clean.files.Storage.fragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class ProbeFiles {
    @Test
    fun probe() {
        Storage.setUp()
        Storage.file("Documents/a.txt", 1000, fill = 1)
        Storage.file("Documents/b.txt", 1000, fill = 1)
        val t0 = System.currentTimeMillis()
        val screen = Screens.launch(DuplicateFileScannerActivity::class.java)
        println("PROBE launched in ${System.currentTimeMillis() - t0} ms, clock ${SystemClock.uptimeMillis()}")
        repeat(30) {
            val t = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            println("PROBE $it real ${System.currentTimeMillis() - t} ms clock ${SystemClock.uptimeMillis()} frag ${screen.fragment()?.javaClass?.simpleName} dialogs ${org.robolectric.shadows.ShadowDialog.getShownDialogs().size}")
        }
    }
}
