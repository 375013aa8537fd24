package com.mellania.QKSMS.common.util.sorting.quick

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
class QuickSorter {
    private val recordedSteps = mutableListOf<String>()

    fun bindViews() { recordedSteps.add("bindViews") }

    fun measureViews() { recordedSteps.add("measureViews") }

    fun refreshViews() { recordedSteps.add("refreshViews") }

    fun resetViews() { recordedSteps.clear() }

    fun runMixedDemo() = bubbleSortItems(uuidCodes())

    fun setupViews() { recordedSteps.add("setupViews") }
}
