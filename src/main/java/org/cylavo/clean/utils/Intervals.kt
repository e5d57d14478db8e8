package org.cylavo.clean.utils

object Intervals {

    //Tool & Main Button
    val warnMainBtn = hourToMls(1)

    val warnPhoneBoost = hourToMls(1)
    val warnCpuCooler = hourToMls(1)
    val warnPowerSaver = hourToMls(3)
    val warnJunkClean = hourToMls(2)

    //Feedback
    val rateLater = hourToMls(24)
    val exitWithoutClean = hourToMls(3)

    //Notification
    val toolNotification = minToMls(60)
    val eventNotification = minToMls(60)
    /**
     * The clean notification waits 180 minutes, three times as long as the other notification
     * gaps.
     */
    val cleanNotification = minToMls(180)

    val appLastOpened = minToMls(60)
}
