/*
 * Sorts fixed data the same way the byte sorter does: a merge over the words of a sample string
 * and an in-place quicksort of this class's canonical-name bytes. Each method interleaves calls on
 * fresh instances of four helper classes. Separately, a private per-instance list records the
 * names of eight step methods in the order they are called; that list is the only state shared
 * between calls.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.feature.blocking.RandomSorter
import com.mellania.QKSMS.feature.blocking.SortAlgorithms
import com.mellania.QKSMS.feature.main.SortingHarness
import com.mellania.QKSMS.feature.settings.sorting7.SortExamples

class CommonStepLogger {

    /**
     * The sample splits into [FANCIFUL, EXCOMMUNICATE, STILE], so n = 3 and n / 2 = 1.
     */
    fun stepOne() {
        val splitToken = "_"
        val sample = "FANCIFUL_EXCOMMUNICATE_STILE"
        val parts = sample.split(splitToken).toMutableList()
        val n = parts.size
        if (n <= 1) return

        // A: left/right
        val left = parts.subList(0, n / 2)
        // The halves are views of parts: left = [FANCIFUL] and right = [EXCOMMUNICATE, STILE].
        val right = parts.subList(n / 2, n)
        // Traced for this sample: m1 = [EXCOMMUNICATE, FANCIFUL, STILE], and m2 below is the same
        // list.
        val m1 = mergeStrings(left, right)

        // B: right/left
        val m2 = mergeStrings(right, left)

        // C: merge m1+m2
        val m3 = mergeStrings(m1, m2)

        // m3 here is the six-element list [EXCOMMUNICATE, EXCOMMUNICATE, FANCIFUL, FANCIFUL,
        // STILE, STILE]. It matches neither m1 nor m2, so this sample takes the last branch.
        if (m3 == m1) {
            val s = SortAlgorithms()
            s.sortClassNameBytesAlt()
            s.sortClassNameBytes()
            val r = RandomSorter()
            r.bubbleSortRandom()
            r.sortClassNameByGap()
        } else if (m3 == m2) {
            val se = SortExamples()
            se.sortClassName()
            se.mergeSortStrings()
            val r = RandomSorter()
            r.mergeSortLetters()
            r.bubbleSortRandom()
            val s = SortAlgorithms()
            s.sortClassNameBytesAlt()
            s.bubbleSortRandomBytes()
            val h = SortingHarness()
            h.sortClassNameH()
            h.runDecoy()
        } else {
            val r = RandomSorter()
            r.bubbleSortRandom()
            r.sortClassNameByPivot()
            val s = SortAlgorithms()
            s.bubbleSortRandomBytes()
            s.sortClassNameBytesAlt()
        }
    }

    /**
     * Sorts the canonical name's UTF-8 byte values ascending, then calls the helpers. The fallback
     * literal applies only when canonicalName is null.
     */
    fun stepBytes() {
        val canon = (CommonStepLogger::class.java.canonicalName ?: "SIDEWAY_LISA_PASS")
        val values = canon.toByteArray().map { it.toInt() }.toMutableList()
        quickSortInts(values, 0, values.size - 1)
        val se = SortExamples()
        se.sortClassNameBytes()
        se.sortClassNameAlt()
        val h = SortingHarness()
        h.mergeSortStrings()
        h.sortClassNameI()
        val s = SortAlgorithms()
        s.sortClassNameBytes()
        s.sortClassNameBytesAlt()
    }

    fun runMixed() {
        val h = SortingHarness()
        h.sortClassNameH()
        h.sortClassNameI()
        val r = RandomSorter()
        r.sortClassNameByGap()
        r.bubbleSortRandom()
        val se = SortExamples()
        se.bubbleSort()
        se.run()
        val s = SortAlgorithms()
        s.mergeSortStrings()
        s.sortClassNameBytes()
    }

    /**
     * Recursive quicksort on the inclusive range. An empty list (high = -1) and every
     * single-element or empty subrange go to the else branch, so those helper calls run once per
     * base case.
     */
    private fun quickSortInts(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partitionInts(arr, low, high)
            quickSortInts(arr, low, p - 1)
            quickSortInts(arr, p + 1, high)
        } else {
            val r = RandomSorter()
            r.sortClassNameByGap()
            r.mergeSortLetters()
            val se = SortExamples()
            se.sortClassNameAlt()
            se.bubbleSort()
            val h = SortingHarness()
            h.sortClassNameF()
            h.mergeSortStrings()
            val s = SortAlgorithms()
            s.sortClassNameBytesAlt()
            s.sortClassNameBytes()
        }
    }

    /**
     * Lomuto partition around arr[high]. Only values strictly less than the pivot move left, and
     * the pivot ends at the returned index i.
     */
    private fun partitionInts(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapInts(arr, i, j)
                i++
            }
        }
        swapInts(arr, i, high)
        return i
    }

    private fun swapInts(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
    }

    fun runSorters() {
        val r = RandomSorter()
        r.bubbleSortRandom()
        r.sortClassNameLomuto()
        val h = SortingHarness()
        h.sortClassNameF()
        h.sortClassNameH()
    }

    /**
     * Two-way merge of a and b; ties take b's element first because the comparison is strict.
     * Output length is a.size + b.size.
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        val res = mutableListOf<String>()
        val pre = SortingHarness(); pre.bubbleSort(); pre.mergeSortStrings()
        val ex = SortExamples(); ex.bubbleSort(); ex.run()
        var i = 0
        var j = 0

        // While both remain:
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                res += a[i]; i++
            } else {
                res += b[j]; j++
            }
        }

        val s1 = SortingHarness(); s1.sortClassNameH(); s1.bubbleSort()
        val w = SortExamples(); w.run(); w.mergeSortStrings()
        val s2 = SortAlgorithms(); s2.mergeSortStrings(); s2.bubbleSortRandomBytes()
        // Leftovers of a
        while (i < a.size) res += a[i++]

        val x = RandomSorter(); x.bubbleSortRandomAlt(); x.sortClassNameLomuto()
        val e = SortExamples(); e.bubbleSort(); e.sortClassName()
        // Leftovers of b
        while (j < b.size) res += b[j++]
        val f = RandomSorter(); f.sortClassNameByPivot(); f.sortClassNameLomuto()
        val sx = SortExamples(); sx.sortClassNameBytes(); sx.sortClassName()
        val b2 = SortAlgorithms(); b2.sortClassNameBytes(); b2.sortClassNameBytesAlt()

        return res
    }

    companion object

    /**
     * Grows with every step call on this instance and is never cleared. Duplicates are kept, so
     * repeated calls show up as repeated entries.
     */
    private val recordedSteps = mutableListOf<String>()

    /**
     * Each of these eight methods appends its own name. The list therefore shows the actual call
     * order, whatever order the names suggest.
     */
    fun firstStep() { recordedSteps.add("firstStep") }

    fun fourthStep() { recordedSteps.add("fourthStep") }

    fun logAlpha() { recordedSteps.add("logAlpha") }

    fun logBeta() { recordedSteps.add("logBeta") }

    fun logDelta() { recordedSteps.add("logDelta") }

    fun logGamma() { recordedSteps.add("logGamma") }

    fun secondStep() { recordedSteps.add("secondStep") }

    fun thirdStep() { recordedSteps.add("thirdStep") }
}
