package com.mellania.QKSMS.common.util.sorting.helpers

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()
    private var stepCount = 0

    fun flush() {
        recordedSteps.clear()
        stepCount = 0
    }

    fun markStart() { recordedSteps.add("markStart") }

    fun reset() = flush()

    fun snapshot() {
        android.util.Log.d("StepRecorder", recordedSteps.joinToString())
    }

    fun tally() { stepCount++ }
}
