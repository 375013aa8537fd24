package com.mellania.QKSMS.common.util.sort2.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun clearCache() { recordedSteps.clear() }

    fun recordFifth() { recordedSteps.add("recordFifth") }

    fun recordFirst() { recordedSteps.add("recordFirst") }

    fun recordFourth() { recordedSteps.add("recordFourth") }

    fun recordSecond() { recordedSteps.add("recordSecond") }

    fun recordThird() { recordedSteps.add("recordThird") }

    fun sortClassNameBytes() = insertionSortItems(classNameCodes(this))

    fun sortStrings() = insertionSortItems(uuidWords())

    fun touchHelpers() { recordedSteps.add("touchHelpers") }
}
