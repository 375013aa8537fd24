/*
 * Immutable holder for upgrade status, two price strings and a currency string.
 */
package com.mellania.QKSMS.feature.plus

data class PlusState(
    val upgraded: Boolean = false,
    val upgradePrice: String = "",
    val upgradeDonatePrice: String = "",
    val currency: String = ""
)
