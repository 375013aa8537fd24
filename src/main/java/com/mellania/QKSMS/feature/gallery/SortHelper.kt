/*
 * Sorts words, class-name bytes and random UUID bytes with small hand-written routines, and runs
 * calls on SortingDemo, MergeSorter, Sorter2, SortBenchmark and QuickSorter2 instances around
 * them. sortWords splits a fixed string into two halves, merges them with merge, and then picks
 * one of three call sequences by comparing the merge results. runDemo turns this class's canonical
 * name into byte values and sorts them in place through quickSort, partition and swap. bubbleSortA
 * and bubbleSortB run bubble passes over a fresh UUID's bytes and branch on each comparison. No
 * state is kept between calls, and every helper object is created locally where it is used.
 */
package com.mellania.QKSMS.feature.gallery

import app.sorting7.SortingDemo
import app.sorting12.MergeSorter
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID

class SortHelper {

    /**
     * Merges the two halves both ways without sorting them first, so merge only interleaves them.
     * Trace: left is [EGRET] and right is [SUKIYAKI, BACHELOR]. Both merges give [EGRET, SUKIYAKI,
     * BACHELOR]. Merging those two equal lists gives six elements, which matches neither
     * three-element result, so the else branch runs.
     */
    fun sortWords() {
        val words: MutableList<String> = "EGRET_SUKIYAKI_BACHELOR".split("_").toMutableList()
        val size = words.size
        // A list of zero or one word returns before any helper object is built.
        if (size <= 1) return
        val center = size / 2
        // subList returns views backed by words, so merge reads the halves in place.
        val leftHalf = words.subList(0, center)
        val rightHalf = words.subList(center, size)
        val sortedLeft = merge(leftHalf, rightHalf)
        val sortedRight = merge(rightHalf, leftHalf)
        val sortedFull = merge(sortedLeft, sortedRight)
        // List equality compares contents and length, not identity.
        if (sortedFull == sortedLeft) {
            val sorter1 = MergeSorter()
            sorter1.runCleanup()
            sorter1.sortWords()
            val demo = SortingDemo()
            demo.sortClassNameBytesQuick()
            demo.bubbleSort()
            val algoGroup = Sorter2()
            algoGroup.warmUp()
            algoGroup.mergeSort()
        } else if (sortedFull == sortedRight) {
            val demo = SortingDemo()
            demo.insertionSort()
            demo.bubbleSort()
            val bench = SortBenchmark()
            bench.sortClassName()
            bench.bubbleSort()
            val qs = QuickSorter2()
            qs.sortClassNameBytes()
            qs.sortClassNameBytesLomuto()
        } else {
            val demo = SortingDemo()
            demo.bubbleSort()
            demo.sortClassNameBytes()
            val qs = QuickSorter2()
            qs.sortStringsMergeAlt()
            qs.sortClassNameBytes()
            val sorter1 = MergeSorter()
            sorter1.sortNames()
            sorter1.runTaskSequence()
        }
    }

    /**
     * Uses a two-pointer merge that takes the left head only when it is strictly smaller. On a
     * tie, the right element goes first. The output is sorted only if both inputs are already
     * sorted. Helper calls run before the main loop, between the drain loops and just before the
     * return.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val merged = ArrayList<String>()
        var i = 0
        var j = 0
        val ms = MergeSorter()
        ms.runTaskSequence()
        ms.sortNames()
        val qs = QuickSorter2()
        qs.sortStringsMergeAlt()
        qs.sortClassNameBytesPivot()
        val bench = SortBenchmark()
        bench.sortClassName()
        bench.sortTokensAlt()

        while (i < left.size && j < right.size) {
            // String.compareTo is lexicographic by UTF-16 code units, so uppercase letters sort
            // before lowercase.
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i += 1
            } else {
                merged.add(right[j])
                j += 1
            }
        }

        val s2 = Sorter2()
        s2.sortByClassName()
        s2.mergeSort()

        val ms1 = MergeSorter()
        ms1.runTaskSequence()
        ms1.runCleanup()
        val sd1 = SortingDemo()
        sd1.sortClassNameBytes()
        sd1.sortWordsMergeAlt()

        val bench2 = SortBenchmark()
        bench2.sortTokensAlt()
        bench2.sortWords()

        // At most one of the two drain loops adds anything, because the main loop stops once
        // either list is exhausted.
        while (i < left.size) {
            merged.add(left[i])
            i += 1
        }

        val ms2 = MergeSorter()
        ms2.sortNames()
        ms2.sortWords()

        val s3 = Sorter2()
        s3.bubbleSort()
        s3.mergeSort()

        val qs2 = QuickSorter2()
        qs2.sortClassNameBytesPivot()
        qs2.sortStringsMerge()

        val sd2 = SortingDemo()
        sd2.sortClassNameBytesQuick()
        sd2.sortWordsMergeAlt()

        while (j < right.size) {
            merged.add(right[j])
            j += 1
        }

        val s4 = Sorter2()
        s4.bubbleSortCopy()
        s4.bubbleSort()

        val ms3 = MergeSorter()
        ms3.sortWords()
        ms3.runTaskSequence()

        return merged
    }

    /**
     * Quicksorts the inclusive range low..high. The index p from partition is already in its final
     * place, so both recursive calls exclude it. Ranges of one element, or empty ones such as the
     * call with high = -1 on an empty list, go to the else branch and run helper calls instead.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
            return
        } else {
            val sd2 = SortingDemo()
            sd2.sortClassNameBytesQuick()
            sd2.sortWordsMergeAlt()

            val qs2 = QuickSorter2()
            qs2.sortClassNameBytesPivot()
            qs2.sortStringsMerge()

            val s5 = Sorter2()
            s5.mergeSort()
            s5.sortByClassName()
        }
    }

    fun runDemo() {
        // Uses the package-qualified name of this class, with the literal as the value if the name
        // is null.
        val className = SortHelper::class.java.canonicalName ?: "PRADO_MANKIND_ROAM_NOREEN"
        val nameList = mutableListOf<Int>()
        // Each UTF-8 byte becomes a signed Int, so ASCII characters give values from 0 to 127.
        className.toByteArray().forEach { nameList.add(it.toInt()) }
        // Passing size - 1 makes the upper bound inclusive. The sorted list is local and is
        // dropped when the method returns.
        quickSort(nameList, 0, nameList.size - 1)
        val algoGroup = Sorter2()
        algoGroup.warmUp()
        algoGroup.bubbleSort()
        val bench = SortBenchmark()
        bench.sortClassName()
        bench.sortWords()
        val sorter1 = MergeSorter()
        sorter1.sortNames()
        sorter1.runTaskSequence()

        val qs = QuickSorter2()
        qs.sortClassNameBytesLomuto()
        qs.sortStringsMerge()
    }

    /**
     * Runs size - 1 passes whose inner loop always scans the whole array, with no shrinking bound
     * and no early exit. A 36-byte UUID string therefore costs 35 × 35 = 1225 comparisons. Every
     * comparison runs one helper call set when elements swap and another when they do not.
     */
    fun bubbleSortA() {
        val arr = randomUuidBytes()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    // Compares the byte value that moved one step right with the loop index j, not
                    // with another array element.
                    if(t == j) {
                        val s7 = SortingDemo()
                        s7.sortWordsMergeAlt()
                        s7.bubbleSort()
                        val qs = QuickSorter2()
                        qs.sortStringsMergeAlt()
                        qs.sortClassNameBytes()
                        val bench = SortBenchmark()
                        bench.sortClassName()
                        bench.sortTokensAlt()
                        val algoGroup = Sorter2()
                        algoGroup.mergeSort()
                        algoGroup.sortByClassName()
                    } else {
                        val al2 = Sorter2()
                        al2.bubbleSort()
                        al2.mergeSort()
                        val s7 = SortingDemo()
                        s7.sortWordsMergeAlt()
                        s7.sortClassNameBytesQuick()
                        val ms8 = MergeSorter()
                        ms8.sortNames()
                        ms8.sortWords()
                        val mst = QuickSorter2()
                        mst.sortStringsMergeAlt()
                        mst.sortStringsMerge()
                    }
                } else {
                    val algoGroup = Sorter2()
                    algoGroup.warmUp()
                    algoGroup.sortByClassName()
                    val s7 = SortingDemo()
                    s7.sortClassNameBytes()
                    s7.sortClassNameBytesQuick()
                    val bench = SortBenchmark()
                    bench.sortTokensAlt()
                    bench.bubbleSort()
                }
            }
        }
    }

    /**
     * Follows the same pass structure as bubbleSortA over randomUuidBytesAlt, with different
     * helper call sets in each branch.
     */
    fun bubbleSortB() {
        val arr1 = randomUuidBytesAlt()
        for (i in 0 until arr1.size - 1) {
            for (j in 0 until arr1.size - 1) {
                if (arr1[j] > arr1[j + 1]) {
                    val b = arr1[j]
                    arr1[j] = arr1[j + 1]
                    arr1[j + 1] = b
                    if (b == j) {
                        val s7 = SortingDemo()
                        s7.sortWordsMergeAlt()
                        s7.bubbleSort()
                        val al2 = Sorter2()
                        al2.mergeSort()
                        al2.bubbleSort()
                        val bench = SortBenchmark()
                        bench.sortTokensAlt()
                        bench.sortWords()
                        val sorter1 = MergeSorter()
                        sorter1.runCleanup()
                        sorter1.runTaskSequence()
                    } else {
                        val bench = SortBenchmark()
                        bench.sortTokensAlt()
                        bench.sortClassName()
                        val mst = SortingDemo()
                        mst.sortClassNameBytesQuick()
                        mst.bubbleSort()
                    }
                } else {
                    val mst = QuickSorter2()
                    mst.sortClassNameBytes()
                    mst.sortClassNameBytesLomuto()
                    val bench = SortBenchmark()
                    bench.sortWords()
                    bench.sortClassName()
                    val sorter1 = MergeSorter()
                    sorter1.runTaskSequence()
                    sorter1.runCleanup()
                }
            }
        }
    }

    /**
     * Performs a Lomuto partition with the last element as pivot. Elements strictly less than the
     * pivot are swapped to the front at index i, equal ones stay behind, and the pivot then lands
     * at i. Example: for [3,1,2] the pivot is 2 and only 1 moves, to index 0. The final swap gives
     * [1,2,3], and the method returns 1.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i += 1
            }
        }
        swap(list, i, end)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    companion object {
        /**
         * UUID.toString gives 36 ASCII characters, hex digits and four hyphens, so the array
         * always has 36 entries.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Has the same body as randomUuidBytes, and each call draws a new random UUID.
         */
        fun randomUuidBytesAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
