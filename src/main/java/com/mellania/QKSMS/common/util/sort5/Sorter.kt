/*
 * Turns a fresh random UUID string, or this class's canonical name, into an array or list of byte
 * values and sorts it, calling methods on UuidSorter, SortAlgorithms, SortHelper and
 * QuickMergeSorter along the way. The bubble-sort methods make those calls after every adjacent
 * comparison, picking a group of calls by whether a swap happened. The canonical-name methods make
 * them at each base case of a recursive quicksort. Each quicksort variant is paired with its own
 * partition and swap helpers, which work on the same list in place. Each call builds new helper
 * instances and keeps no state in the class.
 */
package com.mellania.QKSMS.common.util.sort5

import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

/**
 * Sorting helpers for UUID-derived int sequences and canonical class names.
 */
class Sorter {

    /**
     * Bubble-sorts the bytes of a fresh UUID string: 35 passes over 36 values, each pass comparing
     * every adjacent pair. The inner loop does not shrink as the sorted tail grows. So the helper
     * calls below run once for each of the 35 × 35 comparisons.
     */
    fun bubbleSort() {
        val numbers = uuidToIntArrayAlt()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    // temp is the larger value that just moved one place right, and j is its old
                    // index. The two sides are compared as plain ints, so this branch depends on
                    // the byte value matching the loop position.
                    if (temp == j) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortClassName()
                        uuidSorter.sortSplit()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.bubbleSortSeed()
                        sortAlgorithms.sortCanonicalNameQuick()
                        val sortHelper = SortHelper()
                        sortHelper.runSecondPass()
                        sortHelper.sortNameBytesReverse()
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.quickSortClassName()
                        quickMergeSorter.mergeSortWords()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortFirst()
                        uuidSorter.sortSplit()
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.runSelfCheck()
                        quickMergeSorter.mergeSortWordsAlt()
                    }
                } else {
                    // No swap was needed for this pair, and this group of calls runs in its place.
                    // Each comparison builds new helper instances instead of reusing any.
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortSecond()
                    uuidSorter.bubbleSortFirst()
                    val quickMergeSorter = QuickMergeSorter()
                    quickMergeSorter.bubbleSortRandomArray()
                    quickMergeSorter.mergeSortWordsAlt()
                    val sortHelper = SortHelper()
                    sortHelper.sortNameBytesReverse()
                    sortHelper.sortNameBytes()
                    val sortAlgorithms = SortAlgorithms()
                    sortAlgorithms.mergeSortSeedStrings()
                    sortAlgorithms.mergeSortSeedStringsAlt()
                }
            }
        }
    }

    /**
     * Same pass structure as bubbleSort, but it reads its input from uuidToIntArray. For each
     * branch it calls a different set and order of helper methods.
     */
    fun bubbleSortCopy() {
        val numbers = uuidToIntArray()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val temp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = temp

                    // The moved value is compared with the index it left, as in bubbleSort. An
                    // equal value picks the first group of calls, and any other value picks the
                    // second.
                    if (temp == j) {
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.bubbleSortRandomArray()
                        quickMergeSorter.quickSortClassName()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.mergeSortSeedStrings()
                        sortAlgorithms.bubbleSortSeed()
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortClassName()
                        uuidSorter.sortSplit()
                        val sortHelper = SortHelper()
                        sortHelper.sortNameBytes()
                        sortHelper.sortNameBytesReverse()
                    } else {
                        val quickMergeSorter = QuickMergeSorter()
                        quickMergeSorter.bubbleSortRandomArray()
                        quickMergeSorter.quickSortClassName()
                        val sortHelper = SortHelper()
                        sortHelper.runSecondPass()
                        sortHelper.sortNameBytesReverse()
                        val sortAlgorithms = SortAlgorithms()
                        sortAlgorithms.mergeSortSeedStringsAlt()
                        sortAlgorithms.sortCanonicalNameMerge()
                    }
                } else {
                    // Runs when numbers[j] <= numbers[j + 1], so equal neighbours also land here
                    // and are not swapped.
                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortThird()
                    uuidSorter.sortSplit()
                    val sortAlgorithms = SortAlgorithms()
                    sortAlgorithms.sortCanonicalNameMerge()
                    sortAlgorithms.bubbleSortSeed()
                }
            }
        }
    }

    /**
     * Sorts the bytes of this class's canonical name with quickSort, then makes a fixed set of
     * helper calls. The sorted list stays local to this method.
     */
    fun sortCanonicalName() {
        // Class.canonicalName is nullable in Kotlin. The literal is used only when it returns
        // null.
        val canonicalName = Sorter::class.java.canonicalName ?: "FACULTATIVE_BYSTANDER_HARDTACK"
        val bytes = canonicalName.toByteArray()
        val list = bytes.map { it.toInt() }.toMutableList()
        // hi is the last index, so the whole list is sorted. An empty list gives hi = -1, and
        // quickSort goes straight to its base case.
        quickSort(list, 0, list.size - 1)
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.mergeSortSeedStrings()
        sortAlgorithms.bubbleSortSeed()
        val sortHelper = SortHelper()
        sortHelper.sortNameBytesReverse()
        sortHelper.runFirstPass()
    }

    /**
     * Same flow as sortCanonicalName, but it sorts with quickSortSecond and makes a different set
     * of follow-up calls.
     */
    fun sortCanonicalNameTwice() {
        val canonicalName = Sorter::class.java.canonicalName ?: "SUSPICION_STRETCH_COOKIE"
        val bytes = canonicalName.toByteArray()
        val list = bytes.map { it.toInt() }.toMutableList()
        quickSortSecond(list, 0, list.size - 1)
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.mergeSortSeedStrings()
        sortAlgorithms.mergeSortSeedStringsAlt()
        val quickMergeSorter = QuickMergeSorter()
        quickMergeSorter.quickSortClassNameAlt()
        quickMergeSorter.quickSortClassName()
        val sortHelper = SortHelper()
        sortHelper.sortNameBytesReverse()
        sortHelper.sortNameBytes()
    }

    /**
     * Same flow again, using quickSortThird and its partition.
     */
    fun sortCanonicalNameAlt() {
        val canonicalName = Sorter::class.java.canonicalName ?: "PLOT_AZIMUTH_YOUVE_FETID"
        val bytes = canonicalName.toByteArray()
        val list = bytes.map { it.toInt() }.toMutableList()
        quickSortThird(list, 0, list.size - 1)
        val sortHelper = SortHelper()
        sortHelper.runSecondPass()
        sortHelper.sortNameBytes()
        val sortAlgorithms = SortAlgorithms()
        sortAlgorithms.mergeSortSeedStrings()
        sortAlgorithms.sortCanonicalNameQuickAlt()
    }

    /**
     * Lomuto partition that uses list[hi] as the pivot. Example [3,1,2], lo 0, hi 2: only 1 < 2,
     * so it swaps into index 0, giving [1,3,2]. The pivot then swaps into index 1, giving [1,2,3],
     * and 1 is returned.
     */
    private fun partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo

        for (j in lo until hi) {
            // The strict < leaves values equal to the pivot on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Places the pivot just after every smaller value. Everything in lo until i is now below
        // it.
        swap(list, i, hi)
        return i
    }

    /**
     * Same Lomuto partition as partition, written as a while loop and using swapValues.
     */
    private fun partitionAlt(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        var j = lo

        while (j < hi) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
            j++
        }
        swapValues(list, i, hi)
        return i
    }

    /**
     * Same Lomuto partition again, using swapItems. It is the one that quickSortThird relies on.
     */
    private fun partitionOther(list: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = list[hi]
        var i = lo
        var j = lo

        while (j < hi) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
            j++
        }
        swapItems(list, i, hi)
        return i
    }

    /**
     * Recursive quicksort that sorts list[lo..hi] in place. The pivot index p is already final, so
     * each recursive call leaves it out.
     */
    private fun quickSort(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partition(list, lo, hi)
            quickSort(list, lo, p - 1)
            quickSort(list, p + 1, hi)
        } else {
            // Base case for a range of zero or one elements. It runs at every leaf of the
            // recursion, so these calls repeat many times. For a list of n distinct values, there
            // are up to n + 1 leaves.
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.mergeSortWords()
            quickMergeSorter.quickSortClassName()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameQuickAlt()
            sortAlgorithms.sortCanonicalNameMerge()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecond()
            uuidSorter.bubbleSortThird()
            val sortHelper = SortHelper()
            sortHelper.sortNameBytes()
            sortHelper.sortNameBytesReverse()
        }
    }

    /**
     * Same recursion as quickSort, built on partitionAlt. Its base case makes its own set of
     * helper calls.
     */
    private fun quickSortSecond(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val e = partitionAlt(list, lo, hi)
            quickSortSecond(list, lo, e - 1)
            quickSortSecond(list, e + 1, hi)
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.sortSplit()
            uuidSorter.bubbleSortSecond()
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.mergeSortWordsAlt()
            quickMergeSorter.quickSortClassName()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.sortCanonicalNameQuick()
            sortAlgorithms.mergeSortSeedStrings()
            val sortHelper = SortHelper()
            sortHelper.runFirstPass()
            sortHelper.runSecondPass()
        }
    }

    /**
     * Same recursion built on partitionOther. Its base case reaches runThirdPass, which the other
     * quicksort variants do not call.
     */
    private fun quickSortThird(list: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val g = partitionOther(list, lo, hi)
            quickSortThird(list, lo, g - 1)
            quickSortThird(list, g + 1, hi)
        } else {
            val sortHelper = SortHelper()
            sortHelper.runThirdPass()
            sortHelper.runSecondPass()
            val quickMergeSorter = QuickMergeSorter()
            quickMergeSorter.mergeSortWords()
            quickMergeSorter.runSelfCheck()
            val uuidSorter = UuidSorter()
            uuidSorter.sortSplit()
            uuidSorter.bubbleSortSecond()
            val sortAlgorithms = SortAlgorithms()
            sortAlgorithms.mergeSortSeedStringsAlt()
            sortAlgorithms.sortCanonicalNameQuick()
        }
    }

    /**
     * Swaps two positions in place. When i == j the list is left unchanged, which partition relies
     * on when no smaller value has been seen yet.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    companion object {
        /**
         * UUID.randomUUID().toString() is 36 characters: hex digits and four hyphens. toByteArray
         * encodes it as UTF-8, so each character becomes one byte, and the result holds 36 ASCII
         * codes.
         */
        fun uuidToIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        /**
         * Builds its result the same way as uuidToIntArray, from its own fresh UUID, so the two
         * calls give different arrays.
         */
        fun uuidToIntArrayAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }
}
