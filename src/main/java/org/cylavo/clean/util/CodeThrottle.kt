/*
 * Runs a block only when more than interval ms have passed since its last run; earlier calls are
 * dropped, not deferred.
 */
package org.cylavo.clean.util

class CodeThrottle(private val interval: Int = 1000) {
	private var lastEventTime: Long = 0

	fun throttle(code: () -> Unit) {
		val currentTime = System.currentTimeMillis()
		val elapsed = currentTime - lastEventTime

		if (elapsed > interval) {
			lastEventTime = currentTime
			code.invoke()
		}
	}
}
