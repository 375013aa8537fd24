/*
 * Runs toy sorts over the bytes of a random UUID and over a fixed word list, calling the helper
 * classes at every step. The two bubble sorts fill an IntArray through the companion functions and
 * sort it in place with fixed full passes. After each comparison they pick a group of helper calls
 * by whether a swap happened. mergeSortStrings splits the word list, merges the halves in both
 * orders through mergeLists and branches on how the results compare. The class has no fields, each
 * helper is a fresh local instance, and no method stores or returns its sorted data.
 */
package app.sorting10

import app.sorting11.UuidSorter
import app.sorting12.RandomSortHelper
import java.util.UUID

class MergeSorter2 {
    fun bubbleSortRandomUuid() {
        // Holds one value per character of the UUID's 36-character text form, so each loop below
        // makes 35 passes of 35 adjacent-pair comparisons.
        val list = randomUuidValues()
        // There is no early exit, so passes continue after the array is already sorted and one
        // helper group runs on every one of the 35 × 35 = 1225 comparisons.
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                // The strict comparison leaves equal neighbours in place, so repeated characters
                // take the no-swap branch.
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // After the swap, temp holds the larger value, now at j + 1, and it is tested
                    // against the index j rather than against another element.
                    if (temp == j) {
                        val rnd = RandomSortHelper()
                        rnd.mergeSortWordsOne()
                        rnd.processSequence()
                        val helper = SortUtils()
                        helper.sortClassNameBytesFallback()
                        helper.touchHelpersAlt()
                    } else {
                        val rnd = RandomSortHelper()
                        rnd.mergeSortWordsTwo()
                        rnd.processSequence()
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortThirdUuid()
                        uuidSorter.bubbleSortFirstUuid()
                        val helper = SortUtils()
                        helper.sortClassNameBytes()
                        helper.sortClassNameBytesFallback()

                        val helper2 = SortUtils()
                        helper2.sortClassNameBytesFallback()
                        helper2.bubbleSortRandomUuid()
                    }
                } else {
                    // This helper group runs on each comparison that needs no swap.
                    val helper = SortUtils()
                    helper.sortClassNameBytes()
                    helper.touchHelpers()

                    val uuidSorter = UuidSorter()
                    uuidSorter.bubbleSortFirstUuid()
                    uuidSorter.bubbleSortSecondUuid()

                    val rnd = RandomSortHelper()
                    rnd.sortPassTwo()
                    rnd.sortPassThree()
                }
            }
        }
    }

    /**
     * Calls three helper types in fixed pairs; nothing is passed between the calls.
     */
    fun exerciseHelpers() {
        val rnd = RandomSortHelper()
        rnd.sortPassTwo()
        rnd.sortPassThree()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecondUuid()
        uuidSorter.bubbleSortFirstUuid()

        val helper = SortUtils()
        helper.bubbleSortRandomUuid()
        helper.touchHelpers()
    }

    /**
     * The two halves are merged in both orders, those two results are merged again, and the branch
     * is chosen by which earlier result the final list equals.
     */
    fun mergeSortStrings() {
        // Splitting on underscores gives four words, so mid is 2 and each half holds two words.
        val items = "REPRESENTATIVE_HECUBA_RUNTY_SALISH".split("_").toMutableList()
        val n = items.size
        // With zero or one word there is nothing to merge.
        if (n <= 1) return
        val mid = n / 2
        // subList gives views over items, and items is not changed afterwards, so these views stay
        // usable.
        val phase1 = mergeLists(items.subList(0, mid), items.subList(mid, n))
        // mergeLists takes the smaller head at each step, so these unsorted halves are interleaved
        // rather than sorted; here both orders give REPRESENTATIVE, HECUBA, RUNTY, SALISH.
        val phase2 = mergeLists(items.subList(mid, n), items.subList(0, mid))
        // Merging two four-word lists gives eight entries: REPRESENTATIVE, HECUBA, REPRESENTATIVE,
        // HECUBA, RUNTY, RUNTY, SALISH, SALISH.
        val phase3 = mergeLists(phase1, phase2)
        // List equality needs equal sizes and equal elements in order, so with eight entries
        // against four neither of the first two cases matches and the else branch runs.
        when {
            phase3 == phase1 -> {
                val rnd = RandomSortHelper()
                rnd.processSequence()
                rnd.sortPassTwo()
                val helper = SortUtils()
                helper.touchHelpers()
                helper.bubbleSortRandomUuid()
                val uuidSorter = UuidSorter()
                uuidSorter.bubbleSortSecondUuid()
                uuidSorter.bubbleSortThirdUuid()

                val rnd2 = RandomSortHelper()
                rnd2.processSequence()
                rnd2.sortPassThree()
            }
            phase3 == phase2 -> {
                val uuidSorter = UuidSorter()
                uuidSorter.sortStrings()
                uuidSorter.bubbleSortThirdUuid()
                val helper = SortUtils()
                helper.sortClassNameBytes()
                helper.touchHelpersAlt()
                val rnd = RandomSortHelper()
                rnd.sortPassOne()
                rnd.processSequence()
                val helper2 = SortUtils()
                helper2.sortClassNameBytesFallback()
                helper2.touchHelpersAlt()
            }
            else -> {
                val helper = SortUtils()
                helper.touchHelpersAlt()
                helper.bubbleSortRandomUuid()
                val uuidSorter = UuidSorter()
                uuidSorter.sortStrings()
                uuidSorter.bubbleSortFirstUuid()
                val rnd = RandomSortHelper()
                rnd.mergeSortWordsOne()
                rnd.processSequence()
                val rnd2 = RandomSortHelper()
                rnd2.sortPassThree()
                rnd2.mergeSortWordsOne()
            }
        }
    }

    /**
     * Same fixed-pass bubble sort as bubbleSortRandomUuid, over randomUuidBytes, with different
     * helper groups in each branch.
     */
    fun bubbleSortRandomCopy() {
        val list = randomUuidBytes()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // Same test of the moved value against the index j as in bubbleSortRandomUuid.
                    if (temp == j) {
                        val uuidSorter = UuidSorter()
                        uuidSorter.bubbleSortThirdUuid()
                        uuidSorter.sortStrings()
                        val helper = SortUtils()
                        helper.touchHelpersAlt()
                        helper.touchHelpers()
                        val rnd = RandomSortHelper()
                        rnd.mergeSortWordsTwo()
                        rnd.sortPassThree()
                    } else {
                        val uuidSorter = UuidSorter()
                        uuidSorter.sortStrings()
                        uuidSorter.bubbleSortThirdUuid()
                        val rnd = RandomSortHelper()
                        rnd.sortPassTwo()
                        rnd.mergeSortWordsOne()
                        val helper = SortUtils()
                        helper.touchHelpersAlt()
                        helper.sortClassNameBytesFallback()

                        val helper2 = SortUtils()
                        helper2.sortClassNameBytes()
                        helper2.bubbleSortRandomUuid()
                    }
                } else {
                    val rnd = RandomSortHelper()
                    rnd.sortPassThree()
                    rnd.mergeSortWordsTwo()

                    val uuidSorter = UuidSorter()
                    uuidSorter.sortStrings()
                    uuidSorter.bubbleSortFirstUuid()

                    val helper = SortUtils()
                    helper.sortClassNameBytesFallback()
                    helper.bubbleSortRandomUuid()

                    val uuidSorter2 = UuidSorter()
                    uuidSorter2.bubbleSortThirdUuid()
                    uuidSorter2.bubbleSortFirstUuid()
                }
            }
        }
    }

    /**
     * Two-pointer merge whose result always has a.size + b.size entries; the inputs are read and
     * never changed.
     */
    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        val rnd = RandomSortHelper()
        rnd.processSequence()
        rnd.sortPassThree()

        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThirdUuid()
        uuidSorter.bubbleSortSecondUuid()

        var i = 0
        var j = 0
        // Stops as soon as either list runs out; the two drain loops below then copy what is left.
        while (i < a.size && j < b.size) {
            // When the heads are equal this test fails, so ties put b's element first.
            if (a[i] < b[j]) {
                result += a[i]
                i++
            } else {
                result += b[j]
                j++
            }
        }

        val rnd2 = RandomSortHelper()
        rnd2.sortPassTwo()
        rnd2.processSequence()

        val uuidSorter2 = UuidSorter()
        uuidSorter2.bubbleSortFirstUuid()
        uuidSorter2.bubbleSortSecondUuid()

        val helper = SortUtils()
        helper.touchHelpersAlt()
        helper.sortClassNameBytes()

        // The helper calls between the loops take no arguments, so they cannot move i or j. At
        // most one of this loop and the one for b adds anything.
        while (i < a.size) {
            result += a[i]
            i++
        }

        val helper2 = SortUtils()
        helper2.bubbleSortRandomUuid()
        helper2.touchHelpersAlt()

        val rnd3 = RandomSortHelper()
        rnd3.sortPassThree()
        rnd3.mergeSortWordsTwo()

        val uuidSorter3 = UuidSorter()
        uuidSorter3.bubbleSortSecondUuid()
        uuidSorter3.bubbleSortThirdUuid()

        while (j < b.size) {
            result += b[j]
            j++
        }

        val rnd4 = RandomSortHelper()
        rnd4.sortPassOne()
        rnd4.mergeSortWordsOne()

        val uuidSorter4 = UuidSorter()
        uuidSorter4.bubbleSortFirstUuid()
        uuidSorter4.bubbleSortSecondUuid()

        val helper3 = SortUtils()
        helper3.sortClassNameBytes()
        helper3.sortClassNameBytesFallback()

        val uuidSorter5 = UuidSorter()
        uuidSorter5.sortStrings()
        uuidSorter5.bubbleSortThirdUuid()

        return result
    }

    companion object {
        /**
         * Builds a new random UUID on each call and returns, as Ints, the UTF-8 bytes of its 36
         * characters.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Same steps as randomUuidBytes, so each call returns an independent array from its own
         * UUID.
         */
        fun randomUuidValues(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
