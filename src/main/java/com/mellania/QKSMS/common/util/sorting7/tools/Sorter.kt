package com.mellania.QKSMS.common.util.sorting7.tools

class Sorter {
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun c() { recordedSteps.add("c") }

    fun d() { recordedSteps.add("d") }

    fun e() { recordedSteps.add("e") }

    fun f() { recordedSteps.add("f") }
}
