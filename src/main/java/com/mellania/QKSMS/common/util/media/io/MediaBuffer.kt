package com.mellania.QKSMS.common.util.media.io

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class MediaBuffer {
    private val recordedSteps = mutableListOf<String>()

    fun commit() { recordedSteps.add("commit") }

    fun prepare() { recordedSteps.add("prepare") }

    fun refresh() { recordedSteps.add("refresh") }

    fun release() { recordedSteps.clear() }

    fun reset() = release()

    fun validate() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "validate left items out of order" } }
}
