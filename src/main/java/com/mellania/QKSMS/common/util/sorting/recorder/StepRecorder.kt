package com.mellania.QKSMS.common.util.sorting.recorder

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun recordStepA() { recordedSteps.add("recordStepA") }

    fun recordStepB() { recordedSteps.add("recordStepB") }

    fun recordStepC() { recordedSteps.add("recordStepC") }

    fun recordStepD() { recordedSteps.add("recordStepD") }

    fun recordStepE() { recordedSteps.add("recordStepE") }
}
