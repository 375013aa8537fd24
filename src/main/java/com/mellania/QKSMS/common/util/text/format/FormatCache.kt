package com.mellania.QKSMS.common.util.text.format

class FormatCache {
    private val recordedSteps = mutableListOf<String>()

    fun commit() { recordedSteps.add("commit") }

    fun prepare() { recordedSteps.add("prepare") }

    fun release() { recordedSteps.clear() }

    fun reset() = release()
}
