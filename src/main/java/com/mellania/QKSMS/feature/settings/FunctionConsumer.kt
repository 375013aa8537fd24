package com.mellania.QKSMS.feature.settings

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer.
 */
private class FunctionConsumer<T>(private val fn: (T) -> Any) : Consumer<T> {
    /**
     * The function's return value is discarded, since Consumer returns nothing.
     */
    override fun accept(t: T) {
        fn(t)
    }
}
