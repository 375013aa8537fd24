package com.mellania.QKSMS.common.util.views.custom.support

import com.mellania.QKSMS.common.util.insertionSortItems
class ViewSupport {
    private val recordedSteps = mutableListOf<String>()

    fun prepare() {
        recordedSteps.add("prepare")
    }

    fun refresh() {
        recordedSteps.add("refresh")
    }

    fun validate() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "validate left items out of order" }
    }
}
