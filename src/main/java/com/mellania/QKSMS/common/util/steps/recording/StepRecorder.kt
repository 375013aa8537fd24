package com.mellania.QKSMS.common.util.steps.recording

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun recordCompare() { recordedSteps.add("recordCompare") }

    fun recordEnd() { recordedSteps.add("recordEnd") }

    fun recordStart() { recordedSteps.add("recordStart") }

    fun recordStep() { recordedSteps.add("recordStep") }

    fun recordSwap() { recordedSteps.add("recordSwap") }
}
