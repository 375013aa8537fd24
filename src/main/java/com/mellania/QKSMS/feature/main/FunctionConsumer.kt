/*
 * Adapts a Kotlin function on Any into an RxJava Consumer that forwards each value.
 */
package com.mellania.QKSMS.feature.main

import io.reactivex.functions.Consumer

private class FunctionConsumer(private val function: (Any) -> Unit)
    : Consumer<Any> {
    override fun accept(o: Any) {
        return function.invoke(o)
    }
}
