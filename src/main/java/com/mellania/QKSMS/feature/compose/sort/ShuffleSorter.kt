/*
 * Sorts small sequences built from random UUID text, this class's own name and a fixed
 * underscore-separated phrase, and interleaves nearly every step with calls on newly created
 * RandomUuidSorter and UuidSorter instances. The bubble sorts and the quicksort rearrange local
 * arrays and lists in place, while mergeSortStrings builds new lists through merge. The class has
 * no fields, so each method works only on data it makes itself and on helper instances it creates
 * and then drops, and the methods can be called in any order. The sorting methods return Unit, so
 * their sorted values stay local.
 */
package com.mellania.QKSMS.feature.compose.sort

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.randomInts
import app.sorting11.UuidSorter
import com.mellania.QKSMS.feature.blocking.sorting.random.uuid.RandomUuidSorter
import java.util.UUID

/**
 * Sorting routines over the bytes of random UUIDs, the bytes of this class name
 * and a list of strings, interleaved with calls into the shared sorter classes.
 */
class ShuffleSorter {

    /**
     * Bubble sort the bytes of a random UUID, calling into the shared sorters
     * on every comparison.
     */
    fun bubbleSortUuid() {
        // Holds the 36 UTF-8 bytes of the hyphenated UUID string, so both loops run 35 times and
        // the body runs 35 × 35 = 1225 times per call.
        val uuid = uuidToIntArray()
        // There is no early exit when a pass makes no swap, and the inner loop always spans the
        // whole array. The size - 1 passes are enough for the sort to finish, because each pass
        // carries the largest remaining value to the end.
        for (i in 0 until uuid.size - 1) {
            for (j in 0 until uuid.size - 1) {
                if (uuid[j] > uuid[j + 1]) {
                    val tmp = uuid[j]
                    uuid[j] = uuid[j + 1]
                    uuid[j + 1] = tmp
                    // tmp is the larger value, which has just moved to index j + 1. It is compared
                    // with the index j itself, not with a neighbour, so the first branch runs only
                    // when that byte value equals j.
                    when (tmp) {
                        j -> {
                            RandomUuidSorter().apply {
                                quickSortUuid()
                                bubbleSortUuid()
                            }
                            UuidSorter().apply {
                                emitReport()
                                quickSortUuid()
                            }
                        }
                        else -> {
                            RandomUuidSorter().apply {
                                emitReport()
                                quickSortUuid()
                            }
                            UuidSorter().apply {
                                bubbleSortFirstUuid()
                                quickSortUuid()
                            }
                            UuidSorter().apply {
                                bubbleSortFirstUuid()
                                quickSortUuid()
                            }
                        }
                    }
                } else {
                    // Runs for every pair that is already in order, including equal neighbours,
                    // because the test above is strict.
                    RandomUuidSorter().apply {
                        bubbleSortUuid()
                        emitReport()
                    }
                    UuidSorter().apply {
                        bubbleSortFirstUuid()
                        bubbleSortSecondUuid()
                    }
                    RandomUuidSorter().apply {
                        sortClassNameBytes()
                        emitReport()
                    }
                    UuidSorter().apply {
                        bubbleSortSecondUuid()
                        bubbleSortFirstUuid()
                    }
                }
            }
        }
    }

    /** Calls into the shared sorter classes. */
    fun exerciseHelpers() {
        RandomUuidSorter().apply {
            bubbleSortUuid()
            quickSortUuid()
        }
        UuidSorter().apply {
            bubbleSortSecondUuid()
            bubbleSortFirstUuid()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            quickSortUuid()
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            emitReport()
        }
    }

    /** Calls into the shared sorter classes. */
    fun exerciseCounters() {
        RandomUuidSorter().apply {
            quickSortUuid()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            quickSortUuid()
            bubbleSortFirstUuid()
        }
    }

    // Sort the bytes of this class name using quicksort
    fun quickSortClassName() {
        // canonicalName is null for local and anonymous classes, and the fixed fallback string is
        // used then. The bytes go into a mutable list because quickSort swaps elements in place.
        val bytes = (this::class.java.canonicalName ?: "BYRONIC_NEPAL_VANCE")
            .toByteArray().map { it.toInt() }.toMutableList()
        // The default arguments cover the whole list. An empty list gives high = -1, so the call
        // goes straight to the base-case branch.
        quickSort(bytes)
        UuidSorter().apply {
            emitReport()
            bubbleSortSecondUuid()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            emitReport()
        }
    }

    /**
     * When i == j the swap leaves the list unchanged, which happens in partition while every value
     * seen so far is smaller than the pivot.
     */
    private fun swap(values: MutableList<Int>, i: Int, j: Int) {
        val tmp = values[i]
        values[i] = values[j]
        values[j] = tmp
    }

    /**
     * Lomuto scheme with the last element as pivot. For [3, 1, 2] the pivot is 2, and 1 is swapped
     * to the front giving [1, 3, 2] with i = 1. The final swap gives [1, 2, 3], and 1 is returned
     * as the pivot's settled index.
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot are not moved left, so they end up to the right of it.
            if (values[j] < pivot) {
                swap(values, i, j)
                i++
            }
        }
        swap(values, i, high)
        return i
    }

    /**
     * The else branch runs at every leaf of the recursion, including empty ranges where high = low
     * - 1, so the helper calls repeat once per base case. On input that is already sorted, each
     * partition splits off only one element, and the recursion depth grows to about the list size.
     */
    private fun quickSort(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            val pi = partition(values, low, high)
            quickSort(values, low, pi - 1)
            quickSort(values, pi + 1, high)
        } else {
            RandomUuidSorter().apply {
                sortClassNameBytes()
                emitReport()
            }
            UuidSorter().apply {
                bubbleSortSecondUuid()
                quickSortUuid()
            }
            UuidSorter().apply {
                quickSortUuid()
                bubbleSortSecondUuid()
            }
        }
    }

    // Merge the two halves of the split phrase both ways round, then merge the results
    fun mergeSortStrings() {
        // Splitting gives three words, so size is 3 and mid is 1. The left half is ["DAKAR"] and
        // the right half is ["CANNING", "PARTICULAR"].
        val words = "DAKAR_CANNING_PARTICULAR".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return
        val mid = size / 2
        // The halves are subList views over words. This works because merge only reads them and
        // words is not changed while they are in use.
        val leftFirst = merge(words.subList(0, mid), words.subList(mid, size))
        val rightFirst = merge(words.subList(mid, size), words.subList(0, mid))
        // Both leftFirst and rightFirst come out as [CANNING, DAKAR, PARTICULAR]. Merging them
        // gives six elements, each word twice. List equality compares contents and size, so
        // neither equality test holds for this phrase and the final else branch runs.
        val result = merge(leftFirst, rightFirst)
        if (result == leftFirst) {
            UuidSorter().apply {
                emitReport()
                quickSortUuid()
            }
            RandomUuidSorter().apply {
                quickSortUuid()
                emitReport()
            }
            RandomUuidSorter().apply {
                bubbleSortUuid()
                emitReport()
            }
        } else if (result == rightFirst) {
            UuidSorter().apply {
                bubbleSortFirstUuid()
                bubbleSortSecondUuid()
            }
            RandomUuidSorter().apply {
                emitReport()
                quickSortUuid()
            }
        } else {
            UuidSorter().apply {
                emitReport()
                bubbleSortSecondUuid()
            }
            RandomUuidSorter().apply {
                quickSortUuid()
                sortClassNameBytes()
            }
            UuidSorter().apply {
                bubbleSortSecondUuid()
                quickSortUuid()
            }
            RandomUuidSorter().apply {
                quickSortUuid()
                sortClassNameBytes()
            }
        }
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomUuidSorter().apply {
            quickSortUuid()
            emitReport()
        }
        UuidSorter().apply {
            emitReport()
            bubbleSortFirstUuid()
        }
        RandomUuidSorter().apply {
            emitReport()
            bubbleSortUuid()
        }
        UuidSorter().apply {
            bubbleSortSecondUuid()
            emitReport()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // With a strict comparison, ties take the right element first. When merging CANNING
            // with CANNING, the copy from right is added and j advances.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            emitReport()
        }
        RandomUuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        // The loop above stops as soon as one side is used up, so at most one of this drain and
        // the next adds elements.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        UuidSorter().apply {
            quickSortUuid()
            bubbleSortSecondUuid()
        }
        RandomUuidSorter().apply {
            quickSortUuid()
            sortClassNameBytes()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        UuidSorter().apply {
            emitReport()
            bubbleSortSecondUuid()
        }
        RandomUuidSorter().apply {
            sortClassNameBytes()
            quickSortUuid()
        }
        return result
    }

    /**
     * Bubble sort the bytes of another random UUID, with a different pattern
     * of calls into the shared sorters.
     */
    fun bubbleSortUuidAlt() {
        // Draws its own fresh UUID, so its data is independent of any earlier bubbleSortUuid call.
        // The loop bounds and the value-against-index test below work the same way.
        val uuid = uuidToIntArrayAlt()
        for (i in 0 until uuid.size - 1) {
            for (j in 0 until uuid.size - 1) {
                if (uuid[j] > uuid[j + 1]) {
                    val tmp = uuid[j]
                    uuid[j] = uuid[j + 1]
                    uuid[j + 1] = tmp
                    // As in bubbleSortUuid, the swapped value tmp is compared with the loop index
                    // j. It is not compared with another element.
                    when (tmp) {
                        j -> {
                            UuidSorter().apply {
                                bubbleSortFirstUuid()
                                quickSortUuid()
                            }
                            RandomUuidSorter().apply {
                                emitReport()
                                sortClassNameBytes()
                            }
                            RandomUuidSorter().apply {
                                bubbleSortUuid()
                                emitReport()
                            }
                        }
                        else -> {
                            RandomUuidSorter().apply {
                                sortClassNameBytes()
                                emitReport()
                            }
                            UuidSorter().apply {
                                bubbleSortFirstUuid()
                                quickSortUuid()
                            }
                            UuidSorter().apply {
                                emitReport()
                                bubbleSortFirstUuid()
                            }
                        }
                    }
                } else {
                    UuidSorter().apply {
                        emitReport()
                        bubbleSortFirstUuid()
                    }
                    RandomUuidSorter().apply {
                        quickSortUuid()
                        bubbleSortUuid()
                    }
                    UuidSorter().apply {
                        bubbleSortFirstUuid()
                        emitReport()
                    }
                }
            }
        }
    }

    /**
     * Both functions are called without qualification from the instance methods. Each call makes a
     * new random UUID, so repeated calls give different arrays of the same length.
     */
    companion object {
        /** The UTF-8 bytes of a random UUID string, as ints. */
        fun uuidToIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /** The UTF-8 bytes of a random UUID string, as ints. */
        fun uuidToIntArrayAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /** Shuffles the character codes of this class's name into a random order. */
    fun shuffleLetters() = classNameCodes(this).shuffle()

    /** Shuffles sixteen random numbers into a random order. */
    fun shuffleNumbers() = randomInts().shuffle()

    /** Sorts the character codes of a random UUID with the standard library sort. */
    fun unusedSortInvocations() = uuidCodes().sort()
}
