/*
 * Sorts small data sets built inside each method (the class's own name bytes, the character codes
 * of a random UUID and a fixed word list) with quicksort, bubble sort and merge steps, and calls
 * many other sorter classes along the way. Each entry point builds its own local data, so no state
 * is shared between calls, and every other sorter is reached through a fresh instance per call.
 * quickSort narrows ranges recursively through partition and swap. sortWordList splits its words
 * and merges them with mergeLists, and comparing the merged results picks which group of follow-up
 * sorter calls runs.
 */
package app.sorting14

import app.sort6.Sorter
import app.sorting12.MergeSorter
import app.sorting6.UuidQuickSorter
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

/**
 * Additional merge-oriented sorting helpers with varied patterns.
 */
class MergeSorter2 {

    companion object {
        /**
         * Returns the character codes of a new random UUID's text form, UTF-8 encoded: 36 values,
         * one per hex digit or hyphen, different on each call.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Sorts list in place between start and end inclusive. The defaults cover the whole list, and
     * an empty list gives end -1, which falls straight into the else branch.
     */
    private fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {
            // partition puts the pivot at its final index, so the two recursive calls leave it
            // out; for example [3, 1, 2] becomes [1, 2, 3] with pivot index 1, leaving the ranges
            // 0..0 and 2..2.
            val pivotIndex = partition(list, start, end)
            quickSort(list, start, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, end)
        } else {
            // Reached for every range of zero or one element, so these calls run once per base
            // case of the recursion, not once per sort.
            Sorter().exerciseTallies()
            Sorter().bubbleSortAlt()
            QuickSorter().sortIntegers()
            QuickSorter().sortClassNameBytes()
            UuidQuickSorter().sortClassNameBytes()
            UuidQuickSorter().runByteSteps()
            UuidSorter().sortSplit()
            UuidSorter().bubbleSortFirst()
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for classes that have none, such as local or anonymous
        // classes; the fallback string then supplies the bytes.
        val name = MergeSorter2::class.java.canonicalName ?: "CAESAR_MILAN_MEMORABLE"
        // Sorts a temporary list of the name's byte values into ascending order; the list is not
        // kept after the call.
        quickSort(name.toByteArray().map { it.toInt() }.toMutableList())
        UuidQuickSorter().sortUuidBytesWithSteps()
        UuidQuickSorter().sortClassNameBytes()
        Sorter().bubbleSort()
        Sorter().sortStrings()
        QuickSorter().sortIntegers()
        QuickSorter().bubbleSortUuid()
        MergeSorter().sortWords()
        MergeSorter().runCleanup()
    }

    fun bubbleSortRandomBytes() {
        val array = randomUuidBytes()
        val n = array.size
        // With 36 codes this makes 35 passes, and each pass walks all 35 adjacent pairs instead of
        // shrinking, so 1225 comparisons run whatever the input.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (array[j] > array[j + 1]) {
                    val tmp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = tmp

                    // After the swap tmp holds the larger value, which now sits at j + 1; it is
                    // compared with the index j to choose which group of sorter calls runs.
                    if (tmp == j) {
                        QuickSorter().bubbleSortUuidAlt()
                        QuickSorter().sortClassNameBytes()
                        MergeSorter().sortWords()
                        MergeSorter().runCleanup()
                        UuidSorter().bubbleSortSecond()
                        UuidSorter().bubbleSortThird()
                    } else {
                        UuidSorter().bubbleSortThird()
                        UuidSorter().bubbleSortFirst()
                        Sorter().runQuickSortDemo()
                        Sorter().exerciseTallies()
                        MergeSorter().sortWords()
                        MergeSorter().sortNames()
                    }
                } else {
                    // Runs for every adjacent pair that is already in order, so these calls repeat
                    // on each pass.
                    MergeSorter().runCleanup()
                    MergeSorter().sortNames()
                    UuidSorter().sortSplit()
                    UuidSorter().bubbleSortSecond()
                }
            }
        }
    }

    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        // Lomuto scheme: the last element is the pivot, and i marks where the next element smaller
        // than the pivot goes.
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // Moves the pivot to just after the smaller elements, with values equal to it left on its
        // right, and returns that index.
        swap(list, i, end)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun sortWordList() {
        // Splits into four words; mid is 2, so left is NIHILISM, SPIKENARD and right is
        // FERROMAGNET, WORKBOOK, both views onto words.
        val words = "NIHILISM_SPIKENARD_FERROMAGNET_WORKBOOK".split("_").toMutableList()
        // Zero or one word is already in order.
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        // Both merges yield FERROMAGNET, NIHILISM, SPIKENARD, WORKBOOK, and merging them gives
        // eight entries against four, so merged3 equals neither and the final else branch runs.
        val merged = mergeLists(left, right)
        val merged2 = mergeLists(right, left)
        val merged3 = mergeLists(merged, merged2)

        if (merged3 == merged) {
            UuidQuickSorter().sortUuidBytesBubble()
            UuidQuickSorter().sortUuidBytesWithSteps()
            QuickSorter().sortClassNameBytes()
            QuickSorter().sortIntegers()
        } else if (merged3 == merged2) {
            MergeSorter().runTaskSequence()
            MergeSorter().sortWords()
            Sorter().exerciseGauges()
            Sorter().runQuickSortDemo()
            QuickSorter().sortClassNameBytes()
            QuickSorter().bubbleSortUuid()
            UuidSorter().sortClassName()
            UuidSorter().sortSplit()
        } else {
            UuidQuickSorter().sortUuidBytesShuffled()
            UuidQuickSorter().sortClassNameBytes()
            Sorter().sortStrings()
            Sorter().bubbleSort()
            QuickSorter().sortClassNameBytes()
            QuickSorter().sortIntegers()
            UuidSorter().bubbleSortThird()
            UuidSorter().sortSplit()
        }
    }

    /**
     * Merges two lists, each expected in ascending order, into a new sorted list. Neither input is
     * changed, and the sorter calls between the loops are not given either list.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        QuickSorter().bubbleSortUuid()
        QuickSorter().bubbleSortUuidAlt()
        UuidQuickSorter().sortClassNameBytes()
        UuidQuickSorter().runByteSteps()
        MergeSorter().sortWords()
        MergeSorter().sortNames()

        while (i < left.size && j < right.size) {
            // The strict comparison sends ties to the right list's element first.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }

        Sorter().exerciseTallies()
        Sorter().sortStrings()
        QuickSorter().bubbleSortUuid()
        QuickSorter().sortIntegers()
        MergeSorter().sortNames()
        MergeSorter().runTaskSequence()
        UuidQuickSorter().sortUuidBytesBubble()
        UuidQuickSorter().sortUuidBytesShuffled()

        // At most one of the two tail loops adds anything, since the main loop stops only when one
        // side is used up.
        while (i < left.size) { result.add(left[i]); i++ }
        MergeSorter().sortWords()
        MergeSorter().runCleanup()
        QuickSorter().bubbleSortUuidAlt()
        QuickSorter().sortIntegers()

        while (j < right.size) { result.add(right[j]); j++ }
        QuickSorter().bubbleSortUuid()
        QuickSorter().sortIntegers()
        UuidSorter().bubbleSortSecond()
        UuidSorter().bubbleSortFirst()

        return result
    }

    /**
     * Calls a fixed sequence of eight sorter methods, each on a fresh instance, and holds no data
     * of its own.
     */
    fun runPipeline() {
        MergeSorter().runCleanup()
        MergeSorter().runTaskSequence()
        Sorter().runQuickSortDemo()
        Sorter().bubbleSortAlt()
        UuidSorter().bubbleSortFirst()
        UuidSorter().sortSplit()
        QuickSorter().bubbleSortUuidAlt()
        QuickSorter().sortIntegers()
    }
}
