package com.mellania.QKSMS.common.util.sorting

class CommonStepLogger {
    private val recordedSteps = mutableListOf<String>()

    fun logFirst() { recordedSteps.add("logFirst") }

    fun logFourth() { recordedSteps.add("logFourth") }

    fun logSecond() { recordedSteps.add("logSecond") }

    fun logThird() { recordedSteps.add("logThird") }
}
