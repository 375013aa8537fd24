/*
 * Builds three fixed word lists by splitting hard-coded strings on underscores, halves each list,
 * merges the two halves in both orders and then merges those two results. It then picks a block of
 * helper calls by comparing the final list with the two partial merges. Each public sort method
 * pairs with its own private merge routine. The three merge routines share the same two-pointer
 * logic and differ only in the helper calls around their loops. Every list and helper object is
 * created inside the call that uses it, so nothing is kept between calls and the merged lists are
 * not returned.
 */
package app.sorting8

class MergeSorter {

    // Merges two lists by repeatedly taking the smaller head element, then appends the leftovers.
    private fun mergeSortedOne(a: MutableList<String>, b: MutableList<String>): MutableList<String> {
        // out is a fresh list, so the caller always gets a new list while the input views a and b
        // are only read, never changed.
        val out = mutableListOf<String>()
        // Each helper here is a new instance that is created, used by apply and dropped in this
        // one statement; none of the helper calls is given out, a, b, i or j.
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); runChecks() }
        app.sorting9.QuickSorter().apply { sortCanonicalName(); runSortChecks() }
        var i = 0
        var j = 0
        // Both indexes only move forward, so the loops run a.size + b.size steps in total. The
        // output is ascending only when a and b are each already ascending. String < uses
        // compareTo on character codes, so case matters.
        while (i < a.size && j < b.size) {
            // Ties go to b: with a = [X] and b = [X], b's X is added first.
            if (a[i] < b[j]) { out.add(a[i]); i++ } else { out.add(b[j]); j++ }
        }
        app.sorting9.QuickSorter().apply { sortCanonicalName(); sortCanonicalNameAlt() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { runChecks(); sortAndCompare() }
        // At most one of this loop and the loop over b adds anything, because the first loop stops
        // only once one index has reached the end of its list.
        while (i < a.size) { out.add(a[i]); i++ }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); runChecks() }
        app.sorting9.QuickSorter().apply { bubbleSort(); runSortChecks() }
        while (j < b.size) { out.add(b[j]); j++ }
        app.sorting9.QuickSorter().apply { runSortChecksAlt(); bubbleSort() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { runChecks(); sortClassName() }
        return out
    }

    fun sortOne() {
        // Splitting on underscores gives four words here. toMutableList is needed because the
        // merge routines take MutableList parameters.
        val list = "VERY_LUXE_RADIUM_BIOMETRY".split("_").toMutableList()
        val size = list.size
        // An empty or single-word list has nothing to split, so the method returns before any
        // merge or helper call.
        if (size <= 1) return
        // With four words, mid is 2, so the halves are indexes 0..1 and 2..3. With an odd size
        // such as 5, mid is 2 and the right half gets the extra word.
        val mid = size / 2
        // subList returns views backed by list without copying. They stay usable because nothing
        // changes the size of list while they are read.
        val left = mergeSortedOne(list.subList(0, mid), list.subList(mid, size))
        // This merges the same halves in swapped order. Because the merge hands ties to its second
        // argument, equal words come out in the opposite order from left.
        val right = mergeSortedOne(list.subList(mid, size), list.subList(0, mid))
        // merged holds every entry of left and right, so with four words it has eight entries.
        val merged = mergeSortedOne(left, right)
        // == on lists compares size and elements in order, not identity, so a branch matches only
        // when both lists have the same length and contents.
        if (merged == left) {
            app.sorting9.QuickSorter().apply { sortCanonicalNameAlt(); runSortChecks() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { runChecks(); sortClassNameAlt() }
            app.sorting9.QuickSorter().apply { bubbleSort(); sortCanonicalNameAlt() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { runChecks(); sortClassNameAlt() }
        } else if (merged == right) {
            app.sorting9.QuickSorter().apply { bubbleSort(); runSortChecks() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); bubbleSort() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
            app.sorting9.QuickSorter().apply { runSortChecksAlt(); sortCanonicalName() }
        } else {
            com.mellania.QKSMS.common.util.ListSorter3().apply { runChecks(); sortClassName() }
            app.sorting9.QuickSorter().apply { sortCanonicalNameAlt(); runSortChecks() }
            app.sorting9.QuickSorter().apply { runSortChecksAlt(); bubbleSort() }
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the leftovers.
    private fun mergeSortedTwo(a: MutableList<String>, b: MutableList<String>): MutableList<String> {
        // This is the same two-pointer merge as mergeSortedOne, with a different set of helper
        // calls between its steps.
        val out = mutableListOf<String>()
        app.sorting9.QuickSorter().apply { runSortChecks(); runSortChecksAlt() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); runChecks() }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { out.add(a[i]); i++ } else { out.add(b[j]); j++ }
        }
        app.sorting9.QuickSorter().apply { sortCanonicalNameAlt(); bubbleSort() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); bubbleSort() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassNameAlt(); sortClassName() }
        while (i < a.size) { out.add(a[i]); i++ }
        app.sorting9.QuickSorter().apply { sortCanonicalName(); runSortChecksAlt() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); sortAndCompare() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); runChecks() }
        while (j < b.size) { out.add(b[j]); j++ }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); sortAndCompare() }
        app.sorting9.QuickSorter().apply { sortCanonicalNameAlt(); sortCanonicalName() }
        app.sorting9.QuickSorter().apply { sortCanonicalName(); sortCanonicalNameAlt() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); sortClassNameAlt() }
        return out
    }

    fun sortTwo() {
        // This list also has four words; the same halve, merge-twice and compare steps as sortOne
        // follow.
        val list = "SCHAFER_LATERA_PLUTARCH_NUTRITIOUS".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2
        val a = mergeSortedTwo(list.subList(0, mid), list.subList(mid, size))
        val b = mergeSortedTwo(list.subList(mid, size), list.subList(0, mid))
        val merged = mergeSortedTwo(a, b)
        // The branch order matters: if merged equalled both a and b, only the first block would
        // run.
        if (merged == a) {
            app.sorting9.QuickSorter().apply { runSortChecks(); sortCanonicalNameAlt() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); bubbleSort() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); sortClassName() }
        } else if (merged == b) {
            app.sorting9.QuickSorter().apply { sortCanonicalName(); runSortChecks() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); sortClassNameAlt() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); bubbleSort() }
        } else {
            com.mellania.QKSMS.common.util.ListSorter3().apply { bubbleSort(); sortAndCompare() }
            app.sorting9.QuickSorter().apply { runSortChecksAlt(); sortCanonicalNameAlt() }
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the leftovers.
    private fun mergeSortedThree(a: MutableList<String>, b: MutableList<String>): MutableList<String> {
        // This merge also gives ties to b and needs ascending inputs for an ascending result, like
        // the other two merge routines.
        val out = mutableListOf<String>()
        app.sorting9.QuickSorter().apply { bubbleSort(); sortCanonicalName() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); sortAndCompare() }
        app.sorting9.QuickSorter().apply { sortCanonicalName(); runSortChecksAlt() }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { out.add(a[i]); i++ } else { out.add(b[j]); j++ }
        }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); sortClassName() }
        app.sorting9.QuickSorter().apply { runSortChecks(); bubbleSort() }
        app.sorting9.QuickSorter().apply { runSortChecks(); bubbleSort() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { bubbleSort(); sortClassNameAlt() }
        while (i < a.size) { out.add(a[i]); i++ }
        app.sorting9.QuickSorter().apply { bubbleSort(); runSortChecksAlt() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassNameAlt(); sortClassName() }
        while (j < b.size) { out.add(b[j]); j++ }
        app.sorting9.QuickSorter().apply { sortCanonicalNameAlt(); bubbleSort() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); sortAndCompare() }
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassNameAlt(); bubbleSort() }
        app.sorting9.QuickSorter().apply { bubbleSort(); sortCanonicalName() }
        return out
    }

    fun sortThree() {
        // Four words again, so mid is 2 and each half holds two words before merging.
        val list = "POSSEMEN_EMILY_PARLIAMENTARIAN_HABIB".split("_").toMutableList()
        val size = list.size
        if (size <= 1) return
        val mid = size / 2
        val a = mergeSortedThree(list.subList(0, mid), list.subList(mid, size))
        val b = mergeSortedThree(list.subList(mid, size), list.subList(0, mid))
        val merged = mergeSortedThree(a, b)
        // Only one of these three blocks runs per call, chosen by content equality as in sortOne.
        if (merged == a) {
            app.sorting9.QuickSorter().apply { bubbleSort(); runSortChecksAlt() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { runChecks(); bubbleSort() }
            app.sorting9.QuickSorter().apply { runSortChecks(); bubbleSort() }
        } else if (merged == b) {
            app.sorting9.QuickSorter().apply { runSortChecksAlt(); runSortChecks() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassName(); bubbleSort() }
        } else {
            app.sorting9.QuickSorter().apply { sortCanonicalName(); runSortChecks() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassNameAlt(); sortAndCompare() }
            com.mellania.QKSMS.common.util.ListSorter3().apply { sortClassNameAlt(); runChecks() }
        }
    }

    /**
     * Creates one of each helper, calls two methods on each in order and discards both, without
     * touching any list.
     */
    fun primeHelpers() {
        com.mellania.QKSMS.common.util.ListSorter3().apply { sortAndCompare(); sortClassName() }
        app.sorting9.QuickSorter().apply { bubbleSort(); runSortChecks() }
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
