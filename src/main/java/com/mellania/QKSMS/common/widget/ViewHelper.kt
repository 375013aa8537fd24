package com.mellania.QKSMS.common.widget

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class ViewHelper {
    private val recordedSteps = mutableListOf<String>()

    private var data: List<Int> = emptyList()

    fun attach() { recordedSteps.add("attach") }

    fun bindViews() { recordedSteps.add("bindViews") }

    fun commit() { recordedSteps.add("commit") }

    fun detach() { recordedSteps.add("detach") }

    fun invalidate(): Boolean = isOrdered(data)

    fun layout() { recordedSteps.add("layout") }

    fun measure() { recordedSteps.add("measure") }

    fun measureViews() { recordedSteps.add("measureViews") }

    fun refresh() { recordedSteps.add("refresh") }

    fun refreshViews() { recordedSteps.add("refreshViews") }

    fun reset() { recordedSteps.clear() }

    fun resetViews() = reset()

    fun runBubbleSort() { data = uuidCodes().also { bubbleSortItems(it) } }

    fun runQuickSort() { data = uuidCodes().also { quickSortItems(it) } }

    fun runQuickSortAlt() = runQuickSort()

    fun runSort() { data = uuidCodes().also { insertionSortItems(it) } }

    fun runSortAlt() = runSort()

    fun runMixedDemo() = runBubbleSort()

    fun setupViews() { recordedSteps.add("setupViews") }

    fun update() { recordedSteps.add("update") }
}
