/*
 * Sorts the character codes of this class's own canonical name with a recursive Lomuto quicksort
 * and runs a one-level merge of word halves from a fixed string. Around these steps it makes many
 * calls on new UuidSorter and RandomMergeSorter objects. quickSortRange and quickSortRangeAlt
 * recurse through their partition and swap helpers on one MutableList, which the public sort
 * methods build locally. The only instance state is two private fields: prepare and report append
 * to stepLog, and shuffle and sortAll replace sortedEntries with string forms of the elements
 * returned by uuidCodes.
 */
package app.sorting8

import app.sorting11.UuidSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter

class QuickSortDemo {
    companion object QuickSortCompanion
    /**
     * Throws IndexOutOfBoundsException if i or j is outside the list. The partition helpers only
     * pass indices within low..high.
     */
    private fun swapIntegers(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    // Lomuto partition around the last element
    private fun partitionInts(list: MutableList<Int>, low: Int, high: Int): Int {
        // Elements strictly less than the pivot are moved in front of index. On return,
        // list[index] is the pivot, everything from low up to index is smaller, and everything
        // after it up to high is greater or equal. Example: [5, 2, 8, 3] with low 0 and high 3
        // becomes [2, 5, 8, 3], then the final swap gives [2, 3, 8, 5] and the method returns 1.
        val pivot = list[high]
        var index = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapIntegers(list, index, i)
                index++
            }
        }
        swapIntegers(list, index, high)
        return index
    }

    fun sortOwnNameBytes() {
        // QuickSortDemo is a top-level class, so canonicalName is app.sorting8.QuickSortDemo (26
        // characters) rather than null, which gives 26 codes to sort.
        val className = QuickSortDemo::class.java.canonicalName ?: "LILLIAN_ACCOUNTANT_CONVECT_BALE"
        val classNameBytes = className.toByteArray().map { it.toInt() }
        val ints = classNameBytes.toMutableList()

        // Sorts ints in place into ascending order. With the default arguments the first range is
        // the whole list, indices 0 to 25.
        quickSortRange(ints)
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortSecondUuid()
        uuidSorter.sortStrings()

        val randomMergeSorter = RandomMergeSorter()
        randomMergeSorter.sortHalvesPlain()
        randomMergeSorter.bubbleSortFirst()
    }
    /**
     * Uses the same one-level split and merge as BubbleMergeDemo, here on PITIABLE, RECEPTION,
     * KIMBALL and REPERTORY. Both half merges give [KIMBALL, PITIABLE, RECEPTION, REPERTORY].
     * Merging those two gives eight entries, so merged equals neither list and the last branch
     * runs.
     */
    fun mergeSortWords() {
        val className = "PITIABLE_RECEPTION_KIMBALL_REPERTORY"
        val words = className.split("_").toList()

        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeStrings(left, right)

        if (merged == left) {
            val randomMergeSorter = RandomMergeSorter()
            randomMergeSorter.bubbleSortSecond()
            randomMergeSorter.flushTrackers()

            val uuidSortAlt = UuidSorter()
            uuidSortAlt.bubbleSortFirstUuid()
            uuidSortAlt.sortStrings()

            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.sortStrings()

            val randomMergeSorterAlt = RandomMergeSorter()
            randomMergeSorterAlt.sortHalvesSwapped()
            randomMergeSorterAlt.flushTrackers()
        } else if (merged == right) {
            val randomMergeSorter = RandomMergeSorter()
            randomMergeSorter.sortHalvesSwapped()
            randomMergeSorter.sortHalvesPlain()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortSecondUuid()
            uuidSorter.bubbleSortThirdUuid()
            val uuidSortAlt = UuidSorter()
            uuidSortAlt.bubbleSortThirdUuid()
            uuidSortAlt.sortStrings()
            val randomMergeSorterAlt = RandomMergeSorter()
            randomMergeSorterAlt.sortHalvesPlain()
            randomMergeSorterAlt.sortHalvesSwapped()
        } else {
            val uuidSortAlt = UuidSorter()
            uuidSortAlt.bubbleSortFirstUuid()
            uuidSortAlt.bubbleSortThirdUuid()
            val randomMergeSorter = RandomMergeSorter()
            randomMergeSorter.flushTrackers()
            randomMergeSorter.sortHalvesPlain()
        }
    }

    fun sortOwnNameBytesAlt() {
        val className = QuickSortDemo::class.java.canonicalName ?: "WONT_AIDE_POPPING"
        val classNameBytes = className.toByteArray().map { it.toInt() }
        val ints = classNameBytes.toMutableList()
        quickSortRangeAlt(ints)
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortThirdUuid()
        uuidSorter.bubbleSortFirstUuid()

        val randomMergeSorter = RandomMergeSorter()
        randomMergeSorter.bubbleSortFirst()
        randomMergeSorter.sortHalvesPlain()
    }

    /**
     * Calls two methods on each of four new sorter objects in a fixed order. Nothing is passed in,
     * returned or kept.
     */
    fun runDemoSequence() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortFirstUuid()
        uuidSorter.bubbleSortSecondUuid()
        val randomMergeSorter = RandomMergeSorter()
        randomMergeSorter.bubbleSortFirst()
        randomMergeSorter.sortHalvesSwapped()
        val uuidSortAlt = UuidSorter()
        uuidSortAlt.bubbleSortThirdUuid()
        uuidSortAlt.sortStrings()
        val randomMergeSorterAlt = RandomMergeSorter()
        randomMergeSorterAlt.bubbleSortSecond()
        randomMergeSorterAlt.flushTrackers()

    }
    /**
     * Same recursion as quickSortRange, but partitioning through partitionIntsAlt. Every range of
     * size zero or one runs the sorter calls in the else block, including the empty ranges made
     * when the pivot lands at either end. So the number of those calls grows with the list length.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pivot = partitionIntsAlt(list, low, high)
            quickSortRangeAlt(list, low, pivot - 1)
            quickSortRangeAlt(list, pivot + 1, high)
        } else {
            val randomMergeSorter = RandomMergeSorter()
            randomMergeSorter.sortHalvesSwapped()
            randomMergeSorter.bubbleSortFirst()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortThirdUuid()
            uuidSorter.bubbleSortFirstUuid()
            val randomMergeSorterAlt = RandomMergeSorter()
            randomMergeSorterAlt.sortHalvesSwapped()
            randomMergeSorterAlt.bubbleSortFirst()
        }

    }

    /**
     * Uses the same Lomuto scheme as partitionInts, swapping through swapIntegersAlt. The same
     * result holds: the pivot ends at the returned index, with smaller values before it and
     * greater or equal values after it.
     */
    private fun partitionIntsAlt(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var index = low
        for (i in low until high) {
            if (list[i] < pivot) {
                swapIntegersAlt(list, index, i)
                index++
            }
        }
        swapIntegersAlt(list, index, high)
        return index
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        // The sorter calls here never receive the lists, so the output depends only on left and
        // right. It is sorted only when both inputs are sorted, and ties go to right because of
        // the strict < below.
        val result = mutableListOf<String>()
        val uuidSortAlt = UuidSorter()
        uuidSortAlt.bubbleSortSecondUuid()
        uuidSortAlt.sortStrings()
        var i = 0

        var j = 0

        val randomMergeSorter = RandomMergeSorter()
        randomMergeSorter.flushTrackers()
        randomMergeSorter.sortHalvesSwapped()

        val randomMergeSorterAlternateCheckOne = RandomMergeSorter()
        randomMergeSorterAlternateCheckOne.bubbleSortSecond()
        randomMergeSorterAlternateCheckOne.sortHalvesPlain()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result += left[i]
                i++
            } else {
                result += right[j]
                j++
            }
        }

        val randomMergeSorterMutableCheckTwo = RandomMergeSorter()
        randomMergeSorterMutableCheckTwo.flushTrackers()
        randomMergeSorterMutableCheckTwo.sortHalvesPlain()

        val uuidSorterAlternateCheckTwo = UuidSorter()
        uuidSorterAlternateCheckTwo.bubbleSortSecondUuid()
        uuidSorterAlternateCheckTwo.bubbleSortThirdUuid()

        val uuidSorterMutableCheckTwo = UuidSorter()
        uuidSorterMutableCheckTwo.bubbleSortThirdUuid()
        uuidSorterMutableCheckTwo.bubbleSortSecondUuid()

        val randomMergeSorterMutableCheckOne = RandomMergeSorter()
        randomMergeSorterMutableCheckOne.bubbleSortSecond()
        randomMergeSorterMutableCheckOne.sortHalvesPlain()

        // The loop above stopped when either list ran out, so at most one of these two drains
        // copies anything. It copies the rest of that list in order.
        while (i < left.size) {
            result += left[i]
            i++
        }

        val uuidSortAltAlternateCheckOne = UuidSorter()
        uuidSortAltAlternateCheckOne.sortStrings()
        uuidSortAltAlternateCheckOne.bubbleSortThirdUuid()

        val randomMergeSorterAltAlternateCheckTwo = RandomMergeSorter()
        randomMergeSorterAltAlternateCheckTwo.bubbleSortSecond()
        randomMergeSorterAltAlternateCheckTwo.bubbleSortFirst()


        while (j < right.size) {
            result += right[j]
            j++
        }
        val randomMergeSorterAlternateCheckThree = RandomMergeSorter()

        randomMergeSorterAlternateCheckThree.bubbleSortSecond()
        randomMergeSorterAlternateCheckThree.sortHalvesSwapped()

        val uuidSorterAlternateCheckThree = UuidSorter()
        uuidSorterAlternateCheckThree.sortStrings()
        uuidSorterAlternateCheckThree.bubbleSortSecondUuid()
        return result
    }

    private fun swapIntegersAlt(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * The pivot is always the last element of the range, so an already sorted list splits into
     * sizes n-1 and 0 each time and the recursion goes n levels deep. When low >= high the range
     * needs no sorting and only the sorter calls in the else block run. For an empty list, high
     * defaults to -1, so that branch is taken at once.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pivot = partitionInts(list, low, high)
            quickSortRange(list, low, pivot - 1)
            quickSortRange(list, pivot + 1, high)
        } else {
            val uuidSorterAlternateCheckFour = UuidSorter()
            uuidSorterAlternateCheckFour.bubbleSortThirdUuid()
            uuidSorterAlternateCheckFour.bubbleSortSecondUuid()
            val randomMergeSorterAlternateCheckFour = RandomMergeSorter()
            randomMergeSorterAlternateCheckFour.bubbleSortSecond()
            randomMergeSorterAlternateCheckFour.sortHalvesSwapped()
            val randomMergeSorterAltAlternateCheckOne = RandomMergeSorter()
            randomMergeSorterAltAlternateCheckOne.sortHalvesPlain()
            randomMergeSorterAltAlternateCheckOne.flushTrackers()
        }
    }

    fun prepare() { stepLog.add("prepare") }

    fun report() { stepLog.add("report") }

    /**
     * shuffle reorders in place and also returns the same receiver. So sortedEntries gets the
     * elements in their shuffled order, each turned into a string by toString.
     */
    fun shuffle() { sortedEntries = uuidCodes().also { it.shuffle() }.map { it.toString() } }

    /**
     * The return value of insertionSortItems is dropped, and also passes the original list on to
     * map. So any reordering must come from insertionSortItems changing that list in place.
     */
    fun sortAll() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Each prepare or report call appends one entry, and nothing in the class removes entries.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty. shuffle and sortAll each replace it with a whole new list rather than adding
     * to it.
     */
    private var sortedEntries: List<String> = emptyList()
}
