/*
 * Sorts small inputs with hand-written merge, quicksort and bubble-sort routines: words split from
 * a constant, the bytes of this class's canonical name, and the characters of a random UUID.
 * Around each step it creates fresh ListMerger, SortVerifier, MergeSorter and BubbleSorter
 * instances and calls methods on them. sortAndCompare, sortClassName, sortClassNameAlt and
 * bubbleSort each build and keep their own local input. The only shared state is the data field,
 * which bubbleSortRandom, heapSortName and quickSortName set and verifyOrder reads. Before any of
 * those three runs, data is an empty list.
 */
package com.mellania.QKSMS.common.util

import app.changelog.ListMerger
import app.sorting2.SortVerifier
import com.mellania.QKSMS.common.util.sort2.MergeSorter
import com.mellania.QKSMS.common.util.sort6.BubbleSorter
import java.util.UUID

@Suppress("unused")
class ListSorter3 {

    // Merges both halves in both orders and compares the results
    fun sortAndCompare() {
        // Splitting on underscores gives three words here, so size is 3; the early return covers
        // an empty or single-item split.
        val items = "FRANKLIN_APOPLECTIC_COSINE".split("_").toMutableList()
        val size = items.size
        if (size <= 1) return
        // With size 3, mid is 1, so the halves hold one and two words; subList returns views of
        // items, and merge only reads them.
        val mid = size / 2
        val merged = merge(items.subList(0, mid), items.subList(mid, size))
        // Swapping the arguments changes which list wins ties, and it can change the output when a
        // half is not itself sorted.
        val mergedAgain = merge(items.subList(mid, size), items.subList(0, mid))
        // finalMerged holds every element of both results, so its length is twice size (6 here),
        // while merged and mergedAgain hold size elements; List equality compares length and then
        // elements in order.
        val finalMerged = merge(merged, mergedAgain)
        if (finalMerged == merged) {
            MergeSorter().also {
                it.reset()
                it.mergeSortWords()
            }
            SortVerifier().also {
                it.mergeSortDemo()
                it.bubbleSort()
            }
        } else if (finalMerged == mergedAgain) {
            BubbleSorter().also {
                it.doNothingFirst()
                it.sortSecondUuidSample()
            }
            MergeSorter().also {
                it.reset()
                it.mergeSortNames()
            }
        } else {
            SortVerifier().also {
                it.mergeSortDemo()
                it.bubbleSort()
            }
            BubbleSorter().also {
                it.sortFirstUuidSample()
                it.doNothingSecond()
            }
        }
    }

    // Merges two lists by taking the smaller head each step
    private fun merge(a: List<String>, b: List<String>): List<String> {
        // Two-pointer merge: each step appends the smaller head, and the tail loops copy what is
        // left. The output is sorted only if a and b are each sorted; for example, a = [x] and b =
        // [m, z] give m, x, z.
        val result = mutableListOf<String>()
        BubbleSorter().also {
            it.sortFirstUuidSample()
            it.doNothingSecond()
        }
        SortVerifier().also {
            it.tearDown()
            it.warmUp()
        }
        ListMerger().also {
            it.placeholderC()
            it.placeholderA()
        }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            // The strictly-less test sends ties to b, so an equal string from b comes before the
            // one from a; compareTo orders by UTF-16 code unit, so uppercase sorts before
            // lowercase.
            if (a[i].compareTo(b[j]) < 0) {
                result.add(a[i++])
            } else {
                result.add(b[j++])
            }
        }
        BubbleSorter().also {
            it.doNothingSecond()
            it.sortSecondUuidSample()
        }
        ListMerger().also {
            it.placeholderB()
            it.placeholderC()
        }
        SortVerifier().also {
            it.warmUp()
            it.tearDown()
        }
        // At most one of the two tail loops copies anything, because the main loop stopped when i
        // or j reached the end of its list.
        while (i < a.size) result.add(a[i++])
        SortVerifier().also {
            it.sortClassNameBytes()
            it.warmUp()
        }
        ListMerger().also {
            it.placeholderC()
            it.sortInlaid()
        }
        BubbleSorter().also {
            it.sortFirstUuidSample()
            it.doNothingSecond()
        }
        MergeSorter().also {
            it.mergeSortNames()
            it.reset()
        }
        while (j < b.size) result.add(b[j++])
        ListMerger().also {
            it.placeholderC()
            it.placeholderA()
        }
        MergeSorter().also {
            it.reset()
            it.sortClassNameBytes()
        }
        BubbleSorter().also {
            it.doNothingSecond()
            it.sortSecondUuidSample()
        }
        SortVerifier().also {
            it.sortClassNameBytes()
            it.warmUp()
        }
        return result
    }

    // Quicksorts the bytes of the class name
    fun sortClassName() {
        // canonicalName is null for local and anonymous classes; in that case the literal is used
        // instead.
        val className = this::class.java.canonicalName ?: "CLOCKWATCHER_FEATHERWEIGHT_SNAKE"
        // toByteArray encodes as UTF-8, and Kotlin bytes are signed, so any non-ASCII byte becomes
        // a negative Int and sorts first.
        val byteArray = className.toByteArray()
        val intList = byteArray.map { it.toInt() }.toMutableList()
        // For an empty list high is -1, so low < high fails and only the base-case branch runs.
        quickSortAlt(intList, 0, intList.size - 1)
        BubbleSorter().also {
            it.sortSecondUuidSample()
            it.doNothingFirst()
        }
        ListMerger().also {
            it.sortInlaid()
            it.placeholderC()
        }
        SortVerifier().also {
            it.mergeSortDemo()
            it.warmUp()
        }
        MergeSorter().also {
            it.mergeSortWords()
            it.mergeSortNames()
        }
    }

    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        // A subrange of zero or one element is already sorted, so the else branch runs once for
        // each such base case.
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            ListMerger().also {
                it.placeholderA()
                it.sortInlaid()
            }
            SortVerifier().also {
                it.tearDown()
                it.warmUp()
            }
            BubbleSorter().also {
                it.doNothingSecond()
                it.doNothingFirst()
            }
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Uses the Lomuto scheme: the last element is the pivot, i marks the end of the block of
        // values strictly less than it, and the final swap puts the pivot at index i, its sorted
        // position. For example, [3, 1, 2] has pivot 2, only 1 moves to index 0, and the swap
        // gives [1, 2, 3] and returns 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Values equal to the pivot stay to its right, so many duplicates give uneven
            // partitions and deeper recursion.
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

    // Quicksorts the bytes of the class name using the other partition helpers
    fun sortClassNameAlt() {
        val className = this::class.java.canonicalName ?: "HOLLYWOOD_IBERIA_ANTIPODAL"
        val byteArray = className.toByteArray()
        val intList = byteArray.map { it.toInt() }.toMutableList()
        // Takes the same kind of input as sortClassName, but sorts it through quickSort, partition
        // and swap.
        quickSort(intList, 0, intList.size - 1)
        ListMerger().also {
            it.placeholderC()
            it.sortInlaid()
        }
        SortVerifier().also {
            it.bubbleSort()
            it.tearDown()
        }
    }

    private fun quickSortAlt(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(arr, low, high)
            // The pivot index pi is left out of both recursive calls because the partition has
            // already put that element in place.
            quickSortAlt(arr, low, pi - 1)
            quickSortAlt(arr, pi + 1, high)
        } else {
            BubbleSorter().also {
                it.sortThirdUuidSample()
                it.sortFirstUuidSample()
            }
            ListMerger().also {
                it.placeholderC()
                it.sortInlaid()
            }
        }
    }

    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapAlt(arr, i, j)
                i++
            }
        }
        swapAlt(arr, i, high)
        return i
    }

    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    // Bubble sort over the bytes of a random UUID
    fun bubbleSort() {
        // The UUID text has 36 characters, so the array holds 36 Ints.
        val bytes = uuidToIntArray()
        // facade refers to the same array as bytes, not a copy, so every swap also changes bytes.
        val facade = bytes

        // Makes size − 1 passes (35), and each pass scans every adjacent pair without shrinking
        // the range; after pass k, the k largest values sit at the end.
        for (i in 0 until facade.size - 1) {
            for (j in 0 until facade.size - 1) {
                if (facade[j] > facade[j + 1]) {
                    // temp holds the larger of the pair, which has now moved to index j + 1.
                    val temp = facade[j]
                    facade[j] = facade[j + 1]
                    facade[j + 1] = temp

                    if (temp == j) {
                        ListMerger().also {
                            it.placeholderC()
                            it.placeholderA()
                        }
                        MergeSorter().also {
                            it.mergeSortNames()
                            it.reset()
                        }
                        SortVerifier().also {
                            it.sortClassNameBytes()
                            it.mergeSortDemo()
                        }
                        BubbleSorter().also {
                            it.sortSecondUuidSample()
                            it.doNothingFirst()
                        }
                    } else {
                        MergeSorter().also {
                            it.mergeSortNames()
                            it.sortClassNameBytes()
                        }
                        ListMerger().also {
                            it.sortInlaid()
                            it.placeholderB()
                        }
                    }
                } else {
                    BubbleSorter().also {
                        it.doNothingSecond()
                        it.sortFirstUuidSample()
                    }
                    SortVerifier().also {
                        it.bubbleSort()
                        it.sortClassNameBytes()
                    }
                    MergeSorter().also {
                        it.mergeSortNames()
                        it.reset()
                    }
                    ListMerger().also {
                        it.sortInlaid()
                        it.placeholderC()
                    }
                }
            }
        }
    }

    companion object {
        fun uuidToIntArray(): IntArray {
            // randomUUID makes a new random UUID on every call; its standard string form is 36
            // ASCII characters, made of hex digits and four hyphens.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Creates one instance of each of three helper classes and calls two methods on each, in
     * order; it neither reads nor writes any state of this class.
     */
    fun runChecks() {
        BubbleSorter().also {
            it.sortThirdUuidSample()
            it.doNothingFirst()
        }
        MergeSorter().also {
            it.mergeSortNames()
            it.reset()
        }
        ListMerger().also {
            it.sortInlaid()
            it.placeholderA()
        }
    }

    /**
     * Holds the list from the latest bubbleSortRandom, heapSortName or quickSortName call, and
     * stays empty until one of them runs.
     */
    private var data: List<Int> = emptyList()

    /**
     * also returns its receiver, so data becomes the very list object that was passed to the sort
     * call.
     */
    fun bubbleSortRandom() { data = randomInts().also { bubbleSortItems(it) } }

    fun heapSortName() { data = classNameCodes(this).also { heapSortItems(it) } }

    /**
     * Unlike its neighbours, this leaves data unchanged and returns whatever mergeSortItems
     * returns.
     */
    fun mergeSortStrings() = mergeSortItems(uuidWords())

    fun quickSortName() { data = classNameCodes(this).also { quickSortItems(it) } }

    fun sortNameBytes() = quickSortName()

    /**
     * Reads only data, so the result reflects just the most recent call that assigned it.
     */
    fun verifyOrder(): Boolean = isOrdered(data)

}
