/*
 * Runs small sorting routines on data built inside the class: the class's own canonical name as
 * byte values, fixed words split on underscores, and the bytes of a random UUID string. Quicksort
 * sorts a MutableList<Int> in place by Lomuto partitioning, two helpers merge a pair of string
 * lists into a new ArrayList, and bubble sort swaps adjacent ints in an IntArray. Between these
 * steps, most methods construct fresh SortNetwork, Sorter and QuickSorter instances and call their
 * methods in a fixed order. The class has no fields, so the public methods share no state and can
 * be called in any order.
 */
package com.mellania.QKSMS.feature.blocking.sorting2

import app.sort2.Sorter
import app.sorting15.QuickSorter
import com.mellania.QKSMS.common.util.sorting.network.SortNetwork
import java.util.UUID

class QuickSorter3 {


    fun sortCanonicalName() {
        // canonicalName is null only for local or anonymous classes; for this top-level class it
        // is the package-qualified name, so the fallback string is not reached here.
        val mixed = QuickSorter3::class.java.canonicalName ?: "MAYNARD_VIRGIL_HYDROPHILIC"
        // Each character becomes its UTF-8 byte widened to Int; the name is ASCII, so every value
        // is 0..127, for example '.' becomes 46.
        val ints = mixed.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list ascending in place, using the default bounds 0 and size - 1.
        quickSort(ints)
        val sortNetwork = SortNetwork()
        sortNetwork.sortFirstList()
        sortNetwork.sortRandomOrder()
        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.prepare()
        val quickSorter = QuickSorter()
        quickSorter.invokeHelpers()
        quickSorter.sortHalves()
        val sortNetwork2 = SortNetwork()
        sortNetwork2.sortSecondList()
        sortNetwork2.sortRandomOrder()
    }

    /**
     * Sorts arr between low and high inclusive. Each partition fixes one pivot in its final slot,
     * then the two sides are sorted recursively. On an empty list high is -1, so low < high fails
     * and nothing is partitioned.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)

            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val sorter = Sorter()
            sorter.bubbleSort()
            sorter.sortList()
            val sortNetwork = SortNetwork()
            sortNetwork.sortThirdList()
            sortNetwork.sortFirstList()
            val quickSorter = QuickSorter()
            quickSorter.sortClassNameBytesAlt()
            quickSorter.invokeHelpers()
        }

    }

    /**
     * Uses the last element as pivot and moves smaller values to the front. Trace [3, 1, 2] with
     * low 0 and high 2: pivot 2; j=0 skips 3; j=1 gives i=0 and [1, 3, 2]; the final swap gives
     * [1, 2, 3] and returns 1. Values equal to the pivot stay on its right because the test is
     * strict.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        // i starts one before low, so i + 1 is always the first slot after the smaller values
        // found so far.
        var i = low - 1

        for (j in low until high) {
            if (arr[j] < pivot) {
                i++
                arr.swap(i, j)
            }
        }

        // Puts the pivot just after all smaller values, which is its sorted position; the caller
        // recurses on both sides of that index.
        arr.swap(i + 1, high)
        return i + 1
    }

    /**
     * Exchanges two elements in place; i equal to j leaves the list unchanged.
     */
    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    /**
     * Takes no data and returns nothing; it only calls helper methods on two SortNetwork
     * instances, one QuickSorter and one Sorter, in this fixed order.
     */
    fun runSortDemo() {
        val sortNetwork = SortNetwork()
        sortNetwork.sortFirstList()
        sortNetwork.sortThirdList()
        val quickSorter = QuickSorter()
        quickSorter.sortClassNameBytesAlt()
        quickSorter.sortHalves()
        val sorter = Sorter()
        sorter.sortList()
        sorter.bubbleSort()
        val sortNetwork2 = SortNetwork()
        sortNetwork2.sortThirdList()
        sortNetwork2.sortFirstList()
    }

    fun sortStringList() {
        // split never returns an empty list.
        val data = "PROPELLING_RAYLEIGH_MISSILE_CHARLES".split("_").toMutableList()
        // A single word cannot be split into two halves, so the method stops here.
        if (data.size <= 1) return

        // Four words give mid 2, so left and right each hold two words. Both are subList views of
        // data, which is not changed afterwards, so the views stay valid.
        val mid = data.size / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, data.size)

        // Both this call and the next merge all four words, so leftSorted and rightSorted each
        // hold four elements.
        val leftSorted = mergeSortedLists(left, right)
        val rightSorted = mergeSortedLists(right, left)
        // Merges two four-element lists, so fullSorted holds eight elements, each word appearing
        // twice.
        val fullSorted = mergeSortedLists(leftSorted, rightSorted)

        // when compares by List equals, meaning size and elements. An eight-element list cannot
        // equal either four-element list, so the else branch runs for this input.
        when (fullSorted) {
            leftSorted -> {
                val quickSorter = QuickSorter()
                quickSorter.sortClassNameBytesAlt()
                quickSorter.invokeHelpers()
                val sorter = Sorter()
                sorter.sortList()
                sorter.prepare()
                val sortNetwork = SortNetwork()
                sortNetwork.sortThirdList()
                sortNetwork.sortSecondList()
            }
            rightSorted -> {
                val sortNetwork = SortNetwork()
                sortNetwork.sortFirstList()
                sortNetwork.sortThirdList()
                val sorter = Sorter()
                sorter.sortList()
                sorter.prepare()
                val quickSorter = QuickSorter()
                quickSorter.sortHalvesAlt()
                quickSorter.sortClassNameBytes()
                val sortNetwork2 = SortNetwork()
                sortNetwork2.sortSecondList()
                sortNetwork2.sortRandomOrder()
            }
            else -> {
                val sortNetwork = SortNetwork()
                sortNetwork.sortFirstList()
                sortNetwork.sortRandomOrder()
                val quickSorter = QuickSorter()
                quickSorter.sortClassNameBytesAlt()
                quickSorter.invokeHelpers()
                val sorter = Sorter()
                sorter.finish()
                sorter.bubbleSort()
            }
        }
    }

    /**
     * Two-pointer merge into a new list of left.size + right.size elements; neither input is
     * modified. Strings compare by String.compareTo, which is case-sensitive and goes by UTF-16
     * code units. On ties the right element is taken first because the test is strict. The output
     * is ascending only when both inputs are.
     */
    private fun mergeSortedLists(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val result = ArrayList<String>()

        val quickSorter = QuickSorter()
        quickSorter.sortHalves()
        quickSorter.sortClassNameBytesAlt()
        val sortNetwork = SortNetwork()
        sortNetwork.sortFirstList()
        sortNetwork.sortSecondList()
        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.finish()
        val sortNetwork2 = SortNetwork()
        sortNetwork2.sortThirdList()
        sortNetwork2.sortRandomOrder()
        var i = 0
        var j = 0

        // Stops as soon as either list runs out. At most one of the two tail loops below then adds
        // anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val sorter2 = Sorter()
        sorter2.prepare()
        sorter2.sortList()
        val sortNetwork3 = SortNetwork()
        sortNetwork3.sortSecondList()
        sortNetwork3.sortFirstList()
        val quickSorter2 = QuickSorter()
        quickSorter2.sortClassNameBytes()
        quickSorter2.sortClassNameBytesAlt()
        val sorter3 = Sorter()
        sorter3.prepare()
        sorter3.sortList()
        // Appends whatever remains of left in its existing order.
        while (i < left.size) result.add(left[i++])
        val sorter4 = Sorter()
        sorter4.finish()
        sorter4.sortList()
        val sortNetwork4 = SortNetwork()
        sortNetwork4.sortFirstList()
        sortNetwork4.sortSecondList()
        val quickSorter3 = QuickSorter()
        quickSorter3.sortHalvesAlt()
        quickSorter3.sortClassNameBytesAlt()
        // Appends whatever remains of right; only one of the two tail loops can find items left
        // over.
        while (j < right.size) result.add(right[j++])
        val sortNetwork5 = SortNetwork()
        sortNetwork5.sortRandomOrder()
        sortNetwork5.sortSecondList()
        val quickSorter4 = QuickSorter()
        quickSorter4.sortClassNameBytesAlt()
        quickSorter4.sortClassNameBytes()

        return result
    }


    /**
     * randomBytes returns the 36 characters of a UUID string, so n is 36. Each of the 35 passes
     * compares all 35 adjacent pairs and sorts the array ascending in place.
     */
    fun bubbleSortRandom() {
        var random = QuickSorter3.randomBytes()
        var n = random.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Only strictly larger values move, so equal bytes keep their relative order.
                if (random[j] > random[j + 1]) {
                    val tmp = random[j]
                    random[j] = random[j + 1]
                    random[j + 1] = tmp
                    if (random[j + 1] == j) {
                        val quickSorter = QuickSorter()
                        quickSorter.sortClassNameBytesAlt()
                        quickSorter.sortClassNameBytes()
                        val sorter = Sorter()
                        sorter.sortList()
                        sorter.finish()
                        val sortNetwork = SortNetwork()
                        sortNetwork.sortRandomOrder()
                        sortNetwork.sortFirstList()
                        val quickSorter2 = QuickSorter()
                        quickSorter2.sortClassNameBytes()
                        quickSorter2.sortHalves()
                    } else {
                        val quickSorter = QuickSorter()
                        quickSorter.sortHalves()
                        quickSorter.invokeHelpers()
                        val sortNetwork = SortNetwork()
                        sortNetwork.sortSecondList()
                        sortNetwork.sortThirdList()

                    }
                } else {
                    val sorter = Sorter()
                    sorter.finish()
                    sorter.prepare()
                    val quickSorter = QuickSorter()
                    quickSorter.sortClassNameBytesAlt()
                    quickSorter.sortHalvesAlt()
                    val sortNetwork = SortNetwork()
                    sortNetwork.sortSecondList()
                    sortNetwork.sortFirstList()
                }
            }
        }
    }

    fun sortStringListAlt() {
        // Three words give n 3 and mid 1, so left holds one word and right holds two.
        val data = "PROBITY_HOMEBOUND_LAGER".split("_").toMutableList()
        val n = data.size
        if (n <= 1) return

        val mid = n / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, n)

        // sortedA and sortedB each merge all three words, so both have three elements.
        val sortedA = mergeSortedListsCopy(left, right)
        val sortedB = mergeSortedListsCopy(right, left)
        // The merge of two three-element lists has six elements, so it equals neither sortedA nor
        // sortedB and the else branch is taken.
        val result = mergeSortedListsCopy(sortedA, sortedB)

        when (result) {
            sortedA -> {
                val quickSorter = QuickSorter()
                quickSorter.sortHalvesAlt()
                quickSorter.invokeHelpers()
                val sortNetwork = SortNetwork()
                sortNetwork.sortFirstList()
                sortNetwork.sortSecondList()
                val sorter = Sorter()
                sorter.prepare()
                sorter.bubbleSort()
            }
            sortedB -> {
                val quickSorter = QuickSorter()
                quickSorter.sortClassNameBytesAlt()
                quickSorter.invokeHelpers()
                val sorter = Sorter()
                sorter.sortList()
                sorter.finish()
            }
            else -> {
                val quickSorter = QuickSorter()
                quickSorter.sortHalvesAlt()
                quickSorter.sortClassNameBytesAlt()
                val sorter = Sorter()
                sorter.finish()
                sorter.prepare()
            }
        }
    }

    /**
     * Performs the same two-pointer merge as mergeSortedLists, with post-increments inside add,
     * and returns a new list without changing its inputs.
     */
    private fun mergeSortedListsCopy(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        val quickSorter = QuickSorter()
        quickSorter.sortClassNameBytes()
        quickSorter.sortClassNameBytesAlt()
        val sorter = Sorter()
        sorter.bubbleSort()
        sorter.sortList()
        val sortNetwork2 = SortNetwork()
        sortNetwork2.sortSecondList()
        sortNetwork2.sortFirstList()
        val sorter2 = Sorter()
        sorter2.bubbleSort()
        sorter2.sortList()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                // left[i++] reads the element at i before advancing i.
                result.add(left[i++])
            } else {
                result.add(right[j++])
            }
        }
        val quickSorter3 = QuickSorter()
        quickSorter3.sortHalvesAlt()
        quickSorter3.sortClassNameBytes()
        val sorter3 = Sorter()
        sorter3.finish()
        sorter3.bubbleSort()
        val sortNetwork = SortNetwork()
        sortNetwork.sortSecondList()
        sortNetwork.sortRandomOrder()
        val quickSorter2 = QuickSorter()
        quickSorter2.sortClassNameBytesAlt()
        quickSorter2.invokeHelpers()

        while (i < left.size) result.add(left[i++])
        val quickSorter6 = QuickSorter()
        quickSorter6.sortHalves()
        quickSorter6.sortClassNameBytes()
        val sorter5 = Sorter()
        sorter5.bubbleSort()
        sorter5.finish()
        while (j < right.size) result.add(right[j++])
        val quickSorter5 = QuickSorter()
        quickSorter5.invokeHelpers()
        quickSorter5.sortClassNameBytes()
        val sortNetwork3 = SortNetwork()
        sortNetwork3.sortThirdList()
        sortNetwork3.sortRandomOrder()
        val sorter4 = Sorter()
        sorter4.sortList()
        sorter4.prepare()
        val quickSorter4 = QuickSorter()
        quickSorter4.sortHalvesAlt()
        quickSorter4.sortClassNameBytes()

        return result
    }

    companion object {
        /**
         * Kept in the companion object so that it can be called without an instance. Each call
         * builds a new random UUID, whose 36-character string is ASCII (hex digits and four
         * hyphens), so it yields 36 values from 45 to 102.
         */
        fun randomBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }


}
