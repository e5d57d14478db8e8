/*
 * Runs a foreground service whose ongoing notification shows the tool state, and redraws it each
 * time the RAM usage LiveData emits. The companion builds the notification for both
 * startForeground and updateToolsNotification under id 101. Because the id is shared, each update
 * replaces the foreground notification rather than adding a second one. Tapping the notification
 * opens MainActivity in a fresh task with a startFrom extra.
 */
package org.cylavo.clean.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.cylavo.clean.R
import org.cylavo.clean.activities.MainActivity
import org.cylavo.clean.notification.tools.ToolState
import org.cylavo.clean.notification.tools.ToolsNotificationView
import org.cylavo.clean.util.NotificationUtil
import org.cylavo.clean.util.RamStateUtil
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.systemservices.notificationManager

@AndroidEntryPoint
class MainService : Hilt_MainService() {
	@Inject
	lateinit var prefDefaultUtil: PrefDefaultUtil

	/**
	 * Returning null means clients cannot bind and can only start the service.
	 */
	override fun onBind(intent: Intent): IBinder? {
		super.onBind(intent)
		return null
	}

	override fun onCreate() {
		super.onCreate()
		startForeground()

		// The service is the LifecycleOwner here, so updates stop when it is destroyed. The
		// emitted value is ignored and ToolState is read again from preferences.
		RamStateUtil.ramUsageLiveData.observe(this) { _ ->
			updateToolsNotification(
				applicationContext,
				ToolState.get(prefDefaultUtil)
			)
		}
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		Log.d("SPC", "Start service...")
		// START_STICKY asks the system to recreate the service after it is killed, delivering a
		// null intent.
		return START_STICKY
	}

	private fun startForeground() {
		val notification = toolsNotification(
			context = this,
			toolState = ToolState.get(prefDefaultUtil)
		)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// From Q onward this overload also takes a foreground service type, and 0 passes none.
			startForeground(101, notification, 0)
		} else {
			startForeground(101, notification)
		}
	}

	companion object {
		fun updateToolsNotification(context: Context, toolState: ToolState) {
			notificationManager.notify(101, toolsNotification(context, toolState))
		}

		private fun toolsNotification(context: Context, toolState: ToolState): Notification {
			val launchMainIntent =
				Intent(context, MainActivity::class.java)
			launchMainIntent.flags =
				Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			launchMainIntent.putExtra("startFrom", "serviceNotification")
			val launchMainPIntent = PendingIntent.getActivity(
				context,
				0,
				launchMainIntent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
			)

			return NotificationCompat.Builder(context, NotificationUtil.CHANNEL_ID_MAIN)
				.setOngoing(true)
				.setSmallIcon(R.drawable.ic_notify)
				.setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setCategory(NotificationCompat.CATEGORY_SERVICE)
				.setContentIntent(launchMainPIntent)
				.setContent(ToolsNotificationView(context, toolState))
				.setDefaults(Notification.DEFAULT_VIBRATE)
				.setVibrate(longArrayOf(0))
				.setAutoCancel(false)
				.build()
		}
	}
}
