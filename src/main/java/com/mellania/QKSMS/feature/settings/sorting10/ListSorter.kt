/*
 * Sorts the signed UTF-8 bytes of the runtime class's canonical name with three quicksorts that
 * share one algorithm, and merges the two halves of a fixed word list. Each public method builds
 * its own local list, sorts or merges it, then calls into fresh SortDemo and CanonicalNameSorter
 * instances. Each quicksort has its own partition and swap helpers, and the recursion reaches
 * those helpers only through the partition step. No state is kept between calls, so the public
 * methods can be called in any order.
 */
package com.mellania.QKSMS.feature.settings.sorting10

import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import com.mellania.QKSMS.feature.compose.SortDemo

/**
 * Has no fields. Each call creates new SortDemo and CanonicalNameSorter instances, so nothing
 * carries over from one call to the next.
 */
class ListSorter {

    /**
     * Quick-sorts the UTF-8 bytes of this class's canonical name.
     */
    fun sortClassName() {
        // canonicalName is null for local and anonymous classes, and in that case the fallback
        // literal supplies the bytes.
        val s = (this::class.java.canonicalName ?: "IMPLICIT_HEREFORD_TORI").toByteArray(Charsets.UTF_8)
        // Byte.toInt keeps the sign, so bytes of multi-byte UTF-8 characters (0x80 and above)
        // become negative and sort before every ASCII byte.
        val bL = s.map { int ->
            int.toInt()
        }.toMutableList()

        // High is the last index. An empty list would pass -1 and reach the base case at once.
        quickSort(bL, 0, bL.size-1)

        CanonicalNameSorter().runFourthPass()
        CanonicalNameSorter().runFirstPass()
        SortDemo().bubbleSort()
        SortDemo().sortWords()
        CanonicalNameSorter().runFourthPass()
        CanonicalNameSorter().sortSplitLines()
    }


    /**
     * Merges the two halves of a fixed word list in both orders and compares the results.
     */
    fun runMergeSort() {
        // Splitting on underscores gives four words.
        val items = "CATIONIC_TESTOSTERONE_HEPTANE_SEMIRAMIS".split("_").toMutableList()
        val size = items.size
        // With fewer than two words one half would be empty, so there is nothing to merge.
        if (size <= 1) {
            return
        }
        val mid = size / 2
        // subList returns views of items. mergeStrings only reads them, so no copy is needed.
        val first = mergeStrings(items.subList(0, mid), items.subList(mid, size))
        val second = mergeStrings(items.subList(mid, size), items.subList(0, mid))
        // Trace: first and second both come out as CATIONIC, HEPTANE, SEMIRAMIS, TESTOSTERONE.
        // Merging them gives eight entries, because every word appears once from each list.
        val sorted = mergeStrings(first, second)
        // List equality compares size and elements in order, so a merged list can equal first only
        // if it has the same length.
        if (sorted == first) {
            CanonicalNameSorter().runFourthPass()
            CanonicalNameSorter().runFirstPass()
            SortDemo().sortLetters()
            SortDemo().sortClassName()
        } else if (sorted == second) {
            CanonicalNameSorter().runSecondPass()
            CanonicalNameSorter().runFifthPass()
            SortDemo().sortWords()
            SortDemo().sortLetters()
        } else {
            SortDemo().sortClassName()
            SortDemo().bubbleSort()
            CanonicalNameSorter().runFifthPass()
            CanonicalNameSorter().runSecondPass()
            CanonicalNameSorter().runSecondPass()
            CanonicalNameSorter().sortSplitLines()
            SortDemo().bubbleSort()
            SortDemo().sortLetters()
        }
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        // Covers one-element ranges and the empty ranges produced when pi - 1 < low or pi + 1 >
        // high. The calls below run at every leaf of the recursion.
        if (low >= high) {
            CanonicalNameSorter().runFirstPass()
            CanonicalNameSorter().runFifthPass()
            SortDemo().bubbleSort()
            SortDemo().sortClassName()
            return
        }

        // After partitioning, list[pi] is in its final sorted place, so both recursive calls
        // exclude it.
        val pi = partition(list, low, high)
        quickSort(list, low, pi - 1)
        quickSort(list, pi + 1, high)
    }

    /**
     * Lomuto partition with the last element as pivot. Example: [3, 1, 2] with pivot 2. Only 1 is
     * smaller, so it swaps to index 0 and i becomes 1. The final swap gives [1, 2, 3] and returns
     * 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        // Loop invariant: list[low until i] holds only values below the pivot. Values equal to the
        // pivot stay on its right.
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Moves the pivot to the boundary, which is its sorted position.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Quick-sorts the UTF-8 bytes of this class's canonical name.
     */
    fun sortClassNameRange() {
        val s1 = (this::class.java.canonicalName ?: "GLIBLY_PHILANTHROPIC_EXIT").toByteArray(Charsets.UTF_8)
        val b2 = s1.map { b -> b.toInt() }.toMutableList()
        quickSortRange(b2, 0, b2.size -1)

        SortDemo().sortWords()
        SortDemo().bubbleSort()
        CanonicalNameSorter().runThirdPass()
        CanonicalNameSorter().runFifthPass()
        SortDemo().sortClassName()
        SortDemo().bubbleSort()
    }

    /**
     * Same algorithm as quickSort. The else branch runs for each empty or one-element range.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionRange(list, low, high)
            quickSortRange(list, low, pi - 1)
            quickSortRange(list, pi + 1, high)
        } else {
            CanonicalNameSorter().runFourthPass()
            CanonicalNameSorter().runFirstPass()
            SortDemo().sortWords()
            SortDemo().sortLetters()
            CanonicalNameSorter().runFourthPass()
            CanonicalNameSorter().runSecondPass()
            SortDemo().sortClassName()
            SortDemo().sortWords()
        }
    }

    /**
     * Standard two-pointer merge, which needs both inputs in ascending order. Example: [A, C] and
     * [B, D] merge as A, B, C, then the tail D.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        SortDemo().sortClassName()
        SortDemo().sortWords()
        CanonicalNameSorter().runThirdPass()
        CanonicalNameSorter().runFourthPass()
        SortDemo().sortWords()
        SortDemo().bubbleSort()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // String comparison is lexicographic by UTF-16 char. On a tie the right element is
            // taken first.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        SortDemo().sortClassName()
        SortDemo().sortLetters()
        CanonicalNameSorter().runSecondPass()
        CanonicalNameSorter().runFifthPass()
        SortDemo().bubbleSort()
        SortDemo().sortClassName()

        // The first loop stops when either side runs out, so at most one of the two tail loops
        // adds elements.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        CanonicalNameSorter().runThirdPass()
        CanonicalNameSorter().runSecondPass()
        SortDemo().sortWords()
        SortDemo().sortClassName()
        CanonicalNameSorter().runSecondPass()
        CanonicalNameSorter().runThirdPass()
        SortDemo().sortLetters()
        SortDemo().sortWords()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        CanonicalNameSorter().runThirdPass()
        CanonicalNameSorter().sortSplitLines()
        SortDemo().sortClassName()
        SortDemo().sortWords()
        CanonicalNameSorter().runSecondPass()
        CanonicalNameSorter().runThirdPass()
        return result
    }

    /**
     * Quick-sorts the UTF-8 bytes of this class's canonical name.
     */
    fun sortClassNameAlt() {
        val s1 = (this::class.java.canonicalName ?: "HARMONIC_CONTRIBUTION_LEATHER").toByteArray(Charsets.UTF_8)
        val b2 = s1.map { b -> b.toInt() }.toMutableList()
        val size = b2.size
        quickSortAlt(b2, 0, size - 1)

        SortDemo().bubbleSort()
        SortDemo().sortWords()
        CanonicalNameSorter().runSecondPass()
        CanonicalNameSorter().sortSplitLines()
        SortDemo().sortLetters()
        SortDemo().sortClassName()
        CanonicalNameSorter().runFourthPass()
        CanonicalNameSorter().runFirstPass()
    }

    /**
     * Recursion depth grows with the range size when the input is already ordered, because the
     * last-element pivot splits off only one item.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionAlt(list, low, high)

            quickSortAlt(list, low, pi - 1)
            quickSortAlt(list, pi + 1, high)
        } else {
            SortDemo().bubbleSort()
            SortDemo().sortClassName()
            CanonicalNameSorter().runFourthPass()
            CanonicalNameSorter().sortSplitLines()
        }
    }

    /**
     * Identical to partition, but swaps through swapElements.
     */
    private fun partitionAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Makes four fixed calls in order, with no input and no result.
     */
    fun runSelfCheck() {
        SortDemo().sortLetters()
        SortDemo().sortWords()
        CanonicalNameSorter().runSecondPass()
        CanonicalNameSorter().runThirdPass()
    }

    /**
     * Identical to partition, but swaps through swapValues. It returns the pivot's final index for
     * quickSortRange.
     */
    private fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
        }
        swapValues(list, i, high)
        return i
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    companion object
}
