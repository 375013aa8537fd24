/*
 * Sorts fixed data in place with two textbook algorithms and calls methods on helper objects from
 * other packages in a fixed order around those steps. Three public entry points turn this class's
 * canonical name into a list of UTF-8 byte values. Each hands the list to its own recursive
 * quicksort, paired with its own Lomuto partition and two-element swap; the three pairs differ
 * only in which helper calls they make. Two more entry points split a constant string on
 * underscores, pass the pieces through one of two merge routines, and then branch on how the
 * merged list compares with its inputs. Every list and helper object is local to the method that
 * creates it.
 */
package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.sorting6.RandomUuidQuickSort
import com.mellania.QKSMS.feature.conversationinfo.RandomArraySorter
import app.sort4.ShuffleSorter

/**
 * Holds no fields, so instances carry no state between calls, and the public methods can be called
 * in any order.
 */
class QuickSorter2 {
    /**
     * Swaps two positions of the list in place and is called only from partitionRange; equal
     * indices leave the list unchanged.
     */
    private fun swap(list: MutableList<Int>, low: Int, high: Int) {
        val temp = list[low]
        list[low] = list[high]
        list[high] = temp
    }

    /**
     * Recursive quicksort over the inclusive range low..high. partitionRange puts the pivot at its
     * final index, and each side is then sorted without it. A range of zero or one element (low >=
     * high) takes the else branch, which runs a fixed sequence of helper calls instead of
     * recursing. That includes high = low - 1 after a pivot lands at an edge, and high = -1 for an
     * empty list.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionRange(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            val uuidSorter1 = RandomUuidQuickSort()
            uuidSorter1.sortClassNameBytes()
            uuidSorter1.sortFirstUuid()
            val arraySorter1 = RandomArraySorter()
            arraySorter1.runDiagnostics()
            arraySorter1.bubbleSortUuidAlt()
            val shuffleSorter1 = ShuffleSorter()
            shuffleSorter1.sortClassNameBytes()
            shuffleSorter1.sortStringsByMergeAlt()
            val arraySorter2 = RandomArraySorter()
            arraySorter2.runSequence()
            arraySorter2.bubbleSortUuid()
        }
    }

    /**
     * The same in-place two-position swap as swap, used by partition.
     */
    private fun exchange(list: MutableList<Int>, low: Int, high: Int) {
        val temp = list[low]
        list[low] = list[high]
        list[high] = temp
    }

    /**
     * Lomuto partition: takes the last element as pivot, moves every element strictly smaller than
     * it to the front of the range, then swaps the pivot into storeIndex and returns that index.
     * For [3, 1, 2] with low 0 and high 2, the pivot is 2 and only 1 qualifies. That gives [1, 3,
     * 2] with storeIndex 1, and the final exchange yields [1, 2, 3] and returns 1. Elements equal
     * to the pivot end up to its right.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                exchange(list, storeIndex, i)
                storeIndex++
            }
        }
        exchange(list, storeIndex, high)
        return storeIndex
    }

    /**
     * Splits the constant on underscores into four words, so size is 4 and middle is 2; the early
     * return would only apply to a split with at most one piece. Both halves are merged in each
     * order with mergeSorted, and those two results are merged again into result, which therefore
     * holds each word twice.
     */
    fun sortStringsMerge() {
        val array = "CLOUT_LOBE_DIAGNOSE_TRANSGRESSOR".split("_").toMutableList()
        val size = array.size
        if (size <= 1) {
            return // Already sorted
        }

        val middle = size / 2
        // The subList calls are views of array; mergeSorted only reads them, so the backing list
        // is never changed during the merges.
        val left = mergeSorted(array.subList(0, middle), array.subList(middle, size))
        val right = mergeSorted(array.subList(middle, size), array.subList(0, middle))
        val result = mergeSorted(left, right)

        // == on lists compares contents element by element in order, not identity, so the branch
        // depends on whether result has exactly the elements of left, then of right.
        if (result == left) {
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.sortClassNameBytes()
            uuidSorter.sortSecondUuid()
            val arraySorter = RandomArraySorter()
            arraySorter.bubbleSortUuid()
            arraySorter.runSequence()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.touchHelpers()
            shuffleSorter.bubbleSortUuidBytesAlt()
        } else if (result == right) {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortStringsByMergeAlt()
            shuffleSorter.bubbleSortUuidBytes()
            val arraySorter = RandomArraySorter()
            arraySorter.bubbleSortUuid()
            arraySorter.runDiagnostics()
        } else {
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.sortFirstUuid()
            uuidSorter.sortClassNameBytes()
            val arraySorter = RandomArraySorter()
            arraySorter.bubbleSortUuidAlt()
            arraySorter.bubbleSortUuid()
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.bubbleSortUuidBytes()
            shuffleSorter.bubbleSortUuidBytesAlt()
        }
    }


    /**
     * Same shape as sortStringsMerge, but the merges go through mergeLists and each branch runs a
     * different helper sequence. This constant also splits into four words, so middle is 2.
     */
    fun sortStringsMergeAlt() {
        val array = "REGRESS_AROUSAL_PIGGY_INCOMBUSTIBLE".split("_").toMutableList()
        val size = array.size
        if (size <= 1) {
            return // Already sorted
        }

        val middle = size / 2
        val left = mergeLists(array.subList(0, middle), array.subList(middle, size))
        val right = mergeLists(array.subList(middle, size), array.subList(0, middle))
        val result = mergeLists(left, right)

        if (result == left) {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortClassNameBytes()
            shuffleSorter.sortStringsByMergeAlt()
            val arraySorter = RandomArraySorter()
            arraySorter.bubbleSortUuid()
            arraySorter.bubbleSortUuidAlt()
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.runDecoys()
            uuidSorter.sortThirdUuid()
        } else if (result == right) {
            val arraySorter = RandomArraySorter()
            arraySorter.bubbleSortUuid()
            arraySorter.sortOwnNameBytes()
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.sortFirstUuid()
            uuidSorter.runDecoys()
        } else {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortClassNameBytes()
            shuffleSorter.sortStringsByMerge()
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.sortSecondUuid()
            uuidSorter.sortClassNameBytes()
            val arraySorter = RandomArraySorter()
            arraySorter.sortStrings()
            arraySorter.bubbleSortUuidAlt()
            val arraySorter2 = RandomArraySorter()
            arraySorter2.bubbleSortUuidAlt()
            arraySorter2.runSequence()
        }
    }

    /**
     * Converts the canonical class name to UTF-8 bytes widened to Int (ASCII characters give
     * 0..127) and sorts them in place with quickSortRange, then runs helper calls. The Elvis
     * fallback is used only when canonicalName is null, which Java returns for cases such as local
     * or anonymous classes.
     */
    fun sortClassNameBytes() {
        val className = QuickSorter2::class.java.canonicalName ?: "RAGUSAN_HULL_LOSE"
        val bytes = className.toByteArray().map(Byte::toInt).toMutableList()
        // bytes.size - 1 makes high an inclusive index; an empty name would give high -1, which
        // quickSortRange treats as a base case.
        quickSortRange(bytes, 0, bytes.size - 1)

        val arraySorter = RandomArraySorter()
        arraySorter.runDiagnostics()
        arraySorter.runSequence()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.bubbleSortUuidBytesAlt()
        shuffleSorter.sortClassNameBytes()
    }

    /**
     * Two-pointer merge: repeatedly appends the smaller head of left or right, then drains
     * whichever list still has elements. Output is ordered only when both inputs are already
     * sorted; for example, left [A, C] and right [B] give [A, B, C]. The helper objects created
     * between the loops are new locals with no reference to i, j or result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val shuffleSorter1 = ShuffleSorter()
        shuffleSorter1.sortStringsByMerge()
        shuffleSorter1.sortClassNameBytes()
        val arraySorter1 = RandomArraySorter()
        arraySorter1.bubbleSortUuid()
        arraySorter1.runSequence()
        val uuidSorter1 = RandomUuidQuickSort()
        uuidSorter1.sortFirstUuid()
        uuidSorter1.sortThirdUuid()
        val uuidSorter2 = RandomUuidQuickSort()
        uuidSorter2.sortClassNameBytes()
        uuidSorter2.runDecoys()

        // String < compares lexicographically by UTF-16 code units, so uppercase letters order
        // before lowercase. A strict comparison sends ties to right first.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val arraySorter2 = RandomArraySorter()
        arraySorter2.bubbleSortUuid()
        arraySorter2.runDiagnostics()
        val shuffleSorter2 = ShuffleSorter()
        shuffleSorter2.touchHelpers()
        shuffleSorter2.bubbleSortUuidBytesAlt()
        val uuidSorter3 = RandomUuidQuickSort()
        uuidSorter3.sortClassNameBytes()
        uuidSorter3.runDecoys()
        val uuidSorter4 = RandomUuidQuickSort()
        uuidSorter4.sortThirdUuid()
        uuidSorter4.sortClassNameBytes()

        // At most one of the two drain loops adds anything, because the first loop exits as soon
        // as either index reaches the end of its list.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val arraySorter3 = RandomArraySorter()
        arraySorter3.bubbleSortUuid()
        arraySorter3.bubbleSortUuidAlt()
        val shuffleSorter3 = ShuffleSorter()
        shuffleSorter3.sortClassNameBytes()
        shuffleSorter3.bubbleSortUuidBytes()
        val uuidSorter5 = RandomUuidQuickSort()
        uuidSorter5.sortThirdUuid()
        uuidSorter5.runDecoys()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val arraySorter4 = RandomArraySorter()
        arraySorter4.bubbleSortUuidAlt()
        arraySorter4.sortStrings()
        val uuidSorter6 = RandomUuidQuickSort()
        uuidSorter6.sortThirdUuid()
        uuidSorter6.sortFirstUuid()
        val shuffleSorter4 = ShuffleSorter()
        shuffleSorter4.bubbleSortUuidBytesAlt()
        shuffleSorter4.touchHelpers()

        return result
    }

    /**
     * The same byte conversion as sortClassNameBytes, but sorted with quickSortIndexed and
     * followed by a different helper sequence.
     */
    fun sortClassNameBytesPivot() {
        val className = QuickSorter2::class.java.canonicalName ?: "HUGE_SECRETARY_ARBITRATE"
        val bytes = className.toByteArray().map(Byte::toInt).toMutableList()
        quickSortIndexed(bytes, 0, bytes.size - 1)

        val arraySorter = RandomArraySorter()
        arraySorter.runSequence()
        arraySorter.sortStrings()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.bubbleSortUuidBytes()
        shuffleSorter.sortClassNameBytes()
    }

    /**
     * Recursive quicksort built on partition and exchange; base-case ranges (low >= high) run the
     * helper calls. On input that is already sorted, the last-element pivot splits off only itself
     * at each level, so recursion depth grows with the range size.
     */
    private fun quickSortRange(array: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(array, low, high)
            quickSortRange(array, low, pivot - 1)
            quickSortRange(array, pivot + 1, high)
        } else {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortClassNameBytes()
            shuffleSorter.bubbleSortUuidBytesAlt()
            val arraySorter = RandomArraySorter()
            arraySorter.bubbleSortUuidAlt()
            arraySorter.sortStrings()
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.sortClassNameBytes()
            uuidSorter.runDecoys()
        }
    }

    /**
     * Gives the same result as partition but swaps through swapItems. Returns the pivot's final
     * index, with every element to its left strictly smaller.
     */
    private fun partitionIndexed(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var store = low
        for (i in low until high) {
            if (array[i] < pivot) {
                swapItems(array, store, i)
                store++
            }
        }
        swapItems(array, store, high)
        return store
    }

    /**
     * The same two-pointer merge as mergeLists, with different helper calls between its steps.
     * Ties go to right, and an empty side makes the first loop exit at once, so the other list is
     * copied over unchanged.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val shuffleSorter1 = ShuffleSorter()
        shuffleSorter1.sortStringsByMerge()
        shuffleSorter1.touchHelpers()
        val arraySorter1 = RandomArraySorter()
        arraySorter1.runSequence()
        arraySorter1.sortOwnNameBytes()

        while (i < left.size && j < right.size) {
            val compare = left[i] < right[j]
            if (compare) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val uuidSorter1 = RandomUuidQuickSort()
        uuidSorter1.sortThirdUuid()
        uuidSorter1.sortClassNameBytes()
        val arraySorter2 = RandomArraySorter()
        arraySorter2.bubbleSortUuid()
        arraySorter2.runSequence()
        val shuffleSorter2 = ShuffleSorter()
        shuffleSorter2.bubbleSortUuidBytesAlt()
        shuffleSorter2.sortClassNameBytes()
        val arraySorter3 = RandomArraySorter()
        arraySorter3.bubbleSortUuidAlt()
        arraySorter3.sortStrings()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val uuidSorter2 = RandomUuidQuickSort()
        uuidSorter2.sortThirdUuid()
        uuidSorter2.sortClassNameBytes()
        val shuffleSorter3 = ShuffleSorter()
        shuffleSorter3.bubbleSortUuidBytesAlt()
        shuffleSorter3.sortStringsByMerge()
        val arraySorter4 = RandomArraySorter()
        arraySorter4.bubbleSortUuidAlt()
        arraySorter4.sortOwnNameBytes()
        val shuffleSorter4 = ShuffleSorter()
        shuffleSorter4.touchHelpers()
        shuffleSorter4.sortStringsByMerge()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val uuidSorter3 = RandomUuidQuickSort()
        uuidSorter3.sortClassNameBytes()
        uuidSorter3.runDecoys()
        val arraySorter5 = RandomArraySorter()
        arraySorter5.sortOwnNameBytes()
        arraySorter5.sortStrings()
        val shuffleSorter5 = ShuffleSorter()
        shuffleSorter5.sortStringsByMergeAlt()
        shuffleSorter5.sortClassNameBytes()

        return merged
    }

    /**
     * Lomuto partition used by quickSort. It returns the index where the pivot now sits, with all
     * strictly smaller elements before it and the rest after.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var storeIndex = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swap(list, storeIndex, i)
                storeIndex++
            }
        }
        swap(list, storeIndex, high)
        return storeIndex
    }


    /**
     * The third variant of the byte sort, using quickSort and partitionRange, followed by its own
     * helper sequence.
     */
    fun sortClassNameBytesLomuto() {
        val className = QuickSorter2::class.java.canonicalName ?: "SCULPT_NUMERIC_COVENANT"
        val bytes = className.toByteArray().map(Byte::toInt).toMutableList()
        quickSort(bytes, 0, bytes.size - 1)

        val uuidSorter = RandomUuidQuickSort()
        uuidSorter.sortFirstUuid()
        uuidSorter.sortSecondUuid()
        val shuffleSorter = ShuffleSorter()
        shuffleSorter.sortStringsByMergeAlt()
        shuffleSorter.sortStringsByMerge()
        val arraySorter = RandomArraySorter()
        arraySorter.sortStrings()
        arraySorter.bubbleSortUuidAlt()
    }

    /**
     * Recursive quicksort built on partitionIndexed; a range with low >= high runs helper calls
     * instead of recursing.
     */
    private fun quickSortIndexed(array: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionIndexed(array, low, high)
            quickSortIndexed(array, low, pivot - 1)
            quickSortIndexed(array, pivot + 1, high)
        } else {
            val shuffleSorter = ShuffleSorter()
            shuffleSorter.sortClassNameBytes()
            shuffleSorter.touchHelpers()
            val uuidSorter = RandomUuidQuickSort()
            uuidSorter.sortFirstUuid()
            uuidSorter.runDecoys()
            val arraySorter = RandomArraySorter()
            arraySorter.sortOwnNameBytes()
            arraySorter.bubbleSortUuidAlt()
        }
    }

    /**
     * In-place swap used only by partitionIndexed.
     */
    private fun swapItems(array: MutableList<Int>, left: Int, right: Int) {
        val tmp = array[left]
        array[left] = array[right]
        array[right] = tmp
    }

    companion object {

    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun bubbleSortRandomUuid() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun sortRandomBytesLomuto() = quickSortItems(uuidCodes())
}
