package com.mellania.QKSMS.common.util.sorting.trace

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun recordCompare() { recordedSteps.add("recordCompare") }

    fun recordFinish() { recordedSteps.add("recordFinish") }

    fun recordSkip() { recordedSteps.add("recordSkip") }

    fun recordStart() { recordedSteps.add("recordStart") }

    fun recordSwap() { recordedSteps.add("recordSwap") }
}
