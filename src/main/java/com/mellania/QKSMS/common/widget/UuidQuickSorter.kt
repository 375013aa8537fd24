/*
 * Turns bytes into int lists and sorts them in place, with a Lomuto quicksort or a full bubble
 * sort. The bytes come from either this class's canonical name or a random UUID's text. Each
 * public method also creates fresh instances of the imported sorter classes and calls them in a
 * fixed order. The quicksorts make extra calls whenever recursion reaches a range of one element
 * or none. Every list and helper is local, and only generateRandomUuidBytes returns a value.
 */
package com.mellania.QKSMS.common.widget

import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import app.sort6.Sorter
import app.sort6.SortHelper
import app.sorting6.UuidQuickSorter as UuidByteSorter
import java.util.UUID

/**
 * Sorts the bytes of this class's name and of random UUIDs, calling the other sort helpers along the way.
 */
class UuidQuickSorter {

    /**
     * Only calls into other sorter classes, in this order, and handles no data of its own.
     */
    fun runSortDemo() {
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.mergeSortWordsAlt()
        quickMergeSorter.runSelfCheck()

        val randomSorter = RandomUuidSorter()
        randomSorter.quickSortUuid()
        randomSorter.sortClassNameBytes()
    }

    fun sortCanonicalNameBytesViaQuick() {
        // Kotlin's toByteArray encodes as UTF-8; the fixed string is used only if canonicalName is
        // null.
        val bytes = (this::class.java.canonicalName ?: "CORROSION_LITTORAL_ANATOMY").toByteArray()
        val list = bytes.map { it.toInt() }.toMutableList()
        // For an empty list high is -1, so quickSortPrimary goes straight to its base branch.
        quickSortPrimary(list, 0, list.size - 1)

        // These calls run after the sort returns and do not receive the sorted list.
        val sortHelper = SortHelper()
        sortHelper.runSortPassOne()
        sortHelper.runSortPassTwo()

        val uuidSorter = UuidByteSorter()
        uuidSorter.runByteSteps()
        uuidSorter.sortUuidBytesShuffled()

        val sorter = Sorter()
        sorter.sortStrings()
        sorter.bubbleSort()

        val randomSorter = RandomUuidSorter()
        randomSorter.bubbleSortUuid()
        randomSorter.emitReport()
    }

    fun sortCanonicalNameBytesViaSecondary() {
        val bytes = (this::class.java.canonicalName ?: "ABACUS_CORNFIELD_CELTIC_SLICE").toByteArray()
        val list = bytes.map { it.toInt() }.toMutableList()
        // Same flow as sortCanonicalNameBytesViaQuick, but it partitions through swapValues and
        // makes different follow-up calls.
        quickSortSecondary(list, 0, list.size - 1)

        val randomSorter = RandomUuidSorter()
        randomSorter.quickSortUuid()
        randomSorter.emitReport()

        val sortHelper = SortHelper()
        sortHelper.runSortPassOne()
        sortHelper.runSortPassThree()

        val sorter = Sorter()
        sorter.runQuickSortDemo()
        sorter.bubbleSortAlt()
    }

    fun bubbleSortUuidBytes() {
        // A UUID string is 36 ASCII characters, so arr has 36 entries and both loops run 35 times.
        // That gives 1,225 comparisons with no early exit, each running one of the branches below.
        val arr = generateRandomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // Only a strictly larger left value swaps, so equal bytes keep their order.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // the swapped value is compared against its former index
                    if (temp == j) {
                        val uuidSorter = UuidByteSorter()
                        uuidSorter.sortUuidBytesShuffled()
                        uuidSorter.sortUuidBytesWithSteps()

                        val sorter = Sorter()
                        sorter.exerciseGauges()
                        sorter.exerciseTallies()

                        val randomSorter = RandomUuidSorter()
                        randomSorter.quickSortUuid()
                        randomSorter.sortClassNameBytes()
                    } else {
                        val uuidSorter = UuidByteSorter()
                        uuidSorter.sortUuidBytesWithSteps()
                        uuidSorter.sortUuidBytesBubble()

                        val sorter = Sorter()
                        sorter.exerciseTallies()
                        sorter.sortStrings()
                    }
                } else {
                    // Runs when arr[j] <= arr[j + 1], which is every comparison once the array is
                    // ordered.
                    val randomSorter = RandomUuidSorter()
                    randomSorter.emitReport()
                    randomSorter.quickSortUuid()

                    val quickMergeSorter = QuickMergeSorter()
                    quickMergeSorter.quickSortClassName()
                    quickMergeSorter.mergeSortWordsAlt()

                    val sorter = Sorter()
                    sorter.sortStrings()
                    sorter.bubbleSort()

                    val uuidSorter = UuidByteSorter()
                    uuidSorter.sortUuidBytesWithSteps()
                    uuidSorter.sortUuidBytesShuffled()
                }
            }
        }
    }

    companion object {
        /**
         * UUID.toString gives lowercase hex digits and hyphens, so every int lies between 45 for
         * '-' and 102 for 'f'.
         */
        fun generateRandomUuidBytes(): IntArray {
            val bytes = UUID.randomUUID().toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch runs at each leaf of
     * the recursion, so its helper calls repeat per leaf. Sorting [3, 1, 2] puts the pivot at
     * index 1, then reaches the else branch twice, for 0..0 and 2..2.
     */
    private fun quickSortPrimary(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSortPrimary(list, low, pivot - 1)
            quickSortPrimary(list, pivot + 1, high)
        } else {
            val sortHelper = SortHelper()
            sortHelper.runMixedSteps()
            sortHelper.runSortPassOne()

            val uuidSorter = UuidByteSorter()
            uuidSorter.sortUuidBytesWithSteps()
            uuidSorter.sortUuidBytesBubble()

            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.quickSortClassName()
            quickMergeSorter.quickSortClassNameAlt()
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, smaller values are swapped to the front,
     * and the pivot lands at slot i, which is returned. For [3, 1, 2] only 1 is below 2, giving
     * [1, 3, 2] with i = 1. The final swap then gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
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

    /**
     * Same recursion as quickSortPrimary, differing only in its partition call and the helpers run
     * at each leaf.
     */
    private fun quickSortSecondary(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionWithSwapValues(list, low, high)
            quickSortSecondary(list, low, pivot - 1)
            quickSortSecondary(list, pivot + 1, high)
        } else {
            val randomSorter = RandomUuidSorter()
            randomSorter.emitReport()
            randomSorter.bubbleSortUuid()

            val uuidSorter = UuidByteSorter()
            uuidSorter.sortUuidBytesWithSteps()
            uuidSorter.sortUuidBytesBubble()

            val sortHelper = SortHelper()
            sortHelper.runSortPassTwo()
            sortHelper.sortWordList()
        }
    }

    /**
     * Same partition scheme as partition, exchanging through swapValues.
     */
    private fun partitionWithSwapValues(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Exchanges two positions in place; when i equals j the list is unchanged.
     */
    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
