package org.cylavo.clean.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context

/**
 * Home-screen widget 4x1. Its views come from [Widget4x1RemoteView]; [update] pushes a fresh copy
 * to every placed instance.
 */
class Widget4x1 : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        update(context)
    }

    companion object {
        fun update(context: Context) {
            AppWidgetManager.getInstance(context)?.updateAppWidget(
                ComponentName(context, Widget4x1::class.java),
                Widget4x1RemoteView(context)
            )
        }
    }
}
