package com.mellania.QKSMS.common.util.sorting3

class SortProbe {
    private val recordedSteps = mutableListOf<String>()

    fun probeFifth() { recordedSteps.add("probeFifth") }

    fun probeFourth() { recordedSteps.add("probeFourth") }

    fun probeThird() { recordedSteps.add("probeThird") }
}
