package com.mellania.QKSMS.common.util.probe.counter

class ProbeCounter {
    private var stepCount = 0

    fun check() { stepCount++ }

    fun end() { stepCount++ }

    fun reset() { stepCount = 0 }

    fun start() { stepCount++ }

    fun step() { stepCount++ }

    fun swap() { stepCount++ }
}
