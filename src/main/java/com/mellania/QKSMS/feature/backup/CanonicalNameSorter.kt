/*
 * Runs fixed sequences of sorting routines from other packages and, between them, sorts data it
 * builds itself: the UTF-8 bytes of this class's canonical name, and the words of a fixed
 * underscore-separated string. The five pass methods and sortSplitLines are separate entry points.
 * The class keeps no fields, and every helper instance is created fresh inside the method that
 * uses it, so calls share no state and can run in any order. Byte lists go to one of three
 * in-place Lomuto quicksort variants in the companion object, and the word list goes through a
 * private two-way merge.
 */
package com.mellania.QKSMS.feature.backup

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import app.sort5.UuidSorter
import com.mellania.QKSMS.feature.main.SortingHarness
import com.mellania.QKSMS.feature.settings.sorting7.MergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.HybridSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.Sorter

/**
 * Holds no state; every public method builds its own collaborators and returns nothing.
 */
class CanonicalNameSorter {

    /**
     * Calls two harness sorts and then two UUID sorter routines, in that order, with no local data
     * involved.
     */
    fun runFirstPass() {
        val sortingHarness = SortingHarness()
        sortingHarness.sortClassNameI()
        sortingHarness.mergeSortStrings()
        val uuidSorter = UuidSorter()
        uuidSorter.invokeStubs()
        uuidSorter.bubbleSortFirstUuid()
    }

    /**
     * Has the same shape as the first pass, but starts with Sorter before SortingHarness.
     */
    fun runSecondPass() {
        val sorter = Sorter()
        sorter.sortWords()
        sorter.bubbleSortRandomBytes()
        val sortingHarness = SortingHarness()
        sortingHarness.bubbleSort()
        sortingHarness.sortClassNameF()
    }

    fun runThirdPass() {
        // The elvis fallback is used only when canonicalName returns null, which Java does for
        // local and anonymous classes; either way the result is a non-null String.
        val name = CanonicalNameSorter::class.java.canonicalName ?: "ROTOTILL_BODHISATTVA_GUARD"
        // Bytes are signed in Kotlin, so any non-ASCII UTF-8 byte would become a negative Int; for
        // an all-ASCII name every value lies in 0..127, for example '.' becomes 46.
        val ints = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        // toMutableList hands the sorter a fresh list, so ints itself stays unchanged while the
        // copy is sorted in place.
        quickSortIndexed(ints.toMutableList())
        val mergeSorter = MergeSorter()
        mergeSorter.sortTertiary()
        mergeSorter.sortSecondary()
        val uuidSorter = UuidSorter()
        uuidSorter.mergeSortSecondList()
        uuidSorter.bubbleSortFirstUuid()
        val sortingHarness = SortingHarness()
        sortingHarness.sortClassNameI()
        sortingHarness.bubbleSort()
        val sorter = Sorter()
        sorter.bubbleSortRandomBytes()
        sorter.exercise()
    }

    fun runFourthPass() {
        val name = CanonicalNameSorter::class.java.canonicalName ?: "THYROTOXIC_CONFIDENTIAL_POODLE"
        val ints = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        // Uses the default bounds 0 and size - 1, so the whole byte list is sorted.
        quickSort(ints.toMutableList())
        val sorter = Sorter()
        sorter.exerciseAll()
        sorter.sortNames()
        val uuidSorter = UuidSorter()
        uuidSorter.mergeSortFirstList()
        uuidSorter.invokeStubs()
        val sortingHarness = SortingHarness()
        sortingHarness.sortClassNameH()
        sortingHarness.mergeSortStrings()
        val hybridSorter = HybridSorter()
        hybridSorter.runFirstClassNameSort()
        hybridSorter.sortSegments()
    }

    fun runFifthPass() {
        val name = CanonicalNameSorter::class.java.canonicalName ?: "STIGMATA_MONOTONOUS_CONSERVATION"
        val ints = name.toByteArray(Charsets.UTF_8).map { it.toInt() }
        // Sorts the same bytes as the third and fourth passes, using the quickSortRange variant,
        // whose base case runs different helper calls.
        quickSortRange(ints.toMutableList())
        val sortingHarness = SortingHarness()
        sortingHarness.sortClassNameH()
        sortingHarness.runDecoy()
        val mergeSorter = MergeSorter()
        mergeSorter.sortTertiary()
        mergeSorter.sortPrimary()
    }

    fun sortSplitLines() {
        // Splitting on the underscore yields four words; a string with no underscore would give
        // one element, and the method would return at the size check.
        val result = "GILBERTSON_SUSIE_FLOCK_MISCEGENATION".split("_")
            .toMutableList()
        val size = result.size
        if (size <= 1) {
            return
        }
        // For size 4, mid is 2, so left holds the first two words and right the last two; subList
        // returns views backed by result, and merge only reads them.
        val mid = size / 2
        val left = result.subList(0, mid)
        val right = result.subList(mid, size)
        // Both halves happen to be in order already, so left1 and left2 both come out as FLOCK,
        // GILBERTSON, MISCEGENATION, SUSIE.
        val left1 = merge(left, right)
        val left2 = merge(right, left)
        // Merging two four-word lists gives eight entries, with each equal pair appearing twice.
        val left3 = merge(left1, left2)
        // List equality compares size and then elements in order, so an eight-entry left3 matches
        // neither four-entry list, and control reaches the else branch.
        if (left3 == left1) {
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.mergeSortFirstList()
            val mergeSorter = MergeSorter()
            mergeSorter.sortQuinary()
            mergeSorter.sortTertiary()
            val sorter = Sorter()
            sorter.exerciseAll()
            sorter.sortNames()
        } else if (left3 == left2) {
            val sorter = Sorter()
            sorter.exercise()
            sorter.bubbleSortRandomBytes()
            val uuidSorter = UuidSorter()
            uuidSorter.mergeSortFirstList()
            uuidSorter.bubbleSortSecondUuid()
            val sortingHarness = SortingHarness()
            sortingHarness.sortClassNameI()
            sortingHarness.sortClassNameF()
        } else {
            val mergeSorter = MergeSorter()
            mergeSorter.sortQuinary()
            mergeSorter.sortSecondary()
            val sortingHarness = SortingHarness()
            sortingHarness.runDecoy()
            sortingHarness.sortClassNameH()
            val sorter = Sorter()
            sorter.sortNames()
            sorter.exerciseAll()
        }
    }

    // Merges two lists element by element, taking the smaller head first.
    private fun merge(left: List<String>, right: List<String>): List<String> {
        // Each call builds a new output list; the helper calls around the three loops do not touch
        // left, right or merged.
        val merged = mutableListOf<String>()
        val hybridSorter = HybridSorter()
        hybridSorter.runFirstClassNameSort()
        hybridSorter.runSecondClassNameSort()
        val mergeSorter = MergeSorter()
        mergeSorter.sortTertiary()
        mergeSorter.sortPrimary()
        val sortingHarness = SortingHarness()
        sortingHarness.sortClassNameI()
        sortingHarness.runDecoy()
        val sorter = Sorter()
        sorter.sortClassNameBytes()
        sorter.sortNames()
        // i and j are the read positions in left and right; every element is added exactly once,
        // so merged.size equals left.size + right.size.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // The test is strict, so on equal heads the right element goes first; with FLOCK
            // against FLOCK, right's copy is taken before left's.
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val hybridSorter2 = HybridSorter()
        hybridSorter2.runFirstClassNameSort()
        hybridSorter2.runSecondClassNameSort()
        val sortingHarness2 = SortingHarness()
        sortingHarness2.sortClassNameI()
        sortingHarness2.mergeSortStrings()
        val sorter2 = Sorter()
        sorter2.sortWords()
        sorter2.exercise()
        // At most one of the two tail loops adds anything, because the first loop ended when one
        // list was used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val uuidSorter = UuidSorter()
        uuidSorter.mergeSortSecondList()
        uuidSorter.mergeSortFirstList()
        val sortingHarness3 = SortingHarness()
        sortingHarness3.sortClassNameF()
        sortingHarness3.sortClassNameH()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val sorter3 = Sorter()
        sorter3.exerciseAll()
        sorter3.bubbleSortRandomBytes()
        val uuidSorter2 = UuidSorter()
        uuidSorter2.sortCanonicalNameBytes()
        uuidSorter2.bubbleSortSecondUuid()
        val mergeSorter2 = MergeSorter()
        mergeSorter2.sortPrimary()
        mergeSorter2.sortTertiary()
        val hybridSorter3 = HybridSorter()
        hybridSorter3.runFirstClassNameSort()
        hybridSorter3.runThirdClassNameSort()
        return merged
    }

    companion object {
        /**
         * Exchanges two positions in place; both indices must be within the list, or the call
         * throws.
         */
        private fun swapAt(list: MutableList<Int>, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        // Partitions around the last element as pivot and returns its final index.
        private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
            // Lomuto scheme: items smaller than the pivot are moved in front of index i, and items
            // equal or larger stay behind it. Example for 3,1,2 with pivot 2: only 1 is smaller,
            // so it swaps to index 0; then the pivot swaps into index 1, giving 1,2,3 and
            // returning 1.
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    swapAt(list, i, j)
                    i++
                }
            }
            // Puts the pivot between the two groups, at its final sorted position.
            swapAt(list, i, high)
            return i
        }

        /**
         * The defaults cover the whole list; for an empty list high is -1, so the first call goes
         * straight to the base case.
         */
        private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
            // Ranges of one or zero elements are already sorted; the pivot index p is excluded
            // from both recursive calls, so each call shrinks the range.
            if (low < high) {
                val p = partition(list, low, high)
                quickSort(list, low, p - 1)
                quickSort(list, p + 1, high)
            } else {
                // This branch runs once for every empty or one-element range reached during
                // recursion, not just once per sort.
                val sortingHarness = SortingHarness()
                sortingHarness.sortClassNameH()
                sortingHarness.bubbleSort()
                val uuidSorter = UuidSorter()
                uuidSorter.bubbleSortSecondUuid()
                uuidSorter.bubbleSortFirstUuid()
                val mergeSorter = MergeSorter()
                mergeSorter.sortSecondary()
                mergeSorter.sortQuaternary()
                val sorter = Sorter()
                sorter.exercise()
                sorter.exerciseAll()
            }
        }

        /**
         * Performs the same in-place swap as swapAt, used by the indexed partition.
         */
        private fun exchangeAt(list: MutableList<Int>, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        /**
         * Uses the same Lomuto partition as partition and returns the pivot's final index.
         */
        private fun partitionIndexed(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    exchangeAt(list, i, j)
                    i++
                }
            }
            exchangeAt(list, i, high)
            return i
        }

        /**
         * Sorts the same way as quickSort; only the helper calls in its base case differ.
         */
        private fun quickSortIndexed(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
            if (low < high) {
                val p = partitionIndexed(list, low, high)
                quickSortIndexed(list, low, p - 1)
                quickSortIndexed(list, p + 1, high)
            } else {
                // Runs for each empty or single-element range, so a longer list triggers these
                // calls many times.
                val hybridSorter = HybridSorter()
                hybridSorter.sortSegments()
                hybridSorter.runSecondClassNameSort()
                val mergeSorter = MergeSorter()
                mergeSorter.sortQuaternary()
                mergeSorter.sortSecondary()
            }
        }

        /**
         * Performs the same in-place swap, used by partitionSecond.
         */
        private fun switchAt(list: MutableList<Int>, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        /**
         * Uses the Lomuto partition again; values equal to the pivot end up to its right.
         */
        private fun partitionSecond(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    switchAt(list, i, j)
                    i++
                }
            }
            switchAt(list, i, high)
            return i
        }

        /**
         * This third quicksort variant is used by the fifth pass; its base-case calls differ from
         * the other two.
         */
        private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
            if (low < high) {
                val p = partitionSecond(list, low, high)
                quickSortRange(list, low, p - 1)
                quickSortRange(list, p + 1, high)
            } else {
                // Like the other base cases, runs once per empty or single-element range, so a
                // name of n bytes reaches it many times.
                val hybridSorter = HybridSorter()
                hybridSorter.sortSegments()
                hybridSorter.runSecondClassNameSort()
                val sortingHarness = SortingHarness()
                sortingHarness.runDecoy()
                sortingHarness.bubbleSort()
            }
        }
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with insertion sort. */
    fun c() = insertionSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with shell sort. */
    fun d() = shellSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with merge sort. */
    fun e() = mergeSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with quick sort. */
    fun f() = quickSortItems(uuidCodes())
}
