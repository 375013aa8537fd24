package com.mellania.QKSMS.common.util.helpers.sorting8

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun collect() { recordedSteps.add("collect") }

    fun prepareSteps() { recordedSteps.add("prepareSteps") }

    fun record() { recordedSteps.add("record") }

    fun restart() { recordedSteps.clear() }

    fun sequence() { recordedSteps.add("sequence") }
}
