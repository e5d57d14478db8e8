/*
 * Holds the waiting periods, built with hourToMls and minToMls, that separate warnings, feedback
 * prompts and notifications; for example, rateLater spans 24 hours and cleanNotification spans 180
 * minutes.
 */
package org.cylavo.clean.utils

object Intervals {

    //Tool & Main Button
    val warnMainBtn = 1.hourToMls()

    val warnPhoneBoost = 1.hourToMls()
    val warnCpuCooler = 1.hourToMls()
    val warnPowerSaver = 3.hourToMls()
    val warnJunkClean = 2.hourToMls()

    //Feedback
    val rateLater = 24.hourToMls()
    val exitWithoutClean = 3.hourToMls()

    //Notification
    val toolNotification = 60.minToMls()
    val eventNotification = 60.minToMls()
    val cleanNotification = 180.minToMls()

    val appLastOpened = 60.minToMls()
}
