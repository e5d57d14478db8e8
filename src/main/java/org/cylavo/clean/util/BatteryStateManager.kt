/*
 * Keeps battery state in a Hilt singleton. Each ACTION_BATTERY_CHANGED broadcast becomes a
 * BatteryInfo snapshot, at most one every 500 ms. The snapshot is published to a LiveData and to
 * the static currentBatteryInfo, and may trigger the low-battery handler. Charging state arrives
 * separately as local broadcasts with the actions power_connected and power_disconnected and feeds
 * a second LiveData. All receivers are registered in the constructor against the application
 * context and are never unregistered.
 */
package org.cylavo.clean.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.BatteryManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import org.cylavo.clean.receivers.BatteryChargingReceiver
import org.cylavo.clean.utils.Intervals
import org.cylavo.clean.utils.LowBatteryHandler
import org.cylavo.clean.utils.PrefDefaultUtil
import splitties.systemservices.batteryManager

@Singleton
class BatteryStateManager @Inject constructor(
	@ApplicationContext private val context: Context,
) {
	@Inject
	lateinit var prefDefaultUtil: PrefDefaultUtil

	private val batteryTempLevelLiveData = MutableLiveData<BatteryInfo>()
	private val batteryChargingLiveData = MutableLiveData<Boolean>()

	/**
	 * Any battery broadcast arriving within 500 ms of the last processed one is dropped.
	 */
	private val throttle = CodeThrottle(500)

	private val batteryTempLevelReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			throttle.throttle {
				val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
				// EXTRA_TEMPERATURE is in tenths of a degree Celsius and EXTRA_VOLTAGE in
				// millivolts, so 312 becomes 31.2 and 3850 becomes 3.85.
				val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
				val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f
				val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
				val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

				// CHARGE_COUNTER is reported in microampere-hours, so dividing by 1000 gives mAh.
				val currentCap = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000
				// This is integer arithmetic: 2900 / 58 = 50, then times 100 gives 5000. The
				// division truncates first, so 2950 at level 58 also gives 5000. max(1, level)
				// prevents division by zero at level 0.
				val totalCap = currentCap / max(1, level) * 100
				val info = BatteryInfo(
					level = level,
					temperature = temp,
					voltage = voltage,
					health = health,
					technology = technology,
					totalCap = totalCap,
					currentCap = currentCap,
				)

				currentBatteryInfo = info

				batteryTempLevelLiveData.value = info
				val currentTime = System.currentTimeMillis()
				// The low-battery handler runs only when both the last app open and the last event
				// notification are older than their respective Intervals values.
				val isAppIdle =
					prefDefaultUtil.appLastOpenTime + Intervals.appLastOpened < currentTime
				val isSafePeriod =
					prefDefaultUtil.lastEventNotTime + Intervals.eventNotification < currentTime
				if (isAppIdle && isSafePeriod) {
					LowBatteryHandler.handleBatteryNotification(context, level)
				}
			}
		}
	}

	init {
		context.registerReceiver(
			batteryTempLevelReceiver,
			IntentFilter(
				Intent.ACTION_BATTERY_CHANGED
			)
		)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.registerReceiver(
				BatteryChargingReceiver(),
				IntentFilter().apply {
					addAction(Intent.ACTION_POWER_CONNECTED)
					addAction(Intent.ACTION_POWER_DISCONNECTED)
				}
			)
		}

		// Charging LiveData is fed only by these local actions; any other action is ignored.
		LocalBroadcastManager.getInstance(context).registerReceiver(
			object : BroadcastReceiver() {
				override fun onReceive(context: Context?, intent: Intent?) {
					when (intent?.action) {
						"power_connected" -> {
							batteryChargingLiveData.value = true
						}
						"power_disconnected" -> {
							batteryChargingLiveData.value = false
						}
					}
				}
			},
			IntentFilter().apply {
				addAction("power_connected")
				addAction("power_disconnected")
			}
		)
	}

	fun observeBatteryChange(owner: LifecycleOwner, observer: Observer<BatteryInfo>) {
		batteryTempLevelLiveData.observe(owner, observer)
	}

	fun observeBatteryPowerCharging(owner: LifecycleOwner, observer: Observer<Boolean>) {
		batteryChargingLiveData.observe(owner, observer)
	}

	fun calcRemainingLife(): Long {
		// A battery broadcast must have been processed first, otherwise the !! throws. Integer
		// division makes 3320 give 20 hours, returned as 72,000,000 ms, and anything under 166
		// gives 0.
		val remainingHours = (currentBatteryInfo!!.currentCap / 166)
		return remainingHours * 60 * 60 * 1000L
	}

	data class BatteryInfo(
		val level: Int,
		val temperature: Float,
		val voltage: Float,
		val health: Int,
		val technology: String?,
		val totalCap: Int,
		val currentCap: Int,
	)

	companion object {
		/**
		 * Holds the latest snapshot statically so it can be read without the injected instance.
		 * Only this class can set it.
		 */
		var currentBatteryInfo: BatteryInfo? = null
			private set
	}
}
