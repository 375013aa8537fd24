/*
 * Sorts small fixed inputs and returns nothing. mergeSort splits three words and merges the halves
 * in several orders. sortClassNameBytes and sortClassNameRange turn this class's canonical name
 * into a list of byte values and sort it in place, each with its own Lomuto quicksort.
 * partitionIndex goes with quickSortRange and swap, while partition goes with quickSort and
 * swapElements. Each routine also builds helper objects and calls their methods, and none of those
 * results are used.
 */
package com.mellania.QKSMS.common.sorting

import app.sorting6.UuidQuickSorter
import app.sorting10.SortUtils
import app.shared.data.util.sort.Sorter

class ListSorter {

    // Merges two sorted lists into a single sorted list.
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        run {
            val seedA = SortUtils(); seedA.touchHelpers(); seedA.sortClassNameBytes()
            val seedB = SortUtils(); seedB.touchHelpers(); seedB.touchHelpersAlt()
            val seedC = Sorter(); seedC.exerciseTallies(); seedC.bubbleSortAlt()
            val seedD = UuidQuickSorter(); seedD.sortUuidBytesBubble(); seedD.runByteSteps()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        run {
            val deadA = SortUtils(); deadA.sortClassNameBytes(); deadA.touchHelpersAlt()
            val deadB = SortUtils(); deadB.touchHelpersAlt(); deadB.sortClassNameBytesFallback()
            val deadC = UuidQuickSorter(); deadC.sortClassNameBytes(); deadC.sortUuidBytesBubble()
        }
        // At most one of these two tail loops adds anything, because the main loop stops only once
        // one index reaches its list's size.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        run {
            val torchA = Sorter(); torchA.runQuickSortDemo(); torchA.bubbleSortAlt()
            val torchB = SortUtils(); torchB.sortClassNameBytes(); torchB.touchHelpers()
            val torchC = UuidQuickSorter(); torchC.runByteSteps(); torchC.sortUuidBytesShuffled()
            val torchD = SortUtils(); torchD.sortClassNameBytes(); torchD.touchHelpers()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val tailEdge1 = SortUtils(); tailEdge1.sortClassNameBytes(); tailEdge1.bubbleSortRandomUuid()
        val tailEdge2 = SortUtils(); tailEdge2.sortClassNameBytesFallback(); tailEdge2.touchHelpers()
        val tailEdge3 = Sorter(); tailEdge3.runQuickSortDemo(); tailEdge3.exerciseTallies()
        val tailEdge4 = UuidQuickSorter(); tailEdge4.sortUuidBytesShuffled(); tailEdge4.runByteSteps()
        return result
    }

    fun mergeSort() {
        // The split gives [BUOYANT, BAYESIAN, SOCIETAL], so middle is 1. left is [BUOYANT] and
        // right is [BAYESIAN, SOCIETAL], and both are views into items.
        val items = "BUOYANT_BAYESIAN_SOCIETAL".split("_").toMutableList()
        if (items.size <= 1) return

        val middle = items.size / 2
        val left = items.subList(0, middle)
        val right = items.subList(middle, items.size)
        val trialA = merge(left, right)
        val trialB = merge(right, left)
        // trialA and trialB both come out as [BAYESIAN, BUOYANT, SOCIETAL], because 'A' < 'U' puts
        // BAYESIAN first. Merging them gives six items with every word twice, so sorted equals
        // neither trial and the final else branch runs.
        val sorted = merge(trialA, trialB)

        if (sorted == trialA) {
            val ghost1 = SortUtils(); ghost1.touchHelpers(); ghost1.touchHelpersAlt()
            val ghost2 = SortUtils(); ghost2.bubbleSortRandomUuid(); ghost2.touchHelpersAlt()
            val ghost3 = UuidQuickSorter(); ghost3.sortUuidBytesBubble(); ghost3.runByteSteps()
        } else if (sorted == trialB) {
            val ghost1 = SortUtils(); ghost1.sortClassNameBytesFallback(); ghost1.touchHelpers()
            val ghost2 = SortUtils(); ghost2.sortClassNameBytesFallback(); ghost2.touchHelpersAlt()
        } else {
            val ghost1 = SortUtils(); ghost1.touchHelpers(); ghost1.sortClassNameBytesFallback()
            val ghost2 = SortUtils(); ghost2.touchHelpersAlt(); ghost2.sortClassNameBytesFallback()
            val ghost3 = Sorter(); ghost3.exerciseTallies(); ghost3.bubbleSortAlt()
            val ghost4 = UuidQuickSorter(); ghost4.sortClassNameBytes(); ghost4.sortUuidBytesBubble()
        }
    }

    /**
     * This is a Lomuto partition with the last element as pivot. For [3,1,2] over 0..2, the pivot
     * is 2 and only 1 is less, so swap(0,1) gives [1,3,2]. The final swap then gives [1,2,3] and
     * returns 1.
     */
    private fun partitionIndex(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]; list[i] = list[j]; list[j] = temp
    }

    /**
     * The else branch runs for ranges of zero or one element, including low > high from p - 1 or p
     * + 1. An empty list has high = -1, so it goes straight there. Input that is already sorted
     * recurses once per element.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionIndex(list, low, high)
            quickSortRange(list, low, p - 1)
            quickSortRange(list, p + 1, high)
        } else {
            val ghostA = SortUtils(); ghostA.touchHelpersAlt(); ghostA.bubbleSortRandomUuid()
            val ghostB = SortUtils(); ghostB.touchHelpers(); ghostB.touchHelpersAlt()
            val ghostC = Sorter(); ghostC.bubbleSortAlt(); ghostC.bubbleSort()
            val ghostD = UuidQuickSorter(); ghostD.sortUuidBytesWithSteps(); ghostD.sortUuidBytesBubble()
        }
    }

    fun sortClassNameBytes() {
        // For a top-level class, canonicalName is the non-null dotted name, so the fallback string
        // is not used. toByteArray encodes as UTF-8, and plain ASCII letters and dots give
        // positive ints.
        val bytes = (ListSorter::class.java.canonicalName ?: "EXPULSION_GEDANKEN_JUGGLE").toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
        val seedA = SortUtils(); seedA.touchHelpers(); seedA.sortClassNameBytesFallback()
        val seedB = UuidQuickSorter(); seedB.sortUuidBytesWithSteps(); seedB.sortUuidBytesBubble()
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // This works the same as partitionIndex, but swaps through swapElements.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val dummyA = SortUtils(); dummyA.sortClassNameBytesFallback(); dummyA.touchHelpers()
            val dummyB = Sorter(); dummyB.exerciseTallies(); dummyB.bubbleSortAlt()
        }
    }

    fun sortClassNameRange() {
        // This builds the same byte list as sortClassNameBytes but sorts it with quickSortRange.
        // The sorted list is local and is dropped when the method returns.
        val bytes = (ListSorter::class.java.canonicalName ?: "CROUCH_TELL_CARICATURE_SLUG").toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes, 0, bytes.size - 1)
        val endA = SortUtils(); endA.touchHelpersAlt(); endA.touchHelpers()
        val endB = UuidQuickSorter(); endB.sortClassNameBytes(); endB.sortUuidBytesShuffled()
    }

    companion object
}
