package com.mellania.QKSMS.common.util.sorting.shuffle.demo

class ShuffledSortDemo {
    private val recordedSteps = mutableListOf<String>()

    fun prepare() { recordedSteps.add("prepare") }

    fun process() { recordedSteps.add("process") }

    fun start() { recordedSteps.add("start") }

    fun update() { recordedSteps.add("update") }
}
