/*
 * Runs fixed sequences of calls into three other sorter classes, each through a fresh instance,
 * and merges a built-in word list. The step methods only set the order of those calls.
 * sortWordList splits its words, merges the halves in both orders with mergeLists and compares the
 * results to choose which group of calls follows. No state is kept between calls.
 */
package app.sorting14

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2

/**
 * Text and word-list sorting helpers.
 */
class SortHelper {

    companion object

    fun runStepOne() {
        RandomSortHelper().sortPassOne()
        RandomSortHelper().mergeSortWordsOne()
        StringSorter().sortStringsA()
        StringSorter().sortStringsB()
    }

    fun runStepTwo() {
        StringSorter().warmUp()
        StringSorter().sortStringsA()
        RandomSortHelper().sortPassOne()
        RandomSortHelper().mergeSortWordsTwo()
    }

    fun runStepThree() {
        QuickSorter2().sortStringsMerge()
        QuickSorter2().sortClassNameBytesLomuto()
        RandomSortHelper().sortPassThree()
        RandomSortHelper().sortPassTwo()
        StringSorter().sortStringsC()
        StringSorter().quickSortClassName()
    }

    fun sortWordList() {
        // Splits into three words; mid is 1, so left is WATERY and right is COBWEB, DESPICABLE.
        val words = "WATERY_COBWEB_DESPICABLE".split("_").toMutableList()
        // Zero or one word is already in order.
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        // Both merges give COBWEB, DESPICABLE, WATERY, and merging those yields six entries, so
        // merged3 matches neither list and the last branch runs.
        val merged = mergeLists(left, right)
        val merged2 = mergeLists(right, left)
        val merged3 = mergeLists(merged, merged2)

        if (merged3 == merged) {
            StringSorter().sortStringsA()
            StringSorter().sortStringsB()
            QuickSorter2().sortStringsMergeAlt()
            QuickSorter2().sortClassNameBytesLomuto()
        } else if (merged3 == merged2) {
            QuickSorter2().sortStringsMergeAlt()
            QuickSorter2().sortClassNameBytesPivot()
            RandomSortHelper().processSequence()
            RandomSortHelper().mergeSortWordsTwo()
            StringSorter().quickSortClassName()
            StringSorter().sortStringsB()
        } else {
            QuickSorter2().sortClassNameBytesLomuto()
            QuickSorter2().sortStringsMergeAlt()
            StringSorter().bubbleSortRandomBytes()
            StringSorter().sortStringsA()
            RandomSortHelper().processSequence()
            RandomSortHelper().mergeSortWordsOne()
        }
    }

    fun runStepFive() {
        StringSorter().sortStringsC()
        StringSorter().sortStringsB()
        RandomSortHelper().sortPassTwo()
        RandomSortHelper().sortPassOne()
    }

    /**
     * Merges two ascending lists into a new list and leaves both inputs unchanged. The sorter
     * calls interleaved with the loops do not receive either list.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        RandomSortHelper().sortPassOne()
        RandomSortHelper().sortPassThree()
        StringSorter().sortStringsA()
        StringSorter().sortStringsC()

        while (i < left.size && j < right.size) {
            // The strict comparison means an equal pair takes the right list's element first.
            if (left[i].compareTo(right[j]) < 0) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }

        RandomSortHelper().sortPassThree()
        RandomSortHelper().sortPassOne()
        QuickSorter2().sortClassNameBytes()
        QuickSorter2().sortClassNameBytesLomuto()

        // Only one of the two tail loops can add entries, as the main loop ends when one side is
        // exhausted.
        while (i < left.size) { result.add(left[i]); i++ }
        StringSorter().sortStringsB()
        StringSorter().sortStringsA()
        QuickSorter2().sortClassNameBytesLomuto()
        QuickSorter2().sortStringsMergeAlt()
        RandomSortHelper().sortPassOne()
        RandomSortHelper().sortPassThree()

        while (j < right.size) { result.add(right[j]); j++ }
        StringSorter().sortStringsC()
        StringSorter().quickSortClassName()
        RandomSortHelper().sortPassTwo()
        RandomSortHelper().sortPassThree()
        QuickSorter2().sortClassNameBytesLomuto()
        QuickSorter2().sortStringsMerge()

        return result
    }
}
