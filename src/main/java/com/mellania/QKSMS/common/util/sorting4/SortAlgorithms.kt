/*
 * Holds an in-place integer quicksort and a two-list string merge, plus entry points that feed
 * them fixed data and then call other sorter classes. sortClassName and sortClassNameFallback turn
 * this class's canonical name into UTF-8 byte values and quicksort a mutable copy of them.
 * sortSplitString splits a fixed string into words and merges its halves with mergeSorted. The
 * class has no fields, so calls share no state and may come in any order, and each call builds
 * fresh instances of the other sorters it uses.
 */
package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.feature.main.ListSorter

class SortAlgorithms {

    /**
     * Exchanges two positions in place. Both indices must be inside the list or the access throws
     * IndexOutOfBoundsException. Only partitionWithSwap uses it.
     */
    private fun swapItems(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The default high is computed from
     * the list itself, so an empty list gives high = -1 and a single element gives 0, and both go
     * straight to the else branch. That branch runs at every leaf range of zero or one element,
     * not once per sort.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // After partition the pivot is in its final place, so both recursive ranges leave it
            // out. For example, [3,1,2] partitions to [1,2,3] with pivotIndex 1, leaving ranges
            // 0..0 and 2..2.
            val pivotIndex = partition(list, low, high)
            quickSortRange(list, low, pivotIndex - 1)
            quickSortRange(list, pivotIndex + 1, high)
        } else {
            val helper = app.sort5.SortingHelper()
            helper.sortOwnClassName()
            helper.sortInputs()
            val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
            icons.sortClassNameBytes()
            icons.bubbleSortRandomBytes()
        }
    }

    /**
     * Only creates fresh instances of the other sorter classes and calls them in sequence. It
     * passes them no data and uses no result.
     */
    fun runDemo() {
        val main = app.sort5.SortDemo()
        main.sortUuidBytes()
        main.exerciseHelpers()
        val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
        icons.bubbleSort()
        icons.sortNames()
        val counter = com.mellania.QKSMS.common.sorting2.SortVerifier()
        counter.sortNames()
        counter.bubbleSortRandom()
    }

    fun sortClassName() {
        // canonicalName is null for local or anonymous classes, and the literal is used in that
        // case. Bytes are signed, so any non-ASCII UTF-8 byte becomes a negative Int and sorts
        // before ASCII values.
        val name = this::class.java.canonicalName ?: "FORGIVE_CATHARSIS_PREPARATOR_INWARD"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        // Sorting happens on the new copy made by toMutableList, because bytes itself is a
        // read-only list.
        quickSortRange(bytes.toMutableList())

        val demo = com.mellania.QKSMS.common.sorting2.SortVerifier()
        demo.sortNames()
        demo.runChecks()

        val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
        icons.bubbleSort()
        icons.sortClassNameBytes()
        val helper = app.sort5.SortingHelper()
        helper.sortSegments()
        helper.sortOwnClassName()
    }

    fun sortSplitString() {
        val text = "DUNKIRK_TUTENKHAMON_SUNBEAM"
        val parts = text.split("_").toMutableList()

        val n = parts.size
        if (n <= 1) return

        // Merge both halves in both orders, then merge those two results
        val mid = n / 2
        // subList returns views over parts. mergeSorted only reads them, so parts is left
        // unchanged.
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, n)
        // With the three words, left is [DUNKIRK] and right is [TUTENKHAMON, SUNBEAM]. The right
        // half is not in order, so after DUNKIRK is taken, mergeSorted just appends it unchanged.
        // Both leftFirst and rightFirst therefore come out as [DUNKIRK, TUTENKHAMON, SUNBEAM].
        val leftFirst = mergeSorted(left, right)
        val rightFirst = mergeSorted(right, left)
        // Merging those two equal lists gives six elements, [DUNKIRK, DUNKIRK, TUTENKHAMON,
        // SUNBEAM, TUTENKHAMON, SUNBEAM], because ties take from the right list. List equality
        // compares size and elements in order, so for this input neither test below holds and the
        // final else branch runs.
        val merged = mergeSorted(leftFirst, rightFirst)
        if (merged == leftFirst) {
            val helper = app.sort5.SortingHelper()
            helper.sortOwnClassName()
            helper.sortOwnClassNameAlt()
            val lists = ListSorter()
            lists.mergeSortStrings()
            lists.quickSortClassNameAlt()
            val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
            icons.bubbleSortRandomBytes()
            icons.bubbleSort()
            val demo = com.mellania.QKSMS.common.sorting2.SortVerifier()
            demo.sortNames()
            demo.bubbleSortRandom()
        } else if (merged == rightFirst) {
            val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
            icons.mergeSortStrings()
            icons.bubbleSort()
            val lists = ListSorter()
            lists.bubbleSortStrings()
            lists.quickSortClassNameAlt()
        } else {
            val counter = com.mellania.QKSMS.common.sorting2.SortVerifier()
            counter.bubbleSortRandomBytes()
            counter.sortNames()
            val demo = app.sort5.SortDemo()
            demo.bubbleSortUuidBytes()
            demo.sortUuidBytes()
            val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
            icons.bubbleSortRandomBytes()
            icons.sortNames()
        }
    }

    /**
     * Derives the bytes the same way as sortClassName but sorts them with quickSortRangeAlt, whose
     * leaf ranges call a different set of sorters.
     */
    fun sortClassNameFallback() {
        val name = this::class.java.canonicalName ?: "BILL_PHYSIK_BEDPOST"
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        quickSortRangeAlt(bytes.toMutableList())

        val lists = ListSorter()
        lists.mergeSortStrings()
        lists.bubbleSortStrings()
        val demo = app.sort5.SortDemo()
        demo.sortUuidBytes()
        demo.bubbleSortUuidBytes()
        val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
        icons.mergeSortStrings()
        icons.sortClassNameBytes()
        val verify = com.mellania.QKSMS.common.sorting2.SortVerifier()
        verify.bubbleSortRandomBytes()
        verify.bubbleSortRandom()
    }

    /**
     * Lomuto partition with the last element as pivot. Values strictly less than the pivot are
     * swapped to the front, then the pivot is swapped into index i, which is returned, and values
     * equal to it stay on its right. Example [3,1,2]: the pivot is 2, only 1 moves to index 0
     * giving [1,3,2], and the last swap gives [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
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

    /**
     * Two-pointer merge into a new list. Each step takes the smaller head, and on a tie the right
     * element is taken. Every input element appears once in the result, but the result is sorted
     * only if both inputs are. String < uses compareTo, which is case-sensitive and compares
     * UTF-16 code units.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        val icons = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
        icons.bubbleSortRandomBytes()
        icons.sortClassNameBytes()
        val demo = app.sort5.SortDemo()
        demo.mergeSortClassNameBytes()
        demo.bubbleSortSecondUuidBytes()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        // The calls between the loops do not touch i, j or result, so the tail copies below pick
        // up where the main loop stopped.
        val demoMain = app.sort5.SortDemo()
        demoMain.sortUuidBytes()
        demoMain.bubbleSortUuidBytes()
        val helper = app.sort5.SortingHelper()
        helper.sortInputs()
        helper.sortOwnClassName()
        val sorter = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
        sorter.mergeSortStrings()
        sorter.bubbleSortRandomBytes()
        val checker = com.mellania.QKSMS.common.sorting2.SortVerifier()
        checker.bubbleSortRandomBytes()
        checker.bubbleSortRandom()

        // At most one of the two tail loops adds anything, since the main loop ends only when one
        // side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val lists = ListSorter()
        lists.mergeSortStrings()
        lists.bubbleSortStrings()
        val segments = app.sort5.SortingHelper()
        segments.sortInputs()
        segments.sortOwnClassNameAlt()
        val verifierA = com.mellania.QKSMS.common.sorting2.SortVerifier()
        verifierA.mergeSortRandom()
        verifierA.sortNames()
        val named = com.mellania.QKSMS.feature.themepicker.sorting2.Sorter()
        named.mergeSortStrings()
        named.sortNames()

        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val verifier = com.mellania.QKSMS.common.sorting2.SortVerifier()
        verifier.bubbleSortRandomBytes()
        verifier.mergeSortRandom()
        val listSorter = ListSorter()
        listSorter.quickSortClassNameAlt()
        listSorter.bubbleSortStrings()
        val finalHelper = app.sort5.SortingHelper()
        finalHelper.sortInputs()
        finalHelper.sortOwnClassNameAlt()
        return result
    }

    /**
     * Performs the same exchange as swapItems. Only partition uses it.
     */
    private fun swapValues(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Uses the same Lomuto scheme as partition. writeIndex marks the end of the prefix of values
     * below the pivot.
     */
    private fun partitionWithSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var writeIndex = low
        for (readIndex in low until high) {
            if (list[readIndex] < pivot) {
                swapItems(list, writeIndex, readIndex)
                writeIndex++
            }
        }
        swapItems(list, writeIndex, high)
        return writeIndex
    }

    /**
     * Runs the same recursion as quickSortRange, but through partitionWithSwap. Its else branch
     * likewise runs once for every range of zero or one element.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partitionWithSwap(list, low, high)
            quickSortRangeAlt(list, low, pivot - 1)
            quickSortRangeAlt(list, pivot + 1, high)
        } else {
            val listSorter = ListSorter()
            listSorter.quickSortClassNameAlt()
            listSorter.exerciseHelpers()
            val verifier = com.mellania.QKSMS.common.sorting2.SortVerifier()
            verifier.mergeSortRandom()
            verifier.bubbleSortRandomBytes()
            val helper = app.sort5.SortingHelper()
            helper.sortSegments()
            helper.sortOwnClassNameAlt()
        }
    }

    companion object
}
