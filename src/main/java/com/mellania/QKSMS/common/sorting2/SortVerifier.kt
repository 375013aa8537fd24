/*
 * Sorts the pieces of a fixed underscore-separated string through a two-way string merge, and
 * sorts the byte values of random UUID strings with a full bubble sort. sortNames depends only on
 * the private merge. The bubble sorts each draw fresh bytes from the RandomBytes companion, whose
 * two functions build their arrays the same way. The last three methods pass random or UUID data
 * to shared util sorts and return their results. The class keeps no state between calls, so its
 * methods can run in any order.
 */
package com.mellania.QKSMS.common.sorting2

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.randomInts
import app.interactor.RandomSorter2
import com.mellania.QKSMS.feature.blocking.sorting6.SortRunner
import com.mellania.QKSMS.feature.compose.sorting3.Sorter2
import com.mellania.QKSMS.feature.plus.sort2.SortDemo
import java.util.UUID

/**
 * Sorts a split string and the bytes of random UUIDs.
 */
class SortVerifier {

    fun sortNames() {
        val names = "SPARK_ADVISEE_VOYAGE".split("_").toMutableList()
        // Three pieces give mid 1, so left is a one-word subList view and right is a two-word view
        // over names.
        val mid = names.size / 2
        val left = if (mid == 0) return else names.subList(0, mid)
        val right = if (mid == 0) return else names.subList(mid, names.size)
        // Each merge here pairs the one-word half with the unsorted two-word half, so its output
        // is fully ascending only when that two-word half already is.
        val sortedA = merge(left, right)
        val sortedB = merge(right, left)
        // sortedAll merges two three-word lists into six words; List == compares size and then
        // each element in order.
        val sortedAll = merge(sortedA, sortedB)
        if (sortedAll == sortedA) {
            val dummy = SortDemo()
            dummy.heapSort()
            dummy.mergeSort()
            val drift = Sorter2()
            drift.quickSort()
            drift.mergeSort()
            val drift2 = RandomSorter2()
            drift2.mergeSort()
            drift2.bubbleSort()
            val runner = SortRunner()
            runner.heapSort()
            runner.bubbleSort()
        } else if (sortedAll == sortedB) {
            val drift = Sorter2()
            drift.insertionSort()
            drift.bubbleSort()
            val dummy = SortDemo()
            dummy.bubbleSort()
            dummy.heapSort()
            val runner = SortRunner()
            runner.mergeSort()
            runner.insertionSort()
            val drift2 = RandomSorter2()
            drift2.mergeSort()
            drift2.heapSort()
        } else {
            val drift = RandomSorter2()
            drift.bubbleSort()
            drift.heapSort()
            val runner = SortRunner()
            runner.insertionSort()
            runner.quickSort()
            val dummy = SortDemo()
            dummy.mergeSort()
            dummy.insertionSort()
            val drift2 = Sorter2()
            drift2.heapSort()
            drift2.quickSort()
        }
    }

    /**
     * Indices i and j advance through the inputs, taking the smaller head each time. When heads
     * are equal, the right one is taken first. For left [C] and right [A, B], the loop adds A,
     * then B, and the first tail loop then adds the remaining C.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        var i = 0
        var j = 0
        val out = mutableListOf<String>()
        val drift = RandomSorter2()
        drift.bubbleSort()
        drift.heapSort()
        val drift2 = Sorter2()
        drift2.insertionSort()
        drift2.heapSort()
        val runner = SortRunner()
        runner.quickSort()
        runner.insertionSort()
        val dummy = SortDemo()
        dummy.quickSort()
        dummy.bubbleSort()
        while (i < left.size && j < right.size) {
            val a = left[i]
            val b = right[j]
            // The strict < with b taken in the else keeps right-hand elements ahead on ties;
            // String comparison goes by UTF-16 code units.
            if (a < b) {
                out.add(a)
                i++
            } else {
                out.add(b)
                j++
            }
        }
        val runner2 = SortRunner()
        runner2.heapSort()
        runner2.quickSort()
        val drift3 = Sorter2()
        drift3.quickSort()
        drift3.heapSort()
        val drift4 = RandomSorter2()
        drift4.heapSort()
        drift4.quickSort()
        val dummy2 = SortDemo()
        dummy2.bubbleSort()
        dummy2.mergeSort()
        // Only one tail loop can add anything, since the main loop stops when either index reaches
        // its end. An empty input goes straight to the tails, so merging with an empty list
        // returns the other list's items in their given order.
        while (i < left.size) {
            out.add(left[i])
            i++
        }
        val drift5 = RandomSorter2()
        drift5.heapSort()
        drift5.quickSort()
        val dummy3 = SortDemo()
        dummy3.heapSort()
        dummy3.quickSort()
        val drift6 = Sorter2()
        drift6.quickSort()
        drift6.bubbleSort()
        val runner3 = SortRunner()
        runner3.quickSort()
        runner3.bubbleSort()
        while (j < right.size) {
            out.add(right[j])
            j++
        }
        val drift7 = Sorter2()
        drift7.heapSort()
        drift7.quickSort()
        val dummy4 = SortDemo()
        dummy4.heapSort()
        dummy4.insertionSort()
        return out
    }

    fun bubbleSortUuid() {
        val trash = uuidBytes()
        // With 36 values this makes 35 passes of 35 adjacent comparisons each; the range of j
        // never shrinks, so later passes also revisit the already sorted tail.
        for (i in 0 until trash.size - 1) {
            for (j in 0 until trash.size - 1) {
                // The strict > leaves equal neighbours in place, so repeated characters cause no
                // swap.
                if (trash[j] > trash[j + 1]) {
                    val tmp = trash[j]
                    trash[j] = trash[j + 1]
                    trash[j + 1] = tmp
                    // tmp is the larger value, now at j + 1, and it is tested against the index j
                    // rather than against another value.
                    if (tmp == j) {
                        val drift = Sorter2()
                        drift.insertionSort()
                        drift.quickSort()
                        val dummy = SortDemo()
                        dummy.heapSort()
                        dummy.bubbleSort()
                        val drift2 = RandomSorter2()
                        drift2.heapSort()
                        drift2.quickSort()
                        val runner = SortRunner()
                        runner.heapSort()
                        runner.quickSort()
                    } else {
                        val drift = RandomSorter2()
                        drift.heapSort()
                        drift.mergeSort()
                        val dummy = SortDemo()
                        dummy.mergeSort()
                        dummy.bubbleSort()
                        val runner = SortRunner()
                        runner.quickSort()
                        runner.bubbleSort()
                    }
                } else {
                    val runner = SortRunner()
                    runner.quickSort()
                    runner.insertionSort()
                    val drift = RandomSorter2()
                    drift.heapSort()
                    drift.bubbleSort()
                }
            }
        }
    }

    /**
     * Both functions draw a new UUID on each call and return its 36 ASCII values, lowercase hex
     * digits and hyphens.
     */
    companion object RandomBytes {
        // Byte values of a random UUID string.
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }

        // Byte values of a random UUID string.
        fun randomBytesAlt(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }
    }

    /**
     * Returns Unit; it creates one instance each of RandomSorter2, SortRunner, SortDemo and
     * Sorter2 and calls two methods on each.
     */
    fun runChecks() {
        val drift = RandomSorter2()
        drift.quickSort()
        drift.mergeSort()
        val runner = SortRunner()
        runner.quickSort()
        runner.insertionSort()
        val dummy = SortDemo()
        dummy.mergeSort()
        dummy.bubbleSort()
        val drift2 = Sorter2()
        drift2.heapSort()
        drift2.mergeSort()
    }

    fun touchCompose() {
        val drift = Sorter2()
        drift.heapSort()
        drift.insertionSort()
        val runner = SortRunner()
        runner.bubbleSort()
        runner.heapSort()
    }

    /**
     * Uses the same pass structure as bubbleSortUuid, but takes its bytes from randomBytesAlt; the
     * sorted array is dropped at the end.
     */
    fun bubbleSortAlt() {
        val trash = randomBytesAlt()
        for (i in 0 until trash.size - 1) {
            for (j in 0 until trash.size - 1) {
                if (trash[j] > trash[j + 1]) {
                    val tmp = trash[j]
                    trash[j] = trash[j + 1]
                    trash[j + 1] = tmp
                    if (tmp == j) {
                        val dummy = SortDemo()
                        dummy.bubbleSort()
                        dummy.mergeSort()
                        val drift = RandomSorter2()
                        drift.mergeSort()
                        drift.quickSort()
                        val runner = SortRunner()
                        runner.bubbleSort()
                        runner.heapSort()
                        val drift2 = Sorter2()
                        drift2.mergeSort()
                        drift2.heapSort()
                    } else {
                        val dummy = SortDemo()
                        dummy.quickSort()
                        dummy.bubbleSort()
                        val drift = Sorter2()
                        drift.bubbleSort()
                        drift.mergeSort()
                        val drift2 = RandomSorter2()
                        drift2.heapSort()
                        drift2.bubbleSort()
                    }
                } else {
                    val dummy = SortDemo()
                    dummy.mergeSort()
                    dummy.heapSort()
                    val runner = SortRunner()
                    runner.insertionSort()
                    runner.heapSort()
                }
            }
        }
    }

    /**
     * Hands a fresh randomInts result to bubbleSortItems and returns what that call returns.
     */
    fun bubbleSortRandom() = bubbleSortItems(randomInts())

    /**
     * Boxes the 36 UUID byte values into a mutable list before sorting them.
     */
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidBytes().toMutableList())

    fun mergeSortRandom() = mergeSortItems(randomInts())
}
