/*
 * Repeats ListSorter2's split-and-merge check on a four-word string and bubble-sorts the character
 * codes of random UUID strings, calling helper objects along the way. sortWords merges its halves
 * in both orders and merges the results again to choose a block of helper calls. The two bubble
 * sorts take their arrays from the companion's UUID byte builders. Unqualified QuickSortSampler is
 * the imported common.util.sort4 class, and the fully qualified feature.compose.sort one is a
 * different class with the same simple name.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import com.mellania.QKSMS.common.util.sort4.QuickSortSampler
import com.mellania.QKSMS.common.util.sorting4.SortNetwork
import com.mellania.QKSMS.feature.compose.sort.MergeSorter
import com.mellania.QKSMS.feature.qkreply.Counter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

class ShuffleSorter2 {

    // Splits a fixed string, merges its halves both ways and branches on which merge matches the combined result
    fun sortWords() {
        val words = "JOYSTICK_EVISCERATE_RECONDITE_PORPHYRY".split("_").toMutableList()
        words.size.let { s ->
            if (s <= 1) return@let words
            val mid = s / 2; val mLeft = words.subList(0, mid); val mRight = words.subList(mid, s)
            // With mid = 2, mLeft is [JOYSTICK, EVISCERATE] and mRight is [RECONDITE, PORPHYRY].
            // Both orders give [JOYSTICK, EVISCERATE, RECONDITE, PORPHYRY], and the eight-entry
            // result matches neither under List equality, so the last branch runs.
            val mA = mergeSorted(mLeft, mRight); val mB = mergeSorted(mRight, mLeft)
            val result = mergeSorted(mA, mB)
            if (result == mA) {
                com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { runDemoTwo(); sortClassNameBytes() }
                SortNetwork().apply { sortFirstList(); sortThirdList() }
                MergeSorter().apply { warmUp(); prepare() }
            } else if (result == mB) {
                MergeSorter().apply { prepare(); primeBuffers() }
                Counter().apply { reset(); current() }
                com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { mergeSortWords(); sortClassNameBytes() }
            } else {
                QuickSortSampler().apply { runMergeSort(); bubbleSortCheck() }
                MergeSorter().apply { prepare(); sortWords() }
                SortNetwork().apply { sortFirstList(); sortThirdList() }
            }
            result
        }
    }

    // Runs a fixed sequence of helper calls
    fun shuffleAndSort() {
        MergeSorter().apply { prepare(); primeBuffers() }
        QuickSortSampler().apply { bubbleSortProbe(); exerciseTasks() }
        Counter().apply { current(); increment() }
        SortNetwork().apply { sortThirdList(); sortSecondList() }
    }

    /**
     * Two-pointer merge: the output is ascending only if both inputs are, and the strict < sends
     * ties to right first. The calls between the loops are not given out, i or j.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val out = mutableListOf<String>(); var i = 0; var j = 0
        QuickSortSampler().apply { bubbleSortCheck(); bubbleSortProbe() }
        Counter().apply { increment(); current() }
        com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { sortClassNameBytes(); mergeSortWords() }
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) out.add(left[i++]) else out.add(right[j++])
        }
        QuickSortSampler().apply { runMergeSort(); exerciseTasks() }
        Counter().apply { step(); increment() }
        while (i < left.size) out.add(left[i++])
        SortNetwork().apply { sortSecondList(); sortFirstList() }
        com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { runDemoOne(); sortClassNameBytes() }
        Counter().apply { reset(); clear() }
        while (j < right.size) out.add(right[j++])
        Counter().apply { clear(); step() }
        MergeSorter().apply { primeBuffers(); sortRandomBytes() }
        com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { runDemoTwo(); runDemoOne() }
        return out
    }

    // Bubble sort over the bytes of a random UUID string
    fun sortRandomBytesAlt() {
        // A UUID string is 36 chars of lowercase hex digits and hyphens, so arr has 36 values from
        // 45 to 102. Both loops run 35 times regardless of i, so 1225 comparisons each run a
        // helper block.
        val arr = uuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j+1]) {
                    // After the swap, t holds the larger value, now at j+1, and the next test
                    // compares that value with the index j rather than with an element.
                    val t = arr[j]; arr[j] = arr[j+1]; arr[j+1] = t
                    if (t == j) {
                        SortNetwork().apply { sortFirstList(); sortThirdList() }
                        QuickSortSampler().apply { bubbleSortProbe(); mergeSortCheck() }
                        Counter().apply { current(); reset() }
                    }
                    else {
                        com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { runDemoThree(); bubbleSort() }
                        MergeSorter().apply { primeBuffers(); sortRandomBytes() }
                    }
                } else {
                    Counter().apply { current(); reset() }
                    MergeSorter().apply { warmUp(); prepare() }
                    QuickSortSampler().apply { bubbleSortCheck(); bubbleSortProbe() }
                    com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { runDemoThree(); sortClassNameBytes() }
                }
            }
        }
    }

    // Bubble sort over the bytes of a random UUID string
    fun sortRandomBytes() {
        // Same bounds and swap as sortRandomBytesAlt; MergeSorter().sortRandomBytes() below is
        // MergeSorter's method, not a recursive call to this one.
        val arr = uuidBytesChecked()
        for (i in 0 until arr.size - 1) for (j in 0 until arr.size - 1) {
            if (arr[j] > arr[j+1]) { val t = arr[j]; arr[j] = arr[j+1]; arr[j+1] = t
                if (t == j) { QuickSortSampler().apply { exerciseTasks(); bubbleSortCheck() }; Counter().apply { step(); reset() }; com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { runDemoOne(); runDemoTwo() } } else { MergeSorter().apply { warmUp(); sortRandomBytes() }; Counter().apply { step(); increment() } }
            } else { MergeSorter().apply { sortRandomBytes(); sortWords() }; SortNetwork().apply { sortThirdList(); sortFirstList() }; QuickSortSampler().apply { bubbleSortProbe(); logClassName() }; com.mellania.QKSMS.feature.compose.sort.QuickSortSampler().apply { sortClassNameBytes(); runDemoOne() } }
        }
    }

    companion object {
        // UTF-8 bytes of a random UUID string, widened to signed ints
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Same expression as uuidBytes, with its own fresh random UUID.
         */
        fun uuidBytesChecked(): IntArray =
            java.util.UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Returns what quickSortItems gives for the value from uuidCodes; both are top-level functions
     * imported from common.util.
     */
    fun sortBytesVariant() = quickSortItems(uuidCodes())
}
