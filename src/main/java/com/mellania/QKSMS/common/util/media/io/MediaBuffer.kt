package com.mellania.QKSMS.common.util.media.io

import com.mellania.QKSMS.common.util.insertionSortItems
class MediaBuffer {
    private val recordedSteps = mutableListOf<String>()

    fun commit() {
        recordedSteps.add("commit")
    }

    fun prepare() {
        recordedSteps.add("prepare")
    }

    fun refresh() {
        recordedSteps.add("refresh")
    }

    fun release() {
        recordedSteps.clear()
    }

    fun reset() {
        recordedSteps.clear()
    }

    fun validate() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "validate left items out of order" }
    }
}
