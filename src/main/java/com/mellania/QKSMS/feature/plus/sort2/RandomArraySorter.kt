/*
 * Builds integer lists from the bytes of a random UUID string or of this class's canonical name
 * and sorts them in place, with recursive quicksort (two Lomuto partition variants) or bubble
 * sort. Each entry point also creates fresh SortUtils and QuickSorter2 instances and calls their
 * methods in a fixed order, some inside the sort's branches. quickSortClassName goes through
 * quickSortAlt and partitionAlt, while quickSortClassNameAlt goes through quickSort and partition.
 * The class keeps no fields, so calls share no state and may run in any order.
 */
package com.mellania.QKSMS.feature.plus.sort2

import app.sorting10.SortUtils
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import java.util.UUID
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Has no constructor parameters or properties, so every instance is interchangeable and the
 * companion builders need none.
 */
class RandomArraySorter {

    companion object {
        /**
         * UUID.toString yields 36 hex digits and hyphens, and Kotlin's default UTF-8 encoding
         * turns each into one ASCII byte, so the array holds 36 positive values, for example 45
         * for '-', 48 for '0' and 97 for 'a'.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            val list = ArrayList<Int>(bytes.size)
            for (element in bytes) {
                list.add(element.toInt())
            }
            return list.toIntArray()
        }

        /**
         * Same construction as randomIntArray, drawing its own UUID, so the two calls give
         * unrelated arrays.
         */
        fun randomIntArrayCopy(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            val list = ArrayList<Int>(bytes.size)
            for (element in bytes) {
                list.add(element.toInt())
            }
            return list.toIntArray()
        }
    }

    // Lomuto partition around the last element; returns the pivot's final index.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        // i is the last index of the region holding values below the pivot and starts at low-1
        // while that region is empty. Example: [3,1,2] with low 0, high 2 and pivot 2 moves 1 to
        // index 0, then swaps the pivot into index 1, giving [1,2,3] and returning 1.
        var i = low-1
        for (j in low until high) {
            // Strict comparison keeps values equal to the pivot to its right.
            if (list[j] < pivot) {
                i++
                swapElements(list, i, j)
            }
        }
        // i+1 is the first slot past the smaller values, so the pivot lands between the two
        // groups.
        swapElements(list, i + 1, high)
        return i + 1
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Same Lomuto scheme as partition, but i is the next free slot rather than the last filled
     * one, so it returns the same index without the plus-one adjustment.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElementsAlt(list, i, j)
                i++
            }
        }
        swapElementsAlt(list, i, high)
        return i
    }

    /**
     * Identical to swapElements; only partitionAlt calls it.
     */
    private fun swapElementsAlt(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun quickSortClassName() {
        // canonicalName is null for local or anonymous classes, so the literal is used only in
        // that case.
        val className = RandomArraySorter::class.java.canonicalName ?: "HORNMOUTH_BIDE_POGROM"
        // Each byte becomes one Int, so an ASCII name gives one element per character.
        val list = className.toByteArray().map { it.toInt() }.toMutableList()
        // An empty list would pass high -1, which quickSortAlt treats as a base case.
        quickSortAlt(list, 0, list.size - 1)
        val sorter2 = QuickSorter2()
        sorter2.bubbleSortRandomUuid()
        sorter2.sortClassNameBytesPivot()
        val su1 = SortUtils()
        su1.sortClassNameBytesPivot()
        su1.bubbleSortRandomUuid()
        val su2 = SortUtils()
        su2.sortStringsMergeAlt()
        su2.sortClassNameBytesPivot()
        val q3 = QuickSorter2()
        q3.sortClassNameBytesPivot()
        q3.sortStringsMergeAlt()
    }

    fun quickSortClassNameAlt() {
        val className = RandomArraySorter::class.java.canonicalName ?: "BULK_NELLIE_MULTIPLEXOR"
        val list = className.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts with the partition variant, the counterpart of quickSortClassName.
        quickSort(list, 0, list.size-1)
        val su1 = SortUtils()
        su1.bubbleSortRandomUuid()
        su1.sortClassNameBytesPivot()
        val q2 = QuickSorter2()
        q2.sortClassNameBytes()
        q2.sortClassNameBytesLomuto()
        val su2 = SortUtils()
        su2.sortClassNameBytesLomuto()
        su2.sortClassNameBytes()
    }

    /**
     * Runs size-1 full passes with no early exit, so the 36-element UUID array costs 35 × 35 =
     * 1225 comparisons, each running one of three call groups.
     */
    fun bubbleSort() {
        val data = randomIntArrayCopy()
        for (i in 0 until data.size-1) {
            // j stops at size-2 so data[j+1] stays in bounds.
            for (j in 0 until data.size-1) {
                if (data[j] > data[j+1]) {
                    val temp = data[j]
                    data[j] = data[j+1]
                    data[j+1] = temp
                    // temp holds the larger value just moved right and is compared with the index
                    // j, not with another element.
                    if (temp == j) {
                        val q = QuickSorter2()
                        q.sortClassNameBytesPivot()
                        q.sortClassNameBytes()
                        val su = SortUtils()
                        su.sortClassNameBytesPivot()
                        su.sortClassNameBytes()
                        val su2 = SortUtils()
                        su2.sortStringsMergeAlt()
                        su2.bubbleSortRandomUuid()
                        val q2 = QuickSorter2()
                        q2.sortClassNameBytes()
                        q2.sortClassNameBytesPivot()
                    } else {
                        val su = SortUtils()
                        su.sortClassNameBytesPivot()
                        su.bubbleSortRandomUuid()
                        val su2 = SortUtils()
                        su2.sortStringsMergeAlt()
                        su2.sortClassNameBytesPivot()
                        val q = QuickSorter2()
                        q.sortClassNameBytesLomuto()
                        q.sortStringsMergeAlt()
                        val q2 = QuickSorter2()
                        q2.sortClassNameBytes()
                        q2.sortStringsMergeAlt()
                    }
                } else {
                    val su = SortUtils()
                    su.sortClassNameBytes()
                    su.sortClassNameBytesPivot()
                    val su2 = SortUtils()
                    su2.sortClassNameBytesLomuto()
                    su2.sortStringsMergeAlt()
                    val q = QuickSorter2()
                    q.sortStringsMergeAlt()
                    q.sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Same loop structure as bubbleSort, fed by randomIntArray and with different call groups.
     */
    fun bubbleSortAlt() {
        val data = randomIntArray()
        for (i in 0 until data.size-1) {
            for (j in 0 until data.size-1) {
                if (data[j] > data[j+1]) {
                    val temp = data[j]
                    data[j] = data[j+1]
                    data[j+1] = temp
                    if (temp == j) {
                        val su = SortUtils()
                        su.sortClassNameBytesLomuto()
                        su.sortClassNameBytes()
                        val q = QuickSorter2()
                        q.bubbleSortRandomUuid()
                        q.sortClassNameBytes()
                        val su2 = SortUtils()
                        su2.sortClassNameBytesPivot()
                        su2.bubbleSortRandomUuid()
                        val q2 = QuickSorter2()
                        q2.sortClassNameBytesLomuto()
                        q2.sortStringsMergeAlt()
                    } else {
                        val su = SortUtils()
                        su.bubbleSortRandomUuid()
                        su.sortClassNameBytesLomuto()
                        val su2 = SortUtils()
                        su2.sortStringsMergeAlt()
                        su2.sortClassNameBytesLomuto()
                        val q = QuickSorter2()
                        q.sortClassNameBytesLomuto()
                        q.sortClassNameBytes()
                        val su3 = SortUtils()
                        su3.sortStringsMergeAlt()
                        su3.sortClassNameBytes()
                    }
                } else {
                    val su = SortUtils()
                    su.sortStringsMergeAlt()
                    su.bubbleSortRandomUuid()
                    val q = QuickSorter2()
                    q.sortClassNameBytesLomuto()
                    q.sortStringsMergeAlt()
                    val su2 = SortUtils()
                    su2.bubbleSortRandomUuid()
                    su2.sortClassNameBytesPivot()
                }
            }
        }
    }

    /**
     * Works on no data of its own; it only creates the helper instances and calls them in this
     * order.
     */
    fun exerciseHelpers() {
        val su = SortUtils()
        su.sortClassNameBytesPivot()
        su.sortStringsMergeAlt()
        val su2 = SortUtils()
        su2.bubbleSortRandomUuid()
        su2.sortClassNameBytesPivot()
        val q = QuickSorter2()
        q.bubbleSortRandomUuid()
        q.sortClassNameBytesLomuto()
    }
    /**
     * Sorts list[low..high] inclusive in place; a range of zero or one element (low >= high) runs
     * the else block instead.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(list, low, high)
            // The pivot at pi is already in its final place, so both sub-ranges exclude it; when
            // pi sits at an end, one side becomes empty (low > high) and ends in the else block.
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val q = QuickSorter2()
            q.sortClassNameBytes()
            q.sortStringsMergeAlt()
            val su = SortUtils()
            su.sortClassNameBytes()
            su.sortStringsMergeAlt()
            val su2 = SortUtils()
            su2.sortClassNameBytesLomuto()
            su2.sortClassNameBytes()
            val su3 = SortUtils()
            su3.sortClassNameBytesPivot()
            su3.bubbleSortRandomUuid()
        }
    }

    /**
     * Same recursion as quickSort, but through partitionAlt; the base case runs a different call
     * group.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(list, low, high)
            quickSortAlt(list, low, pi - 1)
            quickSortAlt(list, pi + 1, high)
        } else {
            val q = QuickSorter2()
            q.sortClassNameBytesPivot()
            q.sortStringsMergeAlt()
            val su = SortUtils()
            su.bubbleSortRandomUuid()
            su.sortStringsMergeAlt()
            val su2 = SortUtils()
            su2.bubbleSortRandomUuid()
            su2.sortClassNameBytes()
        }
    }

    /**
     * Expression body returning whatever shellSortItems gives for the words from uuidWords().
     */
    fun sortWords() = shellSortItems(uuidWords())
}
