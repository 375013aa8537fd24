package com.mellania.QKSMS.common.util.steps

class CommonStepLogger {
    private val recordedSteps = mutableListOf<String>()

    fun stepDone() { recordedSteps.add("stepDone") }

    fun stepEnd() { recordedSteps.add("stepEnd") }

    fun stepMiddle() { recordedSteps.add("stepMiddle") }

    fun stepStart() { recordedSteps.add("stepStart") }
}
