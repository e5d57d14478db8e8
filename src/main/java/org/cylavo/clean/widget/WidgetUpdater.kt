/*
 * Refreshes both widget types right away and then again every five seconds on the main thread.
 */
package org.cylavo.clean.widget

import android.content.Context
import splitties.mainhandler.mainHandler

object WidgetUpdater {
    private var isStartAutoUpdating = false

    fun startUpdating(context: Context) {
        // The flag makes further calls no-ops, so only one refresh loop runs.
        if (isStartAutoUpdating) return
        isStartAutoUpdating = true
        update(context)
    }

    private fun update(context: Context) {
        Widget4x1.update(context)
        Widget4x2.update(context)
        // Each pass schedules the next, and nothing here stops the loop.
        mainHandler.postDelayed({
            update(context)
        }, 5000)
    }
}
