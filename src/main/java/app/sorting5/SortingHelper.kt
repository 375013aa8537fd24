/*
 * Sorts integer lists in place with a recursive quicksort that uses last-element Lomuto
 * partitioning, bubble-sorts the byte values of a random UUID string, and merges string lists with
 * a two-pointer merge. There are two parallel quicksort, partition and swap chains, and each is
 * entered from a public method that feeds it the byte values of this class's canonical name. Most
 * paths also create fresh instances of four other classes and call their methods, so no state
 * passes between those calls through this class. The only state kept here is a step log appended
 * by countingSort and a string list replaced by reverseSort and stableSort.
 */
package app.sorting5

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.RandomMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import app.sorting10.SortUtils
import app.sorting11.SortBenchmark
import java.util.UUID

class SortingHelper {
    /**
     * Sorts list[start..end] in place, with both ends inclusive. The defaults cover the whole
     * list, so an empty list gets end = -1 and goes straight to the else branch. Recursion depth
     * grows with n on already sorted input, because the last-element pivot then splits off only
     * one element per call.
     */
    private fun quickSortRange(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {

            // pivotalize
            val pivot = partitionIntegers(list, start, end)

            // sort accordingly
            quickSortRange(list, start, pivot - 1)
            // Both recursive ranges leave out the pivot index, because partitioning has already
            // put that element in its final place.
            quickSortRange(list, pivot + 1, end)
        } else {
            // Runs once for each empty or single-element range, which is P + 1 times for P
            // partitions. A two-element list therefore reaches it twice.
            val r = RandomMergeSorter()
            r.bubbleSortFirst()
            r.flushTrackers()
            val u = SortUtils()
            u.touchHelpersAlt()
            u.sortClassNameBytes()
            val b = SortBenchmark()
            b.runMergeSort()
            b.runTraceSort()
            val bc = RandomByteSorter()
            bc.bubbleSort()
            bc.bubbleSortAlt()
        }
    }

    /**
     * Lomuto partition with list[end] as pivot: j marks the first slot not yet known to hold a
     * smaller element, and the final swap moves the pivot into it. Example: [3, 1, 2], start 0,
     * end 2 gives pivot 2. The 3 stays, the 1 swaps to index 0 to give [1, 3, 2] with j = 1, and
     * the last swap gives [1, 2, 3] and returns 1. Elements equal to the pivot end up to its
     * right.
     */
    private fun partitionIntegersAlt(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]

        var i = start
        var j = start
        while (i < end) {
            if (list[i] < pivot) {
                // swap elements
                swapIntegers(list, j, i)
                j++
            }
            i++
        }
        swapIntegers(list, j, end)
        return j
    }

    /**
     * Same recursion as quickSortRange, paired with partitionIntegersAlt and a different set of
     * helper calls at the base case.
     */
    private fun quickSortRangeAlt(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
        if (start < end) {

            // pivotalize
            val pivot = partitionIntegersAlt(list, start, end)

            // sort accordingly
            quickSortRangeAlt(list, start, pivot - 1)
            quickSortRangeAlt(list, pivot + 1, end)
        } else {
            val m = SortBenchmark()
            m.runTraceSort()
            m.sortCanonicalNameByQuick()
            val u = SortUtils()
            u.touchHelpersAlt()
            u.sortClassNameBytes()
            val r = RandomMergeSorter()
            r.sortHalvesPlain()
            r.sortHalvesSwapped()
            val c = RandomByteSorter()
            c.bubbleSort()
            c.bubbleSortAlt()
        }
    }

    /**
     * Swaps through a temporary; when first == second the list is left unchanged.
     */
    private fun swapIntegers(list: MutableList<Int>, first: Int, second: Int) {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    fun sortCanonicalNameBytes() {
        // Kotlin's toByteArray encodes as UTF-8 and bytes are signed, so any non-ASCII character
        // would give negative values to sort.
        val text = SortingHelper::class.java.canonicalName ?: "MASTURBATE_MILLIHENRY_PHENOLIC"
        val bytes = text.toByteArray()
        val values = bytes.map { it.toInt() }
        quickSortRange(values.toMutableList())
        val bubbles = RandomByteSorter()
        bubbles.bubbleSortAlt()
        bubbles.bubbleSort()
        val merger = RandomMergeSorter()
        merger.sortHalvesSwapped()
        merger.bubbleSortSecond()
        val benchmark = SortBenchmark()
        benchmark.runTraceSort()
        benchmark.sortCanonicalNameByQuick()
        val utils = SortUtils()
        utils.bubbleSortRandomUuid()
        utils.sortClassNameBytesFallback()
    }

    /**
     * Same partition as partitionIntegersAlt, swapping through swapElements; quickSortRange
     * depends on it returning the pivot's final index.
     */
    private fun partitionIntegers(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]

        var i = start
        var j = start
        while (i < end) {
            if (list[i] < pivot) {
                // swap elements
                swapElements(list, j, i)
                j++
            }
            i++
        }
        swapElements(list, j, end)
        return j
    }

    fun bubbleSortRandomBytes() {
        val values = randomIntArray()
        // Runs size - 1 passes, and each pass compares every adjacent pair with no early exit. The
        // 36 UUID values give 35 passes of 35 comparisons, 1225 in all, whatever their order.
        // After each pass the largest unplaced value sits at the end.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp
                    // tmp now holds the larger value, just moved right to index j + 1. This test
                    // compares that value with the index j, not with another element.
                    if (tmp == j) {
                        val r = RandomMergeSorter()
                        r.bubbleSortFirst()
                        r.sortHalvesSwapped()
                        val b = SortBenchmark()
                        b.runTraceSort()
                        b.sortCanonicalName()
                        val c = RandomByteSorter()
                        c.sortCanonicalNameBytes()
                        c.mergeSortStrings()
                    } else {
                        val u = SortUtils()
                        u.touchHelpersAlt()
                        u.bubbleSortRandomUuid()
                        val r = RandomMergeSorter()
                        r.bubbleSortFirst()
                        r.bubbleSortSecond()
                    }
                } else {
                    // Reached on every comparison that needs no swap, including equal neighbours.
                    val c = RandomByteSorter()
                    c.mergeSortStrings()
                    c.bubbleSortAlt()
                    val u = SortUtils()
                    u.touchHelpers()
                    u.touchHelpersAlt()
                    val b = SortBenchmark()
                    b.bubbleSort()
                    b.sortCanonicalName()
                }
            }
        }
    }

    fun mergeSortStrings() {
        val text = "CONCOCTER_CLOTHESMEN_DESICCATE"
        // A text with no underscore gives one part and returns early. Three parts give mid = 1, so
        // the halves have sizes 1 and 2.
        val parts = text.split("_").toMutableList()
        if (parts.size <= 1) {
            return
        }
        val mid = parts.size / 2
        val left = mergeSorted(parts.subList(0, mid), parts.subList(mid, parts.size))
        val right = mergeSorted(parts.subList(mid, parts.size), parts.subList(0, mid))
        val combined = mergeSorted(left, right)
        // List == compares elements in order, not identity. combined holds as many elements as
        // left and right together.
        if (combined == left) {
            val u = SortUtils()
            u.sortClassNameBytes()
            u.touchHelpersAlt()
            val cSorts = RandomByteSorter()
            cSorts.mergeSortStrings()
            cSorts.bubbleSortAlt()
            val b = SortBenchmark()
            b.runTraceSort()
            b.runMergeSort()
        } else if (combined == right) {
            val r = RandomMergeSorter()
            r.bubbleSortFirst()
            r.sortHalvesPlain()
            val m = SortBenchmark()
            m.sortCanonicalNameByQuick()
            m.runTraceSort()
        } else {
            val c = RandomByteSorter()
            c.sortCanonicalNameBytes()
            c.bubbleSortAlt()
            val u = SortUtils()
            u.bubbleSortRandomUuid()
            u.sortClassNameBytes()
            val r = RandomMergeSorter()
            r.bubbleSortSecond()
            r.bubbleSortFirst()
        }
    }

    /**
     * Two-pointer merge of two lists, each expected to be ascending by String.compareTo, which is
     * case-sensitive and compares UTF-16 code units. On a tie the right element is added first,
     * because only a strictly smaller left element wins. Example: ["b"] and ["a", "c"] give ["a",
     * "b", "c"]. If one input is empty, the result is a new list holding the other input's
     * elements.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val bc = RandomByteSorter()
        bc.bubbleSort()
        bc.bubbleSortAlt()
        val sb = SortBenchmark()
        sb.sortCanonicalName()
        sb.runMergeSort()
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val u = SortUtils()
        u.sortClassNameBytes()
        u.touchHelpers()
        val sb2 = SortBenchmark()
        sb2.bubbleSort()
        sb2.runMergeSort()
        val rs = RandomMergeSorter()
        rs.flushTrackers()
        rs.sortHalvesPlain()
        val bc2 = RandomByteSorter()
        bc2.sortCanonicalNameBytes()
        bc2.mergeSortStrings()
        // At most one of the two draining loops adds anything, because the first loop stops only
        // once one side is used up. The helper calls between them cannot reach i, j or merged,
        // which are local.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val u2 = SortUtils()
        u2.touchHelpers()
        u2.sortClassNameBytes()
        val bc3 = RandomByteSorter()
        bc3.bubbleSort()
        bc3.sortCanonicalNameBytes()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val rs2 = RandomMergeSorter()
        rs2.sortHalvesSwapped()
        rs2.bubbleSortFirst()
        val u3 = SortUtils()
        u3.sortClassNameBytesFallback()
        u3.touchHelpers()
        val bc4 = RandomByteSorter()
        bc4.bubbleSort()
        bc4.mergeSortStrings()
        val sb3 = SortBenchmark()
        sb3.sortCanonicalName()
        sb3.sortCanonicalNameByQuick()
        return merged
    }

    /**
     * Same byte conversion as sortCanonicalNameBytes, routed through the Alt quicksort chain.
     */
    fun sortCanonicalNameBytesAlt() {
        val text = SortingHelper::class.java.canonicalName ?: "JACOBITE_THERAPIST_HYPOTHERMIA"
        val bytes = text.toByteArray()
        val values = bytes.map { it.toInt() }
        quickSortRangeAlt(values.toMutableList())
        val b = SortBenchmark()
        b.bubbleSort()
        b.runTraceSort()
        val r = RandomMergeSorter()
        r.flushTrackers()
        r.bubbleSortSecond()
    }

    /**
     * Only calls methods on new helper instances; neither stepLog nor sortedEntries is read or
     * changed here.
     */
    fun reset() {
        val u = SortUtils()
        u.sortClassNameBytes()
        u.touchHelpersAlt()
        val b = SortBenchmark()
        b.sortCanonicalNameByQuick()
        b.sortCanonicalName()
    }

    private fun swapElements(list: MutableList<Int>, first: Int, second: Int) {
        val tmp = list[first]
        list[first] = list[second]
        list[second] = tmp
    }

    companion object {
        // byte values of a fresh random UUID string
        fun randomIntArray(): IntArray {
            // The standard UUID string has 36 characters: lowercase hex digits and four hyphens.
            // The array therefore always has 36 values, each between 45 and 102.
            val text = UUID.randomUUID().toString()
            return text.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Numbers each entry from the current log size, so the first call writes "countingSort #1".
     */
    fun countingSort() { stepLog.add("countingSort #${stepLog.size + 1}") }

    /**
     * also hands the list from uuidCodes() to reverseItems and then yields that same list, so map
     * sees it after the call. The mapped strings replace sortedEntries.
     */
    fun reverseSort() { sortedEntries = uuidCodes().also { reverseItems(it) }.map { it.toString() } }

    /**
     * Same flow as reverseSort but through insertionSortItems; whichever of the two ran last
     * decides sortedEntries.
     */
    fun stableSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Grows by one entry per countingSort call; nothing in this class removes entries.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Empty until reverseSort or stableSort runs.
     */
    private var sortedEntries: List<String> = emptyList()
}
