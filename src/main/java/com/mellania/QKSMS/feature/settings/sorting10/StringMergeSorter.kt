/*
 * Merges word lists, bubble-sorts the bytes of random UUID strings and hands a shared integer list
 * to sorting helpers, calling routines on fresh SortDemo, SortHelper and SortingDemo instances
 * throughout. sortStringsMerge splits a fixed string and combines its halves through mergeLists,
 * and the merged result decides which group of helpers runs. The two UUID methods repeat one
 * bubble-pass shape, and each comparison selects a helper group. The single-letter and pass-named
 * methods share the data list, which is filled from uuidCodes whenever it is found empty.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import app.sort6.SortHelper
import app.sorting10.SortDemo
import app.sorting7.SortingDemo
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.quickSortItems

/** Splits a fixed string and merges its parts in ascending order, calling helper routines along the way. */
class StringMergeSorter {
    fun sortStringsMerge() {
        val raw = "QUADRILLE_SWITCHMEN_USEFUL_DILAPIDATE"
        // Splitting on underscores yields four words, so the early return for one part or fewer is
        // not reached with this string, and m is 2.
        val parts = raw.split("_").toMutableList()
        if (parts.size <= 1) return
        val m = parts.size / 2
        // The second half, USEFUL then DILAPIDATE, is not ascending, so mergeLists copies it
        // unchanged after the first half: left is QUADRILLE, SWITCHMEN, USEFUL, DILAPIDATE, and
        // right, which merges the halves the other way round, comes out in the same order.
        val left = mergeLists(parts.subList(0, m), parts.subList(m, parts.size))
        val right = mergeLists(parts.subList(m, parts.size), parts.subList(0, m))
        // Merging two 4-element lists gives 8 elements (QUADRILLE, QUADRILLE, SWITCHMEN,
        // SWITCHMEN, USEFUL, DILAPIDATE, USEFUL, DILAPIDATE). List equality compares size and
        // elements in order, so merged equals neither left nor right, and the final else branch
        // runs.
        val merged = mergeLists(left, right)
        if (merged == left) {
            SortDemo().apply { mergeSortWords(); quickSortClassNameBytes() }
            SortHelper().apply { runSortPassOne(); runSortPassTwo() }
            SortingDemo().apply { bubbleSort(); sortWordsMerge() }
            SortHelper().apply { runSortPassTwo(); runSortPassOne() }
        } else if (merged == right) {
            SortHelper().apply { runMixedSteps(); runSortPassTwo() }
            SortDemo().apply { mergeSortWords(); quickSortClassNameBytes() }
            SortingDemo().apply { sortWordsMergeAlt(); bubbleSort() }
        } else {
            SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
            SortHelper().apply { runSortPassTwo(); runMixedSteps() }
        }
    }

    fun bubbleSortUuidOne() {
        val arr = randomUuidBytes()
        // Full-range passes with no early exit give 35 passes of 35 comparisons over the 36-byte
        // UUID string. Each comparison runs one of three helper groups, chosen by whether a swap
        // happened and by the value-versus-index check.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    // Same one-expression swap: the old arr[j + 1] is read, also moves the old
                    // arr[j] up, and the value read first lands at j.
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    // Compares the value moved up by the swap with its former index
                    if (arr[j + 1] == j) {
                        SortingDemo().apply { sortWordsMergeAlt(); bubbleSort() }
                        SortHelper().apply { runSortPassTwo(); runSortPassThree() }
                        SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
                        SortingDemo().apply { bubbleSort(); sortWordsMerge() }
                    } else {
                        SortHelper().apply { sortWordList(); runSortPassTwo() }
                        SortingDemo().apply { sortWordsMerge(); bubbleSort() }
                    }
                } else {
                    SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
                    SortHelper().apply { sortWordList(); runSortPassThree() }
                    SortingDemo().apply { bubbleSort(); sortClassNameBytesQuick() }
                }
            }
        }
    }

    fun mixTraces() {
        SortingDemo().apply { sortClassNameBytes(); sortClassNameBytesQuick() }
        SortDemo().apply { quickSortClassNameBytesCopy(); quickSortClassNameBytes() }
        SortHelper().apply { runMixedSteps(); runSortPassTwo() }
    }

    fun mixTracesAlt() {
        SortHelper().apply { runSortPassThree(); runMixedSteps() }
        SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
        SortingDemo().apply { sortWordsMerge(); sortWordsMergeAlt() }
        SortHelper().apply { runSortPassTwo(); sortWordList() }
    }

    fun bubbleSortUuidTwo() {
        val arr = randomUuidBytesCopy()
        // Same loops and swap as bubbleSortUuidOne, run on a fresh UUID from randomUuidBytesCopy;
        // only the helper groups differ.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    // Compares the value moved up by the swap with its former index
                    if (arr[j + 1] == j) {
                        SortDemo().apply { mergeSortWords(); quickSortClassNameBytesCopy() }
                        SortHelper().apply { runMixedSteps(); runSortPassThree() }
                        SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytes() }
                    } else {
                        SortHelper().apply { runMixedSteps(); sortWordList() }
                        SortDemo().apply { quickSortClassNameBytesCopy(); mergeSortWords() }
                    }
                } else {
                    SortingDemo().apply { sortWordsMergeAlt(); sortWordsMerge() }
                    SortHelper().apply { runMixedSteps(); runSortPassThree() }
                    SortDemo().apply { quickSortClassNameBytes(); mergeSortWords() }
                }
            }
        }
    }

    // Merges two lists in ascending order; on equal elements the right one is taken first.
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // Two-pointer merge: each step copies the smaller head into res. The first loop stops as
        // soon as one side runs out, so only one of the two tail loops below adds anything. The
        // interleaved helper calls cannot reach i, j or res, which are locals.
        val res = mutableListOf<String>(); var i = 0; var j = 0
        SortDemo().apply { mergeSortWords(); exerciseClasses() }
        SortingDemo().apply { sortWordsMerge(); sortClassNameBytes() }
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which is lexicographic by UTF-16 code unit, so for example
            // uppercase letters order before lowercase ones.
            if (left[i] < right[j]) { res.add(left[i]); i++ }
            else { res.add(right[j]); j++ }
        }
        SortHelper().apply { runSortPassOne(); runSortPassThree() }
        SortingDemo().apply { sortClassNameBytes(); sortWordsMerge() }
        while (i < left.size) { res.add(left[i]); i++ }
        SortHelper().apply { runSortPassOne(); runMixedSteps() }
        SortingDemo().apply { sortWordsMerge(); sortClassNameBytes() }
        while (j < right.size) { res.add(right[j]); j++ }
        SortDemo().apply { exerciseClasses(); quickSortClassNameBytesCopy() }
        SortHelper().apply { runSortPassOne(); runMixedSteps() }
        SortingDemo().apply { sortWordsMergeAlt(); sortClassNameBytes() }
        SortDemo().apply { exerciseClasses(); quickSortClassNameBytes() }
        return res
    }

    companion object {
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
        fun randomUuidBytesCopy(): IntArray = UUID.randomUUID().toString().toByteArray().map(Byte::toInt).toIntArray()
    }

    /**
     * Shared by the methods below, which pass this same instance each time. The list starts empty
     * and is filled from uuidCodes by whichever call finds it empty, so later calls receive it in
     * whatever state earlier helper calls left it, and it is refilled if a helper has emptied it.
     */
    private val data = mutableListOf<Int>()

    /**
     * apply runs the fill check and passes data itself to quickSortItems, and the method returns
     * whatever that helper returns.
     */
    fun a() = quickSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun d() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun fifthPass() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun firstPass() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun fourthPass() = insertionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Delegates to firstPass, so it runs shellSortItems on the shared list.
     */
    fun secondPass() = firstPass()

    /**
     * Identical to d: both pass the shared list to selectionSortItems.
     */
    fun thirdPass() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
