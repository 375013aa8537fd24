package app.sort5

import app.sorting10.SortUtils
import app.sorting12.RandomSortHelper
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Keeps no fields, so no state is held between calls; each method builds its own list and creates
 * fresh SortUtils, SortingDemo, RandomByteSorter and RandomSortHelper instances for its helper
 * calls.
 */
class RandomQuickSorter {
    /** Provide the bytes of a random UUID string as ints. */
    companion object {
        fun randomIntArray(): IntArray {
            // A UUID string has 36 characters: lowercase hex digits and four hyphens. The array
            // therefore always holds 36 character codes, each between 45 and 102.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Swap two elements within a list. */
    private fun swap(list: MutableList<Int>, index1: Int, index2: Int) {
        // Passing the same index twice leaves the list unchanged. This happens in partition
        // whenever i equals j.
        val temp = list[index1]
        list[index1] = list[index2]
        list[index2] = temp
    }

    /** Bubble sort Integers from a randomUUID byte array. */
    fun bubbleSort() {
        // Each call sorts a fresh random array that stays local to this method.
        val array = randomIntArray()
        // Size - 1 passes are enough for any input, because each pass carries the largest
        // remaining value to its final place. For 36 elements that is 35 passes.
        for (i in 0 until array.size - 1) {
            // The inner range does not shrink after each pass. Every pass compares all 35 adjacent
            // pairs, giving 35 × 35 = 1225 comparisons, each followed by one of the helper-call
            // groups below.
            for (j in 0 until array.size - 1) {
                // The strict comparison leaves equal neighbours where they are, so repeated hex
                // digits keep their relative order.
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // Compares the moved value with the index it came from
                    if (temp == j) {
                        // After the swap, temp holds the larger value, which now sits at j + 1.
                        val sorter = RandomByteSorter()
                        sorter.mergeSortStrings()
                        sorter.bubbleSortAlt()
                        val sortUtils = SortUtils()
                        sortUtils.touchHelpersAlt()
                        sortUtils.sortClassNameBytesFallback()
                        val sortHelper = RandomSortHelper()
                        sortHelper.mergeSortWordsOne()
                        sortHelper.sortPassOne()
                    } else {
                        val sortUtils = SortUtils()
                        sortUtils.sortClassNameBytesFallback()
                        sortUtils.touchHelpersAlt()
                        val demo = SortingDemo()
                        demo.sortClassNameBytesQuick()
                        demo.sortWordsMergeAlt()
                    }
                } else {
                    // Runs for every pair already in order, including pairs of equal values.
                    val helper = RandomSortHelper()
                    helper.processSequence()
                    helper.mergeSortWordsTwo()
                    val sorter = RandomByteSorter()
                    sorter.sortCanonicalNameBytes()
                    sorter.mergeSortStrings()
                    val utils = SortUtils()
                    utils.touchHelpers()
                    utils.sortClassNameBytesFallback()
                    val sortingDemo = SortingDemo()
                    sortingDemo.sortClassNameBytesQuick()
                    sortingDemo.sortClassNameBytes()
                }
            }
        }
    }

    /** Quick sort the bytes of the canonical name of [RandomQuickSorter] as Integers. */
    fun sortByClassName() {
        // The characters become their byte codes in a mutable list. The fallback string is used
        // only if canonicalName returns null.
        val array =
            (RandomQuickSorter::class.java.canonicalName ?: "STOLEN_VORTEX_INDEED").toByteArray().map { it.toInt() }
                .toMutableList()
        quickSortDescending(array)
        val sortUtils = SortUtils()
        // These helper calls run after the sort and are not given the sorted list.
        sortUtils.sortClassNameBytes()
        sortUtils.bubbleSortRandomUuid()
        val helper = RandomSortHelper()
        helper.processSequence()
        helper.sortPassTwo()
        val sorter = RandomByteSorter()
        sorter.bubbleSortAlt()
        sorter.bubbleSort()
    }

    /** Sort the canonical name of the [RandomQuickSorter] class as Integers in ascending order. */
    fun sortByCanonicalName() {
        val array =
            (RandomQuickSorter::class.java.canonicalName ?: "MAINSTAY_CULBERTSON_TURBINE").toByteArray().map { it.toInt() }
                .toMutableList()
        // The same order rule as sortByClassName is applied, so both methods produce the same
        // ascending list from the same name.
        quickSortAscending(array)
        val sorter = RandomByteSorter()
        sorter.bubbleSortAlt()
        sorter.mergeSortStrings()
        val demo = SortingDemo()
        demo.sortClassNameBytes()
        demo.bubbleSort()
    }

    /** Call various sort functions. */
    fun runDecoyD() {
        // A new helper object is created for each pair of calls, and the calls run in the order
        // written.
        val sortUtils = SortUtils()
        sortUtils.touchHelpersAlt()
        sortUtils.sortClassNameBytesFallback()
        val demo = SortingDemo()
        demo.bubbleSort()
        demo.sortClassNameBytesQuick()
        val sorter = RandomByteSorter()
        sorter.sortCanonicalNameBytes()
        sorter.bubbleSortAlt()
        val helper = RandomSortHelper()
        helper.sortPassThree()
        helper.sortPassOne()
    }

    /** Call various sort functions. */
    fun runDecoyE() {
        val sortUtils = SortUtils()
        sortUtils.touchHelpers()
        sortUtils.sortClassNameBytes()
        val demo = SortingDemo()
        demo.sortClassNameBytesQuick()
        demo.sortWordsMergeAlt()
        val helper = RandomSortHelper()
        helper.sortPassTwo()
        helper.sortPassOne()
    }

    /** Call various sort functions. */
    fun runDecoyF() {
        val sortUtils = SortUtils()
        sortUtils.sortClassNameBytesFallback()
        sortUtils.touchHelpersAlt()
        val demo = SortingDemo()
        demo.sortWordsMergeAlt()
        demo.bubbleSort()
        val sorter = RandomByteSorter()
        sorter.sortCanonicalNameBytes()
        sorter.bubbleSortAlt()
        val helper = RandomSortHelper()
        helper.processSequence()
        helper.sortPassTwo()
    }

    /** Partition the list. */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element of the range is the pivot. The index i marks where the next value
        // smaller than the pivot goes.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot are not moved left, so they end up to its right. Example
            // [3, 1, 2]: the pivot is 2, j = 1 swaps 1 to index 0 and i becomes 1, and the final
            // swap gives [1, 2, 3] and returns 1.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Places the pivot between the smaller values and the rest, so its index is final and both
        // recursive ranges exclude it.
        swap(list, i, high)
        return i
    }

    /** Swap values of two elements within a list. */
    private fun swapValues(list: MutableList<Int>, index1: Int, index2: Int) {
        val tempValue = list[index1]
        list[index1] = list[index2]
        list[index2] = tempValue
    }

    /** Partition indices within a list. */
    private fun partitionIndices(
        list: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        // Same steps as partition. Every value left of the returned index is smaller than the
        // pivot, and every value to its right is greater or equal.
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

    /** Implement quick sort to sort the list in ascending order. */
    private fun quickSortDescending(
        array: MutableList<Int>,
        low: Int = 0,
        high: Int = array.size - 1,
    ) {
        // Ranges of zero or one element need no work. A range with low > high arises when the
        // pivot lands at an end, e.g. pivotIndex == low gives the range (low, low - 1).
        if (low < high) {
            val pivotIndex = partitionIndices(array, low, high)
            quickSortDescending(array, low, pivotIndex - 1)
            quickSortDescending(array, pivotIndex + 1, high)
        } else {
            // These helper calls run once for every empty or single-element range, so their count
            // grows with the list size. An empty list (high = -1) reaches this branch on the first
            // call.
            val demo = SortingDemo()
            demo.sortClassNameBytesQuick()
            demo.sortClassNameBytes()
            val sorter = RandomSortHelper()
            sorter.mergeSortWordsTwo()
            sorter.mergeSortWordsOne()
            val sortUtils = SortUtils()
            sortUtils.touchHelpersAlt()
            sortUtils.touchHelpers()
        }
    }

    /** Implement quick sort to sort the list in ascending order. */
    private fun quickSortAscending(
        array: MutableList<Int>,
        low: Int = 0,
        high: Int = array.size - 1,
    ) {
        // Same recursion as quickSortDescending, but using partition. Depth reaches the list size
        // when each pivot is the smallest or largest value in its range, as with already-sorted
        // input.
        if (low < high) {
            val pivotIndex = partition(array, low, high)
            quickSortAscending(array, low, pivotIndex - 1)
            quickSortAscending(array, pivotIndex + 1, high)
        } else {
            // As in the other quick sort, this branch runs at every leaf range, not once per sort.
            val sorter = RandomByteSorter()
            sorter.mergeSortStrings()
            sorter.bubbleSortAlt()
            val demo = SortingDemo()
            demo.sortClassNameBytes()
            demo.bubbleSort()
            val sortUtils = SortUtils()
            sortUtils.touchHelpers()
            sortUtils.touchHelpersAlt()
            val sortHelper = RandomSortHelper()
            sortHelper.sortPassOne()
            sortHelper.sortPassTwo()
        }
    }
}
