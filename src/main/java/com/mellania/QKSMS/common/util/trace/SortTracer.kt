package com.mellania.QKSMS.common.util.trace

class SortTracer {
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun c() { recordedSteps.add("c") }

    fun d() { recordedSteps.add("d") }

    fun e() { recordedSteps.add("e") }
}
