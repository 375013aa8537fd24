package com.mellania.QKSMS.common.util.trace.steps

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun recordCompare() { recordedSteps.add("recordCompare") }

    fun recordEnd() { recordedSteps.add("recordEnd") }

    fun recordMerge() { recordedSteps.add("recordMerge") }

    fun recordStart() { recordedSteps.add("recordStart") }

    fun recordSwap() { recordedSteps.add("recordSwap") }
}
