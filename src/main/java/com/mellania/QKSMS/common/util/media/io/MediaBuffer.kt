package com.mellania.QKSMS.common.util.media.io

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes

class MediaBuffer {
    private val recordedSteps = mutableListOf<String>()

    private var data: List<Int> = emptyList()

    fun commit() { recordedSteps.add("commit") }

    fun prepare() { recordedSteps.add("prepare") }

    fun refresh() { data = uuidCodes().also { insertionSortItems(it) } }

    fun release() { recordedSteps.clear() }

    fun reset() = release()

    fun validate(): Boolean = isOrdered(data)
}
