/*
 * Sorts small built-in data in memory and mixes those steps with calls on new SortBenchmark and
 * SortBenchmark2 instances. sortCanonicalName turns a class name into byte values and sorts them
 * with a recursive quicksort, which is built on a partition step and swap. mergeSortWords splits a
 * fixed phrase and merges its halves in both orders through mergeLists. It then picks a group of
 * benchmark calls by how the final merge compares with those two results. Each with block builds
 * its own instance, so no benchmark object is reused from one block to the next.
 */
package com.mellania.QKSMS.feature.blocking.sorting3

import app.sorting.benchmark.SortBenchmark
import com.mellania.QKSMS.feature.blocking.benchmark.SortBenchmark2

class ListSorter2 {
    /**
     * Runs two with blocks in turn, each on a newly built instance that is dropped once its two
     * calls return.
     */
    fun runFirstPass() {
        with(SortBenchmark()) {
            runTraceSort()
            bubbleSort()
        }
        with(SortBenchmark2()) {
            sortTokens()
            runMergeSort()
        }
    }

    fun runSecondPass() {
        with(SortBenchmark()) {
            sortTokens()
            sortCanonicalName()
        }
        with(SortBenchmark2()) {
            sortTokens()
            sortClassName()
        }
    }

    fun sortCanonicalName() {
        // Convert the canonical name into a list of bytes for sorting
        val canonical = this::class.java.canonicalName ?: "LATITUDINARY_MANUAL_DOWNTRODDEN_BYRONIC"
        // UTF-8 bytes become signed ints in -128..127, so any non-ASCII byte sorts ahead of every
        // ASCII byte.
        val list = canonical.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()

        // Use quickSort defined below
        quickSort(list, 0, list.size - 1)

        with(SortBenchmark2()) {
            sortTokens()
            sortClassName()
        }
        with(SortBenchmark()) {
            runMergeSort()
            sortCanonicalName()
        }
        with(SortBenchmark()) {
            bubbleSort()
            sortTokens()
        }
    }

    fun mergeSortWords() {
        // Splitting on underscores gives four words, so middle is 2: SYMPLECTIC, FREEDMEN on one
        // side and TETRAVALENT, BUTTRICK on the other.
        val words = "SYMPLECTIC_FREEDMEN_TETRAVALENT_BUTTRICK".split("_").toMutableList()
        val size = words.size
        if (size <= 1) return

        val middle = size / 2
        // Merge the two halves in both orders, then merge those results
        val left = mergeLists(words.subList(0, middle), words.subList(middle, size))
        val right = mergeLists(words.subList(middle, size), words.subList(0, middle))
        // The halves are not sorted first, and tracing mergeLists shows both orders give
        // SYMPLECTIC, FREEDMEN, TETRAVALENT, BUTTRICK.
        val merged = mergeLists(left, right)

        // == on lists compares their elements in order, not object identity.
        if (merged == left) {
            with(SortBenchmark2()) {
                sortClassName()
                runMergeSort()
            }
            with(SortBenchmark()) {
                runMergeSort()
                runTraceSort()
            }
        } else if (merged == right) {
            with(SortBenchmark2()) {
                sortTokens()
                sortWords()
            }
            with(SortBenchmark()) {
                runSortChecks()
                sortTokens()
            }
        } else {
            with(SortBenchmark2()) {
                sortWords()
                sortTokens()
            }
            with(SortBenchmark()) {
                runTraceSort()
                bubbleSort()
            }
            with(SortBenchmark()) {
                sortCanonicalName()
                runSortChecks()
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Sorts list[start..end] inclusive in place. The else branch runs for every one-element or
     * empty range, including start > end after a pivot lands at an edge, so an empty list (end =
     * -1) never indexes the list.
     */
    private fun quickSort(list: MutableList<Int>, start: Int, end: Int) {
        if (start < end) {
            val partitionIndex = partition(list, start, end)
            quickSort(list, start, partitionIndex - 1)
            quickSort(list, partitionIndex + 1, end)
        } else {
            with(SortBenchmark()) {
                runTraceSort()
                runMergeSort()
            }
            with(SortBenchmark2()) {
                bubbleSort()
                sortWords()
            }
        }
    }

    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        // Values strictly below the last element are moved to the front, equal values stay on the
        // right, and the pivot is then swapped into slot i; for 3, 1, 2 the pivot 2 ends at index
        // 1, giving 1, 2, 3.
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, end)
        return i
    }

    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        with(SortBenchmark2()) {
            runMergeSort()
            bubbleSort()
        }
        with(SortBenchmark()) {
            runTraceSort()
            sortTokens()
        }
        with(SortBenchmark2()) {
            sortClassName()
            runMergeSort()
        }

        var i = 0
        var j = 0
        // Strict < sends ties to the right list, and the output is sorted only when both inputs
        // already are.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        with(SortBenchmark()) {
            runMergeSort()
            sortTokens()
        }
        with(SortBenchmark2()) {
            sortWords()
            sortClassName()
        }

        // At most one of the two tail loops adds anything, because the main loop stops once either
        // side is used up.
        while (i < left.size) result.add(left[i++])

        with(SortBenchmark()) {
            bubbleSort()
            sortCanonicalName()
        }
        with(SortBenchmark2()) {
            sortWords()
            sortTokens()
        }
        with(SortBenchmark()) {
            runSortChecks()
            bubbleSort()
        }

        while (j < right.size) result.add(right[j++])

        with(SortBenchmark()) {
            bubbleSort()
            runTraceSort()
        }
        with(SortBenchmark2()) {
            sortTokens()
            runMergeSort()
        }
        with(SortBenchmark()) {
            sortCanonicalName()
            runMergeSort()
        }
        with(SortBenchmark2()) {
            runMergeSort()
            sortWords()
        }
        return result
    }

    companion object
}
