/*
 * Runs string merges and an integer quicksort on fixed inputs, with calls to no-argument methods
 * of new SortHelper, SortAlgorithms, MixedSorter and RandomMergeSorter instances placed around
 * each step. sortDelimited and sortSplitString split an underscore-joined literal in half and
 * merge the halves in both orders through mergeSortedAlt or mergeSorted. They then merge those two
 * results and choose a group of helper calls by comparing the final list with each pass.
 * sortClassNameBytes passes the bytes of the class's canonical name to quickSort, which uses
 * partition and swap. sort and verifySorted share the data field, so verifySorted sees the
 * uuidCodes list only after sort has run.
 */
package com.mellania.QKSMS.common.util.sorting5

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms

class Sorter {

    /**
     * Splits a fixed string on "_" and merges its halves.
     */
    fun sortDelimited() {
        // Three words give middle 1, so leftEnd holds ASSAILANT and rightEnd holds AMBROSIA and
        // MANILA; both are subList views of listToSort, which is not changed afterwards.
        val listToSort = "ASSAILANT_AMBROSIA_MANILA".split("_").toMutableList()
        // A string with no "_" splits into one element and returns here; split never yields an
        // empty list, so both halves below are non-empty.
        if (listToSort.size <= 1) return

        val middle = listToSort.size / 2

        val leftEnd = listToSort.subList(0, middle)
        val rightEnd = listToSort.subList(middle, listToSort.size)

        // Both passes come out as AMBROSIA, ASSAILANT, MANILA, because each merge step takes the
        // smaller head of the two lists.
        val firstPass = mergeSortedAlt(leftEnd, rightEnd)
        val secondPass = mergeSortedAlt(rightEnd, leftEnd)

        val finalResult = mergeSortedAlt(firstPass, secondPass)

        // List == compares elements in order, and finalResult holds six elements against three in
        // each pass, so with this literal the else branch runs.
        when {
            finalResult == firstPass -> {
                SortHelper().run {
                    sortStrings()
                    runDemoSortAll()
                }
                SortAlgorithms().apply { bubbleSortSeed(); mergeSortSeedStringsAlt() }
                MixedSorter().apply { bubbleSort(); sortCanonicalName() }
                RandomMergeSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
            }
            finalResult == secondPass -> {
                SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameMerge() }
                MixedSorter().apply { sortCanonicalName(); runChecks() }
                RandomMergeSorter().apply { bubbleSortFirst(); flushTrackers() }
            }
            else -> {
                SortHelper().apply { bubbleSortRandomA(); sortCanonicalNameQuick() }
                SortAlgorithms().apply { sortCanonicalNameQuickAlt(); mergeSortSeedStringsAlt() }
                MixedSorter().apply { bubbleSort(); runChecks() }
            }
        }
    }

    /**
     * Splits a fixed string on "_" and merges its halves.
     */
    fun sortSplitString() {
        val listToSort = "JOYRIDE_MUDGUARD_WHIRRING_CROSSWORT".split("_").toMutableList()
        if (listToSort.size <= 1) return

        // Four words give mid 2: leftList is JOYRIDE, MUDGUARD and rightList is WHIRRING,
        // CROSSWORT. Because rightList is not in order, mergeSorted yields JOYRIDE, MUDGUARD,
        // WHIRRING, CROSSWORT in both directions.
        val mid = listToSort.size / 2

        val leftList = listToSort.subList(0, mid)
        val rightList = listToSort.subList(mid, listToSort.size)

        val sortedA = mergeSorted(leftList, rightList)
        val sortedB = mergeSorted(rightList, leftList)

        val finalSort = mergeSorted(sortedA, sortedB)

        // finalSort has eight elements against four in sortedA and sortedB, so neither equality
        // holds and the else branch runs.
        when {
            finalSort == sortedA -> {
                RandomMergeSorter().apply { sortHalvesPlain(); bubbleSortFirst() }
                SortHelper().apply { sortCanonicalNameQuick(); bubbleSortRandomA() }
            }
            finalSort == sortedB -> {
                MixedSorter().apply { sortClassName(); runChecks() }
                SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameQuickAlt() }
                RandomMergeSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
                SortHelper().apply { bubbleSortRandomA(); runDemoSortAll() }
            }
            else -> {
                SortAlgorithms().apply { sortCanonicalNameMerge(); sortCanonicalNameQuick() }
                SortHelper().apply { runDemoSortAll(); bubbleSortRandomB() }
                MixedSorter().apply { sortClassName(); sortCanonicalName() }
            }
        }
    }

    /**
     * Quick-sorts the byte values of this class's canonical name.
     */
    fun sortClassNameBytes() {
        // The literal is used only when canonicalName returns null, which happens for local and
        // anonymous classes.
        val canonicalName = Sorter::class.java.canonicalName ?: "GRUMBLE_CONSTERNATE_ANSELMO"
        // toByteArray encodes as UTF-8, and toInt keeps each byte's sign, so the values lie
        // between -128 and 127.
        val bytes = canonicalName.toByteArray()

        val intArray = bytes.map { it.toInt() }
        // Sorts a new mutable copy in place; an empty name gives high -1, which goes straight to
        // the base case.
        quickSort(intArray.toMutableList(), 0, intArray.size - 1)

        RandomMergeSorter().apply { flushTrackers(); bubbleSortSecond() }
        SortHelper().apply { bubbleSortRandomB(); sortCanonicalNameMerge() }
        SortAlgorithms().apply { sortCanonicalNameMerge(); sortCanonicalNameQuick() }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. Every range of zero or one element
     * takes the else branch and its helper calls before returning, including the empty ranges on
     * either side of a pivot.
     */
    private fun quickSort(array: MutableList<Int>, low: Int = 0, high: Int = array.size - 1) {
        if (low < high) {
            // partition leaves the pivot at pivotIndex with smaller values before it, so neither
            // recursive call includes that index.
            val pivotIndex = partition(array, low, high)
            quickSort(array, low, pivotIndex - 1)
            quickSort(array, pivotIndex + 1, high)
        } else {
            SortAlgorithms().apply { bubbleSortSeed(); sortCanonicalNameMerge() }
            SortHelper().apply { sortStrings(); bubbleSortRandomB() }
            MixedSorter().apply { sortClassName(); bubbleSort() }
            return
        }
    }

    /**
     * Two-pointer merge. The head of left is taken only when it is strictly smaller, so on ties
     * the right element goes first. The output has left.size + right.size elements and is sorted
     * only when both inputs are.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // The helper calls placed between the loops can't reach result, i or j, so the merged
        // output depends only on left and right.
        SortHelper().run {
            sortStrings()
            sortCanonicalNameMerge()
        }
        SortAlgorithms().apply { sortCanonicalNameMerge(); bubbleSortSeed() }

        while (i < left.size && j < right.size) {
            // String < compares character by character, so ASSAILANT sorts after AMBROSIA because
            // S follows M.
            if (left[i] < right[j]) {
                result.add(left[i])
                i += 1
            } else {
                result.add(right[j])
                j += 1
            }
        }

        RandomMergeSorter().apply { sortHalvesPlain(); flushTrackers() }
        SortHelper().apply { runDemoSortAll(); sortStrings() }
        SortAlgorithms().apply { sortCanonicalNameQuickAlt(); sortCanonicalNameMerge() }
        MixedSorter().apply { bubbleSort(); runChecks() }

        // At most one of the two tail loops adds anything, since the first loop stops as soon as
        // either list is used up.
        while (i < left.size) {
            result.add(left[i])
            i += 1
        }

        RandomMergeSorter().apply { flushTrackers(); sortHalvesPlain() }
        SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStringsAlt() }
        SortHelper().apply { sortCanonicalNameQuick(); bubbleSortRandomA() }
        MixedSorter().apply { runChecks(); sortCanonicalName() }

        while (j < right.size) {
            result.add(right[j])
            j += 1
        }

        RandomMergeSorter().apply { bubbleSortSecond(); sortHalvesSwapped() }
        SortAlgorithms().apply { sortCanonicalNameQuick(); mergeSortSeedStrings() }

        return result
    }

    /**
     * Performs the same merge as mergeSorted, with ties also going to right first; only the helper
     * calls around the loops differ.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        MixedSorter().apply { sortClassName(); sortCanonicalName() }
        SortHelper().apply { sortCanonicalNameMerge(); sortStrings() }
        SortAlgorithms().apply { mergeSortSeedStrings(); mergeSortSeedStringsAlt() }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i += 1
            } else {
                result.add(right[j])
                j += 1
            }
        }

        MixedSorter().apply { runChecks(); sortClassName() }
        SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameMerge() }

        while (i < left.size) {
            result.add(left[i])
            i += 1
        }

        SortAlgorithms().apply { sortCanonicalNameQuickAlt(); mergeSortSeedStringsAlt() }
        MixedSorter().apply { sortCanonicalName(); runChecks() }
        RandomMergeSorter().apply { sortHalvesPlain(); flushTrackers() }
        SortHelper().apply { bubbleSortRandomB(); sortCanonicalNameQuick() }

        while (j < right.size) {
            result.add(right[j])
            j += 1
        }

        SortHelper().apply { bubbleSortRandomA(); bubbleSortRandomB() }
        MixedSorter().apply { sortCanonicalName(); sortClassName() }

        return result
    }

    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto partition with the last element as pivot, where i marks the slot for the next
        // value below the pivot. For 3, 1, 2 the pivot is 2 and only 1 moves to the front. The
        // final swap then gives 1, 2, 3 and returns index 1.
        val pivot = array[high]
        var i = low

        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i += 1
            }
        }
        swap(array, i, high)
        return i
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    companion object

    /**
     * The list stays empty until sort() runs, so calling verifySorted first checks an empty list.
     */
    private var data: List<Int> = emptyList()

    /**
     * also hands the uuidCodes list to quickSortItems and then stores that same list object in
     * data.
     */
    fun sort() { data = uuidCodes().also { quickSortItems(it) } }

    /**
     * Checks the stored list rather than a fresh uuidCodes result.
     */
    fun verifySorted(): Boolean = isOrdered(data)
}
