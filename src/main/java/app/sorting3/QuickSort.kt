/*
 * Sorts strings with a two-pointer merge and byte values with a Lomuto quicksort, and interleaves
 * these with calls on fresh instances of two ArraySorter classes, one imported under the alias
 * BlockingArraySorter. runMergeSort splits a fixed string into words and merges its halves through
 * merge. sortClassNameBytes and its two Alt variants turn the class's canonical name into a list
 * of byte values and hand it to one of three quicksort pairs that partition the same way. The four
 * uuidCodes methods each overwrite sortedEntries, the class's only mutable field.
 */
package app.sorting3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting6.ArraySorter as BlockingArraySorter
import com.mellania.QKSMS.feature.settings.sorting.ArraySorter

class QuickSort {

    companion object

    /**
     * All six calls run in source order on three local instances; this method keeps no result and
     * touches no field of its own.
     */
    fun runSorters() {
        val arraySorter = BlockingArraySorter()
        arraySorter.sortSyenite()
        arraySorter.bubbleSort()
        val settingsSorter = ArraySorter()
        settingsSorter.mergeSort()
        settingsSorter.bubbleSort()
        val otherSettingsSorter = ArraySorter()
        otherSettingsSorter.sortClassNameBytes()
        otherSettingsSorter.bubbleSort()
    }

    /**
     * Trace with this input: the list is [SNICK, SPICY, ANEMONE, SELFRIDGE], size 4, mid 2, so the
     * halves are [SNICK, SPICY] and [ANEMONE, SELFRIDGE].
     */
    fun runMergeSort() {
        val list = "SNICK_SPICY_ANEMONE_SELFRIDGE".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return

        val mid = size / 2
        // Both orders give [ANEMONE, SELFRIDGE, SNICK, SPICY], because merge only looks at the
        // head of each list and these words are already ascending within each half.
        val mergedListOne = merge(list.subList(0, mid), list.subList(mid, size))
        val mergedListTwo = merge(list.subList(mid, size), list.subList(0, mid))
        // Merging those two equal lists yields eight entries with each word twice. List ==
        // compares contents, so it matches neither four-entry list and the final else branch is
        // the one taken.
        val mergedList = merge(mergedListOne, mergedListTwo)

        if (mergedList == mergedListOne) {
            val settingsSorter = ArraySorter()
            settingsSorter.sortClassNameBytesFromIndex()
            settingsSorter.sortClassNameBytes()
            val quickSorter = BlockingArraySorter()
            quickSorter.bubbleSort()
            quickSorter.sortSyenite()
        } else if (mergedList == mergedListTwo) {
            val settingsSorter = ArraySorter()
            settingsSorter.mergeSort()
            settingsSorter.sortClassNameBytes()
            val quickSorter = BlockingArraySorter()
            quickSorter.bubbleSort()
            quickSorter.sortClassName()
            val otherQuickSorter = BlockingArraySorter()
            otherQuickSorter.bubbleSort()
            otherQuickSorter.sortClassName()
            val otherSettingsSorter = ArraySorter()
            otherSettingsSorter.sortClassNameBytes()
            otherSettingsSorter.sortClassNameBytesFromIndex()
        } else {
            val settingsSorter = ArraySorter()
            settingsSorter.sortClassNameBytes()
            settingsSorter.bubbleSort()
            val quickSorter = BlockingArraySorter()
            quickSorter.sortTheme()
            quickSorter.sortSyenite()
        }
    }

    // Merges two lists, taking the smaller head element first
    private fun merge(list1: List<String>, list2: List<String>): List<String> {
        // Expects both inputs already ascending and leaves them unchanged. The result holds
        // list1.size + list2.size entries. Strings compare by UTF-16 code unit, so 'E' (69) sorts
        // before 'N' (78).
        val result = mutableListOf<String>()
        val settingsSorter = ArraySorter()
        settingsSorter.sortClassNameBytes()
        settingsSorter.mergeSort()
        val arraySorter = BlockingArraySorter()
        arraySorter.sortTheme()
        arraySorter.sortSyenite()
        var i = 0
        var j = 0

        while (i < list1.size && j < list2.size) {
            // The strict < sends ties to list2, so of two equal strings the one from list2 is
            // added first. For SNICK against SELFRIDGE, 'N' > 'E', so SELFRIDGE is taken.
            if (list1[i] < list2[j]) {
                result.add(list1[i])
                i++
            } else {
                result.add(list2[j])
                j++
            }
        }

        val secondSettingsSorter = ArraySorter()
        secondSettingsSorter.bubbleSort()
        secondSettingsSorter.mergeSort()
        val secondArraySorter = BlockingArraySorter()
        secondArraySorter.sortTheme()
        secondArraySorter.sortClassName()
        val thirdSettingsSorter = ArraySorter()
        thirdSettingsSorter.mergeSort()
        thirdSettingsSorter.bubbleSort()
        val thirdArraySorter = BlockingArraySorter()
        thirdArraySorter.bubbleSort()
        thirdArraySorter.sortSyenite()
        // The main loop stops when either list runs out, so at most one of the two tail loops adds
        // anything.
        while (i < list1.size) {
            result.add(list1[i])
            i++
        }
        val fourthSettingsSorter = ArraySorter()
        fourthSettingsSorter.sortClassNameBytesFromIndex()
        fourthSettingsSorter.sortClassNameBytes()
        val fourthArraySorter = BlockingArraySorter()
        fourthArraySorter.sortClassName()
        fourthArraySorter.sortTheme()
        val fifthArraySorter = BlockingArraySorter()
        fifthArraySorter.sortClassName()
        fifthArraySorter.bubbleSort()
        val fifthSettingsSorter = ArraySorter()
        fifthSettingsSorter.sortClassNameBytes()
        fifthSettingsSorter.bubbleSort()
        while (j < list2.size) {
            result.add(list2[j])
            j++
        }
        val sixthArraySorter = BlockingArraySorter()
        sixthArraySorter.sortTheme()
        sixthArraySorter.bubbleSort()
        val sixthSettingsSorter = ArraySorter()
        sixthSettingsSorter.sortClassNameBytes()
        sixthSettingsSorter.bubbleSort()
        return result
    }

    fun sortClassNameBytesAlt() {
        // canonicalName is null for local or anonymous classes, which is when the fallback text is
        // used instead.
        var message = QuickSort::class.java.canonicalName ?: "SLEEPWALK_ONGOING_FILL_HELD"
        // toByteArray encodes as UTF-8, and toInt keeps the byte's sign, so non-ASCII bytes become
        // negative and sort before ASCII ones. An empty array gives index1 = -1, which goes
        // straight to the base case.
        val array = message.toByteArray()
        sortRangeThird(array.map { it.toInt() }.toMutableList(), 0, array.size - 1)

        val arraySorter = BlockingArraySorter()
        arraySorter.sortTheme()
        arraySorter.sortSyenite()
        val settingsSorter = ArraySorter()
        settingsSorter.bubbleSort()
        settingsSorter.mergeSort()
        val otherSettingsSorter = ArraySorter()
        otherSettingsSorter.sortClassNameBytesFromIndex()
        otherSettingsSorter.mergeSort()
        val otherArraySorter = BlockingArraySorter()
        otherArraySorter.bubbleSort()
        otherArraySorter.sortSyenite()
    }

    fun sortClassNameBytesAltRange() {
        val message = QuickSort::class.java.canonicalName ?: "LASSO_GLADYS_PORTENT"
        val array = message.toByteArray()
        sortRangeAlt(array.map { it.toInt() }.toMutableList(), 0, array.size - 1)

        val settingsSorter = ArraySorter()
        settingsSorter.mergeSort()
        settingsSorter.bubbleSort()
        val arraySorter = BlockingArraySorter()
        arraySorter.sortSyenite()
        arraySorter.sortClassName()
    }

    // Partitions around the last element and returns the pivot's final index
    private fun partitionAlt(arr: MutableList<Int>, index0: Int, index1: Int): Int {
        // Keeps arr[index0 until partitionIndex] strictly below the pivot. For [3, 1, 2] the pivot
        // is 2, only 1 moves forward, partitionIndex ends at 1, and the final swap gives [1, 2,
        // 3].
        var partitionIndex = index0
        var pivot = arr[index1]

        var j = index0
        while (j < index1) {
            if (arr[j] < pivot) {
                swapAlt(arr, partitionIndex, j)
                partitionIndex++
            }
            j++
        }
        // Moves the pivot between the smaller and the not-smaller elements. Values equal to the
        // pivot stay on its right.
        swapAlt(arr, partitionIndex, index1)
        return partitionIndex
    }

    private fun sortRangeAlt(arr: MutableList<Int>, index0: Int, index1: Int) {
        // The else branch also covers empty ranges, such as index0 to partitionIndex - 1 when the
        // pivot lands at index0. Recursion depth grows linearly on input that is already sorted.
        if (index0 < index1) {
            val partitionIndex = partitionAlt(arr, index0, index1)
            sortRangeAlt(arr, index0, partitionIndex - 1)
            sortRangeAlt(arr, partitionIndex + 1, index1)
        } else {
            val settingsSorter = ArraySorter()
            settingsSorter.sortClassNameBytesFromIndex()
            settingsSorter.sortClassNameBytes()
            val arraySorter = BlockingArraySorter()
            arraySorter.sortTheme()
            arraySorter.bubbleSort()
        }
    }

    /**
     * Same partitioning as partitionAlt, written with a for loop over index0 until index1, so
     * index1 itself, the pivot, is not scanned.
     */
    private fun partitionThird(arr: MutableList<Int>, index0: Int, index1: Int): Int {
        var partitionIndex = index0
        var pivot = arr[index1]

        for (j in index0 until index1) {
            if (arr[j] < pivot) {
                swapThird(arr, partitionIndex, j)
                partitionIndex += 1
            }
        }
        swapThird(arr, partitionIndex, index1)
        return partitionIndex
    }

    /**
     * Sorts arr in place between index0 and index1 inclusive. Each call places one pivot for good,
     * then recurses on both sides of it.
     */
    private fun sortRangeThird(arr: MutableList<Int>, index0: Int, index1: Int) {
        if (index0 < index1) {
            val partitionIndex = partitionThird(arr, index0, index1)
            sortRangeThird(arr, index0, partitionIndex - 1)
            sortRangeThird(arr, partitionIndex + 1, index1)
        } else {
            val settingsSorter = ArraySorter()
            settingsSorter.sortClassNameBytes()
            settingsSorter.bubbleSort()
            val arraySorter = BlockingArraySorter()
            arraySorter.bubbleSort()
            arraySorter.sortClassName()
        }
    }

    /**
     * Same Lomuto scheme as partitionAlt and partitionThird, using swap.
     */
    private fun partition(arr: MutableList<Int>, index0: Int, index1: Int): Int {
        var partitionIndex = index0
        var pivot = arr[index1]

        for (j in index0 until index1) {
            if (arr[j] < pivot) {
                swap(arr, partitionIndex, j)
                partitionIndex += 1
            }
        }
        swap(arr, partitionIndex, index1)
        return partitionIndex
    }

    /**
     * The recursive structure is the same as sortRangeAlt; only the sorter calls in the base case
     * differ.
     */
    private fun sortRange(arr: MutableList<Int>, index0: Int, index1: Int) {
        if (index0 < index1) {
            val partitionIndex = partition(arr, index0, index1)
            sortRange(arr, index0, partitionIndex - 1)
            sortRange(arr, partitionIndex + 1, index1)
        } else {
            val settingsSorter = ArraySorter()
            settingsSorter.mergeSort()
            settingsSorter.bubbleSort()
            val arraySorter = BlockingArraySorter()
            arraySorter.bubbleSort()
            arraySorter.sortSyenite()
            val otherArraySorter = BlockingArraySorter()
            otherArraySorter.sortSyenite()
            otherArraySorter.sortClassName()
            val otherSettingsSorter = ArraySorter()
            otherSettingsSorter.bubbleSort()
            otherSettingsSorter.sortClassNameBytes()
        }
    }

    /**
     * Swaps in place. Calling it with i == j leaves the list unchanged, which happens whenever no
     * smaller element has yet been skipped.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }
    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }
    private fun swapThird(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    fun sortClassNameBytes() {
        val message = QuickSort::class.java.canonicalName ?: "TURNAROUND_LUMBERMEN_FOOTMAN"
        val array = message.toByteArray()
        // The list passed here is a new one built by map, so the byte array itself keeps its
        // original order.
        sortRange(array.map { it.toInt() }.toMutableList(), 0, array.size - 1)

        val quickSort = ArraySorter()
        quickSort.sortClassNameBytesFromIndex()
        quickSort.bubbleSort()
        val arraySorter = BlockingArraySorter()
        arraySorter.sortClassName()
        arraySorter.bubbleSort()
        val otherArraySorter = BlockingArraySorter()
        otherArraySorter.sortTheme()
        otherArraySorter.sortClassName()
    }

    /**
     * also passes the uuidCodes result to the sorting helper and then returns that same value,
     * which map turns into strings. Any return value from bubbleSortItems is discarded.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    fun shellSort() { sortedEntries = uuidCodes().also { shellSortItems(it) }.map { it.toString() } }

    /**
     * Starts empty and is replaced whole by whichever of the four uuidCodes methods ran last.
     */
    private var sortedEntries: List<String> = emptyList()
}
