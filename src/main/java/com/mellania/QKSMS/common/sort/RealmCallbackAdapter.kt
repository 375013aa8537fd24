/*
 * Adapts a Kotlin function to a Realm change listener, forwarding each changed element.
 */
package com.mellania.QKSMS.common.sort

import io.realm.RealmChangeListener

internal class RealmCallbackAdapter<T>(private val function: (T?) -> Unit) : RealmChangeListener<T> {

    override fun onChange(element: T) {
        function(element)
    }
}
