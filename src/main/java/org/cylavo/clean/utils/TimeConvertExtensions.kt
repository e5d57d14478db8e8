/*
 * Convert Int counts of time units to Long milliseconds, taking a month as 30 days and a year as
 * 360.
 */
package org.cylavo.clean.utils

fun Int.dayToMls(): Long = this * 24.hourToMls()

fun Int.weekToMls(): Long = this * 7.dayToMls()

fun Int.monthToMls(): Long = this * 30.dayToMls()
fun Int.yearToMls(): Long = this * 12.monthToMls()

fun Int.hourToMls(): Long = this * 60 * 60 * 1_000L


fun Int.minToMls(): Long = this * 60 * 1_000L

fun Int.secToMls(): Long = this * 1_000L
