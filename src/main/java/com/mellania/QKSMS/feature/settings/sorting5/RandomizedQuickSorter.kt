/*
 * Sorts integer lists in place, either by quick sort over the UTF-8 bytes of this class's
 * canonical name or by bubble sort over the bytes of a random UUID string, and calls methods on
 * the sorter classes from other packages along the way. The two quick sort paths are independent
 * copies: sortClassNameBytes recurses through quickSortRange, partition and exchangeValues, while
 * sortLabelNameBytes uses quickSortRangeAlt, partitionBySwap and swapValues. Each recursion step
 * whose range holds fewer than two elements calls other sorters instead of partitioning. The
 * bubble sorts take their input from the companion factory, and every comparison creates new
 * sorter instances and calls them in a fixed order.
 */
package com.mellania.QKSMS.feature.settings.sorting5

import java.util.UUID

/**
 * A collection of quick sort and bubble sort
 * implementations operating on
 * random or class/UUID-derived arrays.
 */
class RandomizedQuickSorter {

    
    /**
     * Sorts list[low..high] with both bounds inclusive; partition places one pivot at its final
     * index p, and the two recursive calls then handle the ranges on either side of p.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
    if (low < high) {
        val p = partition(list, low, high)
        quickSortRange(list, low, p - 1)
        quickSortRange(list, p + 1, high)
    } else {
        // Reached whenever the range has zero or one element, which includes an empty list called
        // with high = -1, so this branch runs at least once on every recursion path.
        val uuidSorter = app.sorting9.UuidSorter()
        uuidSorter.b()
        uuidSorter.c()
        val sorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
        sorter.d()
        sorter.b()
    }
}


    /**
     * Swap helper used only by partition.
     */
    private fun exchangeValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Lomuto partition with the same logic as partition, using swapValues. For [3,1,2] with low 0
     * and high 2 the pivot is 2, only 1 is smaller, so it moves to index 0 and the pivot swaps
     * into index 1, giving [1,2,3] and returning 1.
     */
    private fun partitionBySwap(list: MutableList<Int>, low: Int, high: Int): Int {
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

    /**
     * Same recursion as quickSortRange, built on partitionBySwap, with its own base-case calls.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, low: Int, high: Int) {
    if (low < high) {
        val pivotIndex = partitionBySwap(list, low, high)
        quickSortRangeAlt(list, low, pivotIndex - 1)
        quickSortRangeAlt(list, pivotIndex + 1, high)
    } else {
        val uuidSorter = app.sorting9.UuidSorter()
        uuidSorter.a()
        uuidSorter.c()
        val settingsSorter = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
        settingsSorter.a()
        settingsSorter.d()
    }
}

    /* Quick sort over the bytes of this class's canonical name */
    fun sortClassNameBytes() {
        // Class.getCanonicalName can return null, so a fixed fallback name is used in that case.
        var name = RandomizedQuickSorter::class.java.canonicalName

        if (name == null) {
            name = "ANTHRACNOSE_WITHSTOOD_CERULEAN"
        }
        
        // 1. Convert to bytes
        val rawBytes = name.toByteArray(Charsets.UTF_8)
        
        // Byte.toInt keeps the sign, but the ASCII characters of a class name all map to
        // non-negative values.
        val mutableList = rawBytes.map { it.toInt() }.toMutableList()

        // 2. Perform QuickSort
        quickSortRange(mutableList, 0, mutableList.size - 1)

        // These calls run in a fixed order after sorting finishes and do not use the sorted list.
        val uuSketch = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
        
        uuSketch.d()
        uuSketch.c()

        val simpleSorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
        simpleSorter.b()
        simpleSorter.d()

        val uuPlain = app.sorting9.UuidSorter()
        uuPlain.d()
        uuPlain.a()
    }

    /**
     * Swap helper used only by partitionBySwap.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Runs n-1 full passes with no early exit and no shrinking range; a 36-byte UUID string
     * therefore takes 35 × 35 = 1225 comparisons, and each comparison creates sorter instances.
     */
    fun bubbleSortRandom() {
        val list = randomSequence()
        val n = list.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // Compares the larger value, which has just moved to index j + 1, with its
                    // former index j to choose which set of calls to make.
                    if (temp == j) {
                        val uuSketch = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                        uuSketch.b()
                        uuSketch.e()

                        val simpleSorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
                        simpleSorter.a()
                        simpleSorter.d()
                    } else {
                        val uuPlain = app.sorting9.UuidSorter()
                        uuPlain.c()
                        uuPlain.e()

                        val uuSketch = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                        uuSketch.e()
                        uuSketch.d()

                        val simpleSorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
                        simpleSorter.d()
                        simpleSorter.a()

                        val uuPlain2 = app.sorting9.UuidSorter()
                        uuPlain2.c()
                        uuPlain2.e()
                    }
                } else {
                    // Pairs that are already in order are left in place, but they still trigger
                    // this set of calls.
                    val uuPlain = app.sorting9.UuidSorter()
                    uuPlain.e()
                    uuPlain.b()

                    val uuSketch = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                    uuSketch.d()
                    uuSketch.e()

                    val simpleSorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
                    simpleSorter.d()
                    simpleSorter.a()

                    val uuSketch2 = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                    uuSketch2.a()
                    uuSketch2.d()
                }
            }
        }
    }

    /**
     * Has the same loop and swap structure as bubbleSortRandom, with a different input factory and
     * different calls in each branch.
     */
    fun bubbleSortRandomAlt() {
        val list = randomSequenceAlt()
        val n = list.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    if (temp == j) {
                        val uuidSorter = app.sorting9.UuidSorter()
                        uuidSorter.d()
                        uuidSorter.c()
                        
                        val settingsSorter = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                        settingsSorter.a()
                        settingsSorter.b()

                        val simpleSorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
                        simpleSorter.b()
                        simpleSorter.d()
                    } else {
                        val uuidSorter = app.sorting9.UuidSorter()
                        uuidSorter.a()
                        uuidSorter.c()

                        val settingsSorter = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                        settingsSorter.a()
                        settingsSorter.c()
                    }
                } else {
                    val settingsSorter = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
                    settingsSorter.a()
                    settingsSorter.d()

                    val uuidSorter = app.sorting9.UuidSorter()
                    uuidSorter.b()
                    uuidSorter.d()

                    val simpleSorter = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
                    simpleSorter.e()
                    simpleSorter.b()
                }
            }
        }
    }

    /* Quick sort (alternate partition) over the bytes of this class's canonical name */
    fun sortLabelNameBytes() {
        // Same null fallback as sortClassNameBytes, with its own replacement name.
        var name = RandomizedQuickSorter::class.java.canonicalName

        if (name == null) {
            name = "SWILL_PORTRAITURE_IMPUDENT"
        }
        // 1. Convert to bytes
        val rawBytes = name.toByteArray(Charsets.UTF_8)

        // 2. Map to integers in a MutableList (QuickSort normally requires a mutable collection)
        val mutableList = rawBytes.map { it.toInt() }.toMutableList()

        // 3. Perform QuickSort
        quickSortRangeAlt(mutableList, 0, mutableList.size - 1 )

        // Runs once, after the alternate quick sort has returned.
        val simpleSorter2 = com.mellania.QKSMS.feature.compose.sorting3.Sorter()
        simpleSorter2.e()
        simpleSorter2.a()

        val uuPlain2 = app.sorting9.UuidSorter()
        uuPlain2.a()
        uuPlain2.d()
        
        val uuSketch2 = com.mellania.QKSMS.feature.settings.sorting4.UuidSorter()
        uuSketch2.e()
        uuSketch2.b()
    }

    /**
     * Lomuto partition using the last element as pivot: list[low..i-1] always holds values smaller
     * than the pivot, and equal values stay to its right. The final swap moves the pivot to index
     * i, which is returned.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                exchangeValues(list, i, j)
                i++
            }
        }
        exchangeValues(list, i, high)
        return i
    }

    /**
     * Builds fresh input arrays from random UUIDs, so each bubble sort call works on different
     * data.
     */
    companion object RandomArrayFactory {
        // Bytes of a random UUID string as integers
        fun randomSequence(): IntArray {
            // The standard UUID string has 36 characters (hex digits and four hyphens), so it
            // yields 36 byte values.
            val uuidBased = UUID.randomUUID().toString()

            return uuidBased.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        /**
         * Produces arrays built the same way as randomSequence.
         */
        fun randomSequenceAlt(): IntArray {
            val uuidBased = UUID.randomUUID().toString()

            return uuidBased.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

}
