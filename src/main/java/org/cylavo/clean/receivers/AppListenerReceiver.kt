/*
 * Reacts to install and removal broadcasts for other packages by posting a notification built by
 * OptimizeNotificationBuilder and logging an analytics event. onReceive reads the package name
 * from the intent's package URI, skips this app's own package and replacement installs, then
 * branches on the action: removals get a fixed layout, while installs get a layout showing the
 * app's label, with the package name passed in the notification's intent. Both notifications use
 * NotificationUtil.ID_EVENT_NOT, so each replaces whichever event notification is showing.
 * register attaches a runtime instance on API 26 and above.
 */
package org.cylavo.clean.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.cylavo.clean.R
import org.cylavo.clean.notification.OptimizeNotificationBuilder
import org.cylavo.clean.util.NotificationUtil
import splitties.init.appCtx

class AppListenerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Package broadcasts carry a URI such as package:com.example.app, and
        // encodedSchemeSpecificPart yields the part after "package:"; the non-null assertion
        // throws if an intent arrives without data.
        val data = intent.data!!
        val packageName = data.encodedSchemeSpecificPart

        if (packageName == context.packageName) return

        val action = intent.action
        // Either removal action leads to the removal notification; any other action, which with
        // register's filter is ACTION_PACKAGE_ADDED, is treated as an install.
        if (listOf(
                Intent.ACTION_PACKAGE_REMOVED,
                Intent.ACTION_PACKAGE_FULLY_REMOVED
            ).contains(action)
        ) {
            showNotificationOfRemoving(context)
        } else {
            // An added broadcast with EXTRA_REPLACING true is an update of an app that is already
            // installed, so no notification is shown.
            val isUpdate = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
            if (isUpdate) return

            // added package
            val ctx = context.applicationContext
            val pm = ctx.packageManager
            try {
                // If the package cannot be found, NameNotFoundException is caught and the literal
                // label "New app" is used, so an install still produces a notification.
                val info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val label = pm.getApplicationLabel(info).toString()
                showNotificationOfAdded(context, label, packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                showNotificationOfAdded(context, "New app", packageName)
            }
        }
    }

    private fun showNotificationOfRemoving(context: Context): Context {
        val notification =
            OptimizeNotificationBuilder(
                context,
                NotificationUtil.CHANNEL_ID_UNINSTALL,
                R.layout.uninstall_notification,
                "optimize_uninstall"
            ).build()
        NotificationManagerCompat.from(context)
            .notify(NotificationUtil.ID_EVENT_NOT, notification)
        Firebase.analytics.logEvent("show_notification_optimize_uninstall", null)
        return context
    }

    private fun showNotificationOfAdded(context: Context, label: String, packageName: String): Context {
        val builder = OptimizeNotificationBuilder(
            context,
            NotificationUtil.CHANNEL_ID_UNINSTALL,
            R.layout.install_notification,
            "optimize_install"
        )
        // The package name travels on the builder's intent, so whatever the notification opens
        // receives the new app's package.
        builder.intent.putExtra("package_name", packageName)
        builder.setTextViewText(
            R.id.appInstallation,
            appCtx.resources.getString(R.string.app_installation_detected, label)
        )

        NotificationManagerCompat.from(context)
            .notify(NotificationUtil.ID_EVENT_NOT, builder.build())
        Firebase.analytics.logEvent("show_notification_optimize_install", null)
        return context
    }

    companion object {
        fun register(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intentFilter =
                    IntentFilter(Intent.ACTION_PACKAGE_ADDED)
                // The package data scheme is needed for the filter to match, because these
                // broadcasts carry a package URI.
                intentFilter.addDataScheme("package")
                // FULLY_REMOVED, unlike REMOVED, is not sent when an app is only updated.
                intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
                // Registered only on O and above. The receiver lives as long as the registering
                // context.
                context.registerReceiver(AppListenerReceiver(), intentFilter)
            }
        }
    }
}
