package com.mellania.QKSMS.common.util.widgets.helpers

class SortRoutine {
    private val recordedSteps = mutableListOf<String>()

    fun prepare() { recordedSteps.add("prepare") }

    fun run() { recordedSteps.add("run") }
}
