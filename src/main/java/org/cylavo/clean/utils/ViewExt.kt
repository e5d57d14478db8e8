/*
 * Give a View's screen-coordinate edges and center, reading getLocationOnScreen afresh on each
 * call, plus post helpers that pass the view as receiver or as argument.
 */
package org.cylavo.clean.utils

import android.view.View

private fun View.locations(): IntArray {
    val locations = intArrayOf(0, 0)
    getLocationOnScreen(locations)
    return locations
}

fun View.centerX(): Float {
    return locations()[0] + width / 2f
}

fun View.centerY(): Float {
    return locations()[1] + height / 2f
}

fun View.x(): Float {
    return locations()[0].toFloat()
}

fun View.y(): Float {
    return locations()[1].toFloat()
}

fun View.right(): Float {
    return x() + width.toFloat()
}

fun View.bottom(): Float {
    return y() + height.toFloat()
}

/**
 * Both helpers return the Boolean from post, which is false when the block could not be queued.
 */
fun <T : View> T.postIt(postBlock: T.() -> Unit) = post { postBlock() }
fun <T : View> T.postThis(postBlock: (T) -> Unit) = post { postBlock(this) }
