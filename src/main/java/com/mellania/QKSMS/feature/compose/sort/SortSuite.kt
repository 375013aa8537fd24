/*
 * Runs string merges and a bubble sort, and every step is interleaved with calls to SortBenchmark
 * and SortUtils methods. sortWords halves a fixed four-word list, merges the halves in both orders
 * and then merges those results. It compares the final list with the first two to choose a group
 * of helper calls. bubbleSort sorts the bytes of a random UUID string in place and picks one of
 * two call groups at each comparison. The class keeps no fields, and a new helper instance is
 * created for every call.
 */
package com.mellania.QKSMS.feature.compose.sort

import app.sorting11.SortBenchmark
import app.sorting10.SortUtils
import java.util.UUID

class SortSuite {
    fun sortWords() {
        val canonical = "UTERINE_NOEL_JALOPY_PING".split("_").toMutableList()
        val size = canonical.size
        if (size <= 1) return

        val mid = size / 2
        val left = canonical.subList(0, mid)
        val right = canonical.subList(mid, size)

        // Four words give mid = 2. Because merge does not reorder within a half, merged1 and
        // merged2 both come out as JALOPY, PING, UTERINE, NOEL.
        val merged1 = merge(left, right)
        val merged2 = merge(right, left)
        val merged3 = merge(merged1, merged2)

        // merged3 holds eight entries against four in merged1 and merged2, so content equality
        // fails for both and the else branch runs.
        when (merged3) {
            merged1 -> {
                SortBenchmark().bubbleSort()
                SortBenchmark().runTraceSort()
                SortUtils().bubbleSortRandomUuid()
                SortUtils().sortClassNameBytesFallback()
                SortUtils().sortClassNameBytesFallback()
                SortUtils().touchHelpers()
            }
            merged2 -> {
                SortUtils().bubbleSortRandomUuid()
                SortUtils().touchHelpersAlt()
                SortBenchmark().runTraceSort()
                SortBenchmark().runMergeSort()
            }
            else -> {
                SortBenchmark().sortCanonicalNameByQuick()
                SortBenchmark().runMergeSort()
                SortUtils().bubbleSortRandomUuid()
                SortUtils().touchHelpers()
                SortBenchmark().runMergeSort()
                SortBenchmark().bubbleSort()
            }
        }
    }

    /**
     * Each of the n - 1 outer passes walks the whole array instead of shrinking, and the array is
     * still ascending after the last pass. With the 36-entry UUID array that makes 35 passes of 35
     * comparisons each.
     */
    fun bubbleSort() {
        val array = randomBytes()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val tmp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = tmp
                    // After the swap, tmp holds the larger value, now at j + 1, and it is compared
                    // with the loop index j rather than with another element.
                    if (tmp == j) {
                        SortBenchmark().sortCanonicalName()
                        SortBenchmark().runTraceSort()
                        SortUtils().touchHelpers()
                        SortUtils().touchHelpersAlt()
                        SortBenchmark().runMergeSort()
                        SortBenchmark().bubbleSort()
                        SortUtils().sortClassNameBytesFallback()
                        SortUtils().touchHelpersAlt()
                    } else {
                        SortBenchmark().sortCanonicalName()
                        SortBenchmark().runTraceSort()
                        SortUtils().bubbleSortRandomUuid()
                        SortUtils().touchHelpersAlt()
                        SortBenchmark().sortCanonicalName()
                        SortBenchmark().runMergeSort()
                        SortUtils().sortClassNameBytesFallback()
                        SortUtils().touchHelpersAlt()
                    }
                } else {
                    SortUtils().touchHelpersAlt()
                    SortUtils().bubbleSortRandomUuid()
                    SortBenchmark().sortCanonicalName()
                    SortBenchmark().runTraceSort()
                }
            }
        }
    }

    fun sortDemo() {
        SortBenchmark().bubbleSort()
        SortBenchmark().runTraceSort()
        SortUtils().touchHelpersAlt()
        SortUtils().sortClassNameBytes()
    }

    /**
     * This is the same merge as in QuickSorter. On equal heads the right-hand element goes first,
     * and only one of the two drain loops can add elements.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var i = 0
        var j = 0
        SortUtils().touchHelpersAlt()
        SortUtils().sortClassNameBytesFallback()
        SortBenchmark().bubbleSort()
        SortBenchmark().sortCanonicalNameByQuick()
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                merged.add(l)
                i++
            } else {
                merged.add(r)
                j++
            }
        }
        SortUtils().touchHelpers()
        SortUtils().bubbleSortRandomUuid()
        SortBenchmark().runTraceSort()
        SortBenchmark().runMergeSort()
        // Reached with i below left.size only when right ran out first in the loop above.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortBenchmark().sortCanonicalNameByQuick()
        SortBenchmark().runSortChecks()
        SortUtils().sortClassNameBytesFallback()
        SortUtils().touchHelpers()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortUtils().touchHelpersAlt()
        SortUtils().sortClassNameBytes()
        SortBenchmark().sortCanonicalNameByQuick()
        SortBenchmark().runSortChecks()
        return merged
    }

    companion object {
        // UTF-8 bytes of a random UUID string, widened to ints.
        fun randomBytes(): IntArray {
            // A UUID string has 36 ASCII characters, so the returned array has 36 entries.
            val bytes = UUID.randomUUID().toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }
}
