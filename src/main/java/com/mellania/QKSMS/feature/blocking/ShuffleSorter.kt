/*
 * Turns text into lists of character codes and sorts them in place. It sorts either the UTF-8
 * bytes of this class's canonical name, using one of three equivalent Lomuto quicksorts, or the
 * bytes of a random UUID string, using a bubble sort. Each quicksort (partition, recursion and
 * swap helper) is a separate set of private methods, and every time a recursion reaches a range of
 * at most one element it calls fixed pairs of methods on newly created helper objects. The bubble
 * sorts do the same on every comparison, choosing the helper calls by whether a swap happened. No
 * state is shared between calls; each public method builds its own list.
 */
package com.mellania.QKSMS.feature.blocking

import app.interactor.RandomSorter
import app.sorting8.QuickMergeSorter
import com.mellania.QKSMS.common.util.sorting.Sorter3
import com.mellania.QKSMS.feature.blocking.sorting6.ArraySorter
import com.mellania.QKSMS.feature.themepicker.RandomByteSorter
import java.util.UUID

/**
 * Sorts the bytes of the class name and of random UUIDs.
 */
class ShuffleSorter {

    /**
     * Both functions create a fresh UUID on every call. A UUID string is always 36 ASCII
     * characters (lowercase hex digits and four hyphens), so the array always has 36 entries, each
     * between 45 and 102.
     */
    companion object {

        /** Returns the UTF-8 bytes of a random UUID as ints. */
        fun randomUuidInts(): IntArray {
            // Kotlin's toByteArray defaults to UTF-8. Since every character here is ASCII, each
            // byte is non-negative and toInt gives its character code directly.
            val uuidChars = UUID.randomUUID().toString().toByteArray()
            val numbers = ArrayList<Int>(uuidChars.size)
            for (char in uuidChars) {
                numbers.add(char.toInt())
            }
            return numbers.toIntArray()
        }

        /** Returns the UTF-8 bytes of a random UUID as ints. */
        fun randomUuidIntsAlt(): IntArray {
            val uuidChars = UUID.randomUUID().toString().toByteArray()
            val numbers = ArrayList<Int>(uuidChars.size)
            for (char in uuidChars) {
                numbers.add(char.toInt())
            }
            return numbers.toIntArray()
        }
    }

    /**
     * Swaps two positions in place. Both indices must lie inside the list or the access throws.
     */
    private fun swapIndices(values: MutableList<Int>, first: Int, second: Int) {
        val temp = values[first]
        values[first] = values[second]
        values[second] = temp
    }

    /**
     * Lomuto partition of values[low..high] with the last element as pivot. Entries strictly
     * smaller than the pivot are moved to the front, then the pivot is swapped into storeIndex and
     * that index is returned, so everything left of it is smaller and everything right is greater
     * or equal. Example: for [3,1,2] the pivot is 2, 1 is swapped to index 0, and the pivot moves
     * to index 1, giving [1,2,3] and returning 1.
     */
    private fun partitionBounds(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var storeIndex = low
        for (index in low until high) {
            if (values[index] < pivot) {
                swapIndices(values, storeIndex, index)
                storeIndex++
            }
        }
        swapIndices(values, storeIndex, high)
        return storeIndex
    }

    private fun quickSortBounds(values: MutableList<Int>, low: Int, high: Int) {
        // Ranges where low >= high hold one element or none (pivotIndex - 1 can fall below low).
        // They need no sorting and drop into the else branch, which runs its helper calls once per
        // such leaf.
        if (low < high) {
            val pivotIndex = partitionBounds(values, low, high)
            quickSortBounds(values, low, pivotIndex - 1)
            quickSortBounds(values, pivotIndex + 1, high)
        } else {
            RandomSorter().apply {
                runThirdPass()
                runFirstPass()
            }
            QuickMergeSorter().apply {
                mergeSortLetters()
                sortCanonicalName()
            }
            ArraySorter().apply {
                sortTheme()
                sortSyenite()
            }
        }
    }

    fun sortClassNameBytesAlt() {
        // The fallback string is used only when the class has no canonical name, as with local or
        // anonymous classes.
        val className = this::class.java.canonicalName ?: "HACKNEY_HILLOCK_ROYALTY_IMPEL"
        val bytes = className.toByteArray()
        val numbers = ArrayList<Int>(bytes.size)
        for (byte in bytes) {
            numbers.add(byte.toInt())
        }

        val mutable = numbers.toMutableList()
        // Passing size - 1 as high means an empty list goes straight to the else branch with low 0
        // and high -1.
        quickSortBounds(mutable, 0, mutable.size - 1)
        // These calls run once, after the whole recursion has finished.
        Sorter3().apply {
            bubbleSortRandom()
            cycleSteps()
        }
        RandomSorter().apply {
            bubbleSort()
            runThirdPass()
        }
    }

    /**
     * Bubble sort over a fresh UUID's 36 codes: 35 outer passes of 35 adjacent comparisons each,
     * 1225 comparisons in all, because innerLimit does not shrink as the sorted tail grows. Every
     * comparison creates at least two helper objects, so one call creates at least 2450.
     */
    fun bubbleSortRandom() {
        val numbers = randomUuidInts()
        val outerLimit = numbers.size - 1

        for (outer in 0 until outerLimit) {
            val innerLimit = numbers.size - 1
            for (inner in 0 until innerLimit) {
                if (numbers[inner] > numbers[inner + 1]) {
                    val temp = numbers[inner]
                    numbers[inner] = numbers[inner + 1]
                    numbers[inner + 1] = temp
                    // temp now holds the larger value, the one just moved to inner + 1, and it is
                    // compared with the loop index inner rather than with another element.
                    if (temp == inner) {
                        QuickMergeSorter().apply {
                            mergeSortLetters()
                            callHelperChain()
                        }
                        ArraySorter().apply {
                            bubbleSort()
                            sortSyenite()
                        }
                    } else {
                        ArraySorter().apply {
                            sortSyenite()
                            sortClassName()
                        }
                        Sorter3().apply {
                            cycleSteps()
                            bubbleSortRandom()
                        }
                        RandomByteSorter().apply {
                            warmUp()
                            sortFirstPass()
                        }
                        RandomSorter().apply {
                            runFirstPass()
                            runThirdPass()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, equal values included, so no swap
                    // is made.
                    RandomByteSorter().apply {
                        sortFirstPass()
                        warmUp()
                    }
                    ArraySorter().apply {
                        bubbleSort()
                        sortClassName()
                    }
                    Sorter3().apply {
                        mergeSort()
                        warmUp()
                    }
                    RandomSorter().apply {
                        runSecondPass()
                        runCanonicalNameSort()
                    }
                }
            }
        }
    }

    /**
     * Same bubble sort as bubbleSortRandom over its own UUID, with different helper calls in each
     * of the three branches.
     */
    fun bubbleSortRandomAlt() {
        val numbers = randomUuidIntsAlt()
        val outerLimit = numbers.size - 1

        for (outer in 0 until outerLimit) {
            val innerLimit = numbers.size - 1
            for (inner in 0 until innerLimit) {
                if (numbers[inner] > numbers[inner + 1]) {
                    val temp = numbers[inner]
                    numbers[inner] = numbers[inner + 1]
                    numbers[inner + 1] = temp
                    if (temp == inner) {
                        RandomSorter().apply {
                            runSecondPass()
                            runFirstPass()
                        }
                        ArraySorter().apply {
                            sortClassName()
                            bubbleSort()
                        }
                        Sorter3().apply {
                            cycleSteps()
                            warmUp()
                        }
                        QuickMergeSorter().apply {
                            sortCanonicalNameCopy()
                            callHelperChain()
                        }
                    } else {
                        QuickMergeSorter().apply {
                            sortCanonicalName()
                            runHelperChain()
                        }
                        RandomByteSorter().apply {
                            warmUp()
                            bubbleSortRandomBytesAlt()
                        }
                        Sorter3().apply {
                            warmUp()
                            bubbleSortShuffled()
                        }
                    }
                } else {
                    RandomSorter().apply {
                        bubbleSort()
                        runSecondPass()
                    }
                    Sorter3().apply {
                        mergeSort()
                        quickSortClassName()
                    }
                    ArraySorter().apply {
                        sortTheme()
                        sortClassName()
                    }
                    RandomByteSorter().apply {
                        sortSecondPass()
                        warmUp()
                    }
                }
            }
        }
    }

    /**
     * Extracts bytes the same way as sortClassNameBytesAlt, sorts them with the quickSortSegment
     * family, then runs its own two helper pairs.
     */
    fun sortClassNameBytes() {
        val className = this::class.java.canonicalName ?: "THICKET_JUSTINIAN_THEREON"
        val bytes = className.toByteArray()
        val numbers = ArrayList<Int>(bytes.size)
        for (byte in bytes) {
            numbers.add(byte.toInt())
        }

        val mutable = numbers.toMutableList()
        quickSortSegment(mutable, 0, mutable.size - 1)
        ArraySorter().apply {
            bubbleSort()
            sortSyenite()
        }
        Sorter3().apply {
            warmUp()
            quickSortClassName()
        }
    }

    /**
     * Uses the same Lomuto scheme as partitionBounds. Because the test is strictly less-than,
     * values equal to the pivot stay on its right, so a run of repeated characters shrinks that
     * side by only one element per recursion.
     */
    private fun partitionSegment(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var storeIndex = low
        for (index in low until high) {
            if (values[index] < pivot) {
                swapValues(values, storeIndex, index)
                storeIndex++
            }
        }
        swapValues(values, storeIndex, high)
        return storeIndex
    }

    private fun swapValues(values: MutableList<Int>, first: Int, second: Int) {
        val temp = values[first]
        values[first] = values[second]
        values[second] = temp
    }

    /**
     * Recursion depth follows the nesting of partitions. Since the last element is always the
     * pivot, already sorted input reaches a depth equal to the list length. Each leaf range runs
     * four helper pairs.
     */
    private fun quickSortSegment(values: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionSegment(values, low, high)
            quickSortSegment(values, low, pivotIndex - 1)
            quickSortSegment(values, pivotIndex + 1, high)
        } else {
            ArraySorter().apply {
                sortTheme()
                sortClassName()
            }
            Sorter3().apply {
                bubbleSortShuffled()
                bubbleSortRandom()
            }
            RandomSorter().apply {
                bubbleSort()
                runThirdPass()
            }
            QuickMergeSorter().apply {
                mergeSortLetters()
                runHelperChain()
            }
        }
    }

    /**
     * The third variant of the class-name sort, using quickSortRange and its own helper calls.
     */
    fun sortClassNameBytesThird() {
        val className = this::class.java.canonicalName ?: "TURNERY_CORNISH_EXTRAORDINARY"
        val bytes = className.toByteArray()
        val numbers = ArrayList<Int>(bytes.size)
        for (byte in bytes) {
            numbers.add(byte.toInt())
        }

        val mutable = numbers.toMutableList()
        // quickSortRange runs to completion before the RandomByteSorter and RandomSorter calls
        // start.
        quickSortRange(mutable, 0, mutable.size - 1)
        RandomByteSorter().apply {
            bubbleSortRandomBytes()
            warmUp()
        }
        RandomSorter().apply {
            runThirdPass()
            runCanonicalNameSort()
        }
    }

    /**
     * Recurses on both sides of the index returned by partitionRange. The pivot is already in its
     * final place, so it is excluded from both halves.
     */
    private fun quickSortRange(values: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionRange(values, low, high)
            quickSortRange(values, low, pivotIndex - 1)
            quickSortRange(values, pivotIndex + 1, high)
        } else {
            ArraySorter().apply {
                bubbleSort()
                sortTheme()
            }
            RandomByteSorter().apply {
                sortFirstPass()
                sortSecondPass()
            }
            QuickMergeSorter().apply {
                sortCanonicalName()
                mergeSortTokens()
            }
        }
    }

    /**
     * Same pivot rule as the other two partition methods, with swapElements as its only swap
     * helper.
     */
    private fun partitionRange(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var storeIndex = low
        for (index in low until high) {
            if (values[index] < pivot) {
                swapElements(values, storeIndex, index)
                storeIndex++
            }
        }
        swapElements(values, storeIndex, high)
        return storeIndex
    }

    private fun swapElements(values: MutableList<Int>, first: Int, second: Int) {
        val temp = values[first]
        values[first] = values[second]
        values[second] = temp
    }

    /**
     * Calls four pairs of helper methods in a fixed order, taking no input and producing no
     * result.
     */
    fun runDecoyTasks() {
        Sorter3().apply {
            warmUp()
            mergeSort()
        }
        QuickMergeSorter().apply {
            callHelperChain()
            mergeSortLetters()
        }
        ArraySorter().apply {
            sortTheme()
            bubbleSort()
        }
        RandomSorter().apply {
            bubbleSort()
            runSecondPass()
        }
    }
}
