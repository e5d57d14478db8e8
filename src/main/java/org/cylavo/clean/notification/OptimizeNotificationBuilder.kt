/*
 * Builds a dismissable notification whose body is a custom RemoteViews layout and which opens
 * MainActivity with a "startFrom" extra when tapped. Callers fill the layout's text through
 * setTextViewText and then call build, which attaches the tap PendingIntent last.
 */
package org.cylavo.clean.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationCompat
import org.cylavo.clean.R
import org.cylavo.clean.activities.MainActivity

class OptimizeNotificationBuilder(
    private val context: Context,
    channelId: String,
    @LayoutRes remoteLayoutId: Int,
    startFrom: String
) : NotificationCompat.Builder(context, channelId) {
    /**
     * FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new extras instead of
     * keeping the old ones.
     */
    private val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    private val remoteViews = RemoteViews(context.packageName, remoteLayoutId)

    /**
     * Public and mutable, so extras changed before build still reach the PendingIntent.
     */
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("startFrom", startFrom)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    init {
        setCustomContentView(remoteViews)
        setOngoing(false)
        setAutoCancel(true)
        setVibrate(longArrayOf(0))
        setSmallIcon(R.drawable.ic_notify)
        priority = NotificationCompat.PRIORITY_MAX
        setCategory(NotificationCompat.CATEGORY_CALL)
        val title = context.resources.getString(R.string.app_name)
        setContentTitle(title)
        // On Android 12 and later the decorated style makes the system draw its own header around
        // the custom layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val remoteStyle = NotificationCompat.DecoratedCustomViewStyle()
            setStyle(remoteStyle)
        }
    }

    override fun build(): Notification {
        // Every builder uses request code 300 and the same MainActivity intent, so each build
        // updates one shared PendingIntent, and a tap on any notification still shown delivers the
        // latest startFrom.
        val pendingIntent = PendingIntent.getActivity(context, 300, intent, flag)
        setContentIntent(pendingIntent)
        return super.build()
    }

    /**
     * Writes into the RemoteViews already set as content view; it must run before build and
     * returns this for chaining.
     */
    fun setTextViewText(textViewId: Int, text: CharSequence): OptimizeNotificationBuilder {
        remoteViews.setTextViewText(textViewId, text)
        return this
    }
}
