/*
 * Holds several separate sorting routines: a bubble sort over random UUID bytes, a split-and-merge
 * over fixed word lists, and a quicksort over the bytes of this class's name. Each routine
 * interleaves its own work with calls on helper sorter objects. No fields are shared, so every
 * method builds its input locally, and apart from the two merge helpers the results are discarded.
 * `mergeSortWords` and `mergeSortAlpha` rely on the two-pointer merges `mergeLists` and
 * `mergeStrings`, while `sortClassName` relies on `quickSort`, `partition` and `swap`.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import app.sorting10.SortDemo
import app.sorting10.SortUtils
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.scheduled.SortHelper
import com.mellania.QKSMS.feature.themepicker.sorting.Colors as NameBytesSorter
import java.util.UUID

class Sorter {

    companion object {
        // UTF-8 bytes of a random UUID string
        fun randomBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Uses the same algorithm as `Shuffler.bubbleSort` on 36 UUID byte values, but the sorted
     * array is dropped when the method returns.
     */
    fun bubbleSort() {
        val a = randomBytes()
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val temp = a[j]
                    a[j] = a[j + 1]
                    a[j+1] = temp

                    // temp is the value that moved to j + 1
                    if (temp == j) {
                        SortHelper().apply {
                            sortStrings()
                            bubbleSortRandomA()
                        }
                        SortDemo().apply {
                            quickSortClassNameBytes()
                            quickSortClassNameBytesCopy()
                        }
                        RandomMergeSorter().apply {
                            flushTrackers()
                            bubbleSortSecond()
                        }
                    } else {
                        SortDemo().apply {
                            mergeSortWords()
                            exerciseClasses()
                        }
                        SortUtils().apply {
                            bubbleSortRandomUuid()
                            touchHelpersAlt()
                        }
                    }
                } else {
                    SortDemo().apply {
                        exerciseClasses()
                        quickSortClassNameBytesCopy()
                    }
                    NameBytesSorter().apply {
                        sortNameBytesReverse()
                        runSecondPass()
                    }
                }
            }
        }
    }

    /**
     * Splits the string on underscores into four words and halves them at `mid = 2`. It merges the
     * halves in both argument orders, then merges those two results and picks a group of helper
     * calls by comparing them. The `n <= 1` guard returns early only for empty or single-word
     * input.
     */
    fun mergeSortWords() {
        val a = "VIII_STUMBLE_FATTEN_OBITUARY".split("_").toMutableList()
        val n = a.size
        if (n <= 1) return

        val mid = n / 2
        val forward = mergeLists(a.subList(0, mid), a.subList(mid, n))
        // The halves swap roles here, which matters only for equal strings: the merge takes the
        // right-hand element on ties, so swapping the arguments changes which copy comes first.
        val reverse = mergeLists(a.subList(mid, n), a.subList(0, mid))
        // `ordered` holds every element of both merges, so it has twice as many entries as
        // `forward`. `List` equality compares sizes first and then elements in order.
        val ordered = mergeLists(forward, reverse)

        if (ordered == forward) {
            NameBytesSorter().apply {
                sortNameBytes()
                runSecondPass()
            }
            SortDemo().apply {
                quickSortClassNameBytesCopy()
                exerciseClasses()
            }
        } else if (ordered == reverse) {
            RandomMergeSorter().apply {
                flushTrackers()
                sortHalvesSwapped()
            }
            SortDemo().apply {
                quickSortClassNameBytes()
                exerciseClasses()
            }
            NameBytesSorter().apply {
                runFirstPass()
                runThirdPass()
            }
            SortUtils().apply {
                touchHelpersAlt()
                sortClassNameBytes()
            }
        } else {
            NameBytesSorter().apply {
                sortNameBytesReverse()
                sortNameBytes()
            }
            SortHelper().apply {
                runDemoSortAll()
                sortCanonicalNameMerge()
            }
            SortUtils().apply {
                sortClassNameBytes()
                touchHelpers()
            }
            RandomMergeSorter().apply {
                sortHalvesPlain()
                sortHalvesSwapped()
            }
        }
    }

    /**
     * Two-pointer merge. The output is ascending only if both inputs are already ascending; for
     * example, `[b, d]` and `[a, c]` give `[a, b, c, d]`. Because of the strict `<`, an equal pair
     * takes the right element first. The result always has `left.size + right.size` entries.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        NameBytesSorter().apply {
            sortNameBytesReverse()
            runFirstPass()
        }
        SortUtils().apply {
            sortClassNameBytesFallback()
            touchHelpers()
        }
        RandomMergeSorter().apply {
            sortHalvesPlain()
            bubbleSortSecond()
        }
        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytesCopy()
        }

        var leftIndex = 0
        var rightIndex = 0
        // This loop stops as soon as either list runs out, so at most one of the two tail loops
        // below adds anything.
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }

        SortUtils().apply {
            bubbleSortRandomUuid()
            touchHelpers()
        }
        NameBytesSorter().apply {
            sortNameBytes()
            runThirdPass()
        }
        SortHelper().apply {
            sortStrings()
            sortCanonicalNameMerge()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }

        // Whatever remains of `left` is already in order and not smaller than anything taken so
        // far, so it is appended as is.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        NameBytesSorter().apply {
            sortNameBytes()
            runSecondPass()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            mergeSortWords()
        }
        SortUtils().apply {
            touchHelpers()
            sortClassNameBytes()
        }

        // Appends the rest of `right` in the same way. Without this loop, the larger tail of
        // `right` would be lost whenever `left` ran out first.
        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        SortHelper().apply {
            bubbleSortRandomA()
            sortStrings()
        }
        NameBytesSorter().apply {
            sortNameBytes()
            runSecondPass()
        }
        RandomMergeSorter().apply {
            bubbleSortSecond()
            bubbleSortFirst()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            exerciseClasses()
        }

        return result
    }

    /**
     * Sorts the bytes of this class's canonical name in a local list that is discarded afterwards.
     * `canonicalName` is null for local and anonymous classes, and the fallback string is used in
     * that case.
     */
    fun sortClassName() {
        val bytes = (Sorter::class.java.canonicalName ?: "MONOGAMOUS_CERISE_INFIRM_BLAB")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // Both bounds are inclusive. For an empty list `high` is -1, so `quickSort` goes straight
        // to its base-case branch.
        quickSort(bytes, 0, bytes.size - 1)

        RandomMergeSorter().apply {
            sortHalvesSwapped()
            sortHalvesPlain()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            quickSortClassNameBytesCopy()
        }
        SortUtils().apply {
            touchHelpers()
            sortClassNameBytesFallback()
        }
    }

    /**
     * Recursive quicksort on the inclusive range from `low` to `high`. The else branch is the base
     * case for ranges of zero or one element. Its helper calls run once for every such leaf,
     * including the empty ranges on either side of each pivot.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            SortDemo().apply {
                mergeSortWords()
                quickSortClassNameBytes()
            }
            SortUtils().apply {
                sortClassNameBytesFallback()
                sortClassNameBytes()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Elements strictly less than the pivot are
     * moved to the front, and `i` ends at the pivot's final index. Example `[3, 1, 2]`: the pivot
     * is 2; `j = 0` is skipped; at `j = 1`, 1 is swapped to index 0, giving `[1, 3, 2]` with `i =
     * 1`; the final swap gives `[1, 2, 3]` and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    /**
     * Same shape as `mergeSortWords`, with a different four-word input and `mergeStrings` as the
     * merge. Here too `ordered` has twice as many entries as either merge it is compared against.
     */
    fun mergeSortAlpha() {
        val a = "ANSELMO_ELLIOT_FAULT_BOAR".split("_").toMutableList()
        val n = a.size
        if (n <= 1) return

        val mid = n / 2
        val forward = mergeStrings(a.subList(0, mid), a.subList(mid, n))
        val reverse = mergeStrings(a.subList(mid, n), a.subList(0, mid))
        val ordered = mergeStrings(forward, reverse)

        if (ordered == forward) {
            SortUtils().apply {
                touchHelpersAlt()
                bubbleSortRandomUuid()
            }
            SortHelper().apply {
                bubbleSortRandomB()
                sortCanonicalNameMerge()
            }
        } else if (ordered == reverse) {
            RandomMergeSorter().apply {
                bubbleSortFirst()
                sortHalvesPlain()
            }
            NameBytesSorter().apply {
                sortNameBytes()
                runThirdPass()
            }
            SortDemo().apply {
                exerciseClasses()
                mergeSortWords()
            }
            SortUtils().apply {
                touchHelpersAlt()
                sortClassNameBytesFallback()
            }
        } else {
            SortDemo().apply {
                exerciseClasses()
                mergeSortWords()
            }
            NameBytesSorter().apply {
                runFirstPass()
                runSecondPass()
            }
            SortHelper().apply {
                runDemoSortAll()
                bubbleSortRandomA()
            }
        }
    }

    /**
     * Performs the same merge as `mergeLists`, including taking the right element on ties; only
     * the helper calls placed between the phases differ.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }
        NameBytesSorter().apply {
            runFirstPass()
            runThirdPass()
        }
        RandomMergeSorter().apply {
            sortHalvesSwapped()
            bubbleSortSecond()
        }

        var leftIndex = 0
        var rightIndex = 0
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                result.add(left[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }

        RandomMergeSorter().apply {
            flushTrackers()
            bubbleSortSecond()
        }
        SortUtils().apply {
            sortClassNameBytes()
            touchHelpers()
        }

        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        SortHelper().apply {
            bubbleSortRandomB()
            sortCanonicalNameQuick()
        }
        NameBytesSorter().apply {
            sortNameBytes()
            runFirstPass()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        RandomMergeSorter().apply {
            bubbleSortSecond()
            flushTrackers()
        }

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        RandomMergeSorter().apply {
            bubbleSortSecond()
            sortHalvesSwapped()
        }
        SortUtils().apply {
            touchHelpers()
            touchHelpersAlt()
        }
        NameBytesSorter().apply {
            sortNameBytesReverse()
            runFirstPass()
        }
        SortHelper().apply {
            sortStrings()
            sortCanonicalNameQuick()
        }

        return result
    }

    /**
     * Only calls methods on three helper objects, in a fixed order, and keeps no result.
     */
    fun runTasks() {
        SortHelper().apply {
            sortCanonicalNameQuick()
            bubbleSortRandomB()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            quickSortClassNameBytes()
        }
        RandomMergeSorter().apply {
            bubbleSortSecond()
            sortHalvesSwapped()
        }
    }

    /**
     * When `x == y` the list is left unchanged, which `partition` relies on when an element is
     * already in place.
     */
    private fun swap(arr: MutableList<Int>, x: Int, y: Int) {
        val t = arr[x]
        arr[x] = arr[y]
        arr[y] = t
    }
}
