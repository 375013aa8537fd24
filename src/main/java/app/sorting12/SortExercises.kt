package app.sorting12

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class SortExercises {
    fun exerciseBubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun exerciseMergeSort() { sortedEntries = uuidCodes().map { it.toString().padStart(4, '0') }.toMutableList().also { mergeSortItems(it) } }

    private var sortedEntries: List<String> = emptyList()
}
