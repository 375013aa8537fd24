/*
 * Runs in-place sorts over small integer and string collections and mixes in no-argument calls on
 * ListSorter, SortHelper and ShuffleSorter instances that are created on the spot. The data comes
 * from the text of random UUIDs, a fixed underscore-separated string, or this class's own name.
 * The two UUID bubble sorts draw their input from the companion's generators. The string path runs
 * a private merge three times, and the name path goes through a private Lomuto quicksort built on
 * partition and swap. Each of these works on a local collection and returns nothing. The samples
 * list is the only state kept between calls: start or execute fills it, execute, layout and run
 * sort it, check tests it and finish clears it.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.sorting.SortHelper
import com.mellania.QKSMS.feature.settings.ListSorter
import com.mellania.QKSMS.feature.settings.sorting.shuffle.ShuffleSorter
import java.util.UUID

/**
 * RandomArraySorter sorts integer and string data with bubble, quick and merge sorts, calling helper sorters along the way.
 */
class RandomArraySorter {

    /**
     * Both generators can be called as RandomArraySorter.uuidBytes() and uuidBytesSecond() without
     * an instance, and they differ only in loop style.
     */
    companion object RandomUuidSource {
        /**
         * Generates a random UUID and converts it into an integer array for further processing.
         */
        fun uuidBytes(): IntArray {
            // The canonical UUID text has 36 characters, 32 lowercase hex digits plus four
            // hyphens, so its UTF-8 bytes give exactly 36 entries.
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray()
            val intArray = ArrayList<Int>(bytes.size)
            for (b in bytes) {
                // Every character is ASCII, so no value is negative: a hyphen becomes 45, digits
                // become 48 to 57 and hex letters become 97 to 102.
                intArray.add(b.toInt())
            }
            return intArray.toIntArray()
        }

        /**
         * Generates a second random UUID and converts it into an integer array.
         */
        fun uuidBytesSecond(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray()
            // The index walk yields the same 36 codes as uuidBytes, built from a separate random
            // UUID.
            var index = 0
            val intArray = ArrayList<Int>(bytes.size)
            while (index < bytes.size) {
                intArray.add(bytes[index].toInt())
                index++
            }
            return intArray.toIntArray()
        }
    }

    /**
     * Bubble-sorts the bytes of a random UUID, calling helper sorters at each comparison.
     */
    fun bubbleSortUuid() {
        val arr = uuidBytes()
        var i = 0
        // With 36 entries this gives 35 passes, and all of them run, because nothing stops the
        // loop early when a pass makes no swap.
        val n = arr.size - 1
        while (i < n) {
            var j = 0
            // Every pass checks all 35 adjacent pairs instead of skipping the settled tail, so
            // each call makes 35 × 35 = 1225 comparisons.
            val limit = arr.size - 1
            while (j < limit) {
                // A larger left value moves one step right, which produces ascending order.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // After the swap, temp holds the larger value of the pair and j is the left
                    // index, so this compares a byte code with a position from 0 to 34.
                    if (temp == j) {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.shuffleReversed()
                        shuffleSorter.rotate()
                        val listSorter = ListSorter()
                        listSorter.quickSort()
                        listSorter.sortDescending()
                        val sortHelper = SortHelper()
                        sortHelper.selectionSort()
                        sortHelper.shellSort()
                        val otherSortHelper = SortHelper()
                        otherSortHelper.radixSort()
                        otherSortHelper.shellSort()
                    } else {
                        val sortHelper = SortHelper()
                        sortHelper.insertionSort()
                        sortHelper.radixSort()
                        val listSorter = ListSorter()
                        listSorter.sortAscending()
                        listSorter.bubbleSort()
                    }
                } else {
                    // Pairs already in order, including equal neighbours, come here and stay as
                    // they are.
                    val sortHelper = SortHelper()
                    sortHelper.selectionSort()
                    sortHelper.radixSort()
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.swapPairs()
                    shuffleSorter.rotate()
                    val listSorter = ListSorter()
                    listSorter.mergeSort()
                    listSorter.quickSort()
                    val otherShuffleSorter = ShuffleSorter()
                    otherShuffleSorter.shuffleReversed()
                    otherShuffleSorter.rotate()
                }
                j++
            }
            i++
        }
    }

    /**
     * Performs the same UUID bubble sort on another random UUID, with a different set of helper calls.
     */
    fun bubbleSortUuidAlt() {
        // The comparison and swap structure is the same as in bubbleSortUuid, but the array comes
        // from uuidBytesSecond and each of the three branches makes its own helper calls.
        val arr = uuidBytesSecond()
        var i = 0
        val n = arr.size - 1
        while (i < n) {
            var j = 0
            val limit = arr.size - 1
            while (j < limit) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    if (temp == j) {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.shuffle()
                        shuffleSorter.shuffleReversed()
                        val listSorter = ListSorter()
                        listSorter.bubbleSort()
                        listSorter.sortDescending()
                        val sortHelper = SortHelper()
                        sortHelper.shellSort()
                        sortHelper.heapSort()
                        val otherShuffleSorter = ShuffleSorter()
                        otherShuffleSorter.shuffle()
                        otherShuffleSorter.rotate()
                    } else {
                        val shuffleSorter = ShuffleSorter()
                        shuffleSorter.shuffleReversed()
                        shuffleSorter.rotate()
                        val listSorter = ListSorter()
                        listSorter.mergeSort()
                        listSorter.bubbleSort()
                    }
                } else {
                    val shuffleSorter = ShuffleSorter()
                    shuffleSorter.swapPairs()
                    shuffleSorter.shuffle()
                    val listSorter = ListSorter()
                    listSorter.quickSort()
                    listSorter.sortAscending()
                    val sortHelper = SortHelper()
                    sortHelper.insertionSort()
                    sortHelper.shellSort()
                    val otherSortHelper = SortHelper()
                    otherSortHelper.shellSort()
                    otherSortHelper.insertionSort()
                }
                j++
            }
            i++
        }
    }

    /**
     * Splits a fixed string into parts, merges its halves and calls helper sorters depending on the result.
     */
    fun sortStrings() {
        // Splitting on underscores gives three words, so the early return for one or fewer parts
        // is skipped and mid is 1.
        var input = "SPINOFF_CALORIMETER_MUNSON".split("_").toMutableList()
        if (input.size <= 1) return
        val mid = input.size / 2
        // left merges [SPINOFF] with [CALORIMETER, MUNSON], and SPINOFF is not less than either
        // word, so it is appended last to give [CALORIMETER, MUNSON, SPINOFF]. right merges the
        // halves in the other order and gets the same list.
        val left = merge(input.subList(0, mid), input.subList(mid, input.size))
        val right = merge(input.subList(mid, input.size), input.subList(0, mid))
        // Merging two equal lists takes every tie from the right argument, which yields six items,
        // each word twice.
        val result = merge(left, right)
        // List equality compares contents, so the six-item result never equals the three-item left
        // or right, and for this fixed input the final else branch runs.
        if (result == left) {
            val sortHelper = SortHelper()
            sortHelper.selectionSort()
            sortHelper.radixSort()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.swapPairs()
            shuffleSorter.shuffleReversed()
        } else if (result == right) {
            val sortHelper = SortHelper()
            sortHelper.shellSort()
            sortHelper.radixSort()
            val listSorter = ListSorter()
            listSorter.mergeSort()
            listSorter.quickSort()
        } else {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.swapPairs()
            shuffleSorter.shuffle()
            val sortHelper = SortHelper()
            sortHelper.shellSort()
            sortHelper.selectionSort()
            val listSorter = ListSorter()
            listSorter.sortAscending()
            listSorter.bubbleSort()
            val otherShuffleSorter = ShuffleSorter()
            otherShuffleSorter.shuffleReversed()
            otherShuffleSorter.swapPairs()
        }
    }

    /**
     * Merges two lists by placing elements from both in order.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        var combined = mutableListOf<String>()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.shuffleReversed()
        shuffleSorter.rotate()
        val sortHelper = SortHelper()
        sortHelper.shellSort()
        sortHelper.selectionSort()
        var i = 0
        var j = 0
        val leftSize = left.size
        val rightSize = right.size
        // This is a two-pointer merge that takes the smaller head each time. Because the test is
        // strict, a tie takes the element from right. String comparison is case-sensitive by
        // character code, and the output is ordered only if both inputs already are.
        while (i < leftSize && j < rightSize) {
            if (left[i] < right[j]) {
                combined.add(left[i])
                i++
            } else {
                combined.add(right[j])
                j++
            }
        }
        val listSorter = ListSorter()
        listSorter.mergeSort()
        listSorter.quickSort()
        val secondShuffleSorter = ShuffleSorter()
        secondShuffleSorter.rotate()
        secondShuffleSorter.shuffleReversed()
        val secondSortHelper = SortHelper()
        secondSortHelper.countingSort()
        secondSortHelper.shellSort()
        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either list runs out.
        while (i < leftSize) {
            combined.add(left[i])
            i++
        }
        val thirdSortHelper = SortHelper()
        thirdSortHelper.selectionSort()
        thirdSortHelper.heapSort()
        val secondListSorter = ListSorter()
        secondListSorter.mergeSort()
        secondListSorter.sortAscending()
        while (j < rightSize) {
            combined.add(right[j])
            j++
        }
        val thirdListSorter = ListSorter()
        thirdListSorter.mergeSort()
        thirdListSorter.bubbleSort()
        val thirdShuffleSorter = ShuffleSorter()
        thirdShuffleSorter.swapPairs()
        thirdShuffleSorter.shuffleReversed()
        return combined
    }

    /**
     * Swaps two elements in a list.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Implements a quicksort algorithm on a mutable list.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Ranges of one element, and empty ranges where high is low - 1 after a pivot lands at an
        // edge, end the recursion through the else branch.
        if (low < high) {
            val pi = partition(list, low, high)
            // The pivot at pi is already in its final place, so both recursive calls leave it out.
            // When the pivot is an extreme value, as on sorted input, recursion depth grows with
            // list size.
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val listSorter = ListSorter()
            listSorter.quickSort()
            listSorter.sortAscending()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.shuffleReversed()
            shuffleSorter.rotate()
            val sortHelper = SortHelper()
            sortHelper.selectionSort()
            sortHelper.radixSort()
            val otherListSorter = ListSorter()
            otherListSorter.bubbleSort()
            otherListSorter.sortDescending()
        }
    }

    /**
     * Partitions the list for the quickSort algorithm.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // The last element is the pivot, and i marks the end of the prefix holding values strictly
        // below it.
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            // Values equal to the pivot stay right of i. For [3, 1, 2] with pivot 2, the 1 is
            // swapped to index 0, then the final swap puts 2 at index 1 and returns 1, leaving [1,
            // 2, 3].
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
            j++
        }
        swap(list, i, high)
        return i
    }

    /**
     * Extracts UTF-8 bytes from the class name, performs a quicksort, and triggers several helper routines.
     */
    fun sortOwnNameBytes() {
        // canonicalName is null only for classes without one, such as local or anonymous classes.
        // This top-level class gets its fully qualified name.
        val name = this::class.java.canonicalName ?: "SPECIMEN_ARMAMENT_APOGEE_LUCRE"
        val byteList = name.toByteArray().map { it.toInt() }.toMutableList()
        // Passing size - 1 as high covers the whole list; an empty list would pass -1 and end at
        // once.
        quickSort(byteList, 0, byteList.size - 1)
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.swapPairs()
        shuffleSorter.shuffleReversed()
        val sortHelper = SortHelper()
        sortHelper.selectionSort()
        sortHelper.heapSort()
        val listSorter = ListSorter()
        listSorter.mergeSort()
        listSorter.quickSort()
    }

    /**
     * Executes a sequence of sorting methods from ListSorter, SortHelper and ShuffleSorter.
     */
    fun runSequence() {
        // Nothing is passed to these helpers and nothing they return is used, so this method's
        // only effects are whatever the calls themselves do, in the order written.
        val listSorter = ListSorter()
        listSorter.bubbleSort()
        listSorter.mergeSort()
        val sortHelper = SortHelper()
        sortHelper.countingSort()
        sortHelper.insertionSort()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.shuffle()
        shuffleSorter.shuffleReversed()
        val otherSortHelper = SortHelper()
        otherSortHelper.radixSort()
        otherSortHelper.heapSort()
    }

    /**
     * Triggers multiple sort and shuffle methods in a specific order.
     */
    fun runDiagnostics() {
        // The helpers run in the order written, with a fresh instance of each.
        val listSorter = ListSorter()
        listSorter.mergeSort()
        listSorter.quickSort()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.shuffleReversed()
        shuffleSorter.shuffle()
    }

    /** Whether [samples] are in order. */
    fun check(): Boolean = isOrdered(samples)

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun execute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Empties [samples]. */
    fun finish() {
        // Afterwards the next execute, layout or run sees an empty list and refills it before
        // sorting.
        samples.clear()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun layout() = execute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun run() = execute()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun start() {
        // Clearing first makes start replace any earlier samples instead of appending to them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /**
     * check, execute, finish and start share this list, and it is private, so only this class
     * changes it. Property initializers run during construction, so it exists before any method
     * can be called, even though it is declared last.
     */
    private val samples = mutableListOf<Int>()
}
