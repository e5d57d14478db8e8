package org.cylavo.clean.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context

/**
 * Home-screen widget 4x2. Its views come from [Widget4x2RemoteView]; [update] pushes a fresh copy
 * to every placed instance.
 */
class Widget4x2 : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        update(context)
    }

    companion object {
        fun update(context: Context) {
            AppWidgetManager.getInstance(context)?.updateAppWidget(
                ComponentName(context, Widget4x2::class.java),
                Widget4x2RemoteView(context)
            )
        }
    }
}
