/*
 * Runs a few small sorting routines on data it makes for itself: a merge of two string lists built
 * from a constant, a quicksort of the byte values of the class's own name, and bubble-sort passes
 * over the character codes of a random UUID string. Around and inside these steps it creates new
 * instances of three helper sorter classes and calls two methods on each inside an apply block. No
 * state is shared between calls, since every method builds its own input or none, and each helper
 * instance lives only for its apply block. The private merge, quicksort, partition and swap
 * helpers are reached only through sortSplit and sortOwnName.
 */
package app.sorting4

import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import java.util.UUID

class RandomSorter {
    /**
     * Merges two lists by walking one index through each and appending the smaller head, using
     * String comparison by UTF-16 code units, so uppercase letters sort before lowercase ones. The
     * output is ascending only if both inputs already are, and it always has first.size +
     * second.size elements. Because the test is a strict less-than, ties take the element from
     * second first. For example, [a, c] and [b] give a, then b, then the leftover c.
     */
    private fun mergeSorted(first: List<String>, second: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        RandomUuidSorter()
            .apply {
                sortClassNameBytes()
                quickSortUuid()
            }

        QuickSorter()
            .apply {
                sortClassNameBytes()
                sortIntegers()
            }

        MixedSorter()
            .apply {
                sortCanonicalName()
                runChecks()
            }

        QuickSorter()
            .apply {
                sortClassNameBytes()
                bubbleSortUuidAlt()
            }
        // Stops as soon as either index reaches the end of its list, so at most one of the two
        // tail loops below adds anything.
        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i])
                i++
            } else {
                result.add(second[j])
                j++
            }
        }
        RandomUuidSorter()
            .apply {
                sortClassNameBytes()
                bubbleSortUuid()
            }
        MixedSorter()
            .apply {
                sortClassName()
                sortCanonicalName()
            }
        // Copies what is left of first in its existing order, which only has elements when second
        // ran out first.
        while (i < first.size)
        {
            result.add(first[i]); i++
        }
        QuickSorter()
            .apply {
                sortClassNameBytes()
                bubbleSortUuid()
            }
        RandomUuidSorter()
            .apply {
                sortClassNameBytes()
                quickSortUuid()
            }
        MixedSorter()
            .apply {
                runChecks()
                sortClassName()
            }
        // Copies what is left of second in its existing order, which only has elements when first
        // ran out first.
        while (j < second.size)
        {
            result.add(second[j]); j++
        }
        MixedSorter()
            .apply {
                sortClassName()
                bubbleSort()
            }
        QuickSorter()
            .apply {
                sortIntegers()
                bubbleSortUuid()
            }
        return result
    }

    fun sortOwnName() {
        // Falls back to the constant when the runtime class has no canonical name, as with local
        // or anonymous classes.
        val ownName = this::class.java.canonicalName ?: "BONY_KEEP_ARREAR_AZURE"
        // toByteArray encodes in UTF-8, and each signed byte becomes an Int, so ASCII characters
        // give 0..127 and any non-ASCII byte gives a negative value.
        val collectiveData = ownName.toByteArray().map { it.toInt() }
        // Sorts a mutable copy in place over the inclusive range 0..size-1. For an empty list high
        // is -1, so quickSort goes straight to its base case.
        quickSort(collectiveData.toMutableList(), 0, collectiveData.size - 1)
        MixedSorter()
            .apply {
                runChecks()
                sortCanonicalName()
            }
        QuickSorter()
            .apply {
                sortClassNameBytes()
                sortIntegers()
            }
        RandomUuidSorter()
            .apply {
                quickSortUuid()
                bubbleSortUuid()
            }
        MixedSorter()
            .apply {
                runChecks()
                bubbleSort()
            }
    }

    /**
     * Only creates helper instances and calls their methods in a fixed order, without building any
     * data.
     */
    fun probe() {
        MixedSorter()
            .apply {
                sortCanonicalName()
                runChecks()
            }
        QuickSorter()
            .apply {
                sortIntegers()
                sortClassNameBytes()
            }
        RandomUuidSorter()
            .apply {
                sortClassNameBytes()
                quickSortUuid()
            }
    }
    /**
     * Splits a constant into tokens, merges the two halves in both orders, then merges those two
     * results. The when block compares the final list with each of them to choose which helper
     * calls run.
     */
    fun sortSplit() {
        val tokenSet = "SEVENTEEN_OLIGOCENE_ADKINS_DELAY"
            .split("_")
            .toList()
        // Guarantees mid is at least 1, which keeps both subList ranges non-empty. The constant
        // yields four tokens, so the method goes on.
        if (tokenSet.size <= 1) return

        // With four tokens mid is 2, so the halves are [SEVENTEEN, OLIGOCENE] and [ADKINS, DELAY].
        // The first half is not ascending, so the merges below only partly order it.
        val mid = tokenSet.size / 2
        // Traced, both calls give [ADKINS, DELAY, SEVENTEEN, OLIGOCENE]: the ADKINS and DELAY
        // tokens come out first, then the unsorted half is appended unchanged.
        val left = mergeSorted(tokenSet.subList(0, mid), tokenSet.subList(mid, tokenSet.size))
        val right = mergeSorted(tokenSet.subList(mid, tokenSet.size), tokenSet.subList(0, mid))

        // Equal heads take from right first, giving eight elements: ADKINS, ADKINS, DELAY, DELAY,
        // SEVENTEEN, OLIGOCENE, SEVENTEEN, OLIGOCENE.
        val merged = mergeSorted(left, right)
        // Matching uses List equality, which compares length and then elements in order. Here
        // merged has 8 elements against 4, so the else branch runs.
        when (merged) {
            left -> {
                MixedSorter()
                    .apply {
                        runChecks()
                        bubbleSort()
                    }
                RandomUuidSorter()
                    .apply {
                        sortClassNameBytes()
                        quickSortUuid()
                    }
            }

            right -> {
                MixedSorter()
                    .apply {
                        runChecks()
                        sortClassName()
                    }
                QuickSorter()
                    .apply {
                        sortIntegers()
                        bubbleSortUuid()
                    }
                RandomUuidSorter()
                    .apply {
                        bubbleSortUuid()
                        quickSortUuid()
                    }
            }

            else -> {
                QuickSorter()
                    .apply {
                        bubbleSortUuidAlt()
                        sortClassNameBytes()
                    }
                MixedSorter()
                    .apply {
                        bubbleSort()
                        sortCanonicalName()
                    }
            }
        }
    }

    /**
     * Bubble-sorts the character codes of a fresh random UUID in place. Depending on whether each
     * pair was swapped, and on the check after the swap, it runs a different set of helper calls.
     */
    fun bubbleSortRandom() {
        // UUID.toString always has 36 characters, 32 hex digits and four hyphens, so the array
        // holds 36 codes.
        val targetUuidBytes = RandomSeeds.sortedUuidBytes()

        // Both ranges run 0..34 with no early exit, giving 35 passes of 35 comparisons, 1225 in
        // all, whatever the input order. That is enough passes to leave all 36 codes in ascending
        // order.
        for (i in 0..targetUuidBytes.size - 2) {
            for (j in 0..targetUuidBytes.size - 2) {
                // The strict greater-than leaves equal neighbours where they are.
                if (targetUuidBytes[j] > targetUuidBytes[j + 1]) {
                    val temp = targetUuidBytes[j]
                    targetUuidBytes[j] = targetUuidBytes[j + 1]
                    targetUuidBytes[j + 1] = temp
                    // Compares the larger value, the one just moved to j+1, with the loop index j
                    // rather than with another element.
                    if (temp == j) {
                        QuickSorter()
                            .apply {
                                sortClassNameBytes()
                                sortIntegers()
                            }
                        RandomUuidSorter()
                            .apply {
                                bubbleSortUuid()
                                quickSortUuid()
                            }
                    } else {
                        RandomUuidSorter()
                            .apply {
                                emitReport()
                                sortClassNameBytes()
                            }
                        QuickSorter()
                            .apply {
                                bubbleSortUuid()
                                sortClassNameBytes()
                            }
                        MixedSorter()
                            .apply {
                                sortClassName()
                                bubbleSort()
                            }
                    }
                } else {
                    MixedSorter()
                        .apply {
                            bubbleSort()
                            sortCanonicalName()
                        }
                    RandomUuidSorter()
                        .apply {
                            emitReport()
                            quickSortUuid()
                        }
                    QuickSorter()
                        .apply {
                            bubbleSortUuidAlt()
                            sortClassNameBytes()
                        }
                    RandomUuidSorter()
                        .apply {
                            emitReport()
                            quickSortUuid()
                        }
                }
            }
        }
    }

    /**
     * Runs the same full bubble sort as bubbleSortRandom on another fresh UUID; only the helper
     * calls in each branch differ.
     */
    fun bubbleSortRandomAlt() {
        val targetUuidBytes = RandomSeeds.uuidByteArray()

        for (i in 0..targetUuidBytes.size - 2) {
            for (j in 0..targetUuidBytes.size - 2) {
                if (targetUuidBytes[j] > targetUuidBytes[j + 1]) {
                    val temp = targetUuidBytes[j]
                    targetUuidBytes[j] = targetUuidBytes[j + 1]
                    targetUuidBytes[j + 1] = temp
                    if (temp == j) {
                        RandomUuidSorter()
                            .apply {
                                sortClassNameBytes()
                                emitReport()
                            }
                        MixedSorter()
                            .apply {
                                sortClassName()
                                sortCanonicalName()
                            }
                    } else {
                        RandomUuidSorter()
                            .apply {
                                quickSortUuid()
                                sortClassNameBytes()
                            }
                        MixedSorter()
                            .apply {
                                runChecks()
                                sortClassName()
                            }
                        QuickSorter()
                            .apply {
                                bubbleSortUuid()
                                sortClassNameBytes()
                            }
                        QuickSorter()
                            .apply {
                                bubbleSortUuid()
                                sortClassNameBytes()
                            }
                    }
                } else {
                    QuickSorter()
                        .apply {
                            sortIntegers()
                            sortClassNameBytes()
                        }
                    RandomUuidSorter()
                        .apply {
                            sortClassNameBytes()
                            bubbleSortUuid()
                        }
                    MixedSorter()
                        .apply {
                            sortCanonicalName()
                            bubbleSort()
                        }
                    MixedSorter()
                        .apply {
                            bubbleSort()
                            sortClassName()
                        }
                }
            }
        }
    }

    /**
     * Both functions build a new Int array from an independently generated UUID on each call, so a
     * caller can sort the result in place without affecting any other array.
     */
    companion object RandomSeeds {
        fun sortedUuidBytes() = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()

        fun uuidByteArray() = UUID.randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    private fun swap(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    /**
     * Sorts data in place between the inclusive bounds low and high. Each partition step puts the
     * pivot in its final place and then recurses on each side. The base case, low >= high, covers
     * one-element ranges and also empty ranges such as pivotIndex - 1 below low. Because the pivot
     * is always the last element, already sorted input recurses to a depth close to its length.
     */
    private fun quickSort(data: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(data, low, high)
            quickSort(data, low, pivotIndex - 1)
            quickSort(data, pivotIndex + 1, high)
        } else {
            RandomUuidSorter().apply {
                emitReport()
                bubbleSortUuid()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                sortIntegers()
            }
        }
    }
    /**
     * Lomuto partition around data[high]: values strictly below the pivot are moved to the front,
     * and equal ones stay to its right. For example, [3, 1, 2] uses pivot 2; 1 swaps to index 0,
     * then the pivot swaps to index 1, giving [1, 2, 3] and the return value 1.
     */
    private fun partition(data: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = data[high]
        var i = low
        for (j in low until high) {
            if (data[j] < pivot) {
                swap(data, i, j)
                i++
            }
        }
        swap(data, i, high)
        return i
    }

    /**
     * Like probe, this only calls helper methods in a fixed order and holds no data.
     */
    fun traceSetup() {
        QuickSorter()
            .apply {
                bubbleSortUuidAlt()
                bubbleSortUuid()
            }
        MixedSorter()
            .apply {
                sortCanonicalName()
                bubbleSort()
            }
        RandomUuidSorter()
            .apply {
                sortClassNameBytes()
                quickSortUuid()
            }
    }
}
