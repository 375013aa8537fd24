package com.mellania.QKSMS.common.util.views.custom.support

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
class ViewSupport {
    private val recordedSteps = mutableListOf<String>()

    fun prepare() { recordedSteps.add("prepare") }

    fun refresh() { recordedSteps.add("refresh") }

    fun validate() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "validate left items out of order" } }
}
