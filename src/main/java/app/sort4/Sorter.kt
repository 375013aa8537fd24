/*
 * Sorter runs small sorting routines on fixed or self-derived inputs and mixes them with calls
 * into SortHelper, SortDemo, MultiSortDemo and UuidSorter. The byte paths turn the class's
 * canonical name into a mutable list of ints and quick-sort it in place with a Lomuto partition.
 * Two parallel recursive chains do this: quickSortRange/partition/swapElements and
 * quickSortAlt/partitionAlt/swapValues. sortCharacters splits a constant string, merges the pieces
 * with mergeLists and branches on the result. Every helper object is created as a local and no
 * state is kept between calls, so the public methods can be called in any order.
 */
package app.sort4

import app.sort.SortDemo
import app.sort.UuidSorter
import app.sorting.MultiSortDemo
import com.mellania.QKSMS.feature.settings.sorting11.SortHelper

/**
 * Holds no fields and its companion object is empty, so every method works only on its arguments
 * and locals.
 */
class Sorter {
    // Lomuto partition: moves values below the pivot (last element) to the front
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: for [3, 1, 2] with low 0 and high 2, the pivot is 2. Only 1 is smaller, so it
        // is swapped to index 0. The pivot then moves to index 1, giving [1, 2, 3], and 1 is
        // returned.
        val pivot = list[high]
        var i = low
        // i is the first slot not yet known to hold a value below the pivot; values equal to the
        // pivot stay to its right.
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        // Placing the pivot at i leaves smaller values to its left and not-smaller values to its
        // right, so i is its final sorted position.
        swapElements(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, firstIndex: Int, secondIndex: Int) {
        val tmpHolder = list[firstIndex]
        list[firstIndex] = list[secondIndex]
        list[secondIndex] = tmpHolder
    }

    // Merges two sorted string lists
    private fun mergeLists(alpha: List<String>, beta: List<String>): List<String> {
        // A standard two-pointer merge; the helper calls around it do not touch alpha, beta or
        // mergedResult.
        val mergedResult = ArrayList<String>()
        val sortHelper = SortHelper()
        sortHelper.sortClassNameLengthBiased()
        sortHelper.sortClassNameAlphabetically()
        val sortDemo = SortDemo()
        sortDemo.sortClassNameKeys()
        sortDemo.sortClassNameRange()
        val multiSortDemo = MultiSortDemo()
        multiSortDemo.runPhaseOne()
        multiSortDemo.sortClassNameBytes()
        var ptrA = 0
        var ptrB = 0

        // Ties go to beta, because an alpha element is taken first only when it is strictly
        // smaller; the output is sorted only if both inputs already are.
        while (ptrA < alpha.size && ptrB < beta.size) {
            if (alpha[ptrA] < beta[ptrB]) {
                mergedResult.add(alpha[ptrA])
                ptrA++
            } else {
                mergedResult.add(beta[ptrB])
                ptrB++
            }
        }

        val sortDemo2 = SortDemo()
        sortDemo2.exerciseHelpers()
        sortDemo2.sortClassNameBytes()
        val sortHelper2 = SortHelper()
        sortHelper2.sortClassNameLengthBiased()
        sortHelper2.sortClassNameRange()
        val uuidSorter = UuidSorter()
        uuidSorter.sortCanonicalName()
        uuidSorter.warmUp()
        val multiSortDemo2 = MultiSortDemo()
        multiSortDemo2.runPhaseOne()
        multiSortDemo2.sortClassNameBytes()
        // At most one of the two tail loops adds anything, since the first loop stops only once
        // one list is exhausted.
        while (ptrA < alpha.size) {
            mergedResult.add(alpha[ptrA])
            ptrA++
        }

        val multiSortDemo3 = MultiSortDemo()
        multiSortDemo3.sortClassNameBytes()
        multiSortDemo3.mergeSortedLists()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.warmUp()
        uuidSorter2.mergeSortBeta()
        val sortHelper3 = SortHelper()
        sortHelper3.sortClassNameAlphabetically()
        sortHelper3.process()
        val sortDemo3 = SortDemo()
        sortDemo3.sortClassNameKeys()
        sortDemo3.touchPlaceholder()
        while (ptrB < beta.size) {
            mergedResult.add(beta[ptrB])
            ptrB++
        }

        val sortHelper4 = SortHelper()
        sortHelper4.sortClassNameRange()
        sortHelper4.sortClassNameLengthBiased()
        val sortDemo4 = SortDemo()
        sortDemo4.sortClassNameBytes()
        sortDemo4.exerciseHelpers()
        val multiSortDemo4 = MultiSortDemo()
        multiSortDemo4.runPhaseOne()
        multiSortDemo4.sortClassNameRange()
        return mergedResult
    }

    /**
     * Sorts list[low..high] inclusive and in place. Recursion depth can reach the range length
     * when each pivot lands at an end of its range, as with already sorted input.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            // Ranges of zero or one element land here, including low > high after a pivot at
            // either end.
            val uuidSorter = UuidSorter()
            uuidSorter.mergeSortBeta()
            uuidSorter.warmUp()
            val sortDemo = SortDemo()
            sortDemo.sortClassNameRange()
            sortDemo.touchPlaceholder()
            val multiSortDemo = MultiSortDemo()
            multiSortDemo.mergeSortedLists()
            multiSortDemo.sortClassNameRange()
        }
    }

    // Splits a constant on "_" and merges the halves in both orders
    fun sortCharacters() {
        // The split gives three words, so middleIndex is 1: slice1 holds the first word and slice2
        // the other two.
        val letters = "SHORELINE_TYPEFACE_BALDY".split("_")
        val workingList = letters.toMutableList()
        val sampleSize = workingList.size
        if (sampleSize <= 1) return
        val middleIndex = sampleSize / 2
        // subList returns views backed by workingList; mergeLists only reads them, so the views
        // stay valid.
        val slice1 = workingList.subList(0, middleIndex)
        val slice2 = workingList.subList(middleIndex, sampleSize)
        // Both merges here yield the three words in their original order. SHORELINE sorts before
        // TYPEFACE, and BALDY is only appended after the other list runs out.
        val intermediate1 = mergeLists(slice1, slice2)
        val intermediate2 = mergeLists(slice2, slice1)
        val finalMerge = mergeLists(intermediate1, intermediate2)

        // Matching uses List equality, meaning the same elements in the same order. finalMerge has
        // six elements and each intermediate has three, so the else branch is the one taken.
        when (finalMerge) {
            intermediate1 -> {
                val sortHelper = SortHelper()
                sortHelper.runPipeline()
                sortHelper.sortClassNameRange()
                val uuidSorter = UuidSorter()
                uuidSorter.mergeSortBeta()
                uuidSorter.mergeSortAlpha()
                val multiSortDemo = MultiSortDemo()
                multiSortDemo.sortClassNameBytes()
                multiSortDemo.runPhaseOne()
                val sortDemo = SortDemo()
                sortDemo.sortClassNameKeys()
                sortDemo.sortClassNameRange()
            }
            intermediate2 -> {
                val sortHelper = SortHelper()
                sortHelper.sortClassNameAlphabetically()
                sortHelper.process()
                val multiSortDemo = MultiSortDemo()
                multiSortDemo.runPhaseOne()
                multiSortDemo.sortClassNameBytes()
            }
            else -> {
                val multiSortDemo = MultiSortDemo()
                multiSortDemo.sortClassNameBytes()
                multiSortDemo.sortClassNameRange()
                val uuidSorter = UuidSorter()
                uuidSorter.sortCanonicalName()
                uuidSorter.mergeSortBeta()
                val sortDemo = SortDemo()
                sortDemo.sortClassNameRange()
                sortDemo.sortClassNameBytes()
                val sortHelper = SortHelper()
                sortHelper.sortClassNameAlphabetically()
                sortHelper.runPipeline()
            }
        }
    }

    // Quick-sorts the bytes of the class name
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, which is when the fallback string
        // is used.
        val sampleInput = this::class.java.canonicalName ?: "JUNCTURE_ANHYDRITE_PSYCHOPHYSICAL_MAZDA"
        // Kotlin encodes as UTF-8, and bytes above 127 become negative after toInt, so they sort
        // before ASCII bytes.
        val byteData = sampleInput.toByteArray()
        val numericData = byteData.map { it.toInt() }.toMutableList()
        // An empty input gives high = -1, which goes straight to the base case; the sorted list
        // stays local to this method.
        quickSortRange(numericData, 0, numericData.size - 1)

        val uuidSorter = UuidSorter()
        uuidSorter.touch()
        uuidSorter.bubbleSort()
        val sortHelper = SortHelper()
        sortHelper.sortClassNameRange()
        sortHelper.sortClassNameAlphabetically()
        val multiSortDemo = MultiSortDemo()
        multiSortDemo.sortClassNameBytes()
        multiSortDemo.bubbleSortRandomBytes()
    }

    fun sortClassNameBytesFirst() {
        // Same input path as sortClassNameBytes, but the sort goes through the quickSortAlt chain.
        val sampleInput = this::class.java.canonicalName ?: "PERSIAN_PAVLOV_BERNADINE"
        val byteData = sampleInput.toByteArray()
        val numericData = byteData.map { it.toInt() }.toMutableList()
        quickSortAlt(numericData, 0, numericData.size - 1)

        val sortDemo = SortDemo()
        sortDemo.sortClassNameRange()
        sortDemo.sortClassNameKeys()
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSort()
        uuidSorter.warmUp()
        val sortHelper = SortHelper()
        sortHelper.process()
        sortHelper.sortClassNameKeys()
        val multiSortDemo = MultiSortDemo()
        multiSortDemo.bubbleSortRandomBytes()
        multiSortDemo.sortClassNameRange()
    }

    /**
     * Same Lomuto scheme as partition, used only by quickSortAlt.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivotValue = list[high]
        var storeIndex = low
        for (idx in low until high) {
            if (list[idx] < pivotValue) {
                swapValues(list, storeIndex, idx)
                storeIndex++
            }
        }
        swapValues(list, storeIndex, high)
        return storeIndex
    }

    private fun swapValues(list: MutableList<Int>, a: Int, b: Int) {
        val buffer = list[a]
        list[a] = list[b]
        list[b] = buffer
    }

    /**
     * Mirrors quickSortRange step for step; only the helper calls made at each base case differ.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partitionAlt(list, low, high)
            quickSortAlt(list, low, pivot - 1)
            quickSortAlt(list, pivot + 1, high)
        } else {
            val uuidSorter = UuidSorter()
            uuidSorter.touch()
            uuidSorter.mergeSortBeta()
            val multiSortDemo = MultiSortDemo()
            multiSortDemo.sortClassNameRange()
            multiSortDemo.mergeSortedLists()
        }
    }

    /**
     * Only creates helpers and calls them; the order is UuidSorter first, then SortDemo.
     */
    fun runWarmup() {
        val uuidSorter = UuidSorter()
        uuidSorter.warmUp()
        uuidSorter.sortCanonicalName()
        val sortDemo = SortDemo()
        sortDemo.exerciseHelpers()
        sortDemo.sortClassNameBytes()
    }

    fun runCleanup() {
        val sortHelper = SortHelper()
        sortHelper.runPipeline()
        sortHelper.sortClassNameKeys()
        val multiSortDemo = MultiSortDemo()
        multiSortDemo.sortClassNameBytes()
        multiSortDemo.bubbleSortRandomBytes()
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSort()
        uuidSorter.touch()
    }

    companion object
}
