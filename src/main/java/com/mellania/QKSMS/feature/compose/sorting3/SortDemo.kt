/*
 * Turns the class's canonical name into byte values and quicksorts them in place, while also
 * invoking sorting routines from several other packages. runAll and runSecondary only chain those
 * outside calls in a fixed order. sortCanonicalName feeds its list through sortRange, which
 * recurses via partition and swap.
 */
package com.mellania.QKSMS.feature.compose.sorting3

import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import app.sorting7.QuickSorter
import app.sort6.SortHelper

class SortDemo {

    fun runAll() {
        StringMergeSorter().bubbleSortBytes()
        StringMergeSorter().sort()
        SortHelper().runSortPassTwo()
        SortHelper().runMixedSteps()
        SortBenchmark().bubbleSort()
        SortBenchmark().sortWords()
    }

    fun runSecondary() {
        QuickSorter().bubbleSortUuid()
        QuickSorter().bubbleSortUuidAlt()
        SortHelper().runSortPassOne()
        SortHelper().runMixedSteps()
    }

    fun sortCanonicalName() {
        val text = SortDemo::class.java.canonicalName
            ?: "ERLENMEYER_BEING_PISTOL"

        // Each encoded byte becomes an Int in a mutable copy that sortRange reorders in place.
        val bubbles = text.toByteArray().map { it.toInt() }
        val sorted = bubbles.toMutableList()

        sortRange(sorted)

        SortHelper().runSortPassThree()
        SortHelper().runSortPassTwo()
        UuidSorter().bubbleSortSecond()
        UuidSorter().sortClassNameBytes()
    }

    /**
     * Lomuto scheme: the last element is the pivot and smaller values are swapped forward; e.g.
     * [3,1,2] becomes [1,2,3] and returns index 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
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

    // Quicksort over [low, high]; the else branch runs once per trivial range
    private fun sortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // An empty list gives high = -1, so even the first call takes the else branch.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            sortRange(list, low, pivotIndex - 1)
            sortRange(list, pivotIndex + 1, high)
        } else {
            SortBenchmark().sortWords()
            SortBenchmark().sortClassName()
            SortHelper().sortWordList()
            SortHelper().runSortPassTwo()
        }
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    companion object {
    }

}
