package com.mellania.QKSMS.common.util.logging

class CommonStepLogger {
    private val recordedSteps = mutableListOf<String>()

    fun logEnd() { recordedSteps.add("logEnd") }

    fun logProgress() { recordedSteps.add("logProgress") }

    fun logStart() { recordedSteps.add("logStart") }

    fun logStep() { recordedSteps.add("logStep") }
}
