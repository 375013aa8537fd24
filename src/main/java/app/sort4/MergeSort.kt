/*
 * Splits a fixed underscore-separated string into words, merges parts of the list with a
 * two-pointer routine, and then picks one of three groups of sorter calls depending on how the
 * merged results compare. merge is the only routine that handles the words. It builds and returns
 * a new list, and sort calls it three times, feeding the first two results into the third. The
 * sorter objects created throughout receive none of the lists, so they cannot change what merge
 * returns. prepare and finish hold only sorter calls and share no state with sort.
 */
package app.sort4

import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter

class MergeSort {
    fun sort() {
        // Splitting on underscores gives three words, so n is 3 and the early return below is
        // skipped.
        val arr = "CATHODE_DELIGHTFUL_BEDROOM".split("_").toMutableList()
        val n = arr.size

        if (n <= 1) return

        val mid = n / 2
        // subList returns views backed by arr, and arr is not changed afterwards, so the views
        // stay valid; with n = 3 and mid = 1, left is [CATHODE] and right is [DELIGHTFUL,
        // BEDROOM].
        val left = arr.subList(0, mid)
        val right = arr.subList(mid, n)

        // Trace: merge(left, right) takes CATHODE and then copies the rest of right, giving
        // [CATHODE, DELIGHTFUL, BEDROOM]; merge(right, left) gives the same list, because CATHODE
        // is smaller than DELIGHTFUL and is taken first.
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)

        // Both arguments hold all n words, so this result has 2n entries (here CATHODE, CATHODE,
        // DELIGHTFUL, BEDROOM, DELIGHTFUL, BEDROOM). It cannot equal either three-entry list, so
        // for this input the final else branch runs.
        val sorted = merge(sortedLeft, sortedRight)

        // Branch on which partial merge equals the full merge (structural list equality)
        if(sorted == sortedLeft) {
            val sorter = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            sorter.verify()
            sorter.reverse()

            val sortForTest = com.mellania.QKSMS.common.util.sorting5.Sorter2()
            sortForTest.sortAscending()
            sortForTest.shuffle()
        } else if(sorted == sortedRight) {
            val sorter49 = RandomUuidSorter()
            sorter49.shuffle()
            sorter49.sortAscending()

            val sorter29 = UuidQuickSorter()
            sorter29.reverse()
            sorter29.sortDescending()

            val sorter42 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
            sorter42.shuffle()
            sorter42.sortDescending()

            val sortForTest = com.mellania.QKSMS.common.util.sorting5.Sorter2()
            sortForTest.reverse()
            sortForTest.shuffle()
        } else {
            val sorter29 = UuidQuickSorter()
            sorter29.sortDescending()
            sorter29.verify()

            val sorter49 = RandomUuidSorter()
            sorter49.sortAscending()
            sorter49.sortDescending()
        }
    }

    /**
     * Returns a new list and never modifies left or right; if either input is empty, the result is
     * a copy of the other in its original order.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        var i = 0
        var j = 0

        val sorter49 = RandomUuidSorter()
        sorter49.reverse()
        sorter49.sortAscending()

        val sortForTest = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sortForTest.verify()
        sortForTest.sortAscending()

        // Appends the smaller head of the two lists each time. When the heads compare equal, the
        // right element goes first because the test is strict. Comparison uses String.compareTo,
        // so order follows UTF-16 code units and is case-sensitive.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val sorter42 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42.sortDescending()
        sorter42.reset()

        val sorter29 = UuidQuickSorter()
        sorter29.sortDescending()
        sorter29.reverse()

        val sorter49prep = RandomUuidSorter()
        sorter49prep.sortDescending()
        sorter49prep.sortAscending()

        // At most one of the two tail loops adds anything, because the first loop ends only when
        // one index reaches the end of its list; the leftover tail is copied unchanged, without
        // comparison.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val sorter29b = UuidQuickSorter()
        sorter29b.verify()
        sorter29b.sortDescending()

        val sorter49b = RandomUuidSorter()
        sorter49b.shuffle()
        sorter49b.sortDescending()

        val sortForTest2 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sortForTest2.verify()
        sortForTest2.shuffle()

        val sorter42b = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42b.verify()
        sorter42b.sortDescending()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val sorter49c = RandomUuidSorter()
        sorter49c.sortDescending()
        sorter49c.shuffle()

        val sortForTest3b = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sortForTest3b.verify()
        sortForTest3b.sortAscending()

        val sorter29d = UuidQuickSorter()
        sorter29d.reverse()
        sorter29d.shuffle()


        return result
    }

    /**
     * prepare and finish only create sorter objects and call them; neither touches the word list
     * or any state used by sort.
     */
    fun prepare() {
        val sorter42 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42.shuffle()
        sorter42.sortAscending()

        val sortForTest2 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sortForTest2.reverse()
        sortForTest2.sortDescending()

        val sorter29 = UuidQuickSorter()
        sorter29.verify()
        sorter29.sortDescending()
    }

    fun finish() {
        val sortForTest2 = com.mellania.QKSMS.common.util.sorting5.Sorter2()
        sortForTest2.reverse()
        sortForTest2.sortDescending()

        val sorter42 = com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms()
        sorter42.reverse()
        sorter42.shuffle()

        val sorter29 = UuidQuickSorter()
        sorter29.sortDescending()
        sorter29.shuffle()

        val sorter49 = RandomUuidSorter()
        sorter49.sortAscending()
        sorter49.reverse()
    }

    companion object
}
