/*
 * Callback for a subscription fetch, receiving either the plan list or an error signal.
 */
package org.cylavo.clean.activities.paywall

interface SubsFetchListener {
    fun fetched(subs: List<SubsData>)
    fun error()
}
