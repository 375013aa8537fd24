package com.mellania.QKSMS.common.sort

import io.realm.b0

/**
 * Passes element, which may be null, unchanged to function.
 */
internal class RealmCallbackAdapter<T>(private val function: (T?) -> Unit) : b0<T> {

    override fun a(element: T?) {
        function(element)
    }
}
