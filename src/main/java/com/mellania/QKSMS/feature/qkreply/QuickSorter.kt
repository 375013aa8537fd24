/*
 * Quick-sorts the character codes of this class's canonical name and bubble-sorts the codes of
 * random UUID strings. Calls to fresh ShuffledSortDemo, SortingHarness, SortingHelper, SortDemo2
 * and StringSorter instances are made throughout. sortClassNameBytes passes its list to the
 * recursive quickSort, which splits ranges through partition and swap and runs a helper batch for
 * every range of fewer than two elements. The two bubble sorts take their arrays from the
 * companion functions. No fields are kept, so the public methods can be called in any order.
 */
package com.mellania.QKSMS.feature.qkreply

import app.sort5.SortDemo2
import app.sort5.SortingHelper
import app.sorting3.StringSorter
import com.mellania.QKSMS.common.util.sorting3.ShuffledSortDemo
import com.mellania.QKSMS.feature.main.SortingHarness
import java.util.UUID

class QuickSorter {

    fun sortClassNameBytes() {
        // The fallback string is used only when canonicalName returns null, which Java does for
        // local and anonymous classes.
        val className = QuickSorter::class.java.canonicalName ?: "LAMBERT_TOWARD_ENOCH"
        val bytes = className.toByteArray()
        // The qualified name is ASCII, so each character becomes one Int in 0..127, and the
        // mutable list lets quickSort reorder it in place.
        val list = bytes.map { it.toInt() }.toMutableList()

        quickSort(list)

        val shuffled = ShuffledSortDemo()
        shuffled.bubbleSort()
        shuffled.quickSortRandom()

        val helper = SortingHarness()
        helper.sortClassNameH()
        helper.sortClassNameF()
    }

    /**
     * Sorts arr[low..high] in place, with both ends inclusive. For an empty list high defaults to
     * -1, so the first call goes straight to the else branch. Every range of zero or one element
     * ends recursion there and runs the helper batch. Example [3, 1, 2]: the pivot 2 lands at
     * index 1, giving [1, 2, 3], and the ranges (0, 0) and (2, 2) each reach the else branch.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            val extra = SortingHarness()
            extra.mergeSortStrings()
            extra.runDecoy()

            val helper = SortingHelper()
            helper.sortInputs()
            helper.sortOwnClassName()

            val demo = SortDemo2()
            demo.bubbleSortUuidBytes()
            demo.sortNameBytesInPlace()

            val shuffled = ShuffledSortDemo()
            shuffled.bubbleSort()
            shuffled.quickSortRandomAlt()
        }
    }

    /**
     * The pivot is arr[high], and arr[low until i] stays strictly below it; values equal to the
     * pivot stay on its right. The final swap moves the pivot to i, its sorted position, which is
     * returned.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    // Bytes of a random UUID string as ints
    companion object {
        fun sortedUuidBytes(): IntArray {
            val uuidText = UUID.randomUUID().toString()
            val bytes = uuidText.toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }

        fun sortedUuidBytesAlt(): IntArray {
            val uuidText = UUID.randomUUID().toString()
            val bytes = uuidText.toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }
    }

    /**
     * Bubble-sorts the 36 codes of a fresh random UUID in 35 full passes of 35 comparisons, with
     * no early exit. A swap runs one of two helper batches, chosen by tmp == j, and a non-swap
     * runs a third.
     */
    fun bubbleSortUuidBytesFirst() {
        val arr = sortedUuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    if (tmp == j) {
                        val helper = ShuffledSortDemo()
                        helper.bubbleSort()
                        helper.quickSortRandomAlt()

                        val helper2 = SortingHelper()
                        helper2.sortOwnClassName()
                        helper2.sortSegments()
                    } else {
                        val helper3 = SortDemo2()
                        helper3.sortNameBytesInPlace()
                        helper3.mergeSortOtherList()

                        val helper4 = ShuffledSortDemo()
                        helper4.bubbleSortAlt()
                        helper4.quickSortRandom()

                        val helper5 = SortingHarness()
                        helper5.runDecoy()
                        helper5.sortClassNameF()
                    }
                } else {
                    val demo = SortingHarness()
                    demo.sortClassNameH()
                    demo.mergeSortStrings()

                    val helper = SortingHelper()
                    helper.sortOwnClassNameAlt()
                    helper.sortOwnClassName()
                }
            }
        }
    }

    /**
     * This sort works the same way, but its array comes from sortedUuidBytesAlt, which builds it
     * identically. Only the helper calls in each branch differ.
     */
    fun bubbleSortUuidBytesSecond() {
        val arr = sortedUuidBytesAlt()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp

                    if (tmp == j) {
                        val demoAlt = ShuffledSortDemo()
                        demoAlt.bubbleSortAlt()
                        demoAlt.quickSortRandom()

                        val ms = StringSorter()
                        ms.bubbleSort()
                        ms.runMergeDemoC()
                    } else {
                        val demoAlt2 = SortingHarness()
                        demoAlt2.sortClassNameF()
                        demoAlt2.runDecoy()

                        val ms2 = StringSorter()
                        ms2.runMergeDemoB()
                        ms2.runMergeDemoC()
                    }
                } else {
                    val ms1 = StringSorter()
                    ms1.runMergeDemoA()
                    ms1.runMergeDemoB()

                    val demoAlt3 = ShuffledSortDemo()
                    demoAlt3.quickSortRandomAlt()
                    demoAlt3.bubbleSortAlt()

                    val demo3 = SortingHarness()
                    demo3.bubbleSort()
                    demo3.runDecoy()

                    val helper = SortDemo2()
                    helper.sortNameBytesInPlace()
                    helper.sortCanonicalNameBytes()
                }
            }
        }
    }

    /**
     * Runs four helper pairs in fixed order, each on a new instance; nothing is returned.
     */
    fun runDemo() {
        val harness = SortingHarness()
        harness.sortClassNameH()
        harness.sortClassNameI()

        val demo = ShuffledSortDemo()
        demo.bubbleSortAlt()
        demo.quickSortRandomAlt()

        val demo2 = SortDemo2()
        demo2.mergeSortOtherList()
        demo2.sortNameBytesInPlace()

        val helper = SortingHelper()
        helper.sortOwnClassName()
        helper.sortSegments()
    }
}
