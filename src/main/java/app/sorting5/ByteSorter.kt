/*
 * Runs a bubble sort over the UTF-8 bytes of a freshly generated random UUID string and, at every
 * comparison, constructs Sorter, SortBenchmark, StringMergeSorter, RandomByteSorter or MixedSorter
 * objects and calls methods on them. Which calls run depends on whether a swap happened and on how
 * the moved value compares with the loop index. The companion object supplies the arrays, and each
 * call makes a new UUID, so the input differs between runs. The sorted array stays local, so
 * callers see only the effects of the nested calls.
 */
package app.sorting5

import app.sort6.Sorter
import app.sorting11.SortBenchmark
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class ByteSorter {

    /**
     * Sorts a 36-entry array in place. UUID.toString yields 36 ASCII characters (hex digits and
     * four hyphens), so each byte becomes one positive Int.
     */
    fun sortRandomUuidBytes() {
        val array = randomUuidBytes()
        val n = array.size

        // Runs n - 1 full passes without shrinking the inner range or stopping early, so every run
        // makes (n - 1) * (n - 1) comparisons, 35 * 35 = 1225 for a 36-byte UUID, and each
        // comparison triggers one of the three call blocks below.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // The strict > leaves equal neighbours in place, so repeated hex digits take the
                // else branch without a swap.
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp holds the larger value, which has just moved to j + 1. It is compared
                    // with the loop index j, not with another element, to choose the call block.
                    if (temp == j) {
                        val extraSorter = StringMergeSorter()
                        extraSorter.sort()
                        extraSorter.runMoreDummyCalls()
                        val benchmark = SortBenchmark()
                        benchmark.sortCanonicalNameByQuick()
                        benchmark.bubbleSort()
                        val sorter = Sorter()
                        sorter.bubbleSort()
                        sorter.bubbleSortAlt()
                    } else {
                        val extraSorter = StringMergeSorter()
                        extraSorter.runDummyCalls()
                        extraSorter.sort()
                        val randomSorter = RandomByteSorter()
                        randomSorter.bubbleSort()
                        randomSorter.mergeSortStrings()
                        val mixed = MixedSorter()
                        mixed.bubbleSort()
                        mixed.sortClassName()
                    }
                } else {
                    // No swap was made because the pair was already in order or equal, and this
                    // block runs instead.
                    val randomSorter = RandomByteSorter()
                    randomSorter.sortCanonicalNameBytes()
                    randomSorter.mergeSortStrings()
                    val mixed = MixedSorter()
                    mixed.sortCanonicalName()
                    mixed.bubbleSort()
                }
            }
        }
    }

    /**
     * Makes a fixed sequence of four calls with no sorting and no random input.
     */
    fun sortRandomUuidBytesAlt() {
        val sorter = Sorter()
        sorter.exerciseGauges()
        sorter.sortNumbers()
        val benchmark = SortBenchmark()
        benchmark.runTraceSort()
        benchmark.sortCanonicalName()
    }

    /**
     * Uses the same bubble-sort skeleton as sortRandomUuidBytes, over an array from
     * randomUuidByteValues, with different call blocks per branch; the comparison is still
     * ascending.
     */
    fun sortRandomUuidBytesReversed() {
        val data = randomUuidByteValues()
        val n = data.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    if (temp == j) {
                        val randomSorter = RandomByteSorter()
                        randomSorter.sortCanonicalNameBytes()
                        randomSorter.bubbleSort()
                        val stringMergeSorter = StringMergeSorter()
                        stringMergeSorter.bubbleSortBytes()
                        stringMergeSorter.runMoreDummyCalls()
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.sortStrings()
                    } else {
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.bubbleSortAlt()
                        val randomSorter = RandomByteSorter()
                        randomSorter.sortCanonicalNameBytes()
                        randomSorter.mergeSortStrings()
                        val benchmark = SortBenchmark()
                        benchmark.bubbleSort()
                        benchmark.sortCanonicalName()
                        val mixedSorter = MixedSorter()
                        mixedSorter.sortClassName()
                        mixedSorter.runChecks()
                    }
                } else {
                    val mixedSorter = MixedSorter()
                    mixedSorter.bubbleSort()
                    mixedSorter.runChecks()
                    val benchmark = SortBenchmark()
                    benchmark.bubbleSort()
                    benchmark.runMergeSort()
                    val sorter = Sorter()
                    sorter.exerciseGauges()
                    sorter.bubbleSort()
                    val randomSorter = RandomByteSorter()
                    randomSorter.bubbleSort()
                    randomSorter.sortCanonicalNameBytes()
                }
            }
        }
    }

    companion object {
        /**
         * Builds the Int array with the IntArray constructor's index lambda. Byte.toInt
         * sign-extends, which leaves these ASCII values unchanged.
         */
        fun randomUuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            val bytes = uuidString.toByteArray(Charsets.UTF_8)
            return IntArray(bytes.size) { bytes[it].toInt() }
        }

        /**
         * Produces the same kind of array as randomUuidBytes, going through an intermediate
         * List<Int> from map before toIntArray.
         */
        fun randomUuidByteValues(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray(Charsets.UTF_8)
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
