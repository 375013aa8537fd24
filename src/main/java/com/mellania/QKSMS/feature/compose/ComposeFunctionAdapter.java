/*
 * Adapts a Kotlin Function1 to RxJava's Function interface, forwarding each apply call's value to
 * invoke and returning its result.
 */
package com.mellania.QKSMS.feature.compose;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class ComposeFunctionAdapter implements Function {
    private final Function1 function;

    ComposeFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
