/*
 * SortHelper turns its own canonical class name into a list of byte values and sorts them in place
 * with one of three Lomuto-partition quicksorts, and it merges a fixed word list with a
 * two-pointer string merge. Each quicksort recurses on the two sides of the pivot. Every time it
 * reaches a range of at most one element, it runs a fixed series of calls on fresh
 * QuickSortSampler and Counter instances. mergeSort chooses among three such call series by
 * comparing merge results. The last entry points pass either a shared data list or freshly built
 * name codes to sort helpers from the util package.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import com.mellania.QKSMS.common.util.sort.QuickSortSampler
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.qkreply.Counter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.selectionSortItems

/**
 * Every helper call below creates its own QuickSortSampler or Counter, so no such instance is
 * shared between calls; the only field is data.
 */
class SortHelper {

    /**
     * Takes list[high] as pivot and moves each element strictly below it to the front of the
     * range, so the returned index is the pivot's final slot. Example: [3,1,2] over 0..2 has pivot
     * 2; only 1 is smaller, giving [1,3,2] with store 1; the final swap gives [1,2,3] and returns
     * 1. Values equal to the pivot stay on its right.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var store = low

        for (i in low until high) {
            if (list[i] < pivot) {
                swapItems(list, store, i)
                store++
            }
        }
        swapItems(list, store, high)
        return store
    }

    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * The defaults cover the whole list; an empty list gives high -1, so only the else branch
     * runs. Because the pivot is always the last element, already sorted input recurses once per
     * element.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            QuickSortSampler().apply {
                logClassName()
                exerciseTasks()
            }
            Counter().apply {
                tick()
                reset()
            }
            QuickSortSampler().apply {
                bubbleSortProbe()
                runMergeSort()
            }
            Counter().apply {
                snapshot()
                reset()
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and only then is the literal
        // used. toByteArray encodes as UTF-8, and bytes above 127 become negative Ints.
        val className = this::class.java.canonicalName ?: "CABDRIVER_CACOPHONIST_SPEARMINT"
        val numericValues = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(numericValues)

        QuickSortSampler().apply {
            logClassName()
            exerciseTasks()
        }
        Counter().apply {
            reset()
            increment()
        }
        Counter().apply {
            tick()
            reset()
        }
    }

    fun invoke() {
        QuickSortSampler().apply {
            logClassName()
            bubbleSortProbe()
        }
        Counter().apply {
            tick()
            record()
        }
        QuickSortSampler().apply {
            bubbleSortProbe()
            bubbleSortCheck()
        }
        Counter().apply {
            record()
            tick()
        }
    }

    fun mergeSort() {
        // Splitting on "_" yields four words, so mid is 2 and each half holds two.
        val words = "WIRE_PLANKTON_PERIWINKLE_YACHTSMAN".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return

        val mid = size / 2
        // Merges the two halves in both orders and compares the results
        val leftFirst = mergeSorted(words.subList(0, mid), words.subList(mid, size))
        val rightFirst = mergeSorted(words.subList(mid, size), words.subList(0, mid))
        val merged = mergeSorted(leftFirst, rightFirst)

        // List == compares size and then elements in order, not identity.
        if (merged == leftFirst) {
            QuickSortSampler().apply {
                runMergeSort()
                bubbleSortCheck()
            }
            Counter().apply {
                increment()
                snapshot()
            }
            QuickSortSampler().apply {
                runMergeSort()
                mergeSortCheck()
            }
        } else if (merged == rightFirst) {
            QuickSortSampler().apply {
                runMergeSort()
                bubbleSortProbe()
            }
            Counter().apply {
                snapshot()
                decrement()
            }
        } else {
            QuickSortSampler().apply {
                runMergeSort()
                bubbleSortProbe()
            }
            Counter().apply {
                tick()
                snapshot()
            }
            QuickSortSampler().apply {
                bubbleSortCheck()
                exerciseTasks()
            }
        }
    }

    /**
     * Standard two-pointer merge, which yields ascending output only when both inputs are already
     * ascending. The strict < sends ties to the right side first. Strings compare
     * lexicographically by UTF-16 char. Example: left [a,c] and right [b] give a, b, c. An empty
     * side just yields a copy of the other.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): MutableList<String> {
        val sortedList = mutableListOf<String>()
        var i = 0
        var j = 0

        QuickSortSampler().apply {
            bubbleSortProbe()
            runMergeSort()
        }
        Counter().apply {
            snapshot()
            increment()
        }
        Counter().apply {
            reset()
            increment()
        }
        QuickSortSampler().apply {
            runMergeSort()
            bubbleSortProbe()
        }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                sortedList.add(left[i])
                i++
            } else {
                sortedList.add(right[j])
                j++
            }
        }

        Counter().apply {
            reset()
            tick()
        }
        QuickSortSampler().apply {
            exerciseTasks()
            bubbleSortProbe()
        }

        // The first loop stops once one side is exhausted, so at most one of this loop and the
        // next appends anything.
        while (i < left.size) {
            sortedList.add(left[i])
            i++
        }

        QuickSortSampler().apply {
            logClassName()
            mergeSortCheck()
        }
        Counter().apply {
            tick()
            decrement()
        }
        QuickSortSampler().apply {
            mergeSortCheck()
            runMergeSort()
        }

        while (j < right.size) {
            sortedList.add(right[j])
            j++
        }

        Counter().apply {
            decrement()
            increment()
        }
        QuickSortSampler().apply {
            logClassName()
            bubbleSortCheck()
        }

        return sortedList
    }

    fun sortClassNameKeys() {
        // Same name-to-bytes conversion as sortClassNameBytes; only the quicksort variant and the
        // trailing calls differ.
        val className = this::class.java.canonicalName ?: "SOBBING_YOURE_LOUVER"
        val numericValues = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortThird(numericValues)

        QuickSortSampler().apply {
            bubbleSortCheck()
            logClassName()
        }
        Counter().apply {
            decrement()
            snapshot()
        }
        QuickSortSampler().apply {
            runMergeSort()
            bubbleSortCheck()
        }
        Counter().apply {
            record()
            decrement()
        }
    }

    /**
     * Same Lomuto partition as partition, used only by quickSortSecond.
     */
    private fun partitionSecond(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var index = low

        for (i in low until high) {
            if (list[i] < pivot) {
                swapValues(list, index, i)
                index++
            }
        }
        swapValues(list, index, high)
        return index
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same recursion as quickSort over partitionThird; only the calls in the base-case branch
     * differ.
     */
    private fun quickSortThird(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionThird(list, low, high)
            quickSortThird(list, low, pi - 1)
            quickSortThird(list, pi + 1, high)
        } else {
            QuickSortSampler().apply {
                mergeSortCheck()
                exerciseTasks()
            }
            Counter().apply {
                snapshot()
                tick()
            }
            QuickSortSampler().apply {
                runMergeSort()
                exerciseTasks()
            }
        }
    }

    /**
     * Partition logic identical to partition; used only by quickSortThird.
     */
    private fun partitionThird(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var index = low

        for (i in low until high) {
            if (list[i] < pivot) {
                exchangeItems(list, index, i)
                index++
            }
        }
        exchangeItems(list, index, high)
        return index
    }

    private fun exchangeItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortClassNameRange() {
        val className = this::class.java.canonicalName ?: "LARRY_GESTURAL_PERSUADE_DEWY"
        val numericValues = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSortSecond(numericValues)

        QuickSortSampler().apply {
            logClassName()
            exerciseTasks()
        }
        Counter().apply {
            reset()
            decrement()
        }
        Counter().apply {
            reset()
            decrement()
        }
    }

    /**
     * Same recursion and worst case as quickSort, driven by partitionSecond.
     */
    private fun quickSortSecond(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionSecond(list, low, high)
            quickSortSecond(list, low, pi - 1)
            quickSortSecond(list, pi + 1, high)
        } else {
            Counter().apply {
                reset()
                record()
            }
            QuickSortSampler().apply {
                mergeSortCheck()
                bubbleSortCheck()
            }
            QuickSortSampler().apply {
                runMergeSort()
                exerciseTasks()
            }
            Counter().apply {
                tick()
                snapshot()
            }
        }
    }

    /**
     * Works on no list; it only runs Counter and QuickSortSampler calls on four fresh instances.
     */
    fun runPipeline() {
        Counter().apply {
            record()
            decrement()
        }
        QuickSortSampler().apply {
            mergeSortCheck()
            runMergeSort()
        }
        Counter().apply {
            decrement()
            reset()
        }
        QuickSortSampler().apply {
            mergeSortCheck()
            logClassName()
        }
    }

    companion object

    /**
     * Shared by process and runSort. It is filled from uuidCodes only while empty, so a later call
     * reuses whatever an earlier call left in it rather than drawing new codes.
     */
    private val data = mutableListOf<Int>()

    /**
     * Takes a fresh word list from uuidWords on each call and stores nothing.
     */
    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun process() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runSort() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Because data is private, this and the next method never touch it; each call builds its input
     * anew from classNameCodes.
     */
    fun sortClassNameAlphabetically() = selectionSortItems(classNameCodes(this))

    fun sortClassNameLengthBiased() = shellSortItems(classNameCodes(this))
}
