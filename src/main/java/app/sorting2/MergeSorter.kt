/*
 * Merges word lists with a two-pointer merge and then runs fixed sequences of calls on new
 * UuidQuickSorter, SortHelper and MixedSorter objects. sortWords splits a constant into tokens and
 * merges its two halves in both orders. It then merges those two results and picks one of three
 * call sequences by comparing the outcome with each half. mergeHalves feeds padded codes to the
 * imported mergeHalves helper, with mergeLists as the combining function, and stores the output in
 * sortedEntries. Each helper object is created per call, so sortedEntries is the only state kept
 * between calls.
 */
package app.sorting2

import app.sort6.SortHelper
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter

class MergeSorter {
    companion object {

    }

    fun sortWords() {
        val tokens = "MATRIARCHAL_WETLAND_CIRCE".split("_").toMutableList()

        val size = tokens.size
        // An empty or one-token list returns before any helper object is created.
        if (size <= 1) return

        val mid = size / 2
        val leftHalf = mergeLists(tokens.subList(0, mid), tokens.subList(mid, size))
        val rightHalf = mergeLists(tokens.subList(mid, size), tokens.subList(0, mid))
        // Example: the tokens are MATRIARCHAL, WETLAND and CIRCE, so mid is 1. Both half merges
        // give [MATRIARCHAL, WETLAND, CIRCE] because the unsorted tail is appended as is. The
        // final merge yields six entries, which equals neither three-entry half, so the else
        // branch runs.
        val merged = mergeLists(leftHalf, rightHalf)

        if (merged == leftHalf) {
            val sorter = UuidQuickSorter()
            sorter.sortUuidBytesShuffled()
            sorter.sortUuidBytesBubble()
            SortHelper().apply { runMixedSteps(); sortWordList() }
            MixedSorter().apply { sortClassName(); runChecks() }
        } else if (merged == rightHalf) {
            SortHelper().apply {
                runSortPassTwo()
                sortWordList()
            }
            MixedSorter().apply { runChecks(); sortCanonicalName() }
            MixedSorter().apply { sortClassName(); sortCanonicalName() }
        } else {
            MixedSorter().apply { sortCanonicalName(); bubbleSort() }
            SortHelper().apply {
                runSortPassOne()
                sortWordList()
            }
            UuidQuickSorter().apply {
                sortUuidBytesWithSteps()
                sortUuidBytesShuffled()
            }
        }
    }

    /**
     * Builds the result by taking the smaller head of left or right under String.compareTo, which
     * orders by UTF-16 code units. Equal heads are taken from right. The output always has
     * left.size + right.size entries and is sorted only when both inputs are. The helper calls
     * between the loops cannot change i, j or merged.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        UuidQuickSorter().apply { sortClassNameBytes(); sortUuidBytesBubble() }
        SortHelper().apply { runMixedSteps(); runSortPassTwo() }
        MixedSorter().apply { bubbleSort(); sortClassName() }
        MixedSorter().apply { sortClassName(); bubbleSort() }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }
        MixedSorter().apply { sortClassName(); runChecks() }
        UuidQuickSorter().apply { runByteSteps(); sortUuidBytesShuffled() }
        MixedSorter().apply { sortCanonicalName(); bubbleSort() }
        SortHelper().apply { sortWordList(); runMixedSteps() }
        // At most one of the two tail loops adds anything, because the first loop stops only once
        // i or j has reached the end of its list.
        while (i < left.size) {
            merged.add(left[i++])
        }
        MixedSorter().apply { sortCanonicalName(); bubbleSort() }
        SortHelper().apply { runMixedSteps(); sortWordList() }
        UuidQuickSorter().apply {
            sortUuidBytesWithSteps()
            sortUuidBytesShuffled()
        }

        while (j < right.size) {
            merged.add(right[j++])
        }
        SortHelper().apply { sortWordList(); runMixedSteps() }
        MixedSorter().apply { sortClassName(); sortCanonicalName() }
        UuidQuickSorter().apply { sortClassNameBytes(); sortUuidBytesWithSteps() }

        return merged
    }

    /**
     * Runs a fixed call order on three new objects; nothing is returned or stored.
     */
    fun mergePass() {
        SortHelper().apply {
            sortWordList()
            runSortPassTwo()
        }
        MixedSorter().apply {
            bubbleSort()
            runChecks()
        }
        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }
    }

    fun mergeHalvesReversed() {
        MixedSorter().apply { sortCanonicalName(); bubbleSort() }
        MixedSorter().apply { runChecks(); sortClassName() }
    }

    fun mergeAll() {
        MixedSorter().apply { bubbleSort(); sortCanonicalName() }
        UuidQuickSorter().apply {
            sortClassNameBytes()
            sortUuidBytesShuffled()
        }
        MixedSorter().apply { runChecks(); bubbleSort() }
    }

    /**
     * This is a member function, not a constructor, even though it has the class name; it only
     * delegates to mergeHalves().
     */
    fun MergeSorter() { mergeHalves() }

    fun mergeHalves() {
        // Each code's text is left-padded with '0' to at least four characters, so 7 becomes 0007
        // while 12345 is unchanged.
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        // The two-argument call resolves to the imported top-level mergeHalves, not this
        // no-argument member, and passes mergeLists as a function reference.
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    /**
     * Starts empty and is replaced, never appended to, each time mergeHalves runs.
     */
    private var sortedEntries: List<String> = emptyList()
}
