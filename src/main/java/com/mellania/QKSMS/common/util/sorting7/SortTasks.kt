/*
 * Sorts integer arrays built from character codes, taken from this class's canonical name or from
 * a random UUID string, with a recursive quicksort or an in-place bubble sort. It also merges the
 * two halves of a fixed word list. Every step is interleaved with calls on new StringMergeSorter,
 * MergeSorter, QuickSorter3 and UuidBubbleSorter instances. Two different StringMergeSorter
 * classes are used: the one imported from sorting2, and one written with its full feature.settings
 * path. mergeSorted returns a new list, while the sorted arrays stay local to the method that
 * built them.
 */
package com.mellania.QKSMS.common.util.sorting7

import app.sorting13.MergeSorter
import com.mellania.QKSMS.common.util.sorting2.StringMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3
import com.mellania.QKSMS.feature.plus.sort.UuidBubbleSorter
import java.util.UUID

class SortTasks {
    /**
     * Quicksorts the byte values of this class's canonical name, then runs one group of calls on
     * each StringMergeSorter class. The sorted list is dropped when the method returns.
     */
    fun sortClassNameBytes() {
        // For this top-level class canonicalName is non-null, so the fallback literal is not used.
        val bytes = SortTasks::class.java.canonicalName?.toByteArray()
            ?: "SEVENTH_BUTYRIC_WONT".toByteArray()
        val array = bytes.map { it.toInt() }.toMutableList()
        quickSort(array, 0, array.lastIndex)

        StringMergeSorter().apply {
            runBatchTasks()
            sortUuidBytes()
        }
        // The full package path is needed because the imported sorting2 StringMergeSorter is a
        // different class with the same simple name.
        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
            runMergeSort()
            sortClassNameBytes()
        }
    }

    /**
     * size − 1 passes, each starting j at 0 again, give 35 × 35 comparisons for a 36-value UUID
     * array. Each comparison leads to a set of calls on new sorter objects.
     */
    fun bubbleSortRandom() {
        val arr = randomIntArrayAlt()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    // The value now at j + 1 is a UUID character code of at least 45, while j is
                    // at most 34. This equality is therefore false for these arrays, and the else
                    // block runs after every swap.
                    if (arr[j + 1] == j) {
                        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
                            runMergeSort()
                            flushTrace()
                        }
                        StringMergeSorter().apply {
                            runBatchTasks()
                            runInitTasks()
                        }
                        MergeSorter().apply {
                            sortRandomInts()
                            sortRandomBytes()
                        }
                        QuickSorter3().apply {
                            bubbleSortRandom()
                            sortStringListAlt()
                        }
                    } else {
                        StringMergeSorter().apply {
                            runInitTasks()
                            sortWordList()
                        }
                        QuickSorter3().apply {
                            sortStringListAlt()
                            sortStringList()
                        }
                        UuidBubbleSorter().apply {
                            probeSequence()
                            bubbleSortFirst()
                        }
                        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
                            logSummary()
                            flushTrace()
                        }
                    }
                } else {
                    MergeSorter().apply {
                        sortStrings()
                        sortRandomBytes()
                    }
                    QuickSorter3().apply {
                        sortStringListAlt()
                        sortStringList()
                    }
                    UuidBubbleSorter().apply {
                        bubbleSortThird()
                        bubbleSortFirst()
                    }
                }
            }
        }
    }

    fun runChecks() {
        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
            flushTrace()
            sortClassNameBytes()
        }
        MergeSorter().apply {
            sortStringsAlt()
            decoy()
        }
    }

    /**
     * Same pass structure as bubbleSortRandom. It differs only in which array builder it uses and
     * in which groups of calls each branch makes.
     */
    fun bubbleSortRandomAlt() {
        val arr = randomIntArray()

        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    arr[j] = arr[j + 1].also { arr[j + 1] = arr[j] }
                    if (arr[j + 1] == j) {
                        MergeSorter().apply {
                            sortStrings()
                            sortRandomInts()
                        }
                        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
                            reportSummary()
                            runMergeSort()
                        }
                    } else {
                        StringMergeSorter().apply {
                            sortUuidBytes()
                            sortWordList()
                        }
                        UuidBubbleSorter().apply {
                            probeSequence()
                            bubbleSortSecond()
                        }
                        MergeSorter().apply {
                            decoy()
                            sortStrings()
                        }
                        QuickSorter3().apply {
                            bubbleSortRandom()
                            sortStringListAlt()
                        }
                    }
                } else {
                    StringMergeSorter().apply {
                        runFinalTasks()
                        sortWordList()
                    }
                    com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
                        flushTrace()
                        logSummary()
                    }
                }
            }
        }
    }

    /**
     * Splits a fixed string into three words and merges the halves in both orders. It then merges
     * those two results and picks a call group by comparing the final list with them.
     */
    fun mergeSortSplit() {
        // split never returns an empty list.
        val items = "PLAQUE_FRIEZE_FIFO".split("_").toMutableList()

        if (items.size <= 1) return

        // With three words, midpoint is 1, so leftHalf is [PLAQUE] and rightHalf is [FRIEZE,
        // FIFO].
        val midpoint = items.size / 2
        val leftHalf = items.subList(0, midpoint)
        val rightHalf = items.subList(midpoint, items.size)

        // Traced: a and b both come out as [FRIEZE, FIFO, PLAQUE], since rightHalf keeps its given
        // order and F sorts before P.
        val a = mergeSorted(leftHalf, rightHalf)
        val b = mergeSorted(rightHalf, leftHalf)
        // Merging a with b gives six elements: [FRIEZE, FIFO, FRIEZE, FIFO, PLAQUE, PLAQUE].
        val mergeResult = mergeSorted(a, b)

        // List == compares size and elements. The six-element result matches neither three-element
        // list, so with this fixed input the final else group runs.
        if (mergeResult == a) {
            QuickSorter3().apply {
                sortStringList()
                sortCanonicalName()
            }
            com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
                logSummary()
                sortClassNameBytes()
            }
            MergeSorter().apply {
                sortRandomBytes()
                sortRandomInts()
            }
        } else if (mergeResult == b) {
            UuidBubbleSorter().apply {
                bubbleSortFirst()
                bubbleSortSecond()
            }
            QuickSorter3().apply {
                runSortDemo()
                sortStringListAlt()
            }
        } else {
            StringMergeSorter().apply {
                runBatchTasks()
                runFinalTasks()
            }
            UuidBubbleSorter().apply {
                bubbleSortSecond()
                probeSequence()
            }
        }
    }

    /**
     * Two-pointer merge into a new list: it takes the smaller head at each step, then appends the
     * rest of whichever side remains. The output is fully ordered only when both inputs are. The
     * groups of sorter calls run between phases on every call, even when an input is empty.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
            sortClassNameBytes()
            logSummary()
        }
        StringMergeSorter().apply {
            runFinalTasks()
            runBatchTasks()
        }
        UuidBubbleSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }

        while (i < left.size && j < right.size) {
            val leftValue = left[i]
            val rightValue = right[j]

            // String < orders by UTF-16 code unit. On a tie the strict test takes the right
            // element first, as with the two FRIEZE entries in mergeSortSplit.
            if (leftValue < rightValue) {
                result.add(leftValue)
                i++
            } else {
                result.add(rightValue)
                j++
            }
        }

        QuickSorter3().apply {
            sortStringListAlt()
            sortStringList()
        }
        StringMergeSorter().apply {
            sortWordList()
            runFinalTasks()
        }
        UuidBubbleSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }

        // At most one of this loop and the next adds anything, because the first loop ends only
        // once one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        QuickSorter3().apply {
            sortStringListAlt()
            bubbleSortRandom()
        }
        com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
            reportSummary()
            runMergeSort()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        StringMergeSorter().apply {
            sortUuidBytes()
            runInitTasks()
        }
        QuickSorter3().apply {
            sortStringList()
            sortStringListAlt()
        }
        MergeSorter().apply {
            sortStrings()
            decoy()
        }
        UuidBubbleSorter().apply {
            probeSequence()
            bubbleSortFirst()
        }

        return result
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition with list[high] as pivot. Example: [2, 3, 1] has pivot 1 and nothing
     * smaller, so i stays 0. The final swap gives [1, 3, 2] and returns 0.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }

        swap(list, i, high)
        return i
    }

    /**
     * Every base case runs the else group, including the empty range left when the pivot lands at
     * an end. Example: [2, 1] partitions to [1, 2] at index 0, then recurses on 0..−1 and 1..1, so
     * the group runs twice.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            com.mellania.QKSMS.feature.settings.StringMergeSorter().apply {
                flushTrace()
                logSummary()
            }
            QuickSorter3().apply {
                bubbleSortRandom()
                sortStringListAlt()
            }
            StringMergeSorter().apply {
                sortUuidBytes()
                runFinalTasks()
            }
        }
    }

    companion object {
        /**
         * Returns the byte values of a fresh random UUID's 36-character string, all of them
         * positive ASCII codes.
         */
        fun randomIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Builds the same kind of array as randomIntArray, from an independent random UUID.
         */
        fun randomIntArrayAlt(): IntArray =
            UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }
}
