/*
 * Describes one purchasable plan as an id, a display price and a currency text. It is split into
 * month and year periods.
 */
package org.cylavo.clean.activities.paywall

sealed class SubsData(
    val subsID: String,
    val price: String,
    val valuta: String,
) {
    class SubsMonth(
        subsID: String,
        price: String,
        valuta: String,
    ) : SubsData(subsID, price, valuta)

    class SubsYear(
        subsID: String,
        price: String,
        valuta: String,
    ) : SubsData(subsID, price, valuta)
}
