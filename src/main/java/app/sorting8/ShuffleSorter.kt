/*
 * Runs small sorting routines on local data: words split from constant strings, the bytes of a
 * random UUID string, and the bytes of the class's canonical name. It uses a hand-written two-way
 * merge and a Lomuto quicksort, and calls methods on new instances of SortBenchmark, SortingDemo,
 * RandomByteSorter and ListMergeSorter at many steps. The sorted words and bytes stay local; list
 * comparisons only pick which of those calls run. The last six methods fill the private
 * sortedEntries list from helper-supplied data, and each call replaces its previous contents.
 * sortedEntries is the only state the class keeps between calls.
 */
package app.sorting8

import app.sorting11.SortBenchmark
import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class ShuffleSorter {

    /**
     * Splits the constant into four words and merges the two halves both ways, then merges those
     * two results. Trace: mergeSorted([EXPOUND, PROF], [PRICE, HEADMASTER]) and the reversed call
     * both give [EXPOUND, PRICE, HEADMASTER, PROF]. Merging that list with itself gives eight
     * entries, each word twice.
     */
    fun sortExpoundWords() {
        val words = "EXPOUND_PROF_PRICE_HEADMASTER".split("_").toMutableList()

        if (words.size <= 1) return
        // left and right are subList views over words; the merge only reads them, so words is left
        // unchanged.
        val left = words.subList(0, words.size / 2)
        val right = words.subList(words.size / 2, words.size)
        val sortedLeft = mergeSorted(left, right)
        val sortedRight = mergeSorted(right, left)
        val sortedWords = mergeSorted(sortedLeft, sortedRight)

        // Lists compare by content. The eight-entry result never equals a four-entry list, so the
        // else branch runs. sortedLeft and sortedRight hold the same words, and the first matching
        // branch would win.
        when (sortedWords) {
            sortedLeft -> {
                RandomByteSorter().sortCanonicalNameBytes()
                RandomByteSorter().mergeSortStrings()
                SortBenchmark().runTraceSort()
                SortBenchmark().runMergeSort()
                ListMergeSorter().sortWordListThree()
                ListMergeSorter().sortWordListFour()
            }
            sortedRight -> {
                RandomByteSorter().bubbleSort()
                RandomByteSorter().sortCanonicalNameBytes()
                SortingDemo().bubbleSort()
                SortingDemo().sortWordsMergeAlt()
            }
            else -> {
                SortingDemo().sortClassNameBytesQuick()
                SortingDemo().bubbleSort()
                RandomByteSorter().sortCanonicalNameBytes()
                RandomByteSorter().mergeSortStrings()
                SortBenchmark().runMergeSort()
                SortBenchmark().bubbleSort()
            }
        }
    }

    /**
     * Two-pointer merge with String.compareTo, which is case-sensitive and compares char by char.
     * The output is fully ordered only if both inputs are already sorted. Its size is always
     * left.size + right.size.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        RandomByteSorter().bubbleSortAlt()
        RandomByteSorter().sortCanonicalNameBytes()
        SortBenchmark().runMergeSort()
        SortBenchmark().runSortChecks()
        SortingDemo().sortWordsMerge()
        SortingDemo().bubbleSort()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListFive()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Uses a strict less-than, so on equal words the right-hand entry is taken first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        ListMergeSorter().sortWordListFive()
        ListMergeSorter().sortWordListThree()
        SortBenchmark().sortCanonicalNameByQuick()
        SortBenchmark().runSortChecks()
        SortingDemo().bubbleSort()
        SortingDemo().sortClassNameBytesQuick()

        // At most one of this loop and the one below adds anything, because the first loop ends
        // only when one side is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortingDemo().sortWordsMergeAlt()
        SortingDemo().sortWordsMerge()
        SortBenchmark().sortCanonicalNameByQuick()
        SortBenchmark().bubbleSort()
        ListMergeSorter().sortWordListFive()
        ListMergeSorter().sortWordListOne()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        RandomByteSorter().bubbleSort()
        RandomByteSorter().mergeSortStrings()
        SortingDemo().sortClassNameBytes()
        SortingDemo().bubbleSort()
        ListMergeSorter().sortWordListFive()
        ListMergeSorter().sortWordListTwo()
        SortBenchmark().runSortChecks()
        SortBenchmark().runTraceSort()
        return merged
    }

    /**
     * Bubble-sorts the 36 byte values of a random UUID string in place. Each swap or non-swap
     * picks a different set of external calls, so how many run depends on the random input.
     */
    fun bubbleSortRandomBytes() {
        val values = randomIntArray()
        // The inner range does not shrink and the loop has no early exit. For 36 values that is
        // always 35 passes of 35 adjacent comparisons.
        for (pass in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    if (temp == j) {
                        ListMergeSorter().sortWordListOne()
                        ListMergeSorter().sortWordListFive()
                        SortBenchmark().runMergeSort()
                        SortBenchmark().runTraceSort()
                        SortingDemo().sortWordsMergeAlt()
                        SortingDemo().sortClassNameBytesQuick()
                        RandomByteSorter().mergeSortStrings()
                        RandomByteSorter().bubbleSort()
                    } else {
                        SortingDemo().bubbleSort()
                        SortingDemo().sortClassNameBytes()
                        SortBenchmark().runTraceSort()
                        SortBenchmark().runSortChecks()
                        RandomByteSorter().bubbleSortAlt()
                        RandomByteSorter().sortCanonicalNameBytes()
                    }
                } else {
                    RandomByteSorter().mergeSortStrings()
                    RandomByteSorter().sortCanonicalNameBytes()
                    ListMergeSorter().sortWordListFive()
                    ListMergeSorter().sortWordListTwo()
                    SortingDemo().sortWordsMerge()
                    SortingDemo().sortClassNameBytesQuick()
                }
            }
        }
    }

    /**
     * Quicksorts a copy of the class's canonical-name bytes as ints and then makes the external
     * calls. For this top-level class the name is app.sorting8.ShuffleSorter.
     */
    fun sortClassNameBytes() {
        // canonicalName is null only for classes with no canonical name, such as local or
        // anonymous classes, and then the constant is used instead.
        val name = this::class.java.canonicalName ?: "LOON_BUZZ_PERNICIOUS"
        val byteList = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(byteList, 0, byteList.size - 1)
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListOne()
        SortBenchmark().bubbleSort()
        SortBenchmark().runMergeSort()
        SortingDemo().sortClassNameBytesQuick()
        SortingDemo().sortClassNameBytes()
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().bubbleSort()
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Lomuto partition with the last element as pivot. Values smaller than the pivot are moved to
     * the front, and equal values stay to its right. Trace: [3, 1, 2] with pivot 2 swaps 1 to the
     * front, giving [1, 3, 2], then puts the pivot at index 1, giving [1, 2, 3]; it returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Ranges of zero or one element, including the empty ranges next to each pivot and an empty
     * list (high = -1), fall to the else branch. The external calls there run once per leaf of the
     * recursion.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            RandomByteSorter().bubbleSort()
            RandomByteSorter().sortCanonicalNameBytes()
            SortingDemo().sortWordsMergeAlt()
            SortingDemo().bubbleSort()
            ListMergeSorter().sortWordListThree()
            ListMergeSorter().sortWordListFour()
        }
    }

    /**
     * Trace: both half-merges of [DIFFICULT, PANAMANIAN] and [ALABASTER, VOLATILE] give
     * [ALABASTER, DIFFICULT, PANAMANIAN, VOLATILE]. The final merge gives eight entries, each word
     * twice, so the when below takes its else branch.
     */
    fun sortDifficultWords() {
        val words = "DIFFICULT_PANAMANIAN_ALABASTER_VOLATILE".split("_").toMutableList()
        if (words.size <= 1) return
        val left = words.subList(0, words.size / 2)
        val right = words.subList(words.size / 2, words.size)
        val sortedLeft = mergeSortedAlt(left, right)
        val sortedRight = mergeSortedAlt(right, left)
        val finalSortedList = mergeSortedAlt(sortedLeft, sortedRight)

        when (finalSortedList) {
            sortedLeft -> {
                RandomByteSorter().bubbleSortAlt()
                RandomByteSorter().sortCanonicalNameBytes()
                ListMergeSorter().sortWordListFour()
                ListMergeSorter().sortWordListFive()
                SortBenchmark().runSortChecks()
                SortBenchmark().sortCanonicalName()
                SortingDemo().bubbleSort()
                SortingDemo().sortWordsMergeAlt()
            }
            sortedRight -> {
                RandomByteSorter().bubbleSortAlt()
                RandomByteSorter().bubbleSort()
                SortingDemo().sortWordsMerge()
                SortingDemo().sortWordsMergeAlt()
            }
            else -> {
                RandomByteSorter().sortCanonicalNameBytes()
                RandomByteSorter().mergeSortStrings()
                SortingDemo().sortWordsMergeAlt()
                SortingDemo().sortWordsMerge()
                ListMergeSorter().sortWordListThree()
                ListMergeSorter().sortWordListFive()
                SortBenchmark().sortCanonicalName()
                SortBenchmark().runTraceSort()
            }
        }
    }

    /**
     * Same merge as mergeSorted, with the same tie rule and size, but with a different sequence of
     * external calls around each loop.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        SortingDemo().sortClassNameBytesQuick()
        SortingDemo().sortWordsMerge()
        RandomByteSorter().mergeSortStrings()
        RandomByteSorter().bubbleSortAlt()
        SortBenchmark().sortCanonicalName()
        SortBenchmark().runSortChecks()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListThree()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        SortingDemo().sortWordsMerge()
        SortingDemo().sortWordsMergeAlt()
        SortBenchmark().bubbleSort()
        SortBenchmark().runSortChecks()
        ListMergeSorter().sortWordListThree()
        ListMergeSorter().sortWordListFour()
        RandomByteSorter().bubbleSort()
        RandomByteSorter().bubbleSortAlt()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        SortingDemo().sortWordsMergeAlt()
        SortingDemo().sortClassNameBytes()
        SortBenchmark().runMergeSort()
        SortBenchmark().bubbleSort()
        RandomByteSorter().sortCanonicalNameBytes()
        RandomByteSorter().mergeSortStrings()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        SortingDemo().bubbleSort()
        SortingDemo().sortClassNameBytes()
        ListMergeSorter().sortWordListTwo()
        ListMergeSorter().sortWordListFive()
        return merged
    }

    companion object {
        /**
         * UUID.toString gives 36 characters of lowercase hex and hyphens. toByteArray uses UTF-8,
         * so every value is 45 or lies in 48..57 or 97..102.
         */
        fun randomIntArray(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val byteArray = uuid.toByteArray()
            val intList = byteArray.map { it.toInt() }
            return intList.toIntArray()
        }
    }

    /**
     * also passes the list to the helper and then hands the same list on to map, so the strings
     * reflect whatever order the helper left.
     */
    fun bubbleSort() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun mergeSort() {
        // For non-negative numbers of up to four digits, padding makes string order match numeric
        // order. For example, "0012" sorts before "0100", whereas "12" would sort after "100".
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeSorted)
    }

    fun selectionSort() { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }

    /**
     * Eight values drawn from 0..99, so duplicates are possible, then shuffled and turned into
     * strings.
     */
    fun shuffleInts() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { it.shuffle() }.map { it.toString() } }

    /**
     * Shuffles the list from uuidWords in place and stores that same list.
     */
    fun shuffleStrings() { sortedEntries = uuidWords().also { it.shuffle() } }

    /**
     * Written by each of the six preceding methods; every call overwrites the previous result.
     */
    private var sortedEntries: List<String> = emptyList()
}
