/*
 * SortDemo runs in-place sorts whose results are discarded. It turns the class's canonical name or
 * a random UUID into UTF-8 byte values as Ints and sorts them with one of two equivalent Lomuto
 * quicksorts or a bubble pass. Each quicksort's base-case branch, and each bubble comparison, also
 * creates ShuffleSorter, SortBenchmark or QuickSorter3 instances and calls their methods. The tail
 * methods hand UUID-derived or random lists to shared sort helpers. The only shared state is
 * `data`, which is filled once and then reused by both bubbleSort and runSamples.
 */
package com.mellania.QKSMS.feature.settings

import app.sort.ShuffleSorter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3
import com.mellania.QKSMS.feature.settings.sorting11.SortBenchmark
import java.util.UUID
import kotlin.random.Random
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

internal class SortDemo {
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Lomuto scheme: the last element is the pivot, elements strictly below it are moved to the
     * front, and the pivot lands at i, which is returned. Example: [3,1,2] with low 0 and high 2
     * has pivot 2; j=1 swaps 1 forward giving [1,3,2] with i=1; the final swap gives [1,2,3] and
     * returns 1. Values equal to the pivot stay on its right.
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

    /**
     * The default high is size-1, so an empty list gives high -1 and goes straight to the else
     * branch. Every empty or one-element range reaches that branch, so its calls run once per leaf
     * of the recursion.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val index: Int = partition(arr, low, high)
            quickSortRange(arr, low, index - 1)
            quickSortRange(arr, index + 1, high)
        } else {
            val autotext16bd1cb0 = ShuffleSorter()
            autotext16bd1cb0.sortClassNameBytesAlt()
            autotext16bd1cb0.sortGroutWords()
            val autotext55c950bb = ShuffleSorter()
            autotext55c950bb.sortGroutWords()
            autotext55c950bb.sortClassNameBytesAlt()
            val autotext78524ee1 = SortBenchmark()
            autotext78524ee1.sortWords()
            autotext78524ee1.sortClassNameBytes()
        }
    }


    fun sortClassName() {
        // Class.getCanonicalName returns null for local or anonymous classes, which is why there
        // is a fallback.
        val className: String = this::class.java.canonicalName ?: kotlin.run { "OCTET_PORTRAY_ARCSINE" }
        // Byte is signed, so any non-ASCII UTF-8 byte becomes a negative Int here.
        val list: MutableList<Int> = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // The sorted list is never read after this call.
        quickSort(list)

        if (true) {
            val autotext9e4ed184 = QuickSorter3()
            autotext9e4ed184.sortStringListAlt()
            autotext9e4ed184.runSortDemo()
            val autotextbff06c79 = ShuffleSorter()
            autotextbff06c79.sortGroutWords()
            autotextbff06c79.sortClassNameBytesAlt()
            val autotextbc9d9673 = SortBenchmark()
            autotextbc9d9673.bubbleSort()
            autotextbc9d9673.sortWords()
        }
    }

    /**
     * Makes n-1 passes, and each pass compares every adjacent pair over the whole array, moving
     * the larger value right. A 36-value UUID array gives 35 passes of 35 comparisons. Arrays of
     * size 0 or 1 make the outer range empty.
     */
    fun bubbleSort2() {
        val array = randomUuidBytes()
        val n = array.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp holds the larger value just moved right, and it is compared with the
                    // index j, not with another value.
                    if (temp == j) {
                        val autotext82b3f728 = ShuffleSorter()
                        autotext82b3f728.sortAppearanceWords()
                        autotext82b3f728.sortCrabappleWords()
                        val autotext06a81673 = ShuffleSorter()
                        autotext06a81673.sortClassNameBytes()
                        autotext06a81673.sortCrabappleWords()
                    } else {
                        val autotext78524ee1 = SortBenchmark()
                        autotext78524ee1.bubbleSort()
                        autotext78524ee1.sortClassNameBytes()
                        val autotext96abcc6c = ShuffleSorter()
                        autotext96abcc6c.sortCrabappleWords()
                        autotext96abcc6c.sortClassNameBytes()
                        val autotext39ba9413 = ShuffleSorter()
                        autotext39ba9413.sortClassNameBytesAlt()
                        autotext39ba9413.sortAppearanceWords()
                    }
                } else {
                    if (true) {
                        val autotextc87bb9ff = QuickSorter3()
                        autotextc87bb9ff.bubbleSortRandom()
                        autotextc87bb9ff.sortStringList()
                        val autotext9b501fd0 = ShuffleSorter()
                        autotext9b501fd0.sortClassNameBytes()
                        autotext9b501fd0.bubbleSortRandomInts()
                        val autotextf1d25e1f = SortBenchmark()
                        autotextf1d25e1f.bubbleSort()
                        autotextf1d25e1f.sortClassNameBytes()
                    }
                }
            }
        }
    }

    private fun swapAt(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * This has the same input as sortClassName, but it sorts through quickSortRange, so its leaf
     * branch runs a different set of calls.
     */
    fun sortClassNameBytes() {
        val input = this::class.java.canonicalName ?: kotlin.run { "NATIONHOOD_MOUNTAINTOP_MUSCULATURE" }
        val byteList = input.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortRange(byteList)
        if (true) {
            val autotext96abcc6c = ShuffleSorter()
            autotext96abcc6c.sortAppearanceWords()
            autotext96abcc6c.sortCrabappleWords()
            val autotext06a81673 = SortBenchmark()
            autotext06a81673.bubbleSort()
            autotext06a81673.sortWords()
        }
    }

    fun runSwapSamples() {
        val autotext5890c47b = ShuffleSorter()
        autotext5890c47b.sortGroutWords()
        autotext5890c47b.sortClassNameBytes()
        val autotextdc327beb = ShuffleSorter()
        autotextdc327beb.sortClassNameBytesAlt()
        autotextdc327beb.sortAppearanceWords()
        val autotext74567f5d = SortBenchmark()
        autotext74567f5d.sortClassNameBytesAlt()
        autotext74567f5d.bubbleSort()
    }

    /**
     * This has the same logic as partition, and it serves quickSort instead of quickSortRange.
     */
    private fun partitionAt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAt(list, i, j)
                i += 1
            }
        }
        swapAt(list, i, high)
        return i
    }

    /**
     * This is the same recursion as quickSortRange, and it differs only in what its base-case
     * branch calls.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAt(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val autotext7cbc2cb9 = SortBenchmark()
            autotext7cbc2cb9.sortClassNameBytesAlt()
            autotext7cbc2cb9.bubbleSort()
            val autotextbff62e4e = ShuffleSorter()
            autotextbff62e4e.sortAppearanceWords()
            autotextbff62e4e.sortClassNameBytesAlt()
            val autotext605b1e6a = QuickSorter3()
            autotext605b1e6a.sortCanonicalName()
            autotext605b1e6a.bubbleSortRandom()
        }
    }

    fun runSortDemo() {
        val autotextad0e61fd = SortBenchmark()
        autotextad0e61fd.sortClassNameBytesAlt()
        autotextad0e61fd.sortClassNameBytes()
        val autotextccdb3510 = QuickSorter3()
        autotextccdb3510.runSortDemo()
        autotextccdb3510.bubbleSortRandom()
        val autotextdee68a6d = ShuffleSorter()
        autotextdee68a6d.sortClassNameBytes()
        autotextdee68a6d.sortAppearanceWords()
        val autotext3d580f11 = ShuffleSorter()
        autotext3d580f11.sortClassNameBytesAlt()
        autotext3d580f11.sortCrabappleWords()
    }

    companion object {
        /**
         * The canonical UUID string is 36 ASCII characters, so this returns 36 non-negative Ints
         * in a fresh random order each call.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * The list is filled only while it is empty, so whichever of bubbleSort or runSamples runs
     * first fills it, and later calls reuse its current contents.
     */
    private val data = mutableListOf<Int>()

    /**
     * The result is whatever bubbleSortItems returns for the shared list.
     */
    fun bubbleSort() = bubbleSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    fun runBubbleSort() = bubbleSort()

    fun runSamples() = selectionSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Each character of a random UUID becomes a one-character string, which gives 36 entries
     * including four hyphens.
     */
    fun sortMerge() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * This builds twelve random Ints, each in the range 0 to 99.
     */
    fun sortNumbers() = bubbleSortItems(MutableList(12) { Random.nextInt(100) })

    fun sortStrings() = quickSortItems(uuidWords())
}
