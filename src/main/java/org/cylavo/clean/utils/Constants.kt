/*
 * String keys kept in one place so every use spells them the same way.
 */
package org.cylavo.clean.utils

object Constants {
    const val IS_RATED = "is_rated"
    const val RATED_CANCEL_TIME = "app_rate_cancel_time"
}
