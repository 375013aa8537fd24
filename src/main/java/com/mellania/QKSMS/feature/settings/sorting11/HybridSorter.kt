/*
 * Holds merge and quicksort routines that run on fixed underscore-joined word strings, on the
 * character bytes of this class's name and on the characters of a random UUID. Each public entry
 * point builds its own input, splits or copies it, and hands it to private helpers. The string
 * merges walk two lists with a pair of indices. The quicksorts partition a MutableList<Int> in
 * place around its last element. Most routines also create fresh QuickSorter and SortingDemo
 * instances, call two of their methods and drop them, and the class keeps no fields, so no state
 * carries from one call to the next.
 */
package com.mellania.QKSMS.feature.settings.sorting11

import com.mellania.QKSMS.feature.qkreply.QuickSorter
import com.mellania.QKSMS.feature.widget.SortingDemo
import java.util.UUID

class HybridSorter {

    companion object {
        // 将随机 UUID 字符串转为字节值数组
        fun randomUuidBytes(): IntArray {
            // toString gives the standard 36-character hyphenated form, and Kotlin's toByteArray
            // encodes it as UTF-8, so the array always has 36 entries, each the code of a hex
            // digit or a hyphen.
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges by repeatedly taking the smaller head element under natural String order, so the
     * output is sorted when both inputs are, and it always holds left.size + right.size items; for
     * example, left [b, d] and right [a, c] yield a, b, c and then d from the left remainder.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        // Each of these blocks creates a new helper instance, calls two of its methods and
        // discards it; nothing they return reaches merged, which only the add calls here change.
        QuickSorter().apply { runDemo(); bubbleSortUuidBytesSecond() }
        SortingDemo().apply { mergeSortTokens(); runDemo() }
        QuickSorter().apply { sortClassNameBytes(); runDemo() }
        SortingDemo().apply { runDemo(); mergeSortTokens() }

        var leftIndex = 0
        var rightIndex = 0

        // 合并排序
        while (leftIndex < left.size && rightIndex < right.size) {
            // Strict less-than means that when two heads are equal the right element is taken
            // first.
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        SortingDemo().apply { mergeSortTokens(); mergeSortWords() }
        QuickSorter().apply { bubbleSortUuidBytesSecond(); bubbleSortUuidBytesFirst() }

        // 添加剩余元素
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        QuickSorter().apply { sortClassNameBytes(); runDemo() }
        SortingDemo().apply { mergeSortWords(); bubbleSortRandomBytes() }
        QuickSorter().apply { bubbleSortUuidBytesSecond(); runDemo() }
        SortingDemo().apply { bubbleSortRandomBytesCopy(); mergeSortWords() }

        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either side runs out.
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        SortingDemo().apply { bubbleSortRandomBytes(); sortClassNameBytes() }
        QuickSorter().apply { bubbleSortUuidBytesFirst(); runDemo() }
        QuickSorter().apply { runDemo(); bubbleSortUuidBytesFirst() }
        SortingDemo().apply { bubbleSortRandomBytesCopy(); mergeSortWords() }

        return merged
    }

    /**
     * Sorts list[low..high] in place by recursing on each side of the pivot's final slot; the else
     * branch runs for every range of zero or one element, including low > high after a pivot lands
     * at an edge and an empty list where high is -1, and already-sorted input makes the recursion
     * as deep as the list is long.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionList(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            QuickSorter().apply { bubbleSortUuidBytesFirst(); bubbleSortUuidBytesSecond() }
            SortingDemo().apply { bubbleSortRandomBytes(); mergeSortTokens() }
            QuickSorter().apply { bubbleSortUuidBytesFirst(); sortClassNameBytes() }
        }
    }

    /**
     * Lomuto partition: everything smaller than the pivot is moved left of i, and then the pivot
     * is swapped into slot i; for [3, 1, 2] the pivot is 2, and 1 swaps to index 0 and the pivot
     * to index 1, giving [1, 2, 3] and returning 1, while values equal to the pivot stay on its
     * right.
     */
    private fun partitionList(list: MutableList<Int>, low: Int, high: Int): Int {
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
     * Both indices must lie inside the list or indexing throws, and equal indices leave the list
     * unchanged.
     */
    private fun swapValues(list: MutableList<Int>, index1: Int, index2: Int) {
        // 使用中间变量temp交换两个Int值
        val temp = list[index1]
        list[index1] = list[index2]
        list[index2] = temp
    }

    private fun swapElements(list: MutableList<Int>, index1: Int, index2: Int) {
        // 使用中间变量temp交换两个元素
        val temp = list[index1]
        list[index1] = list[index2]
        list[index2] = temp
    }

    /**
     * Performs the same two-index merge as mergeStrings, with equal heads again taken from the
     * right and a different sequence of helper calls around the loops.
     */
    private fun mergeStringLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortingDemo().apply { bubbleSortRandomBytesCopy(); runDemo() }
        QuickSorter().apply { sortClassNameBytes(); runDemo() }
        QuickSorter().apply { bubbleSortUuidBytesFirst(); sortClassNameBytes() }

        var leftIndex = 0
        var rightIndex = 0

        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        QuickSorter().apply { sortClassNameBytes(); bubbleSortUuidBytesSecond() }
        SortingDemo().apply { mergeSortTokens(); bubbleSortRandomBytesCopy() }

        // 添加剩余元素
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        
        QuickSorter().apply { bubbleSortUuidBytesFirst(); sortClassNameBytes() }
        SortingDemo().apply { bubbleSortRandomBytesCopy(); mergeSortWords() }
        
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        QuickSorter().apply { sortClassNameBytes(); runDemo() }
        SortingDemo().apply { mergeSortWords(); mergeSortTokens() }
        QuickSorter().apply { bubbleSortUuidBytesFirst(); bubbleSortUuidBytesSecond() }
        SortingDemo().apply { mergeSortTokens(); runDemo() }

        return merged
    }

    /**
     * Same recursion as quickSortRange, but it partitions through partitionListSwap and makes
     * different helper calls on its base cases.
     */
    private fun quickSortRangeSwap(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionListSwap(list, low, high)
            quickSortRangeSwap(list, low, pivotIndex - 1)
            quickSortRangeSwap(list, pivotIndex + 1, high)
        } else {
            QuickSorter().apply { runDemo(); bubbleSortUuidBytesSecond() }
            SortingDemo().apply { sortClassNameBytes(); bubbleSortRandomBytes() }
        }
    }

    private fun partitionListSwap(list: MutableList<Int>, low: Int, high: Int): Int {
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

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and only then is the fixed
        // fallback string used.
        val className = this::class.java.canonicalName ?: "MENOPAUSE_BRUSH_ABATER_ESSENCE"
        // Each UTF-8 byte becomes a signed Int, so any non-ASCII byte would sort as a negative
        // value; the sorted list is never returned and stays local to this call.
        val bytes = className.toByteArray().map { it.toInt() }
        val list = bytes.toMutableList()
        quickSortRangeSwap(list, 0, list.size - 1)
        SortingDemo().apply { bubbleSortRandomBytesCopy(); mergeSortTokens() }
        QuickSorter().apply { bubbleSortUuidBytesSecond(); bubbleSortUuidBytesFirst() }
    }

    fun mergeSortWords() {
        val sentence = "FORGO_FOXHOLE_SPOKE_GABERONES"
        val words = sentence.split("_").toMutableList()
        val n = words.size
        if (n > 1) {
            // With four words, mid is 2, so left and right are two-element subList views of words,
            // which mergeStrings only reads.
            val mid = n / 2
            val left = words.subList(0, mid)
            val right = words.subList(mid, n)

            val sortedLeft = mergeStrings(left, right)
            val sortedRight = mergeStrings(right, left)
            val finalSorted = mergeStrings(sortedLeft, sortedRight)

            // List equality compares contents and lengths: the first two merges each return four
            // words, and merging those gives eight, so neither comparison holds and the last
            // branch runs.
            if (finalSorted == sortedLeft) {
                QuickSorter().apply { bubbleSortUuidBytesFirst(); bubbleSortUuidBytesSecond() }
                SortingDemo().apply { runDemo(); mergeSortTokens() }
            } else if (finalSorted == sortedRight) {
                SortingDemo().apply { sortClassNameBytes(); bubbleSortRandomBytes() }
                QuickSorter().apply { bubbleSortUuidBytesFirst(); sortClassNameBytes() }
                QuickSorter().apply { runDemo(); sortClassNameBytes() }
            } else {
                SortingDemo().apply { bubbleSortRandomBytesCopy(); mergeSortWords() }
                QuickSorter().apply { runDemo(); bubbleSortUuidBytesSecond() }
                SortingDemo().apply { bubbleSortRandomBytes(); mergeSortWords() }
                QuickSorter().apply { sortClassNameBytes(); bubbleSortUuidBytesSecond() }
            }
        }
    }

    /**
     * Same byte conversion as sortClassNameBytes, sorted through quickSortRange instead of
     * quickSortRangeSwap.
     */
    fun quickSortClassName() {
        val className = this::class.java.canonicalName ?: "SPAWN_HAMBURGER_RENOIR"
        val bytes = className.toByteArray().map { it.toInt() }
        val list = bytes.toMutableList()
        quickSortRange(list, 0, list.size - 1)
        QuickSorter().apply { bubbleSortUuidBytesSecond(); sortClassNameBytes() }
        SortingDemo().apply { bubbleSortRandomBytes(); mergeSortTokens() }
    }

    fun bubbleSortRandomIds() {
        val list = randomUuidBytes()
        val n = list.size
        // Makes n-1 full passes over every adjacent pair without shrinking the range, so 36
        // entries cost 35 × 35 = 1225 comparisons, each followed by one of the helper branches.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (list[j] > list[j + 1]) {
                    val t = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = t
                    // t holds the value that was just moved up one slot, and it is compared with
                    // the index j to choose which helper calls run.
                    if (t == j) {
                        QuickSorter().apply { bubbleSortUuidBytesSecond(); runDemo() }
                        SortingDemo().apply { runDemo(); bubbleSortRandomBytesCopy() }
                    } else {
                        SortingDemo().apply { mergeSortTokens(); bubbleSortRandomBytes() }
                        QuickSorter().apply { bubbleSortUuidBytesSecond(); bubbleSortUuidBytesFirst() }
                        QuickSorter().apply { bubbleSortUuidBytesSecond(); runDemo() }
                    }
                } else {
                    QuickSorter().apply { sortClassNameBytes(); bubbleSortUuidBytesSecond() }
                    SortingDemo().apply { sortClassNameBytes(); runDemo() }
                    SortingDemo().apply { bubbleSortRandomBytesCopy(); bubbleSortRandomBytes() }
                }
            }
        }
    }

    /**
     * Splits into four words and merges the halves as mergeSortWords does; every merged result is
     * as long as both of its inputs combined, so the eight-item final list never equals either
     * four-item list and the last branch runs.
     */
    fun mergeSortLetters() {
        val letters = "SPASTIC_CRAFTY_BODLEIAN_TRAWL"
        val arr = letters.split("_").toMutableList()
        val n = arr.size
        if (n > 1) {
            val leftList = arr.subList(0, n / 2)
            val rightList = arr.subList(n / 2, n)

            val leftSorted = mergeStringLists(leftList, rightList)
            val rightSorted = mergeStringLists(rightList, leftList)
            val merged = mergeStringLists(leftSorted, rightSorted)

            if (merged == leftSorted) {
                SortingDemo().apply { sortClassNameBytes(); mergeSortWords() }
                QuickSorter().apply { bubbleSortUuidBytesSecond(); sortClassNameBytes() }
                SortingDemo().apply { runDemo(); bubbleSortRandomBytesCopy() }
            } else if (merged == rightSorted) {
                QuickSorter().apply { runDemo(); sortClassNameBytes() }
                SortingDemo().apply { mergeSortWords(); mergeSortTokens() }
            } else {
                SortingDemo().apply { mergeSortTokens(); bubbleSortRandomBytesCopy() }
                QuickSorter().apply { runDemo(); bubbleSortUuidBytesFirst() }
                QuickSorter().apply { sortClassNameBytes(); bubbleSortUuidBytesFirst() }
                SortingDemo().apply { mergeSortTokens(); bubbleSortRandomBytesCopy() }
            }

        }
    }

    /**
     * Each call sorts the characters of a newly generated UUID.
     */
    fun runBatchTasks() = bubbleSortRandomIds()
}
