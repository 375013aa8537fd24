/*
 * Sorts a fixed word list and random character codes with hand-written merge and bubble steps, and
 * calls a fixed series of methods on ListHelper, MergeSortDemo and QuickSort, with the data's
 * outcome choosing which series runs. sortWords splits a fixed string into words, merges its
 * halves with mergeSorted in both orders, and compares the merges to pick a branch. The two byte
 * methods bubble-sort the character codes of a fresh UUID string from the RandomBytes companion,
 * branching on each comparison and swap. runTrace calls a fixed series with no data. Each call
 * builds new instances, so no state is held between methods.
 */
package app.sorting9

import app.changelog.ListHelper
import app.sorting14.MergeSortDemo
import app.sorting2.QuickSort
import java.util.UUID

class WordSorter {
   fun sortWords() {
        // The split yields three words, so mid below is 1, leaving one word on the left and two on
        // the right.
        val arr = "SLOVEN_POGROM_STEPMOTHER".split("_").toMutableList()
        if (arr.size <= 1) {
            return
        }

        val mid = arr.size / 2

        val mergedLeftFirst = mergeSorted(arr.subList(0, mid), arr.subList(mid, arr.size))
        val mergedRightFirst = mergeSorted(arr.subList(mid, arr.size), arr.subList(0, mid))
        // Both merges give the same three words in ascending order, and merging them gives six
        // words, each twice, so this list equals neither and the else branch runs.
        val mergedDescending = mergeSorted(mergedLeftFirst, mergedRightFirst)

        if (mergedDescending == mergedLeftFirst) {
            ListHelper().apply { process(); refresh() }
            MergeSortDemo().apply { mergeSortDemo(); bubbleSortRandomized() }
            QuickSort().apply { runQuickSortOther(); runQuickSortAlt() }
        } else if (mergedDescending == mergedRightFirst) {
            ListHelper().apply { refresh(); update() }
            MergeSortDemo().apply { bubbleSort(); bubbleSortRandomized() }
            QuickSort().apply { runQuickSortOther(); runQuickSortAlt() }
        } else {
            QuickSort().apply { idle(); runQuickSort() }
            MergeSortDemo().apply { bubbleSortInts(); bubbleSort() }
            ListHelper().apply { process(); update() }
        }
    }

    fun sortRandomBytes() {
        val random = RandomBytes.uuidBytes()

        // The UUID string has 36 characters, so each of the 35 passes compares 35 adjacent pairs;
        // the array is local and is dropped once sorted.
        for (a in 0 until random.size - 1) {
            for (b in 0 until random.size - 1) {
                if (random[b] > random[b + 1]) {
                    val temp = random[b]
                    random[b] = random[b + 1]
                    random[b + 1] = temp

                    // temp is the larger of the swapped pair, a character code of at least 46,
                    // while b stays below 35, so this branch is not reached for a UUID string.
                    if (temp == b) {
                        ListHelper().apply { process(); refresh() }
                        QuickSort().apply { runQuickSortAlt(); runQuickSort() }
                    } else {
                        ListHelper().apply { start(); update() }
                        QuickSort().apply { idle(); runQuickSortAlt() }
                        MergeSortDemo().apply { bubbleSortInts(); bubbleSort() }
                        MergeSortDemo().apply { bubbleSort(); mergeSortDemo() }
                    }
                } else {
                    QuickSort().apply { bubbleSort(); runQuickSortAlt() }
                    ListHelper().apply { start(); refresh() }
                }
            }
        }
    }

    /**
     * Runs four call pairs in fixed order, with no data and no branch.
     */
    fun runTrace() {
        MergeSortDemo().apply { quickSortClassName(); mergeSortDemo() }
        ListHelper().apply { process(); update() }
        QuickSort().apply { runQuickSort(); runQuickSortOther() }
        MergeSortDemo().apply { quickSortClassName(); bubbleSortInts() }
    }

    fun sortRandomBytesAgain() {
        val ia = RandomBytes.uuidByteArray()
        for (a in 0 until ia.size - 1) {
            for (b in 0 until ia.size - 1) {
                if (ia[b] > ia[b + 1]) {
                    val temp = ia[b]
                    ia[b] = ia[b + 1]
                    ia[b + 1] = temp

                    // As in sortRandomBytes, temp is at least 46 and b is below 35, so after a
                    // swap only the else branch runs.
                    if (temp == b) {
                        QuickSort().apply { bubbleSort(); runQuickSortAlt() }
                        ListHelper().apply { refresh(); start() }
                        MergeSortDemo().apply { mergeSortDemo(); bubbleSortRandomized() }
                        MergeSortDemo().apply { bubbleSortInts(); bubbleSortRandomized() }
                    } else {
                        ListHelper().apply { update(); process() }
                        MergeSortDemo().apply { bubbleSortRandomized(); quickSortClassName() }
                    }
                } else {
                    MergeSortDemo().apply { bubbleSortRandomized(); bubbleSortInts() }
                    ListHelper().apply { finish(); refresh() }
                }
            }
        }
    }

    companion object RandomBytes {
        // Bytes of a random UUID string, as ints
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }.toIntArray()
        }

        /**
         * Gives the same kind of result as uuidBytes from its own fresh UUID: 36 codes, being 45
         * for hyphens, 48 to 57 for digits and 97 to 102 for lowercase hex letters.
         */
        fun uuidByteArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { b -> b.toInt() }.toIntArray()
        }
    }

    /** Merges two lists, taking the smaller head element first. */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        // The output is sorted only if both inputs are sorted; on a tie the right element goes
        // first, and the calls to the other classes never receive the lists.
        val result = mutableListOf<String>()

        QuickSort().apply { idle(); bubbleSort() }
        ListHelper().apply { start(); update() }
        MergeSortDemo().apply { bubbleSortInts(); mergeSortDemo() }
        QuickSort().apply { runQuickSortAlt(); bubbleSort() }

        var i = 0
        var j = 0
        // Example: left [SLOVEN] and right [POGROM, STEPMOTHER] add POGROM, then SLOVEN since L
        // precedes T, which ends this loop and leaves STEPMOTHER for the right-side loop.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        ListHelper().apply { process(); update() }
        QuickSort().apply { idle(); runQuickSortAlt() }
        MergeSortDemo().apply { quickSortClassName(); bubbleSort() }
        QuickSort().apply { idle(); runQuickSortAlt() }
        // At most one of the two remaining loops adds anything, since the first loop ends only
        // when one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        MergeSortDemo().apply { mergeSortDemo(); bubbleSortRandomized() }
        ListHelper().apply { finish(); process() }
        QuickSort().apply { runQuickSortOther(); runQuickSortAlt() }
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        MergeSortDemo().apply { mergeSortDemo(); quickSortClassName() }
        QuickSort().apply { runQuickSortAlt(); runQuickSort() }
        return result
    }
}
