/*
 * Immutable title and action id whose toString uses the label MenuItem.
 */
package com.mellania.QKSMS.common

data class MenuItem2(val title: String, val actionId: Int) {
    override fun toString(): String = "MenuItem(title=$title, actionId=$actionId)"
}
