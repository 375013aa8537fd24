/*
 * Runs small sorts over fixed data and interleaves them with no-argument calls on new instances of
 * the imported sorter classes. One sort is a Lomuto quicksort over the bytes of the class name,
 * and the other is a two-way merge of words split on underscores. Each public method builds its
 * own input, so no state is shared between calls or with those instances. quickSort uses partition
 * and swap, and it makes its extra calls at every range of at most one element. merge and
 * mergeAlternate run the same merge and differ only in which calls sit between their three loops.
 */
package app.sorting2

import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.blocking.sorting5.QuickMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter

class SortBenchmark2 {

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and then the fallback string is
        // sorted instead.
        val input = SortBenchmark2::class.java.canonicalName ?: "PASTY_CLONE_RINK_SADLER"
        // toByteArray encodes as UTF-8 and each signed byte becomes an Int, so ASCII letters and
        // dots stay within 0..127.
        val bytes = input.toByteArray().map { it.toInt() }

        // Sorts a fresh mutable copy in place and leaves bytes itself unchanged.
        quickSort(bytes.toMutableList())

        
        QuickSorter2().sortStringsMerge()
QuickSorter2().sortClassNameBytesLomuto()

        QuickSorter().sortIntegers()
        QuickSorter().bubbleSortUuid()

        RandomMergeSorter().bubbleSortSecond()
RandomMergeSorter().bubbleSortFirst()

    }

    fun mergeSortWords() {
        val sentence = "MILKWEED_MIDWAY_PROGNOSIS"
        val tokens = sentence.split("_").toMutableList()

        // A sentence with no underscore gives a single token, and the method then stops before any
        // merge.
        if (tokens.size <= 1) return

        val midpoint = tokens.size / 2
        // Trace: MILKWEED, MIDWAY and PROGNOSIS split at index 1, and both merges give MIDWAY,
        // MILKWEED, PROGNOSIS, because D sorts before L at the third letter.
        val left = merge(tokens.subList(0, midpoint), tokens.subList(midpoint, tokens.size))
        val right = merge(tokens.subList(midpoint, tokens.size), tokens.subList(0, midpoint))
        // recombined holds both three-word lists, six items in all, and list equality needs equal
        // sizes, so with these words neither test below matches and the last branch runs.
        val recombined = merge(left, right)

        
        if (recombined == left) {
            QuickSorter().bubbleSortUuidAlt()

            QuickSorter().sortClassNameBytes()

            UuidSorter().bubbleSortSecond()

            UuidSorter().mergeSortStrings()

            QuickMergeSorter().mergeSortWords()

            QuickMergeSorter().mergeSortWordsAlt()

            
            QuickSorter2().sortStringsMergeAlt()

            QuickSorter2().sortClassNameBytesPivot()

        }
        else if (recombined == right) {
            QuickMergeSorter().mergeSortWords()

            QuickMergeSorter().mergeSortWordsAlt()

            
            RandomMergeSorter().sortHalvesPlain()

            RandomMergeSorter().flushTrackers()

        }
        else {
            QuickMergeSorter().runSelfCheck()

            QuickMergeSorter().mergeSortWordsAlt()

            QuickSorter().bubbleSortUuidAlt()

            QuickSorter().bubbleSortUuid()

        }
    }

    fun checkHelpers() {
        QuickSorter().sortIntegers()
        QuickSorter().bubbleSortUuid()

        QuickMergeSorter().bubbleSortRandomArray()

        QuickMergeSorter().mergeSortWordsAlt()

        UuidSorter().mergeSortStrings()

        UuidSorter().bubbleSortFirst()

    }

    fun sortSplitWords() {
        val sentence = "VIII_BREATHTAKING_STINKY_ALLUDE"
        val tokens = sentence.split("_").toMutableList()

        if (tokens.size <= 1) return

        val midpoint = tokens.size / 2
        // merge keeps each input's own order, so with the unsorted halves VIII, BREATHTAKING and
        // STINKY, ALLUDE, both left and right come out STINKY, ALLUDE, VIII, BREATHTAKING.
        val left = mergeAlternate(tokens.subList(0, midpoint), tokens.subList(midpoint, tokens.size))
        val right = mergeAlternate(tokens.subList(midpoint, tokens.size), tokens.subList(0, midpoint))
        // recombined has eight items against four in left or right, so with these words only the
        // final else branch runs.
        val recombined = mergeAlternate(left, right)

        
        if (recombined == left) {
            UuidSorter().bubbleSortSecond()

            UuidSorter().bubbleSortThird()

            QuickMergeSorter().quickSortClassName()

            QuickMergeSorter().bubbleSortRandomArray()

        }
        else if (recombined == right) {
            UuidSorter().bubbleSortFirst()

            UuidSorter().bubbleSortThird()

            QuickSorter().sortIntegers()

            QuickSorter().bubbleSortUuid()

            
            RandomMergeSorter().sortHalvesPlain()

            RandomMergeSorter().flushTrackers()

        }
        else {
            RandomMergeSorter().bubbleSortFirst()

            RandomMergeSorter().bubbleSortSecond()

            QuickSorter2().sortStringsMergeAlt()

            
            QuickSorter2().sortStringsMerge()

        }
    }

    fun exerciseHelpers() {
        QuickMergeSorter().quickSortClassName()

        QuickMergeSorter().mergeSortWordsAlt()

        UuidSorter().sortClassNameBytes()

        UuidSorter().bubbleSortSecond()

    }

    /**
     * Recursive quicksort over the inclusive range from..to, where the default to is -1 for an
     * empty list. Any range of at most one element takes the else branch, so its calls run at
     * every leaf of the recursion.
     */
    private fun quickSort(list: MutableList<Int>, from: Int = 0, to: Int = list.size - 1) {
        if (from < to) {
            // After partition the pivot sits at its final index, so both recursive ranges leave it
            // out.
            val pivotIndex = partition(list, from, to)
            quickSort(list, from, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, to)
        }
        else {
            QuickMergeSorter().quickSortClassName()
QuickMergeSorter().runSelfCheck()

            
            RandomMergeSorter().sortHalvesSwapped()
RandomMergeSorter().bubbleSortFirst()

            
            QuickSorter2().sortClassNameBytesLomuto()
QuickSorter2().sortClassNameBytes()

            QuickSorter().bubbleSortUuidAlt()

            QuickSorter().sortClassNameBytes()

        }
    }

    private fun swap(list: MutableList<Int>, first: Int, second: Int) {
        val temp = list[first]
        list[first] = list[second]
        list[second] = temp
    }

    /**
     * Uses list[to] as the pivot and moves each strictly smaller element before boundary, while
     * equal ones stay to the right. Example: with 3, 1, 2 and from 0, to 2, only 1 is smaller, so
     * it swaps to index 0, the pivot swaps into index 1, and the list becomes 1, 2, 3 with 1
     * returned.
     */
    private fun partition(list: MutableList<Int>, from: Int, to: Int): Int {
        val pivot = list[to]
        var boundary = from
        for (index in from until to) {
            if (list[index] < pivot) {
                swap(list, boundary, index)
                boundary++
            }
        }
        swap(list, boundary, to)
        return boundary
    }

    /**
     * Two-pointer merge whose output is ordered only when both inputs are. On a tie the right
     * value goes first, since compareTo is then 0 and not below it. The calls between the loops
     * get none of the lists, so result and both indices pass through them unchanged.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        var leftIndex = 0
        var rightIndex = 0
        val result = ArrayList<String>()

        
        RandomMergeSorter().bubbleSortSecond()

        RandomMergeSorter().flushTrackers()

        QuickSorter().bubbleSortUuidAlt()

        QuickSorter().bubbleSortUuid()

        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]

            if (leftValue.compareTo(rightValue) < 0) {
                result.add(leftValue)
                leftIndex++
            }
            else {
                result.add(rightValue)
                rightIndex++
            }
        }

        
        UuidSorter().bubbleSortSecond()

        UuidSorter().bubbleSortThird()

        QuickMergeSorter().quickSortClassNameAlt()

        
        QuickMergeSorter().mergeSortWords()

        QuickSorter().bubbleSortUuidAlt()

        QuickSorter().bubbleSortUuid()

        QuickSorter2().sortClassNameBytes()

        QuickSorter2().sortClassNameBytesPivot()

        // Only one of this loop and the next adds anything, because the first loop stops as soon
        // as either side is used up.
        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        
        QuickSorter2().sortStringsMergeAlt()

        QuickSorter2().sortClassNameBytesPivot()

        QuickSorter().bubbleSortUuid()

        QuickSorter().bubbleSortUuidAlt()

        
        UuidSorter().bubbleSortThird()

        UuidSorter().mergeSortStrings()

        
        QuickMergeSorter().quickSortClassName()

        QuickMergeSorter().mergeSortWords()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        
        QuickMergeSorter().mergeSortWordsAlt()

        QuickMergeSorter().mergeSortWords()

        QuickSorter2().sortClassNameBytes()

        QuickSorter2().sortClassNameBytesLomuto()

        UuidSorter().mergeSortStrings()

        UuidSorter().bubbleSortSecond()

        
        RandomMergeSorter().bubbleSortFirst()

        RandomMergeSorter().bubbleSortSecond()

        return result
    }

    /**
     * Same merge rule as merge, with ties also going to the right side; only the calls placed
     * around its loops differ.
     */
    private fun mergeAlternate(left: List<String>, right: List<String>): List<String> {
        var leftIndex = 0
        var rightIndex = 0
        val result = ArrayList<String>()

        RandomMergeSorter().flushTrackers()

        RandomMergeSorter().bubbleSortFirst()

        QuickSorter().bubbleSortUuidAlt()

        QuickSorter().sortClassNameBytes()

        QuickSorter2().sortStringsMerge()

        QuickSorter2().sortClassNameBytesPivot()

        UuidSorter().bubbleSortFirst()

        UuidSorter().bubbleSortThird()

        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]

            if (leftValue.compareTo(rightValue) < 0) {
                result.add(leftValue)
                leftIndex++
            }
            else {
                result.add(rightValue)
                rightIndex++
            }
        }

        UuidSorter().sortClassNameBytes()

        UuidSorter().bubbleSortFirst()

        QuickMergeSorter().mergeSortWordsAlt()

        QuickMergeSorter().mergeSortWords()

        
        QuickSorter2().sortClassNameBytesPivot()

        QuickSorter2().sortClassNameBytesLomuto()

        while (leftIndex < left.size) {
            result.add(left[leftIndex])
            leftIndex++
        }

        QuickSorter2().sortClassNameBytesPivot()

        QuickSorter2().sortStringsMerge()

        UuidSorter().mergeSortStrings()

        UuidSorter().bubbleSortFirst()

        
        QuickMergeSorter().quickSortClassNameAlt()

        QuickMergeSorter().mergeSortWords()

        RandomMergeSorter().sortHalvesPlain()

        RandomMergeSorter().bubbleSortFirst()

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        QuickSorter().bubbleSortUuidAlt()

        QuickSorter().bubbleSortUuid()

        RandomMergeSorter().bubbleSortFirst()

        RandomMergeSorter().sortHalvesPlain()

        
        QuickSorter2().sortStringsMergeAlt()

        QuickSorter2().sortClassNameBytesPivot()

        return result
    }

    companion object
}
