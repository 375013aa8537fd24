package com.mellania.QKSMS.common.util.sorting8.lists

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun recordFirstPass() { recordedSteps.add("recordFirstPass") }

    fun recordInit() { recordedSteps.add("recordInit") }

    fun recordRun() { recordedSteps.add("recordRun") }

    fun recordSecondPass() { recordedSteps.add("recordSecondPass") }

    fun recordSwap() { recordedSteps.add("recordSwap") }
}
