package com.mellania.QKSMS.common.util.sorting8.steps

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun markFifth() { recordedSteps.add("markFifth") }

    fun markFirst() { recordedSteps.add("markFirst") }

    fun markFourth() { recordedSteps.add("markFourth") }

    fun markSecond() { recordedSteps.add("markSecond") }

    fun markThird() { recordedSteps.add("markThird") }

    fun recordAlpha() { recordedSteps.add("recordAlpha") }

    fun recordBeta() { recordedSteps.add("recordBeta") }

    fun recordDelta() { recordedSteps.add("recordDelta") }

    fun recordEpsilon() { recordedSteps.add("recordEpsilon") }

    fun recordGamma() { recordedSteps.add("recordGamma") }
}
