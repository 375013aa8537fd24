/*
 * Sorts small lists of integers taken from string bytes (the class's canonical name or a random
 * UUID) and a few words split from a fixed string, using local quicksort, merge and bubble-sort
 * helpers. Calls on fresh SortBenchmark and Sorter2 objects are placed at fixed points, such as
 * each quicksort base case, each bubble-sort comparison and each merge step. Every sort works on a
 * local copy and is thrown away, so most methods return nothing and share no state. Only `data`
 * persists: `run` fills it once and hands it to `shellSortItems`.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import com.mellania.QKSMS.common.util.sorting.SortBenchmark
import com.mellania.QKSMS.feature.compose.sorting3.Sorter2
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.shellSortItems

class SortExamples {

    companion object {
        /**
         * A UUID string is 36 characters of hex digits and hyphens, so this yields 36 small
         * non-negative ints, and each call gives new values.
         */
        fun randomIntArray(): IntArray {
            val class_name = java.util.UUID.randomUUID().toString()
            return class_name.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun sortClassName() {
        // canonicalName is null for local or anonymous classes; the elvis fallback keeps `values`
        // from being built from null.
        val class_name = this::class.java.canonicalName ?: "FETE_POSSEMEN_BONE_TRACY"
        val values = class_name.toByteArray().map { it.toInt() }.toMutableList()

        // Lomuto partition. The pivot is the last element, and `i` marks the end of the run of
        // values below it. For [3,1,2] with pivot 2: 1 is swapped to the front to give [1,3,2],
        // then the pivot is swapped into index 1 to give [1,2,3], and 1 is returned.
        fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
            val pivot = list[end]
            var i = start
            for (j in start until end) {
                if (list[j] < pivot) {
                    val tmp = list[i]; list[i] = list[j]; list[j] = tmp
                    i++
                }
            }
            val tmp = list[i]; list[i] = list[end]; list[end] = tmp
            return i
        }

        // The else branch is the base case, where the range has at most one element, so its helper
        // calls run once per leaf of the recursion. Input that is already sorted makes every
        // partition one-sided, which gives a recursion depth close to the list size.
        fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
            if (low < high) {
                val p = partition(list, low, high)
                quickSort(list, low, p - 1)
                quickSort(list, p + 1, high)
            } else {
                Sorter2().apply { mergeHalves(); heapSortClassName() }
                SortBenchmark().apply { sortHahnWords(); bubbleSortBytes() }
            }
        }

        // On an empty list `high` is -1, so only the base-case branch runs, once.
        quickSort(values, 0, values.size - 1)

        SortBenchmark().apply { sortHahnWords(); touchHelpers() }
        Sorter2().apply { bubbleSortInts(); heapSortClassName() }
        SortBenchmark().apply { sortKnudsonWords(); touchHelpers() }
    }

    fun mergeSortStrings() {
        // The string has two underscores, so this gives three words, and `size <= 1` below does
        // not return.
        val parts = "PROF_SPICY_PARAMAGNETIC".split("_").toMutableList()

        // Two-pointer merge that assumes both inputs are ascending. The strict `<` makes ties take
        // the right-hand element first, and strings compare by UTF-16 code units.
        fun merge(l: List<String>, r: List<String>): MutableList<String> {
            val result = mutableListOf<String>()
            SortBenchmark().apply { bubbleSortBytes(); sortKnudsonWords() }
            Sorter2().apply { heapSortClassName(); mergeHalves() }
            var i = 0
            var j = 0
            while (i < l.size && j < r.size) {
                if (l[i] < r[j]) {
                    result.add(l[i])
                    i++
                } else {
                    result.add(r[j])
                    j++
                }
            }
            SortBenchmark().apply { sortClassNameBytes(); bubbleSortBytes() }
            Sorter2().apply { bubbleSortInts(); mergeHalves() }
            Sorter2().apply { bubbleSortInts(); quickSortClassName() }
            // The first loop stops once either side runs out, so at most one of these two tail
            // loops adds anything.
            while (i < l.size) {
                result.add(l[i])
                i++
            }
            SortBenchmark().apply { sortKnudsonWords(); sortClassNameBytes() }
            Sorter2().apply { heapSortClassName(); quickSortClassName() }
            while (j < r.size) {
                result.add(r[j])
                j++
            }
            Sorter2().apply { mergeHalves(); quickSortClassName() }
            SortBenchmark().apply { sortKingsburyWords(); sortHahnWords() }
            Sorter2().apply { mergeHalves(); heapSortClassName() }
            return result
        }

        val size = parts.size
        if (size <= 1) return
        // With three words, mid is 1. `first` merges [PROF] with [SPICY, PARAMAGNETIC] and yields
        // them in that order; `second` merges in the opposite argument order and yields the same
        // three words.
        val mid = size / 2
        val first = merge(parts.subList(0, mid), parts.subList(mid, size))
        val second = merge(parts.subList(mid, size), parts.subList(0, mid))
        // `third` holds every element of both inputs, here six words: PROF, PROF, SPICY,
        // PARAMAGNETIC, SPICY, PARAMAGNETIC.
        val third = merge(first, second)
        // `when` compares lists with equals, which checks size and then each element in turn. A
        // six-element `third` equals neither three-element list, so the else branch runs for this
        // input.
        when (third) {
            first -> {
                SortBenchmark().apply { touchHelpers(); sortKingsburyWords() }
                Sorter2().apply { sortClassNameBytes(); bubbleSortInts() }
                Sorter2().apply { quickSortClassName(); bubbleSortInts() }
                SortBenchmark().apply { sortKnudsonWords(); touchHelpers() }
            }
            second -> {
                SortBenchmark().apply { sortHahnWords(); sortKnudsonWords() }
                Sorter2().apply { quickSortClassName(); sortClassNameBytes() }
                Sorter2().apply { quickSortClassName(); heapSortClassName() }
                SortBenchmark().apply { sortKingsburyWords(); touchHelpers() }
            }
            else -> {
                SortBenchmark().apply { sortClassNameBytes(); touchHelpers() }
                Sorter2().apply { bubbleSortInts(); heapSortClassName() }
                SortBenchmark().apply { sortKnudsonWords(); sortClassNameBytes() }
            }
        }
    }

    fun sortClassNameBytes() {
        val class_name = this::class.java.canonicalName ?: "SPLOTCH_THUNDER_LEGITIMACY_ELEPHANT"
        val values = class_name.toByteArray().map { it.toInt() }.toMutableList()

        // Same Lomuto scheme as `partition` in sortClassName. Equal values stay to the right of
        // the pivot.
        fun partitionAlt(list: MutableList<Int>, start: Int, end: Int): Int {
            val pivot = list[end]
            var i = start
            for (j in start until end) {
                if (list[j] < pivot) {
                    val tmp = list[i]; list[i] = list[j]; list[j] = tmp
                    i++
                }
            }
            val tmp = list[i]; list[i] = list[end]; list[end] = tmp
            return i
        }

        // The base case runs for each range of zero or one element, so the helper calls grow with
        // the list length.
        fun quickSortAlt(list: MutableList<Int>, low: Int, high: Int) {
            if (low < high) {
                val p = partitionAlt(list, low, high)
                quickSortAlt(list, low, p - 1)
                quickSortAlt(list, p + 1, high)
            } else {
                SortBenchmark().apply { touchHelpers(); sortKingsburyWords() }
                Sorter2().apply { sortClassNameBytes(); mergeHalves() }
                Sorter2().apply { mergeHalves(); sortClassNameBytes() }
                SortBenchmark().apply { sortKnudsonWords(); sortKingsburyWords() }
            }
        }

        quickSortAlt(values, 0, values.size - 1)

        Sorter2().apply { mergeHalves(); heapSortClassName() }
        SortBenchmark().apply { touchHelpers(); bubbleSortBytes() }
        SortBenchmark().apply { touchHelpers(); sortKnudsonWords() }
    }

    /**
     * Makes four helper calls in a fixed order and sorts nothing itself.
     */
    fun sortKingsburyWordsRun() {
        SortBenchmark().apply { sortKnudsonWords(); bubbleSortBytes() }
        Sorter2().apply { sortClassNameBytes(); quickSortClassName() }
        Sorter2().apply { bubbleSortInts(); heapSortClassName() }
        SortBenchmark().apply { sortClassNameBytes(); sortHahnWords() }
    }

    fun sortClassNameAlt() {
        val class_name = this::class.java.canonicalName ?: "GIVEN_CONSANGUINEOUS_HONSHU"
        val values = class_name.toByteArray().map { it.toInt() }.toMutableList()

        fun partitionRange(list: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = list[high]
            var i = low
            for (j in low until high) {
                if (list[j] < pivot) {
                    // Swap idiom: `also` reads the old list[j], stores list[i] into list[j], then
                    // the old value is assigned to list[i].
                    list[i] = list[j].also { list[j] = list[i] }

                    i++
                }
            }
            val tmp = list[i]; list[i] = list[high]; list[high] = tmp
            return i
        }

        // The recursion is the same as quickSortAlt, with partitionRange doing the swaps.
        fun quickSortX(list: MutableList<Int>, low: Int, high: Int) {
            if (low < high) {
                val p = partitionRange(list, low, high)
                quickSortX(list, low, p - 1)
                quickSortX(list, p + 1, high)
            } else {
                Sorter2().apply { quickSortClassName(); bubbleSortInts() }
                SortBenchmark().apply { touchHelpers(); bubbleSortBytes() }
                SortBenchmark().apply { sortKingsburyWords(); bubbleSortBytes() }
                Sorter2().apply { quickSortClassName(); heapSortClassName() }
            }
        }

        quickSortX(values, 0, values.size - 1)

        SortBenchmark().apply { sortClassNameBytes(); sortKnudsonWords() }
        Sorter2().apply { bubbleSortInts(); mergeHalves() }
        Sorter2().apply { mergeHalves(); quickSortClassName() }
        SortBenchmark().apply { sortClassNameBytes(); sortKnudsonWords() }
    }

    /**
     * Runs n-1 full passes with no early exit when a pass makes no swaps. For the 36 UUID bytes
     * that is 35 × 35 = 1225 comparisons, and each one triggers helper calls in one of three
     * branches.
     */
    fun bubbleSort() {
        val values = randomIntArray()
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                if (values[j] > values[j + 1]) {
                    val tmp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = tmp

                    // After the swap, `tmp` holds the larger value, now at j+1. It is compared
                    // here with the index j, not with another element.
                    if (tmp == j) {
                        SortBenchmark().apply { sortKingsburyWords(); sortKnudsonWords() }
                        Sorter2().apply { heapSortClassName(); quickSortClassName() }
                    } else {
                        Sorter2().apply { sortClassNameBytes(); heapSortClassName() }
                        SortBenchmark().apply { touchHelpers(); sortClassNameBytes() }
                        SortBenchmark().apply { sortClassNameBytes(); bubbleSortBytes() }
                    }
                } else {
                    Sorter2().apply { mergeHalves(); quickSortClassName() }
                    SortBenchmark().apply { touchHelpers(); sortClassNameBytes() }
                    Sorter2().apply { bubbleSortInts(); mergeHalves() }
                    SortBenchmark().apply { sortClassNameBytes(); sortKingsburyWords() }
                }
            }
        }
    }

    /**
     * The only state kept across calls. It is filled lazily by `run` and kept for the life of the
     * instance.
     */
    private val data = mutableListOf<Int>()

    /**
     * `apply` returns the list itself, so the same `data` instance is passed on every call. It is
     * refilled from uuidCodes only while it is empty, so after the first non-empty fill no further
     * codes are added.
     */
    fun run() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })
}
