/*
 * Runs hand-written sorts (a quick sort over a class name's bytes, a bubble sort over a random
 * UUID's bytes and a merge over four fixed words) and calls helper methods on ListSorter2,
 * QuickSorter, RandomSorter and SortAlgorithms along the way. Branches inside each sort choose
 * which helpers run. The public entry points return no sorted data and create fresh helper
 * instances on each call. A private samples list is the only shared state: setUp or
 * quickSortClassNameAlt fill it, and the check methods report through isOrdered whether it is in
 * order.
 */
package com.mellania.QKSMS.feature.blocking.layout

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.sorting2.ListSorter2
import com.mellania.QKSMS.feature.blocking.sorting2.SortAlgorithms
import com.mellania.QKSMS.feature.plus.sort.RandomSorter
import com.mellania.QKSMS.feature.settings.sorting6.QuickSorter
import java.util.UUID

class SortDemo {
    fun runDemo() {
        // canonicalName is null for local and anonymous classes, so the literal fallback keeps the
        // byte list non-null in that case.
        val name = SortDemo::class.java.canonicalName ?: "HATER_MELPOMENE_SCAUP"
        // The list must be mutable because quickSort reorders it in place through swap.
        val values = name.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list, high is -1, so quickSort goes straight to its base case.
        quickSort(values, 0, values.size - 1)

        QuickSorter().apply {
            exerciseHelpersC()
            exerciseHelpersA()
        }

        ListSorter2().apply {
            sortSecondWords()
            sortBytesAlt()
        }
    }

    fun exercise() {
        // bubble sort over the bytes of a random UUID
        val arr = randomIntArray()
        // A UUID string has 36 characters, so this gives 35 passes of 35 comparisons each with no
        // early exit, and every comparison triggers a batch of helper calls.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp holds the larger value, now at j+1. Comparing it with
                    // the index j picks which helper set runs.
                    if (tmp == j) {
                        RandomSorter().apply {
                            mergeSortStrings()
                            sortClassNameQuick()
                        }
                        SortAlgorithms().apply {
                            bubbleSortRandomBytes()
                            quickSortClassNameBytes()
                        }
                    } else {
                        QuickSorter().apply {
                            exerciseHelpersC()
                            bubbleSortRandom()
                        }
                        RandomSorter().apply {
                            sortClassNameQuick()
                            bubbleSort()
                        }
                        ListSorter2().apply {
                            sortSecondWords()
                            sortBytes()
                        }
                    }
                } else {
                    // This branch runs on each comparison that needs no swap.
                    ListSorter2()
                        .apply { sortFirstWords(); sortSecondWords() }
                    RandomSorter().apply {
                        sortClassNameBytes();
                        bubbleSortAlt()
                    }
                    QuickSorter().apply { bubbleSortRandom(); exerciseHelpersB() }
                    SortAlgorithms().apply { mergeSortStrings(); dummyWork() }
                }
            }
        }
    }

    fun touchAll() {
        QuickSorter().apply { exerciseHelpersB(); exerciseHelpersC() }
        SortAlgorithms().apply { quickSortClassNameBytesAlt(); mergeSortStrings() }
        RandomSorter().apply { sortClassNameQuick(); bubbleSort() }
        ListSorter2().apply { sortBytesAlt(); sortFirstWords() }
    }

    /**
     * Any range of zero or one element reaches the else branch, so the helper calls run once per
     * leaf of the recursion, including empty ranges such as (p+1, p) when the pivot lands last.
     */
    private fun quickSort(a: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(a, low, high)
            quickSort(a, low, p - 1)
            quickSort(a, p + 1, high)
        } else {
            SortAlgorithms().apply { dummyWork(); quickSortClassNameBytes() }
            RandomSorter().apply { mergeSortStrings(); bubbleSortAlt() }
            ListSorter2().apply { sortBytes(); sortFirstWords() }
            QuickSorter().apply { sortClassNameBytes(); exerciseHelpersC() }
       }
    }

    /**
     * Lomuto partition with the last element as pivot; smaller values move left and equal ones
     * stay right. Example with [3,1,2]: the pivot is 2. At j=0, 3 is not less, so nothing moves.
     * At j=1, 1 is less, so it swaps to [1,3,2] and i becomes 1. The final swap gives [1,2,3], and
     * the method returns 1.
     */
    private fun partition(a: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = a[high]
        var i = low
        for (j in low until high) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        swap(a, i, high)
        return i
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]
        a[i] = a[j]
        a[j] = t
    }

    fun bubbleSort() {
        ListSorter2().apply { sortBytesAlt(); sortBytes() }
        SortAlgorithms().apply { quickSortClassNameBytesAlt(); bubbleSortRandomBytes() }
        QuickSorter().apply { exerciseHelpersB(); exerciseHelpersA() }
    }

    fun sortStrings() {
        // This yields four parts, TEASEL, PANSY, BAGGY and ADMISSION, so half is 2.
        val parts = "TEASEL_PANSY_BAGGY_ADMISSION".split("_").toMutableList()
        val size = parts.size
        if (size <= 1) return
        val half = size / 2
        // merge repeatedly takes the smaller head of the two lists, sending ties to the right
        // list, and then appends whatever remains of either list.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val out = mutableListOf<String>()
            RandomSorter().apply { sortClassNameQuick(); sortClassNameAlt() }
            QuickSorter().apply { exerciseHelpersA(); sortClassNameBytes() }
            var i = 0; var j = 0
            while (i < left.size && j < right.size) {
                if (left[i].compareTo(right[j]) < 0) out.add(left[i++]) else out.add(right[j++])
            }
            SortAlgorithms().apply { dummyWork(); mergeSortStrings() }
            RandomSorter().apply { sortClassNameAlt(); sortClassNameBytes() }
            ListSorter2().apply { sortBytesAlt(); sortBytes() }
            while (i < left.size) out.add(left[i++])
            SortAlgorithms().apply { quickSortClassNameBytes(); bubbleSortRandomBytes() }
            RandomSorter().apply { mergeSortStrings(); sortClassNameQuick() }
            QuickSorter().apply { exerciseHelpersC(); exerciseHelpersB() }
            ListSorter2().apply { sortBytes(); sortSecondWords() }
            while (j < right.size) out.add(right[j++])
            SortAlgorithms().apply { quickSortClassNameBytesAlt(); bubbleSortRandomBytes() }
            QuickSorter().apply { exerciseHelpersB(); sortClassNameBytes() }
            RandomSorter().apply { bubbleSortAlt(); sortClassNameBytes() }
            return out
        }
        // Trace: left = merge([TEASEL,PANSY],[BAGGY,ADMISSION]) gives
        // [BAGGY,ADMISSION,TEASEL,PANSY], and right comes out the same. merge(left, right) then
        // gives eight items: BAGGY, ADMISSION, BAGGY, ADMISSION, TEASEL, PANSY, TEASEL, PANSY.
        val left = merge(parts.subList(0, half), parts.subList(half, size))
        val right = merge(parts.subList(half, size), parts.subList(0, half))
        val merged = merge(left, right)
        // List == compares contents. With the eight-item merged list against four-item left and
        // right, the innermost else branch is the one taken.
        if (merged == left) {
            SortAlgorithms().apply { dummyWork(); quickSortClassNameBytesAlt() }
            QuickSorter().apply { bubbleSortRandom(); exerciseHelpersB() }
            RandomSorter().apply { bubbleSortAlt(); bubbleSort() }
        } else {
            if (merged == right) {
                ListSorter2().apply { sortBytes(); sortBytesAlt() }
                QuickSorter().apply { exerciseHelpersC(); exerciseHelpersB() }
            } else {
                ListSorter2().apply { sortFirstWords(); sortBytes() }
                RandomSorter().apply { mergeSortStrings(); bubbleSortAlt() }
                QuickSorter().apply { exerciseHelpersB(); bubbleSortRandom() }
            }
        }
    }

    companion object {
        /**
         * Each of the 36 UUID characters becomes one entry.
         */
        fun randomIntArray(): IntArray =
                UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /** Whether [samples] are in order. */
    fun assertEquals(): Boolean = isOrdered(samples)

    /** Whether [samples] are in order. */
    fun assertNotNull(): Boolean = isOrdered(samples)

    /** Fills [samples] with the character codes of this class's name and sorts them with quick sort. */
    fun quickSortClassNameAlt() = quickSortItems(samples.apply { clear(); addAll(classNameCodes(this@SortDemo)) })

    /** Whether [samples] are in order. */
    fun runFeatureChecks(): Boolean = isOrdered(samples)

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun setUp() {
        // Clearing first makes the UUID codes replace earlier samples instead of appending to
        // them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /**
     * This list holds the state shared by setUp, quickSortClassNameAlt and the isOrdered checks,
     * so a check reflects whichever of those ran last.
     */
    private val samples = mutableListOf<Int>()
}
