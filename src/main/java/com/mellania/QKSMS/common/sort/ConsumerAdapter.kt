/*
 * Adapts a Kotlin function to RxJava's Consumer, forwarding every accepted value unchanged.
 */
package com.mellania.QKSMS.common.sort

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T : Any>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
