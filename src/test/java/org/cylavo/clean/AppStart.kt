package org.cylavo.clean

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.cylavo.clean.Screens.followFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): `mvn -B -q test -Dtest=AppStart`. Robolectric boots the app from its
 * manifest (MainApplication), starts the launcher activity as a phone does, lets the app run its
 * own start for a few seconds, then prints the activity on screen and writes target/start.png.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Screens.launch(launch).followFor(seconds = 5)
        println("On screen: ${screen.javaClass.name}")
        println("Screenshot: ${screenshot(screen, File("target/start.png")).absolutePath}")
    }

    private fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
