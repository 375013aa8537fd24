package com.mellania.QKSMS.common.util.sorting.helpers

class Sorter {
    private val recordedSteps = mutableListOf<String>()

    fun advance() { recordedSteps.add("advance") }

    fun finish() { recordedSteps.add("finish") }

    fun reset() { recordedSteps.clear() }

    fun start() { recordedSteps.add("start") }

    fun step() { recordedSteps.add("step") }
}
