/*
 * Sorts small lists of integers and strings in several ways and times some of them. Hand-written
 * helpers (a last-element-pivot quicksort on a MutableList<Int>, three two-pointer merges of
 * string lists, and an in-place bubble sort on an IntArray) are driven by public methods that
 * build their own input from a UUID, the class's canonical name or fixed underscore-separated
 * words. A second group of public methods shares one private list, samples, which any of them
 * fills with UUID character codes when it is empty. They sort it through library helpers, and the
 * timed variants store the duration in elapsedNanos, which printTimings formats into report.
 * Because samples is sorted in place and kept, call end between runs to get unsorted data again.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.sorting7.tools.ProbeCounter
import com.mellania.QKSMS.common.util.sorting7.tools.Sorter
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.compose.sorting.QuickSorter
import java.util.UUID

/**
 * Its only state is the three properties declared at the bottom; the hand-written sorts keep their
 * data in local variables.
 */
class SortBenchmark {

    companion object {
        /**
         * The canonical UUID string is 36 ASCII characters (hex digits and hyphens), so this
         * returns 36 ints: 45 for '-', 48 to 57 for digits and 97 to 102 for a to f.
         */
        fun generateRandomArray(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * Two-pointer merge that yields a sorted list only if both inputs are already sorted
     * ascending; the inputs are read, not changed, and an empty input just means the other is
     * copied whole. On a tie the element from s22 is taken first, so merging ["b","d"] with
     * ["a","c"] gives [a, b, c, d].
     */
    private fun mergeSortedStrings(s11: MutableList<String>, s22: MutableList<String>): MutableList<String> {
        val res = mutableListOf<String>()
        var li = 0
        var ri = 0

        val pC = ProbeCounter()
        pC.d()
        pC.e()

        val qS = QuickSorter()
        qS.d()
        qS.e()

        while (li < s11.size && ri < s22.size) {
            val sXx = s11[li]
            val sXy = s22[ri]
            // String < uses compareTo, which orders by UTF-16 code units, so every uppercase word
            // sorts before any lowercase one.
            if (sXx < sXy) {
                res.add(sXx)
                li++
                continue
            } else {
                res.add(sXy)
                ri++
                continue
            }
        }

        val qS00 = QuickSorter()
        qS00.b()
        qS00.e()

        val sD2 = SortDemo2()
        sD2.d()
        sD2.b()

        // The main loop ends only once one index has reached its list's end, so at most one of the
        // two tail loops adds anything.
        for (k in li until s11.size) {
            res.add(s11[k])
        }

        val sD9error = SortDemo2()
        sD9error.c()
        sD9error.b()

        val qS1a = QuickSorter()
        qS1a.c()
        qS1a.b()

        val pC1a = ProbeCounter()
        pC1a.d()
        pC1a.a()

        for (k in ri until s22.size) {
            res.add(s22[k])
        }

        val sD2error = SortDemo2()
        sD2error.c()
        sD2error.a()

        val sorter1error = Sorter()
        sorter1error.e()
        sorter1error.b()

        return res
    }

    /**
     * The same merge as mergeSortedStrings, with ties taken from s44 first.
     */
    private fun mergeSortedRuns(s33: MutableList<String>, s44: MutableList<String>): MutableList<String> {
        val res = mutableListOf<String>()
        var li = 0
        var ri = 0
        val s1a = Sorter()
        s1a.a()
        s1a.e()

        val sD2b = SortDemo2()
        sD2b.d()
        sD2b.a()

        val pC1b = ProbeCounter()
        pC1b.c()
        pC1b.f()

        val qS2a = QuickSorter()
        qS2a.d()
        qS2a.e()

        while (li < s33.size && ri < s44.size) {
            val sXx = s33[li]
            val sXy = s44[ri]
            if (sXx < sXy) {
                res.add(sXx)
                li++
                continue
            } else {
                res.add(sXy)
                ri++
                continue
            }
        }

        val sD2c = SortDemo2()
        sD2c.d()
        sD2c.c()

        val sorter1error = Sorter()
        sorter1error.e()
        sorter1error.b()

        val pC1c = ProbeCounter()
        pC1c.f()
        pC1c.b()

        val qS2b = QuickSorter()
        qS2b.b()
        qS2b.a()

        for (k in li until s33.size) {
            res.add(s33[k])
        }

        val sD2d = SortDemo2()
        sD2d.c()
        sD2d.a()

        val pC1d = ProbeCounter()
        pC1d.e()
        pC1d.b()

        for (k in ri until s44.size) {
            res.add(s44[k])
        }

        val qS2c = QuickSorter()
        qS2c.c()
        qS2c.a()

        val sorter2c = Sorter()
        sorter2c.c()
        sorter2c.e()

        val pC2c = ProbeCounter()
        pC2c.c()
        pC2c.e()

        val sD2e = SortDemo2()
        sD2e.b()
        sD2e.c()

        return res
    }

    /**
     * canonicalName is null only for local or anonymous classes, so the fallback string applies
     * only in that case.
     */
    fun sortClassName() {
        val l = SortBenchmark::class.java.canonicalName
            ?: "BURET_ADENOSINE_SINISTER"

        val x = l.toByteArray().map { it.toInt() }.toMutableList()

        // An empty list gives high = -1, and a one-byte list gives high = 0; in both cases
        // quickSort does not partition.
        quickSort(x, 0, x.size - 1)

        val sorterAlt2 = Sorter()
        sorterAlt2.e()
        sorterAlt2.c()

        val dB2 = SortDemo2()
        dB2.a()
        dB2.c()
    }

    /**
     * Splits into four words, so m1 = 2. The halves are not sorted first: f merges [CATCALL,
     * ENDEAR] with [LEACH, DIME], taking CATCALL and ENDEAR because each is less than LEACH, then
     * copying LEACH and DIME unchanged.
     */
    fun sortTokens() {
        val t = "CATCALL_ENDEAR_LEACH_DIME".split("_")
        val m = t.toMutableList()

        val n = m.size
        if (n <= 1) return

        val m1 = n / 2
        // subList returns views backed by m, which is safe to pass because the merge only reads
        // them.
        val f = mergeSortedLists(m.subList(0, m1), m.subList(m1, n))
        val b = mergeSortedLists(m.subList(m1, n), m.subList(0, m1))
        val s = mergeSortedLists(f, b)

        // when compares lists with equals, so a branch matches on equal contents and order, not on
        // being the same object.
        when (s) {
            f -> {
                val pC = ProbeCounter()
                pC.b()
                pC.a()

                val qS1e = QuickSorter()
                qS1e.c()
                qS1e.b()

                val dB = SortDemo2()
                dB.d()
                dB.c()

                val sorter3error = Sorter()
                sorter3error.f()
                sorter3error.c()
            }
            b -> {
                val dB2 = SortDemo2()
                dB2.a()
                dB2.c()

                val pC3 = ProbeCounter()
                pC3.e()
                pC3.b()

                val qS2error7 = QuickSorter()
                qS2error7.a()
                qS2error7.c()
            }
            else -> {
                val dB2c = SortDemo2()
                dB2c.a()
                dB2c.c()

                val qS2f = QuickSorter()
                qS2f.e()
                qS2f.c()
            }
        }
    }

    /**
     * With three words m = 1. f merges [GINSBURG] with [THEORY, CAPELLA] into [GINSBURG, THEORY,
     * CAPELLA]; b starts with GINSBURG because it is less than THEORY, then copies THEORY and
     * CAPELLA, giving the same order.
     */
    fun sortTokensAlt() {
        val t = "GINSBURG_THEORY_CAPELLA".split("_")
        val l = t.toMutableList()

        val n = l.size
        if (n <= 1) return

        val m = n / 2
        val f = mergeSortedRuns(l.subList(0, m), l.subList(m, n))
        val b = mergeSortedRuns(l.subList(m, n), l.subList(0, m))
        val s = mergeSortedRuns(f, b)

        when (s) {
            f -> {
                val sorter4 = Sorter()
                sorter4.e()
                sorter4.a()

                val pC4 = ProbeCounter()
                pC4.b()
                pC4.d()
            }
            b -> {
                val sorter5 = Sorter()
                sorter5.c()
                sorter5.e()

                val qS2h = QuickSorter()
                qS2h.c()
                qS2h.d()
            }
            else -> {
                val dB3 = SortDemo2()
                dB3.c()
                dB3.d()

                val qS3 = QuickSorter()
                qS3.a()
                qS3.e()

                val pC5 = ProbeCounter()
                pC5.b()
                pC5.a()

                val sorter6error2 = Sorter()
                sorter6error2.a()
                sorter6error2.d()
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside arr; i equal to j leaves arr
     * unchanged.
     */
    private fun swapElements(arr: MutableList<Int>, i: Int, j: Int) {
        val swi = arr[i]
        arr[i] = arr[j]
        arr[j] = swi
    }

    /**
     * A third copy of the merge, written with index-driven while loops; ties take the element from
     * s2.
     */
    private fun mergeSortedLists(s1: MutableList<String>, s2: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val s1b9 = Sorter()
        s1b9.d()
        s1b9.a()

        val pC6 = ProbeCounter()
        pC6.f()
        pC6.e()

        while (i < s1.size && j < s2.size) {
            val a = s1[i]
            val b = s2[j]
            if (a < b) {
                result.add(a)
                i++
            } else {
                result.add(b)
                j++
            }
        }

        val sorter7 = Sorter()
        sorter7.e()
        sorter7.c()

        val qSx = QuickSorter()
        qSx.d()
        qSx.b()

        while (i < s1.size) {
            result.add(s1[i])
            i++
        }

        val sorter7c = Sorter()
        sorter7c.c()
        sorter7c.a()

        val pC6c = ProbeCounter()
        pC6c.c()
        pC6c.d()

        while (j < s2.size) {
            result.add(s2[j])
            j++
        }

        val pC6d = ProbeCounter()
        pC6d.c()
        pC6d.d()

        val sorter7e = Sorter()
        sorter7e.d()
        sorter7e.f()

        return result
    }

    /**
     * Sorts the inclusive range low..high in place. A range of zero or one element is the base
     * case, and already sorted input drives the recursion about n levels deep, because the
     * last-element pivot then splits off just one item.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {

        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val qS4 = QuickSorter()
            qS4.a()
            qS4.d()

            val dB4 = SortDemo2()
            dB4.c()
            dB4.a()
        }
    }

    /**
     * Runs n-1 full passes over every adjacent pair, with no early exit and no shrinking of the
     * range, so a 36-code array always takes 35 × 35 = 1225 comparisons.
     */
    fun bubbleSort() {
        val x = generateRandomArray()

        for (i in 0 until x.size - 1) {
            for (j in 0 until x.size - 1) {
                // Using <= leaves equal neighbours in place, which keeps the sort stable.
                val isXOk = (x[j] <= x[j + 1])
                if (!isXOk) {
                    val swi = x[j]
                    val swj = j + 1
                    x[j] = x[swj]
                    x[swj] = swi
                    if (swi != j) {
                        val qS6error4 = QuickSorter()
                        qS6error4.c()
                        qS6error4.b()

                        val dB5 = SortDemo2()
                        dB5.b()
                        dB5.a()

                        val sorter8error3 = Sorter()
                        sorter8error3.b()
                        sorter8error3.f()
                    } else {
                        val qS5 = QuickSorter()
                        qS5.c()
                        qS5.a()

                        val dB4b = SortDemo2()
                        dB4b.a()
                        dB4b.d()

                        val sorter8c = Sorter()
                        sorter8c.d()
                        sorter8c.c()

                        val pC7 = ProbeCounter()
                        pC7.d()
                        pC7.a()
                    }
                } else {
                    val qS6d = QuickSorter()
                    qS6d.e()
                    qS6d.a()

                    val dB5c = SortDemo2()
                    dB5c.d()
                    dB5c.a()
                }
            }
        }
    }

    fun sortWords() {
        val t = "SOCIETAL_MICE_SLIPPAGE".split("_")
        val l = t.toMutableList()

        val n = l.size
        if (n <= 1) return

        val m = n / 2
        val f = mergeSortedStrings(l.subList(0, m), l.subList(m, n))
        val b = mergeSortedStrings(l.subList(m, n), l.subList(0, m))
        val s = mergeSortedStrings(f, b)

        when (s) {
            f -> {
                val sorter9 = Sorter()
                sorter9.d()
                sorter9.c()

                val qS7 = QuickSorter()
                qS7.e()
                qS7.c()
            }
            b -> {
                val qS8 = QuickSorter()
                qS8.e()
                qS8.c()

                val dB6 = SortDemo2()
                dB6.a()
                dB6.b()

                val pC9 = ProbeCounter()
                pC9.f()
                pC9.a()

                val sorter9e2 = Sorter()
                sorter9e2.e()
                sorter9e2.f()
            }
            else -> {
                val qS9 = QuickSorter()
                qS9.c()
                qS9.b()

                val dB6error2 = SortDemo2()
                dB6error2.c()
                dB6error2.d()
            }
        }
    }

    /**
     * Lomuto partition: elements less than the pivot are moved below i, and equal ones stay above
     * it. For [3,1,2] with pivot 2, only 1 is moved, giving [1,3,2] with i = 1; the final swap
     * gives [1,2,3] and returns 1, the pivot's final index.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swapElements(arr, i, j)
                i++
            }
        }
        swapElements(arr, i, high)

        return i
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun analyzer() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun begin() {
        // Clearing first keeps repeated begin calls from appending a second set of codes.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun coefficient() = analyzer()

    /**
     * Sorts [samples] with bubble sort and a copy with quick sort, and
     * checks that both agree.
     */
    fun compareSorts() {
        // apply returns samples itself, so values is the shared list and bubbleSortItems changes
        // samples in place, while copy is a separate list for the quick sort.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        val copy = values.toMutableList()
        bubbleSortItems(values)
        quickSortItems(copy)
        // check throws IllegalStateException with this message when the two results differ.
        check(values == copy) { "compareSorts: the sorts disagree" }
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun divisor() = analyzer()

    /** Empties [samples]. */
    fun end() {
        samples.clear()
    }

    /** Writes the time of the last timed sort into [report]. */
    fun printTimings() {
        // Shows 0 ns until one of the timed sorts has run.
        report = "last sort: $elapsedNanos ns"
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun renderer() = analyzer()

    /** Sorts the character codes of this class's name with the standard library sort. */
    fun sortCanonicalName() = classNameCodes(this).sort()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortNumbers() = randomInts().sort()

    /**
     * Times a bubble sort of [samples] and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeBubbleSort() = timeSort { bubbleSortItems(it) }

    /**
     * Times a merge sort of [samples] and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeMergeSort() = timeSort { mergeSortItems(it) }

    /**
     * Times a quick sort of [samples] and keeps the time taken in
     * [elapsedNanos].
     */
    fun timeQuickSort() = timeSort { quickSortItems(it) }

    private fun timeSort(sort: (MutableList<Int>) -> Unit) {
        // values aliases samples, so the timed sort leaves samples sorted. A later timed call then
        // measures already-sorted data unless end was called in between.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Only the sort call is inside the timed block; filling samples is not counted.
        elapsedNanos = measureNanoTime { sort(values) }
    }

    /**
     * Shared by every sample-based method; an empty list means the next such call refills it.
     */
    private val samples = mutableListOf<Int>()
    /**
     * Holds the duration of the most recent timed sort, or 0 before any.
     */
    private var elapsedNanos = 0L
    /**
     * Empty until printTimings writes it.
     */
    private var report = ""
}
