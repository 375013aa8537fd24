/*
 * Integer and string sorts whose loops and recursion are laced with calls to the imported sorter
 * helper objects. The public methods above the companion take no arguments and return nothing, and
 * each builds its own input: the class name's bytes, a fixed word list, or a random UUID's
 * characters. The quick sorts make helper calls at each base case, merge makes them between its
 * loops, and the bubble sorts make them on every comparison. The no-argument methods at the end
 * share samples, filling it from uuidCodes while it is empty.
 */
package com.mellania.QKSMS.feature.blocking.sorting6

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sorting9.UuidSorter
import app.sorting9.WordSorter
import com.mellania.QKSMS.common.util.ListSorter2
import com.mellania.QKSMS.feature.settings.sorting3.Colors as RandomSorter
import com.mellania.QKSMS.feature.settings.sorting3.SortDemo
import java.util.UUID

class SortRunner {

    private fun swap(items: MutableList<Int>, i: Int, j: Int) {
        val t = items[i]
        items[i] = items[j]
        items[j] = t
    }

    /**
     * Lomuto partition: the last element is the pivot, smaller values are swapped to the front and
     * the pivot goes right after them, while equal values stay on its right. For [3, 1, 2] the
     * pivot 2 moves 1 forward, which gives [1, 2, 3] and returns 1.
     */
    private fun partition(items: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) {
                swap(items, i, j)
                i++
            }
        }
        swap(items, i, high)
        return i
    }

    /**
     * Any range of one or no elements takes the else branch, including the empty range left when
     * the pivot lands at an edge. So the helper calls run once per leaf of the recursion; [3, 1,
     * 2] reaches it twice.
     */
    private fun quickSort(items: MutableList<Int>, low: Int = 0, high: Int = items.size - 1) {
        if (low < high) {
            val p = partition(items, low, high)
            quickSort(items, low, p - 1)
            quickSort(items, p + 1, high)
        } else {

            ListSorter2().run {
                sortAndMerge()
                sortClassNameBytes()
            }

            UuidSorter().run {
                sortClassNameBytes()
                sortClassNameBytesWindow()
            }

            RandomSorter().run {
                bubbleSortUuid()
                sortClassName()
            }
        }
    }

    fun quickSortClassName() {
        // The elvis fallback applies only when canonicalName is null, which happens for local and
        // anonymous classes but not this top-level one. The name's bytes become a list that is
        // sorted in place and then dropped.
        val data = (SortRunner::class.java.canonicalName ?: "JESSICA_GLIDE_DROOL").toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSort(data)

        UuidSorter().run {
            sortClassNameBytes()
            runDemo()
        }

        SortDemo().run {
            runMergeSortVariant()
            exerciseHelpers()
        }

        WordSorter().run {
            runTrace()
            sortWords()
        }

        RandomSorter().run {
            sortClassName()
            runStepSequence()
        }
    }


    private fun swapItems(items: MutableList<Int>, i: Int, j: Int) {
        val t = items[i]
        items[i] = items[j]
        items[j] = t
    }

    /**
     * The same partition scheme as partition above, swapping through swapItems.
     */
    private fun partitionItems(items: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = items[high]
        var i = low
        for (j in low until high) {
            if (items[j] < pivot) {
                swapItems(items, i, j)
                i++
            }
        }
        swapItems(items, i, high)
        return i
    }

    /**
     * The no-argument quickSort() below also resolves here. A member with an implicit receiver
     * wins over the imported top-level quickSortItems, so samples is sorted by partitionItems and
     * its leaves run the RandomSorter and SortDemo blocks.
     */
    private fun quickSortItems(items: MutableList<Int>, low: Int = 0, high: Int = items.size - 1) {
        if (low < high) {
            val p = partitionItems(items, low, high)
            quickSortItems(items, low, p - 1)
            quickSortItems(items, p + 1, high)
        } else {

            RandomSorter().run {
                bubbleSortUuid()
                sortClassName()
            }

            SortDemo().run {
                runMergeSort()
                sortClassName()
            }
        }
    }

    fun quickSortClassNameAlt() {
        val data = (SortRunner::class.java.canonicalName ?: "RUTLEDGE_HALEY_DIMETHYL").toByteArray()
            .map { it.toInt() }
            .toMutableList()
        quickSortItems(data)

        ListSorter2().run {
            sortClassNameBytes()
            bubbleSort()
        }

        WordSorter().run {
            sortRandomBytesAgain()
            sortWords()
        }
    }

    /**
     * Walks a and b with indices i and j and takes the smaller head each time, or b's head on a
     * tie. The output is in order only when both inputs already are. The helper blocks between the
     * loops make no use of i, j or result.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val result: MutableList<String> = mutableListOf()

        var i = 0
        var j = 0

        SortDemo().run {
            sortClassName()
            bubbleSort()
        }

        UuidSorter().run {
            sortClassNameBytesWindow()
            bubbleSort()
        }

        ListSorter2().run {
            sortClassNameBytes()
            hashClassNameBytes()
        }

        RandomSorter().run {
            runTraceA()
            sortClassName()
        }

        // This loop stops at the first exhausted list, and at most one tail loop below still has
        // elements to copy, so result always holds a.size + b.size words.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                result.add(a[i++])
            } else {
                result.add(b[j++])
            }
        }

        ListSorter2().run {
            hashClassNameBytes()
            sortClassNameBytes()
        }

        WordSorter().run {
            sortRandomBytesAgain()
            runTrace()
        }

        RandomSorter().run {
            bubbleSortUuid()
            sortClassName()
        }

        UuidSorter().run {
            runDemo()
            mergeSort()
        }

        while (i < a.size) {
            result.add(a[i++])
        }

        RandomSorter().run {
            runStepSequence()
            bubbleSortUuid()
        }

        UuidSorter().run {
            mergeSort()
            sortClassNameBytes()
        }

        WordSorter().run {
            sortWords()
            sortRandomBytes()
        }

        SortDemo().run {
            sortClassName()
            bubbleSort()
        }

        while (j < b.size) {
            result.add(b[j++])
        }

        UuidSorter().run {
            sortClassNameBytes()
            runDemo()
        }

        RandomSorter().run {
            runTraceA()
            runStepSequence()
        }

        ListSorter2().run {
            sortClassNameBytes()
            reset()
        }

        return result
    }

    fun mergeSortStrings() {
        // Splitting on underscores gives four words, so n is 4 and the halves are the first two
        // and the last two.
        val data = "SPEC_SPARK_DEBRA_GRAMMAR".split("_")
        val n = data.size
        if (n <= 1) return

        // merge does not sort its inputs. [SPEC, SPARK] with [DEBRA, GRAMMAR] gives [DEBRA,
        // GRAMMAR, SPEC, SPARK], and the swapped call below gives the same list, because DEBRA and
        // GRAMMAR both compare below SPEC.
        val left = merge(data.subList(0, n / 2), data.subList(n / 2, n))
        val right = merge(data.subList(n / 2, n), data.subList(0, n / 2))

        val result = merge(left, right)

        // when compares with list equality, which needs equal sizes. The eight-word result of
        // merging two four-word lists therefore matches neither, and the else branch runs.
        when (result) {
            left -> {

                RandomSorter().run {
                    runTraceA()
                    bubbleSortUuid()
                }

                ListSorter2().run {
                    hashClassNameBytes()
                    sortAndMerge()
                }

                WordSorter().run {
                    sortRandomBytes()
                    sortRandomBytesAgain()
                }

                UuidSorter().run {
                    bubbleSort()
                    runDemo()
                }
            }

            right -> {

                WordSorter().run {
                    sortRandomBytesAgain()
                    runTrace()
                }

                SortDemo().run {
                    runMergeSort()
                    bubbleSort()
                }

                ListSorter2().run {
                    hashClassNameBytes()
                    reset()
                }
            }
            else -> {

                ListSorter2().run {
                    sortClassNameBytes()
                    hashClassNameBytes()
                }

                WordSorter().run {
                    runTrace()
                    sortWords()
                }

                SortDemo().run {
                    runMergeSort()
                    bubbleSort()
                }
            }
        }
    }

    /**
     * A bubble sort with no early exit on a fresh 36-value array: 35 passes of 35 adjacent
     * comparisons each, 1225 in all. Every comparison is followed by one of the helper blocks, and
     * the array is discarded at the end.
     */
    fun bubbleSort() {
        val a = randomIntArray()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = t

                    // Compares the value just moved right with the index j. Character codes of a
                    // UUID run from 45 to 102 while j is at most 34, so with these arrays every
                    // swap takes the else branch.
                    if (t == j) {
                        WordSorter().run {
                            sortRandomBytesAgain()
                            runTrace()
                        }

                        SortDemo().run {
                            runMergeSortVariant()
                            sortClassName()
                        }
                    } else {
                        WordSorter().run {
                            runTrace()
                            sortRandomBytes()
                        }

                        ListSorter2().run {
                            sortClassNameBytes()
                            sortAndMerge()
                        }

                        UuidSorter().run {
                            bubbleSort()
                            sortClassNameBytes()
                        }

                        RandomSorter().run {
                            runTraceA()
                            runStepSequence()
                        }
                    }
                } else {

                    ListSorter2().run {
                        sortAndMerge()
                        bubbleSort()
                    }

                    RandomSorter().run {
                        runTraceA()
                        sortClassName()
                    }
                }
            }
        }
    }

    /**
     * The same loop shape and 1225 comparisons as bubbleSort, on randomIntArrayAlt data, with
     * different helper blocks per branch.
     */
    fun bubbleSortAlt() {
        val a = randomIntArrayAlt()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]
                    a[j] = a[j + 1]
                    a[j + 1] = t

                    if (t == j) {
                        SortDemo().run {
                            exerciseHelpers()
                            bubbleSort()
                        }

                        UuidSorter().run {
                            sortClassNameBytesWindow()
                            mergeSort()
                        }

                        WordSorter().run {
                            runTrace()
                            sortWords()
                        }
                    } else {
                        UuidSorter().run {
                            mergeSort()
                            bubbleSort()
                        }

                        RandomSorter().run {
                            runTraceA()
                            sortClassName()
                        }

                        WordSorter().run {
                            sortRandomBytesAgain()
                            sortWords()
                        }
                    }
                } else {
                    UuidSorter().run {
                        bubbleSort()
                        runDemo()
                    }

                    WordSorter().run {
                        sortRandomBytes()
                        runTrace()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Converts a fresh random UUID's 36-character text, lowercase hex digits plus four
         * hyphens, into character codes, so every array has 36 values from 45 to 102.
         */
        fun randomIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()

        /**
         * Built the same way from its own random UUID, so its values do not depend on
         * randomIntArray's.
         */
        fun randomIntArrayAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun compute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun evaluate() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun execute() = compute()

    /** Sorts [samples] with heap sort, filling them first when empty. */
    fun heapSort() = heapSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun insertionSort() = insertionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSort() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun perform() = compute()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun process() = compute()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * Shared by compute, heapSort, insertionSort, mergeSort and quickSort, and refilled from
     * uuidCodes only while empty, so later calls work on whatever earlier calls left. compute
     * sorts it in place, and evaluate, execute, perform and process all go through compute.
     */
    private val samples = mutableListOf<Int>()
}
