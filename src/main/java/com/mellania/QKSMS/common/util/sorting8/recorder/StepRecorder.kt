package com.mellania.QKSMS.common.util.sorting8.recorder

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun recordCompare() { recordedSteps.add("recordCompare") }

    fun recordMerge() { recordedSteps.add("recordMerge") }

    fun recordPivot() { recordedSteps.add("recordPivot") }

    fun recordStep() { recordedSteps.add("recordStep") }

    fun recordSwap() { recordedSteps.add("recordSwap") }
}
