package com.mellania.QKSMS.common.util.probe.counter

class ProbeCounter {
    private var stepCount = 0

    fun check() { stepCount++ }

    fun end() = check()

    fun reset() { stepCount = 0 }

    fun start() = check()

    fun step() = check()

    fun swap() = check()
}
