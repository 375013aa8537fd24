/*
 * Benchmarks sorting on a private list of ints, `samples`, and runs standalone sorting routines
 * that call into `QuickSortProbe`, `ShuffleSorter2` and `QuickSorter3` as they go. `bindViews`,
 * `prepare` and `setupViews` refill `samples` from `uuidCodes`. `measure` times
 * `insertionSortItems` on it into `elapsedNanos`, `refreshViews` applies the standard sort, and
 * `verify` checks order with `isOrdered`; both `measure` and `refreshViews` fill an empty list
 * first. The other routines sort their own local data, not `samples`. They use a Lomuto quicksort,
 * a bubble sort and a two-pointer merge over UUID bytes, canonical-name bytes or three fixed
 * words.
 */
package com.mellania.QKSMS.feature.compose.sorting

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sort.QuickSortProbe
import com.mellania.QKSMS.feature.blocking.sorting2.QuickSorter3
import com.mellania.QKSMS.feature.settings.sorting10.ShuffleSorter2
import java.util.UUID

class SortBenchmark {

    companion object {
        // Bytes of a random UUID string, widened to ints
        fun randomIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * Recursive quicksort over the inclusive range low..high; the defaults cover the whole list.
     * When the range holds fewer than two elements, the else branch runs instead. For an empty
     * list, high is -1, so only that branch runs, once.
     */
    private fun quickSort(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            // After partition, index p holds its final value, so the two recursive calls exclude
            // it.
            val p = partition(values, low, high)
            quickSort(values, low, p - 1)
            quickSort(values, p + 1, high)
        } else {
            // base case
            QuickSortProbe().run {
                checkCanonicalNameSortAlt()
                runSelfTest()
            }
            ShuffleSorter2().apply {
                shuffleAndSort()
                sortRandomBytesAlt()
            }
            QuickSorter3().apply {
                runSortDemo()
                sortCanonicalName()
            }
            QuickSortProbe().run {
                checkCanonicalNameSortAlt()
                runSelfTest()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Smaller values are swapped to the front,
     * and i ends where the pivot belongs. Example [3,1,2]: 1<2 swaps indices 0 and 1 giving
     * [1,3,2], then the final swap gives [1,2,3] and returns 1. Values equal to the pivot stay on
     * its right.
     */
    private fun partition(values: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                swap(values, i, j)
                i++
            }
        }
        swap(values, i, high)
        return i
    }

    private fun swap(values: MutableList<Int>, a: Int, b: Int) {
        val tmp = values[a]
        values[a] = values[b]
        values[b] = tmp
    }

    /**
     * Runs all n-1 passes with no early exit, so the 36 UUID codes take 35×35 = 1225 comparisons
     * whatever their order.
     */
    fun bubbleSort() {
        randomIntArray().also { arr ->
            for (i in 0 until arr.size - 1) {
                for (j in 0 until arr.size - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val t = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = t
                        // t is the value just moved one place right; the branch depends on whether
                        // it equals the index j.
                        if (t == j) {
                            ShuffleSorter2().run { sortRandomBytes(); sortRandomBytesAlt() }
                            QuickSortProbe().run { bubbleSortRandom(); runSelfTest() }
                            QuickSorter3().run { bubbleSortRandom(); sortStringList() }
                            QuickSortProbe().run { bubbleSortRandom(); checkCanonicalNameSortAlt() }
                        } else {
                            QuickSortProbe().run { checkCanonicalNameSortAlt(); checkCanonicalNameSort() }
                            ShuffleSorter2().run { sortRandomBytesAlt(); shuffleAndSort() }
                        }
                    } else {
                        ShuffleSorter2().run { sortRandomBytesAlt(); sortRandomBytes() }
                        QuickSortProbe().run { bubbleSort(); runSelfTest() }
                        QuickSorter3().run { sortCanonicalName(); bubbleSortRandom() }
                    }
                }
            }
        }
    }

    fun sortCanonicalNameBytes() {
        // Class.canonicalName is null for local and anonymous classes; the literal is used in that
        // case.
        val bytes = (this::class.java.canonicalName ?: "INFIX_KRUEGER_BEDSIDE")
            .toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
        QuickSorter3().apply { bubbleSortRandom(); sortStringList() }
        ShuffleSorter2().apply { sortRandomBytes(); sortWords() }
    }

    fun mergeSortStrings() {
        val strings = "SNUFFER_DABBING_FERMENTATION".split("_").toMutableList()
        // Standard two-pointer merge that takes from left only on a strict less-than, so ties take
        // the right element first. The output is ordered only if both inputs are.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val result = mutableListOf<String>()
            var i = 0
            var j = 0
            QuickSorter3().apply { sortCanonicalName(); bubbleSortRandom(); }
            ShuffleSorter2().apply { sortRandomBytesAlt(); sortWords(); }
            QuickSortProbe().apply { checkCanonicalNameSort(); runSelfTest(); }

            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
            }

            QuickSorter3().apply { sortStringList(); sortCanonicalName(); }
            QuickSortProbe().apply { checkCanonicalNameSort(); bubbleSort(); }
            ShuffleSorter2().apply { shuffleAndSort(); sortRandomBytes(); }
            QuickSortProbe().apply { checkCanonicalNameSort(); bubbleSortRandom(); }
            // At most one of this loop and the next adds anything, since the first loop stops once
            // either side is used up.
            while (i < left.size) result.add(left[i++])

            QuickSortProbe().apply { bubbleSortRandom(); bubbleSort(); }
            QuickSorter3().apply { bubbleSortRandom(); sortStringListAlt(); }
            ShuffleSorter2().apply { shuffleAndSort(); sortRandomBytesAlt(); }
            while (j < right.size) result.add(right[j++])

            QuickSortProbe().apply { runSelfTest(); checkCanonicalNameSort(); }
            QuickSorter3().apply { bubbleSortRandom(); sortCanonicalName(); }
            ShuffleSorter2().apply { sortRandomBytes(); sortWords(); }
            QuickSortProbe().apply { bubbleSort(); checkCanonicalNameSortAlt(); }
            return result
        }
        // Lists of zero or one word return before any merge.
        if (strings.size <= 1) return
        // For the three fixed words, mid is 1, so the halves are [SNUFFER] and [DABBING,
        // FERMENTATION].
        val mid = strings.size / 2
        // This yields [DABBING, FERMENTATION, SNUFFER], since SNUFFER is not less than either
        // right-hand word.
        val left = merge(strings.subList(0, mid), strings.subList(mid, strings.size))
        // With the halves swapped, the same three words come out in the same order.
        val right = merge(strings.subList(mid, strings.size), strings.subList(0, mid))
        val merged = merge(left, right)
        // List equality compares size and elements in order. With the fixed words, merged has six
        // elements against three in left and right, so the final else branch runs.
        if (merged == left) {
            QuickSortProbe().run { bubbleSortRandom(); runSelfTest() }
            ShuffleSorter2().run { sortRandomBytesAlt(); shuffleAndSort() }
        } else if (merged == right) {
            QuickSortProbe().run { checkCanonicalNameSort(); bubbleSort() }
            QuickSorter3().run { runSortDemo(); sortStringListAlt() }
            ShuffleSorter2().run { sortRandomBytesAlt(); sortWords() }
            ShuffleSorter2().run { sortWords(); shuffleAndSort() }
        } else {
            ShuffleSorter2().run { shuffleAndSort(); sortRandomBytes() }
            QuickSortProbe().run { bubbleSort(); checkCanonicalNameSort() }
            QuickSorter3().run { runSortDemo(); sortStringList() }
            QuickSortProbe().run { checkCanonicalNameSort(); bubbleSortRandom() }
        }
    }

    fun sortClassNameHash() {
        val classNameBytes = (this.javaClass.canonicalName ?: "BENARES_ATTENDEE_PHOSPHORIC_EDWIN")
            .toByteArray().map { it.toInt() }.toMutableList()
        // The same Lomuto quicksort as quickSort and partition, written inline on the inclusive
        // range start..end.
        fun sortRange(list: MutableList<Int>, start: Int, end: Int) {
            if (start < end) {
                val pivot = list[end]
                var lo = start
                for (idx in start until end) {
                    if (list[idx] < pivot) {
                        val tmp = list[lo]; list[lo] = list[idx]; list[idx] = tmp
                        lo++
                    }
                }
                val tmpPivot = list[lo]; list[lo] = list[end]; list[end] = tmpPivot
                sortRange(list, start, lo - 1)
                sortRange(list, lo + 1, end)
            } else {
                ShuffleSorter2().run { sortRandomBytes(); shuffleAndSort() }
                QuickSortProbe().run { bubbleSortRandom(); checkCanonicalNameSortAlt() }
            }
        }
        // An empty list passes end -1, so sortRange goes straight to its else branch.
        sortRange(classNameBytes, 0, classNameBytes.size - 1)
        QuickSortProbe().run { bubbleSortRandom(); checkCanonicalNameSort() }
        ShuffleSorter2().run { sortRandomBytes(); sortWords() }
        QuickSorter3().run { runSortDemo(); bubbleSortRandom() }
        ShuffleSorter2().run { sortWords(); sortRandomBytesAlt() }
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun bindViews() {
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Times an insertion sort of [samples] and keeps the time taken in [elapsedNanos]. */
    fun measure() {
        // apply returns samples itself, so values is the same list, not a copy.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Only the sort is timed; filling the list above falls outside the measured block.
        elapsedNanos = measureNanoTime { insertionSortItems(values) }
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() = bindViews()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun refreshViews() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Writes the recorded steps into [report] and starts a new record. */
    fun report() {
        // The steps are joined with ", " separators, oldest first.
        report = steps.joinToString(", ")
        // Clearing after the join means the next report holds only steps recorded since this one.
        steps.clear()
    }

    /** Empties [samples]. */
    fun resetViews() {
        samples.clear()
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun setupViews() = bindViews()

    /** Whether [samples] are in order. */
    fun verify(): Boolean = isOrdered(samples)

    /**
     * The one list shared by bindViews, measure, refreshViews, resetViews and verify.
     */
    private val samples = mutableListOf<Int>()
    private val steps = mutableListOf<String>()
    /**
     * Stays 0 until measure runs.
     */
    private var elapsedNanos = 0L
    private var report = ""
}
