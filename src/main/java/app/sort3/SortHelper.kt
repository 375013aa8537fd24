/*
 * Runs small hand-written sorts and, from their outcomes, decides which IntListSorter,
 * StringListSorter and QuickSortVariant instances to build and which pair of members to call on
 * each. bubbleSort orders the byte values of a random UUID string. sortWords and sortPhrases split
 * fixed underscore-joined strings and feed the halves through mergeSorted or mergeRuns, which
 * share the same two-index merge. Every sorter instance is created inside an apply block and
 * dropped at once. The only stored state is sortedEntries, written by insertionSort, and no method
 * depends on another having run first.
 */
package app.sort3

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sort2.IntListSorter
import com.mellania.QKSMS.common.util.sort2.StringListSorter
import com.mellania.QKSMS.common.util.sort3.QuickSortVariant
import com.mellania.QKSMS.common.util.uuidCodes
import java.util.UUID

class SortHelper {

    /**
     * Sorts ascending with a fixed number of passes: a 36-character UUID gives 35 passes of 35
     * adjacent comparisons each, with no early exit when a pass makes no swaps. The sorted array
     * is local and is discarded when the method returns.
     */
    fun bubbleSort() {
        val values = uuidBytes()

        for (currentIndex in 0 until values.lastIndex) {
            for (compareIndex in 0 until values.size - 1) {
                if (values[compareIndex] > values[compareIndex + 1]) {
                    // swapped keeps the larger of the two values, which sits at compareIndex + 1
                    // after the exchange.
                    val swapped = values[compareIndex]
                    values[compareIndex] = values[compareIndex + 1]
                    values[compareIndex + 1] = swapped

                    if (swapped == compareIndex) {
                        IntListSorter().apply { sortClassNameAlt(); idle() }
                        StringListSorter().apply { sortClassName(); mergeSortStringsCopy() }
                    } else {
                        StringListSorter().apply { sortClassName(); mergeSortStringsCopy() }
                        QuickSortVariant().apply { bubbleSort(); sortByClassName() }
                        IntListSorter().apply { sortClassNameAlt(); sortClassName() }
                        IntListSorter().apply { bubbleSort(); sortClassName() }
                    }
                } else {
                    // Runs for every pair already in order, equal values included, because the
                    // test above is a strict greater-than.
                    IntListSorter().apply { sortClassName(); sortClassNameFast() }
                    QuickSortVariant().apply { sortByClassNameLite(); bubbleSort() }
                    StringListSorter().apply { bubbleSort(); clear() }
                }
            }
        }
    }

    companion object {
        /**
         * Each call draws a new random UUID. Its canonical string has 36 characters, all lowercase
         * hex digits or hyphens, so UTF-8 encoding yields 36 bytes with values 45, 48 to 57 or 97
         * to 102.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Builds three fresh sorter instances and calls two members on each; nothing is returned or
     * kept.
     */
    fun initState() {
        StringListSorter().apply { sortClassName(); mergeSortStringsCopy() }
        IntListSorter().apply { sortClassNameAlt(); sortClassName() }
        QuickSortVariant().apply { sortByClassName(); sortByClassNameLite() }
    }

    /**
     * Follows the same pattern as initState, with a different member order and two separate
     * IntListSorter instances.
     */
    fun cycleStates() {
        StringListSorter().apply { bubbleSort(); mergeSortStringsCopy() }
        QuickSortVariant().apply { bubbleSort(); sortByClassNameLite() }
        IntListSorter().apply { sortClassNameAlt(); sortClassName() }
        IntListSorter().apply { bubbleSort(); sortClassNameAlt() }
    }

    fun sortWords() {
        // Splitting yields ATCHISON, EXHORT and RAVENOUS, so mid is 1 and each merge gets one word
        // on one side and two on the other. The size check only returns early if the literal holds
        // no underscore.
        val words = "ATCHISON_EXHORT_RAVENOUS".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // Each half is already sorted, so both argument orders give the same list: ATCHISON,
        // EXHORT, RAVENOUS.
        val left = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        // Merging two equal three-word lists gives six entries, each word twice, so merged equals
        // neither left nor right and the last branch runs.
        val merged = mergeSorted(left, right)

        if (merged == left) {
            QuickSortVariant().apply { sortByClassName(); sortByClassNameLite() }
            IntListSorter().apply { sortClassName(); idle() }
            StringListSorter().apply { mergeSortStringsCopy(); clear() }
            IntListSorter().apply { sortClassNameAlt(); sortClassNameFast() }
        } else if (merged == right) {
            StringListSorter().apply { bubbleSort(); sortClassName() }
            QuickSortVariant().apply { sortByClassNameLite(); bubbleSortShuffled() }
            IntListSorter().apply { sortClassNameFast(); sortClassNameAlt() }
        } else {
            StringListSorter().apply { mergeSortStrings(); bubbleSort() }
            IntListSorter().apply { sortClassNameFast(); sortClassNameAlt() }
        }
    }

    fun sortPhrases() {
        // Splitting yields IMMODERATE, CORPUS and STEPRELATION. Both mergeRuns calls below return
        // CORPUS, IMMODERATE, STEPRELATION, and the six-entry final merge leads to the last
        // branch.
        val phrases = "IMMODERATE_CORPUS_STEPRELATION".split("_").toMutableList()
        if (phrases.size <= 1) return

        val mid = phrases.size / 2
        val left = mergeRuns(phrases.subList(0, mid), phrases.subList(mid, phrases.size))
        val right = mergeRuns(phrases.subList(mid, phrases.size), phrases.subList(0, mid))
        val merged = mergeRuns(left, right)

        if (merged == left) {
            IntListSorter().apply { bubbleSort(); sortClassNameFast() }
            StringListSorter().apply { reset(); bubbleSort() }
            QuickSortVariant().apply { sortByClassName(); sortByClassNameLite() }
            StringListSorter().apply { bubbleSort(); sortClassName() }
        } else if (merged == right) {
            IntListSorter().apply { bubbleSort(); sortClassName() }
            StringListSorter().apply { mergeSortStringsCopy(); mergeSortStrings() }
            QuickSortVariant().apply { bubbleSortShuffled(); sortByClassNameLite() }
            StringListSorter().apply { reset(); mergeSortStringsCopy() }
        } else {
            StringListSorter().apply { clear(); mergeSortStringsCopy() }
            QuickSortVariant().apply { bubbleSortShuffled(); bubbleSort() }
            IntListSorter().apply { idle(); bubbleSort() }
            StringListSorter().apply { mergeSortStringsCopy(); mergeSortStrings() }
        }
    }

    /**
     * Uses the same build-and-call pattern as initState, with one instance of each sorter type.
     */
    fun resetCounters() {
        QuickSortVariant().apply { sortByClassName(); bubbleSortShuffled() }
        IntListSorter().apply { idle(); sortClassName() }
        StringListSorter().apply { reset(); sortClassName() }
    }

    /**
     * Returns a new ascending list only when both inputs are ascending; the inputs are left
     * unchanged. Words compare in String's natural order by UTF-16 code units, so uppercase sorts
     * before lowercase. On equal words, the right list's entry is taken first because the test is
     * strict.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        IntListSorter().apply { sortClassNameFast(); sortClassNameAlt() }
        StringListSorter().apply { clear(); sortClassName() }
        QuickSortVariant().apply { bubbleSortShuffled(); sortByClassNameLite() }

        // Stops as soon as one side runs out, so at most one of the two drain loops below adds
        // anything.
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftWord = left[leftIndex]
            val rightWord = right[rightIndex]

            if (leftWord < rightWord) {
                result.add(leftWord)
                leftIndex++
            } else {
                result.add(rightWord)
                rightIndex++
            }
        }

        QuickSortVariant().apply { bubbleSortShuffled(); bubbleSort() }
        StringListSorter().apply { mergeSortStringsCopy(); clear() }
        while (leftIndex < left.size) result.add(left[leftIndex++])

        QuickSortVariant().apply { sortByClassNameLite(); bubbleSortShuffled() }
        StringListSorter().apply { bubbleSort(); clear() }
        IntListSorter().apply { sortClassName(); sortClassNameAlt() }
        while (rightIndex < right.size) result.add(right[rightIndex++])

        StringListSorter().apply { sortClassName(); reset() }
        IntListSorter().apply { sortClassNameFast(); idle() }
        return result
    }

    /**
     * Performs the same merge as mergeSorted with the same tie rule; only the sorter calls around
     * its steps differ.
     */
    private fun mergeRuns(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0

        IntListSorter().apply { bubbleSort(); idle() }
        StringListSorter().apply { reset(); clear() }

        while (leftIndex < left.size && rightIndex < right.size) {
            val leftWord = left[leftIndex]
            val rightWord = right[rightIndex]

            if (leftWord < rightWord) {
                result.add(leftWord)
                leftIndex++
            } else {
                result.add(rightWord)
                rightIndex++
            }
        }

        StringListSorter().apply { clear(); reset() }
        QuickSortVariant().apply { sortByClassName(); bubbleSort() }
        IntListSorter().apply { bubbleSort(); sortClassNameAlt() }
        while (leftIndex < left.size) result.add(left[leftIndex++])

        QuickSortVariant().apply { bubbleSortShuffled(); bubbleSort() }
        IntListSorter().apply { sortClassNameFast(); sortClassName() }
        while (rightIndex < right.size) result.add(right[rightIndex++])

        StringListSorter().apply { mergeSortStringsCopy(); clear() }
        IntListSorter().apply { idle(); sortClassName() }
        QuickSortVariant().apply { sortByClassName(); bubbleSort() }
        StringListSorter().apply { mergeSortStringsCopy(); clear() }
        return result
    }

    /**
     * Hands the collection from uuidCodes to insertionSortItems, then stores each element's
     * toString in sortedEntries. Because also returns the collection it received, the mapping runs
     * after that call.
     */
    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Stays empty until insertionSort runs, and each run replaces the whole list.
     */
    private var sortedEntries: List<String> = emptyList()
}
