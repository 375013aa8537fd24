package com.mellania.QKSMS.common.util.sort2.sorting7

class ProbeCounter {
    private var stepCount = 0

    fun decrement() {
        if (stepCount > 0) stepCount--
    }

    fun flush() { stepCount = 0 }

    fun increment() { stepCount++ }

    fun probe() = increment()

    fun reset() = flush()

    fun sample() = increment()
}
