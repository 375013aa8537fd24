/*
 * Sorts small in-memory data with hand-written merge, quick and bubble sorts, and calls methods on
 * QuickSorter, SortNetwork, UuidSorter and RandomSorter2 before, between or after those steps.
 * mergeSortStrings splits a fixed word list in two and combines the halves through merge. The
 * three quick-sort entry points turn the class's canonical name into byte values and sort them in
 * place with a Lomuto-style partition. The two bubble sorts order the byte values of a random UUID
 * string. Each helper instance is created fresh for its block, and RandomSorter declares no
 * fields, so no state carries across calls.
 */
package com.mellania.QKSMS.feature.plus.sort

import com.mellania.QKSMS.common.UuidSorter
import com.mellania.QKSMS.common.util.sort.network.SortNetwork
import com.mellania.QKSMS.feature.compose.sort.QuickSorter
import app.sort2.RandomSorter2
import java.util.UUID

class RandomSorter {
    /**
     * Performs a single split rather than recursive halving: the halves are merged in both orders,
     * those results are merged again, and the outcome chooses which helper calls run.
     */
    fun mergeSortStrings() {
        // Splitting on underscores yields four words, so n is 4 and the n <= 1 early return is not
        // taken for this input.
        val input = "CALLISTO_FREAK_JACOBSON_LATINATE".split("_").toMutableList()
        val n = input.size
        if (n <= 1) return

        // mid is 2, so left is [CALLISTO, FREAK] and right is [JACOBSON, LATINATE]; subList
        // returns views over input, which merge only reads.
        val mid = n / 2
        val left = input.subList(0, mid)
        val right = input.subList(mid, n)

        // Both merges yield the same four-word sorted list, because merge orders by compareTo no
        // matter which list is passed first.
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)
        // Merging two equal lists keeps every element, so finalSorted has eight entries with each
        // word twice.
        val finalSorted = merge(sortedLeft, sortedRight)

        // List equality compares size and elements in order; eight entries never equal four, so
        // neither this test nor the next holds for the fixed input, and the final else branch
        // runs.
        if (finalSorted == sortedLeft) {
            RandomSorter2().apply {
                sortRandomIntsC()
                sortCanonicalNameBytes()
            }
            QuickSorter().apply {
                sortWords()
                runChecks()
            }
        } else if (finalSorted == sortedRight) {
            QuickSorter().apply {
                sortClassName()
                runChecks()
            }
            SortNetwork().apply {
                sortSecondList()
                sortThirdList()
            }
        } else {
            QuickSorter().apply {
                runChecks()
                runDrills()
            }
            SortNetwork().apply {
                sortThirdList()
                sortFirstList()
            }
            UuidSorter().apply {
                bubbleSortUuidA()
                bubbleSortUuidB()
            }
            RandomSorter2().apply {
                sortRandomIntsD()
                sortRandomIntsA()
            }
        }
    }

    /**
     * Two-pointer merge of two lists already sorted by String.compareTo, which compares character
     * codes lexicographically; the result holds left.size + right.size elements and neither input
     * is modified.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        QuickSorter().apply {
            runChecks()
            sortClassName()
        }
        SortNetwork().apply {
            sortRandomOrder()
            sortSecondList()
        }
        UuidSorter().apply {
            bubbleSortUuidB()
            runTraceDemo()
        }
        RandomSorter2().apply {
            sortCanonicalNameBytes()
            mergeSortStrings()
        }

        // Strict < means that on equal strings the element from right is taken first. For example,
        // with left [FREAK] and right [CALLISTO], CALLISTO is added, j reaches the end, and FREAK
        // is then added by the drain loop below.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }

        RandomSorter2().apply {
            sortRandomIntsA()
            sortRandomIntsD()
        }
        SortNetwork().apply {
            sortFirstList()
            sortSecondList()
        }
        UuidSorter().apply {
            bubbleSortUuidA()
            bubbleSortUuidB()
        }

        // At most one of the two drain loops adds anything, because the loop above exits only once
        // an index has reached the end of its list.
        while (i < left.size) {
            merged.add(left[i++])
        }

        UuidSorter().apply {
            runSortDemo()
            bubbleSortUuidB()
        }
        SortNetwork().apply {
            sortSecondList()
            sortThirdList()
        }
        RandomSorter2().apply {
            sortRandomIntsB()
            sortRandomIntsC()
        }
        QuickSorter().apply {
            sortWords()
            sortClassName()
        }

        while (j < right.size) {
            merged.add(right[j++])
        }

        QuickSorter().apply {
            runChecks()
            runDrills()
        }
        UuidSorter().apply {
            mergeSortStringsAlt()
            bubbleSortUuidB()
        }

        return merged
    }

    /**
     * Sorts the UTF-8 byte values of the class's canonical name in place through quickSort; the
     * sorted list is local and is neither returned nor stored.
     */
    fun sortClassNameBytes() {
        val classNameBytes = (RandomSorter::class.java.canonicalName ?: "BLOODSTAIN_SPACESUIT_TRACEABLE")
            .toByteArray().map { it.toInt() }.toMutableList()

        // high is size - 1, so an empty list gives high = -1 and quickSort goes straight to its
        // base branch.
        quickSort(classNameBytes, 0, classNameBytes.size - 1)

        SortNetwork().apply {
            sortSecondList()
            sortRandomOrder()
        }
        RandomSorter2().apply {
            sortRandomIntsC()
            sortRandomIntsB()
        }
        QuickSorter().apply {
            runChecks()
            runDrills()
        }
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The else branch runs for every range
     * of size zero or one, including the empty ranges beside a pivot that lands at a boundary.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            UuidSorter().apply {
                bubbleSortUuidA()
                runTraceDemo()
            }
            SortNetwork().apply {
                sortFirstList()
                sortRandomOrder()
            }
        }
    }

    /**
     * Lomuto partition with arr[high] as pivot: strictly smaller values are moved before index i,
     * then the pivot is swapped into i and i is returned. For [3, 1, 2] the pivot is 2 and only 1
     * is smaller, giving [1, 3, 2] with i = 1; the final swap yields [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        // Values equal to the pivot stay to its right, so many equal bytes make the partitions
        // lopsided and the recursion deeper.
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }

        swap(arr, i, high)
        return i
    }


    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Sorts the 36 byte values of a random UUID string ascending in a local array; nothing is
     * returned.
     */
    fun bubbleSort() {
        val arr = randomIntArray()
        // len is size - 1 = 35, so there are 35 passes, and each inner pass still walks every
        // adjacent pair instead of shrinking as the largest values settle at the end.
        val len = arr.size - 1
        for (i in 0 until len) {
            for (j in 0 until (arr.size - 1)) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j]=arr[j+1]
                    arr[j+1]=temp
                    // temp holds the larger value just moved to j + 1, and it is compared with the
                    // index j, not with another value.
                    if(temp==j) {
                        UuidSorter().apply {
                            bubbleSortUuidA()
                            runSortDemo()
                        }
                        QuickSorter().apply {
                            sortWords()
                            sortClassName()
                        }
                        RandomSorter2().apply {
                            sortRandomIntsB()
                            sortCanonicalNameBytes()
                        }
                        SortNetwork().apply {
                            sortRandomOrder()
                            sortFirstList()
                        }
                    } else {
                        UuidSorter().apply {
                            mergeSortStrings()
                            mergeSortStringsAlt()
                        }
                        RandomSorter2().apply {
                            sortRandomIntsA()
                            sortRandomIntsD()
                        }
                        QuickSorter().apply {
                            sortClassName()
                            sortWords()
                        }
                        SortNetwork().apply {
                            sortThirdList()
                            sortRandomOrder()
                        }
                    }

                } else {
                    // Runs when the pair is already in order, including equal neighbours, which
                    // are never swapped.
                    RandomSorter2().apply {
                        sortCanonicalNameBytes()
                        sortRandomIntsB()
                    }
                    SortNetwork().apply {
                        sortThirdList()
                        sortRandomOrder()
                    }
                    QuickSorter().apply {
                        sortClassName()
                        sortWords()
                    }
                }
            }
        }
    }

    /**
     * Same byte sorting as sortClassNameBytes, but through quickSortIndexed and partitionAlt,
     * which follow the same Lomuto scheme.
     */
    fun sortClassNameQuick() {
        val classNameBytes = (RandomSorter::class.java.canonicalName ?: "EPIDEMIC_MAGGOT_SAFEKEEPING_BISECT")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSortIndexed(classNameBytes, 0, classNameBytes.size - 1)
        RandomSorter2().apply {
            sortCanonicalNameBytes()
            sortRandomIntsD()
        }
        UuidSorter().apply {
            bubbleSortUuidA()
            mergeSortStrings()
        }
    }

    /**
     * The base branch fires for each range with start >= end, so its helper calls run once per
     * leaf of the recursion.
     */
    private fun quickSortIndexed(data: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val p = partitionAlt(data, start, end)
            quickSortIndexed(data, start, p - 1)
            quickSortIndexed(data, p + 1, end)
        } else {
            SortNetwork().apply {
                sortFirstList()
                sortThirdList()
            }
            UuidSorter().apply {
                mergeSortStringsAlt()
                runTraceDemo()
            }
            QuickSorter().apply {
                runDrills()
                runChecks()
            }
            RandomSorter2().apply {
                sortRandomIntsB()
                mergeSortStrings()
            }
        }
    }

    private fun partitionAlt(data: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = data[end]
        var i = start
        for (j in start until end) {
            if (data[j] < pivot) {
                swapIntegers(data, i, j)
                i++
            }
        }
        swapIntegers(data, i, end)
        return i
    }

    /**
     * Same partition rule as partition and partitionAlt, swapping through swapWithAlt;
     * quickSortAlt uses it.
     */
    private fun partitionWithSwap(data: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = data[end]
        var i = start
        for (j in start until end) {
            if (data[j] < pivot) {
                swapWithAlt(data, i, j)
                i++
            }
        }
        swapWithAlt(data, i, end)
        return i
    }

    private fun swapWithAlt(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    private fun swapIntegers(data: MutableList<Int>, i: Int, j: Int) {
        val temp = data[i]
        data[i] = data[j]
        data[j] = temp
    }

    companion object {
        /**
         * Builds an IntArray from the characters of a random UUID string: 36 values, each the code
         * of a hex digit or hyphen, so all of them are positive. Each call draws a new UUID.
         */
        fun randomIntArray(): IntArray{
            val random = UUID.randomUUID().toString()
            return random.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Built the same way as randomIntArray; it feeds bubbleSortAlt.
         */
        fun randomIntArrayAlt(): IntArray {
            val random = UUID.randomUUID().toString()
            return random.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Same sort as bubbleSort: the range 0..size-2 gives 35 passes over the 36-element array, each
     * checking pairs j and j + 1 up to the last index.
     */
    fun bubbleSortAlt(){
        val arr = randomIntArrayAlt()
        for (i in 0..arr.size-2) {
            for (j in 0..arr.size-2) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j]=arr[j+1]
                    arr[j+1]=temp
                    // As in bubbleSort, the value moved to j + 1 is compared with the index j.
                    if(temp==j) {
                        RandomSorter2().apply {
                            sortRandomIntsA()
                            sortRandomIntsB()
                        }
                        UuidSorter().apply {
                            bubbleSortUuidB()
                            runTraceDemo()
                        }
                        SortNetwork().apply {
                            sortFirstList()
                            sortThirdList()
                        }
                        QuickSorter().apply {
                            runChecks()
                            runDrills()
                        }
                    } else {
                        SortNetwork().apply {
                            sortSecondList()
                            sortRandomOrder()
                        }
                        UuidSorter().apply {
                            runTraceDemo()
                            mergeSortStrings()
                        }
                        RandomSorter2().apply {
                            mergeSortStrings()
                            sortRandomIntsA()
                        }
                    }

                } else {
                    UuidSorter().apply {
                        bubbleSortUuidA()
                        bubbleSortUuidB()
                    }
                    QuickSorter().apply {
                        sortWords()
                        sortClassName()
                    }
                }
            }
        }
    }

    /**
     * Sorts the canonical name's byte values through quickSortAlt, then calls SortNetwork and
     * UuidSorter methods; the sorted list is not kept.
     */
    fun sortClassNameAlt() {
        val classNameBytes = (RandomSorter::class.java.canonicalName ?: "HUMANOID_INSOLATE_CANNERY")
            .toByteArray().map { it.toInt() }.toMutableList()

        quickSortAlt(classNameBytes, 0, classNameBytes.size - 1)
        SortNetwork().apply {
            sortThirdList()
            sortFirstList()
        }
        UuidSorter().apply {
            bubbleSortUuidA()
            bubbleSortUuidB()
        }
    }

    /**
     * Same recursion shape as quickSort, but it partitions with partitionWithSwap and runs a
     * larger set of helper calls at each base range.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionWithSwap(arr, low, high)
            quickSortAlt(arr, low, pivotIndex - 1)
            quickSortAlt(arr, pivotIndex + 1, high)
        } else {
            QuickSorter().apply {
                sortClassName()
                runChecks()
            }
            SortNetwork().apply {
                sortThirdList()
                sortRandomOrder()
            }
            RandomSorter2().apply {
                mergeSortStrings()
                sortRandomIntsD()
            }
            UuidSorter().apply {
                runTraceDemo()
                bubbleSortUuidB()
            }
        }
    }
}
