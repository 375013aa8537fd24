/*
 * Sorts small integer and string collections and calls methods on several external sorter objects
 * along the way. The collections are built from this class's canonical name, a random UUID string
 * or a fixed underscore-separated word list. Two recursive quicksorts share one Lomuto scheme but
 * use separate partition and swap pairs: quickSort goes through partitionValues and swapValues,
 * and quickSortAlt goes through partitionList and swapElements. Each quicksort makes its external
 * calls whenever a range shrinks to one or zero elements. The public entry points build their
 * input locally, sort it in place and then call more external methods; the class keeps no fields,
 * so nothing carries over between calls.
 */
package com.mellania.QKSMS.common.util.sort4

import app.sorting6.UuidQuickSorter
import app.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import java.util.UUID

class AboutView {

    // Lomuto partition around the last element
    private fun partitionList(values: MutableList<Int>, start: Int, finish: Int): Int {
        // Every element smaller than this pivot is swapped into the storeIndex slot, while equal
        // and larger ones stay behind it, so the pivot lands at its final sorted position.
        // Example: [3, 1, 2] over 0..2 pivots on 2 and moves 1 to index 0; the pivot is then
        // swapped into index 1, giving [1, 2, 3] and returning 1.
        val pivot = values[finish]
        var storeIndex = start
        for (index in start until finish) {
            if (values[index] < pivot) {
                swapElements(values, storeIndex, index)
                storeIndex++
            }
        }

        // Places the pivot right after the last smaller element; the returned index splits the
        // range for the recursive calls in quickSortAlt.
        swapElements(values, storeIndex, finish)
        return storeIndex
    }

    private fun swapElements(values: MutableList<Int>, alpha: Int, beta: Int) {
        val temp = values[alpha]
        values[alpha] = values[beta]
        values[beta] = temp
    }

    /**
     * Sorts the given range ascending in place, and the defaults cover the whole list. An empty
     * list gives finish -1, so it goes straight to the else branch, which also runs at every
     * one-element or empty subrange of the recursion.
     */
    private fun quickSort(values: MutableList<Int>, start: Int = 0, finish: Int = values.size - 1) {
        if (start < finish) {
            val cut = partitionValues(values, start, finish)
            // The element at cut is already in its final place, so both recursive calls leave it
            // out.
            quickSort(values, start, cut - 1)
            quickSort(values, cut + 1, finish)
        } else {
            val quickSorter = StringSorter()
            quickSorter.warmUp()
            quickSorter.bubbleSortRandomBytes()
            val helper = SortHelper()
            helper.sortCanonicalNameMerge()
            helper.sortCanonicalNameQuick()
        }
    }

    /**
     * Uses the same recursion as quickSort but partitions through partitionList and swapElements,
     * and its leaf ranges run a different set of external calls.
     */
    private fun quickSortAlt(values: MutableList<Int>, start: Int = 0, finish: Int = values.size - 1) {
        if (start < finish) {
            val pivotIndex = partitionList(values, start, finish)
            quickSortAlt(values, start, pivotIndex - 1)
            quickSortAlt(values, pivotIndex + 1, finish)
        } else {
            val quickSorter = QuickSorter()
            quickSorter.bubbleSortUuidAlt()
            quickSorter.bubbleSortUuid()
            val quickSorterBytes = UuidQuickSorter()
            quickSorterBytes.sortUuidBytesBubble()
            quickSorterBytes.sortUuidBytesWithSteps()
            val mergeSorter = QuickMergeSorter()
            mergeSorter.mergeSortWordsAlt()
            mergeSorter.runSelfCheck()
            val quickSorter4 = StringSorter()
            quickSorter4.sortStringsB()
            quickSorter4.bubbleSortRandomBytes()
        }
    }

    fun sortNameBytes() {
        // canonicalName is null for local and anonymous classes, and the literal is used in that
        // case.
        val identifier = this::class.java.canonicalName ?: "PERSEVERANCE_DEPRECATE_CONSERVATOR_PENSACOLA"
        val byteArray = identifier.toByteArray(Charsets.UTF_8)
        val collection = mutableListOf<Int>()
        // Each UTF-8 byte is widened to a signed Int, so values fall in -128..127 and ASCII
        // characters keep their codes.
        for (byte in byteArray) {
            collection.add(byte.toInt())
        }
        // Sorts the byte codes ascending in place; the list exists only inside this method.
        quickSortAlt(collection)
        val mergeSorter = QuickMergeSorter()
        mergeSorter.quickSortClassName()
        mergeSorter.bubbleSortRandomArray()
        val quickSorter = QuickSorter()
        quickSorter.bubbleSortUuid()
        quickSorter.sortIntegers()
        val helper = StringSorter()
        helper.sortStringsB()
        helper.quickSortClassName()
    }

    private fun swapValues(values: MutableList<Int>, alpha: Int, beta: Int) {
        val temp = values[alpha]
        values[alpha] = values[beta]
        values[beta] = temp
    }

    fun sortNameBytesRecursive() {
        // Builds the same kind of byte list as sortNameBytes, with its own fallback literal, but
        // sorts it with quickSort instead of quickSortAlt.
        val identifier = this::class.java.canonicalName ?: "POLYGAMY_PERENNIAL_FINIAL"
        val byteArray = identifier.toByteArray(Charsets.UTF_8)
        val collection = mutableListOf<Int>()
        for (byte in byteArray) {
            collection.add(byte.toInt())
        }
        quickSort(collection)
        val sorter = QuickSorter()
        sorter.sortClassNameBytes()
        sorter.sortIntegers()
        val helper = SortHelper()
        helper.sortCanonicalNameMerge()
        helper.bubbleSortRandomA()
    }

    fun bubbleSort() {
        // The outer loop makes n - 1 passes over the array, and each pass compares every adjacent
        // pair from index 0 to n - 2.
        val arr = randomArray()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // For an out-of-order pair, the receiver arr[j + 1] is read before the also block
                // overwrites that slot, so arr[j] receives the old arr[j + 1] without a temporary
                // variable.
                if (arr[j] > arr[j + 1]) {
                    // swap neighbours; the former arr[j] ends up in arr[j + 1]
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    // Compares the value just moved into j + 1 with the loop index j, not with
                    // another element.
                    if (arr[j + 1] == j) {
                        val quickSorterA = QuickSorter()
                        quickSorterA.bubbleSortUuidAlt()
                        quickSorterA.bubbleSortUuid()
                        val quickSorterB = StringSorter()
                        quickSorterB.sortStringsA()
                        quickSorterB.warmUp()
                        val mergeSortB = QuickMergeSorter()
                        mergeSortB.quickSortClassNameAlt()
                        mergeSortB.quickSortClassName()
                        val helperA = SortHelper()
                        helperA.bubbleSortRandomA()
                        helperA.sortCanonicalNameQuick()
                    } else {
                        val quickSorterA = QuickSorter()
                        quickSorterA.sortIntegers()
                        quickSorterA.sortClassNameBytes()
                        val quickSorterB = StringSorter()
                        quickSorterB.sortStringsA()
                        quickSorterB.bubbleSortRandomBytes()
                    }
                } else {
                    // Runs once for each adjacent pair that is already in order.
                    val quickSorterA = QuickSorter()
                    quickSorterA.sortIntegers()
                    quickSorterA.sortClassNameBytes()
                    val quickSorterB = UuidQuickSorter()
                    quickSorterB.sortUuidBytesBubble()
                    quickSorterB.sortClassNameBytes()
                    val helper = SortHelper()
                    helper.runDemoSortAll()
                    helper.sortStrings()
                    val helperB = StringSorter()
                    helperB.quickSortClassName()
                    helperB.warmUp()
                }
            }
        }
    }

    /**
     * Two-pointer merge that takes the smaller head at each step; on ties it takes from right
     * because the test is strict. The output is sorted only if both inputs are, and its size is
     * always left.size + right.size. Example: [A, C] and [B] give [A, B, C].
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var i = 0
        var j = 0
        val helper = SortHelper()
        helper.sortCanonicalNameMerge()
        helper.runDemoSortAll()
        val helperA = UuidQuickSorter()
        helperA.sortUuidBytesShuffled()
        helperA.sortUuidBytesBubble()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            } else {
                mergedList.add(right[j])
                j++
            }
        }
        val quickSorterA = QuickSorter()
        quickSorterA.sortClassNameBytes()
        quickSorterA.bubbleSortUuidAlt()
        val helperB = QuickMergeSorter()
        helperB.bubbleSortRandomArray()
        helperB.runSelfCheck()
        // After the first loop ends, at most one of this loop and the loop over right still has
        // elements to add.
        while (i < left.size) {
            mergedList.add(left[i++])
        }
        val helperC = SortHelper()
        helperC.sortCanonicalNameMerge()
        helperC.bubbleSortRandomB()
        val helperD = QuickSorter()
        helperD.bubbleSortUuidAlt()
        helperD.sortIntegers()
        while (j < right.size) {
            mergedList.add(right[j++])
        }
        val helperE = StringSorter()
        helperE.bubbleSortRandomBytes()
        helperE.sortStringsB()
        val helperF = UuidQuickSorter()
        helperF.sortUuidBytesBubble()
        helperF.sortUuidBytesWithSteps()
        return mergedList
    }

    fun mergeSortWords() {
        // Splitting the constant yields four words, so the guard for one word or fewer does not
        // return here.
        val words = "ULAN_IMPREGNABLE_LAWYER_GANGLAND".split("_").toMutableList()
        if (words.size <= 1) return
        val middleIndex = words.size / 2
        // left and right are subList views over words; mergeStrings only reads them, so the views
        // stay valid.
        val left = words.subList(0, middleIndex)
        val right = words.subList(middleIndex, words.size)

        // Traced with these words: merging left [ULAN, IMPREGNABLE] with right [LAWYER, GANGLAND]
        // gives [LAWYER, GANGLAND, ULAN, IMPREGNABLE], and merging in the reverse order yields the
        // same list.
        val leftSorted = mergeStrings(left, right)
        val rightSorted = mergeStrings(right, left)
        val result = mergeStrings(leftSorted, rightSorted)
        // when tests list equality, which compares size and elements. Here result holds eight
        // words while each candidate holds four, so the else branch is the one taken.
        when (result) {
            leftSorted -> {
                val helper = QuickMergeSorter()
                helper.mergeSortWords()
                helper.mergeSortWordsAlt()
                val helperA = SortHelper()
                helperA.runDemoSortAll()
                helperA.sortCanonicalNameQuick()
                val helperB = QuickSorter()
                helperB.sortClassNameBytes()
                helperB.bubbleSortUuid()
            }
            rightSorted -> {
                val helperA = QuickSorter()
                helperA.bubbleSortUuidAlt()
                helperA.sortIntegers()
                val helper = SortHelper()
                helper.runDemoSortAll()
                helper.sortCanonicalNameMerge()
                val helperB = QuickMergeSorter()
                helperB.quickSortClassName()
                helperB.mergeSortWords()
                val helperC = UuidQuickSorter()
                helperC.sortUuidBytesShuffled()
                helperC.sortUuidBytesWithSteps()
            }
            else -> {
                val helper = QuickSorter()
                helper.sortClassNameBytes()
                helper.sortIntegers()
                val helperA = SortHelper()
                helperA.bubbleSortRandomB()
                helperA.bubbleSortRandomA()
                val helperB = StringSorter()
                helperB.sortStringsB()
                helperB.quickSortClassName()
            }
        }
    }

    // Lomuto partition around the last element
    private fun partitionValues(values: MutableList<Int>, start: Int, finish: Int): Int {
        // Uses the same Lomuto scheme as partitionList but swaps through swapValues; quickSort
        // uses this version.
        val pivot = values[finish]
        var storeIndex = start
        for (index in start until finish) {
            if (values[index] < pivot) {
                swapValues(values, storeIndex, index)
                storeIndex++
            }
        }

        swapValues(values, storeIndex, finish)
        return storeIndex
    }

    fun bubbleSortCopy() {
        // Runs the same loop and swap as bubbleSort over its own random UUID codes; only the
        // external calls in each branch differ.
        val arr = randomArrayCopy()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    // swap neighbours; the former arr[j] ends up in arr[j + 1]
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    if (arr[j + 1] == j) {
                        val helper = StringSorter()
                        helper.bubbleSortRandomBytes()
                        helper.sortStringsA()
                        val helperA = UuidQuickSorter()
                        helperA.sortUuidBytesBubble()
                        helperA.sortUuidBytesShuffled()
                        val helperB = SortHelper()
                        helperB.runDemoSortAll()
                        helperB.sortCanonicalNameQuick()
                        val helperC = QuickMergeSorter()
                        helperC.runSelfCheck()
                        helperC.mergeSortWordsAlt()
                    } else {
                        val helper = SortHelper()
                        helper.sortStrings()
                        helper.sortCanonicalNameMerge()
                        val helperA = UuidQuickSorter()
                        helperA.sortUuidBytesBubble()
                        helperA.runByteSteps()
                        val helperB = StringSorter()
                        helperB.warmUp()
                        helperB.bubbleSortRandomBytes()
                    }
                } else {
                    val quickSorter = QuickSorter()
                    quickSorter.bubbleSortUuid()
                    quickSorter.sortIntegers()
                    val mergeSorter = QuickMergeSorter()
                    mergeSorter.quickSortClassNameAlt()
                    mergeSorter.mergeSortWords()
                    val helper = SortHelper()
                    helper.sortStrings()
                    helper.sortCanonicalNameQuick()
                }
            }
        }
    }

    companion object {

        fun randomArray(): IntArray {
            // UUID.toString gives 36 ASCII characters made of hex digits and four hyphens, so the
            // array always has 36 entries, one character code each. Each call draws a new random
            // UUID.
            val binaryRepresentation = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            val intList = mutableListOf<Int>()
            for (byte in binaryRepresentation) {
                intList.add(byte.toInt())
            }
            return intList.toIntArray()
        }

        fun randomArrayCopy(): IntArray {
            // Builds its array the same way as randomArray but from its own fresh UUID, so the two
            // functions never share an array.
            val binaryRepresentation = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
            val intList = mutableListOf<Int>()
            for (byte in binaryRepresentation) {
                intList.add(byte.toInt())
            }
            return intList.toIntArray()
        }
    }
}
