/*
 * Holds when an interstitial and an app-open ad were last shown, and reports whether more than 20
 * seconds (TIMEOUT, in ms) have passed since each.
 */
package org.cylavo.clean.ads

object AdTimes {
    var lastInterstitialTime: Long = 0L
    var lastAppOpenTime: Long = 0L
    fun timeToInterstitial(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - lastInterstitialTime > TIMEOUT
    }

    fun timeToAppOpen(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - lastAppOpenTime > TIMEOUT
    }
}

private const val TIMEOUT = 20_000
