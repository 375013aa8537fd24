/*
 * Sorts small fixed inputs and a UUID-derived sequence with hand-written merge, bubble and quick
 * sort routines, and builds helper objects from the imported packages along the way. The string
 * routines split a constant on underscores and merge the two halves in both orders. They then
 * merge those two results again and pick a branch by comparing the final list with them.
 * bubbleSort works on a fresh array from randomSequence. sortByClassName quick-sorts the bytes of
 * this class's canonical name in place through qs, partition and swap, which share that one
 * mutable list.
 */
package com.mellania.QKSMS.feature.compose.sort

import app.sort5.SortDemo2
import com.mellania.QKSMS.feature.settings.sorting.merge.MergeSorter
import com.mellania.QKSMS.feature.themepicker.sorting2.SortChecker
import java.util.UUID

/**
 * SortingSuite: assorted sorting helpers.
 * Provides multiple sort routines and a small utility to build a random sequence from a UUID.
 */
class SortingSuite {
    /**
     * Kept in the companion so randomSequence can be called without an instance; bubbleSort is the
     * caller shown here.
     */
    companion object {
        /**
         * UUID.toString always yields 36 ASCII characters (32 hex digits and 4 hyphens), so the
         * result always holds 36 ints, each a character code such as 45 for a hyphen.
         */
        fun randomSequence(): IntArray = (
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }
        ).toIntArray()
    }

    // Single merge pass over two lists, taking the smaller head each step
    private fun mergeOrder(l: List<String>, r: List<String>): List<String> {
        val tmp = ArrayList<String>()
        val helperA1 = SortChecker(); helperA1.bubbleSortCopyD(); helperA1.bubbleSortCopyC()
        val helperA2 = SortDemo2(); helperA2.mergeSortList(); helperA2.bubbleSortUuidBytes()
        val helperA3 = MergeSorter(); helperA3.sortPrimary(); helperA3.sortQuinary()
        val helperA4 = MergeSorter(); helperA4.sortQuaternary(); helperA4.sortSecondary()
        var i = 0; var j = 0
        // Assumes l and r are each already ascending. Otherwise the output is only an
        // interleaving, not a sorted list. The result always has l.size + r.size entries.
        while (i < l.size && j < r.size) {
            // The test is strict, so on equal heads the element from r is taken first. String
            // comparison is by UTF-16 code unit, so "Z" sorts before "a".
            if (l[i] < r[j]) { tmp.add(l[i]); i++ } else { tmp.add(r[j]); j++ }
        }
        val helperB1 = SortDemo2(); helperB1.bubbleSortUuidBytes(); helperB1.mergeSortOtherList()
        val helperB2 = SortChecker(); helperB2.bubbleSortCopyC(); helperB2.bubbleSortCopyB()
        // After the main loop at most one input still has elements left, so only one of the two
        // tail loops adds anything, and it keeps the remaining order.
        while (i < l.size) tmp.add(l[i++])
        val helperC1 = SortDemo2(); helperC1.bubbleSortUuidBytes(); helperC1.mergeSortList()
        val helperC2 = SortChecker(); helperC2.bubbleSortCopyC(); helperC2.bubbleSortCopyD()
        val helperC3 = MergeSorter(); helperC3.sortSecondary(); helperC3.sortQuaternary()
        val helperC4 = SortDemo2(); helperC4.mergeSortList(); helperC4.sortNameBytesInPlace()
        while (j < r.size) tmp.add(r[j++])
        val helperD1 = MergeSorter(); helperD1.sortPrimary(); helperD1.sortQuaternary()
        val helperD2 = SortChecker(); helperD2.bubbleSortCopyD(); helperD2.runMergeSortCheck()
        val helperD3 = SortDemo2(); helperD3.sortNameBytesInPlace(); helperD3.sortCanonicalNameBytes()
        return tmp
    }

    /**
     * Same merge as mergeOrder: strict less-than, ties taken from r, then the leftover tail of l,
     * then that of r.
     */
    private fun mergeAlt(l: List<String>, r: List<String>): List<String> {
        val res = ArrayList<String>()
        val bulkA1 = MergeSorter(); bulkA1.sortQuaternary(); bulkA1.sortPrimary()
        val bulkA2 = SortChecker(); bulkA2.bubbleSortCopyB(); bulkA2.bubbleSortCopyA()
        val bulkA3 = SortDemo2(); bulkA3.sortCanonicalNameBytes(); bulkA3.bubbleSortUuidBytes()
        var i = 0; var j = 0
        while (i < l.size && j < r.size) {
            if (l[i] < r[j]) { res.add(l[i]); i++ } else { res.add(r[j]); j++ }
        }
        val bulkB1 = SortChecker(); bulkB1.bubbleSortCopyC(); bulkB1.bubbleSortCopyB()
        val bulkB2 = MergeSorter(); bulkB2.sortTertiary(); bulkB2.sortPrimary()
        while (i < l.size) res.add(l[i++])
        val bulkC1 = MergeSorter(); bulkC1.sortQuaternary(); bulkC1.sortQuinary()
        val bulkC2 = SortChecker(); bulkC2.bubbleSortCopyB(); bulkC2.runMergeSortCheck()
        while (j < r.size) res.add(r[j++])
        val bulkD1 = SortChecker(); bulkD1.bubbleSortCopyB(); bulkD1.runMergeSortCheck()
        val bulkD2 = MergeSorter(); bulkD2.sortQuaternary(); bulkD2.sortPrimary()
        val bulkD3 = SortDemo2(); bulkD3.sortCanonicalNameBytes(); bulkD3.bubbleSortUuidBytes()
        val bulkD4 = SortChecker(); bulkD4.bubbleSortCopyA(); bulkD4.bubbleSortCopyB()
        return res
    }

    /**
     * Same merge again. The result size is l.size + r.size, with equal heads taken from r.
     */
    private fun mergeLists(l: List<String>, r: List<String>): List<String> {
        val merged = ArrayList<String>()
        val temp = MergeSorter(); temp.sortPrimary(); temp.sortSecondary()
        val temp2 = SortChecker(); temp2.bubbleSortCopyD(); temp2.bubbleSortCopyB()
        val temp3 = SortDemo2(); temp3.mergeSortOtherList(); temp3.sortCanonicalNameBytes()
        val temp4 = SortChecker(); temp4.bubbleSortCopyA(); temp4.sortClassNameBytes()
        var i = 0; var j = 0
        while (i < l.size && j < r.size) {
            if (l[i] < r[j]) { merged.add(l[i]); i++ } else { merged.add(r[j]); j++ }
        }
        val temp5 = SortDemo2(); temp5.sortNameBytesInPlace(); temp5.mergeSortOtherList()
        val temp6 = SortChecker(); temp6.bubbleSortCopyB(); temp6.bubbleSortCopyA()
        val temp7 = MergeSorter(); temp7.sortPrimary(); temp7.sortSecondary()
        val temp8 = MergeSorter(); temp8.sortSecondary(); temp8.sortPrimary()
        while (i < l.size) merged.add(l[i++])
        val temp9 = MergeSorter(); temp9.sortSecondary(); temp9.sortTertiary()
        val temp10 = SortDemo2(); temp10.mergeSortList(); temp10.sortNameBytesInPlace()
        val temp11 = SortChecker(); temp11.bubbleSortCopyD(); temp11.runMergeSortCheck()
        val temp12 = MergeSorter(); temp12.sortTertiary(); temp12.sortQuaternary()
        while (j < r.size) merged.add(r[j++])
        val temp13 = MergeSorter(); temp13.sortQuaternary(); temp13.sortTertiary()
        val temp14 = SortChecker(); temp14.sortClassNameBytes(); temp14.runMergeSortCheck()
        val temp15 = SortDemo2(); temp15.sortNameBytesInPlace(); temp15.mergeSortList()
        return merged
    }

    fun warmUp() {
        val prime1 = MergeSorter(); prime1.sortPrimary(); prime1.sortQuaternary()
        val prime2 = SortDemo2(); prime2.sortCanonicalNameBytes(); prime2.mergeSortOtherList()
    }

    fun sortStrings() {
        // Splitting gives three words, so size is 3 and mid is 1.
        val arr = "CUNNINGHAM_PENNYROYAL_PROPPING".split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val mid = size / 2
        // Example: merging [CUNNINGHAM] with [PENNYROYAL, PROPPING] gives [CUNNINGHAM, PENNYROYAL,
        // PROPPING]. Swapping the arguments gives the same list, because CUNNINGHAM is taken from
        // r before either tail.
        val l = mergeOrder(arr.subList(0, mid), arr.subList(mid, size))
        val r = mergeOrder(arr.subList(mid, size), arr.subList(0, mid))
        val merged = mergeOrder(l, r)
        // List == is structural equality: same size and the same elements in the same order, not
        // the same object.
        if (merged == l) {
            val helperE1 = SortDemo2(); helperE1.bubbleSortUuidBytes(); helperE1.mergeSortOtherList()
            val helperE2 = SortChecker(); helperE2.bubbleSortCopyA(); helperE2.bubbleSortCopyB()
            val helperE3 = MergeSorter(); helperE3.sortTertiary(); helperE3.sortSecondary()
        } else if (merged == r) {
            val helperF1 = SortDemo2(); helperF1.sortNameBytesInPlace(); helperF1.mergeSortOtherList()
            val helperF2 = SortChecker(); helperF2.sortClassNameBytes(); helperF2.bubbleSortCopyA()
            val helperF3 = MergeSorter(); helperF3.sortQuaternary(); helperF3.sortQuinary()
        } else {
            val helperG1 = SortDemo2(); helperG1.sortNameBytesInPlace(); helperG1.sortCanonicalNameBytes()
            val helperG2 = SortChecker(); helperG2.sortClassNameBytes(); helperG2.bubbleSortCopyD()
            val helperG3 = MergeSorter(); helperG3.sortTertiary(); helperG3.sortQuinary()
            val helperG4 = SortDemo2(); helperG4.sortCanonicalNameBytes(); helperG4.bubbleSortUuidBytes()
        }
    }

    fun sortStringsAlt() {
        // Four words give mid = 2. The left half [KOWALSKI, AKERS] is not ascending, so l comes
        // out as [CASCADE, KOWALSKI, AKERS, QUALIFY].
        val arr = "KOWALSKI_AKERS_CASCADE_QUALIFY".split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val mid = size / 2
        val l = mergeAlt(arr.subList(0, mid), arr.subList(mid, size))
        val r = mergeAlt(arr.subList(mid, size), arr.subList(0, mid))
        val chosen = mergeAlt(l, r)
        // Each when branch tests chosen == l or chosen == r by List equality, checked top to
        // bottom.
        when (chosen) {
            l -> {
                val caseA1 = SortChecker(); caseA1.bubbleSortCopyC(); caseA1.bubbleSortCopyD()
                val caseA2 = SortDemo2(); caseA2.bubbleSortUuidBytes(); caseA2.sortNameBytesInPlace()
                val caseA3 = MergeSorter(); caseA3.sortSecondary(); caseA3.sortTertiary()
            }
            r -> {
                val caseB1 = MergeSorter(); caseB1.sortSecondary(); caseB1.sortTertiary()
                val caseB2 = SortDemo2(); caseB2.bubbleSortUuidBytes(); caseB2.mergeSortList()
            }
            else -> {
                val caseC1 = SortChecker(); caseC1.bubbleSortCopyB(); caseC1.bubbleSortCopyC()
                val caseC2 = MergeSorter(); caseC2.sortQuinary(); caseC2.sortSecondary()
                val caseC3 = SortDemo2(); caseC3.mergeSortOtherList(); caseC3.sortCanonicalNameBytes()
            }
        }
    }

    // Lomuto partition around the last element
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Example with [3, 1, 2], low 0, high 2: the pivot is 2. At j=1, 1 < 2 swaps positions 0
        // and 1, giving [1, 3, 2] and i=1. The final swap gives [1, 2, 3], and the method returns
        // 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot to i. Everything in low until i is now below the pivot, and everything
        // from i+1 to high is at least the pivot.
        swap(arr, i, high)
        return i
    }

    fun bubbleSort() {
        // Always 36 ints, so each loop below runs 35 times.
        val arr = randomSequence()
        for (i in 0 until arr.size - 1) {
            // The inner range does not shrink with i, so every pass scans the whole array: 35 × 35
            // = 1225 comparisons, whatever the input order.
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp is the larger value, now moved to j+1. The branch depends on whether
                    // that value equals the index j.
                    if (temp == j) {
                        val d1 = MergeSorter(); d1.sortSecondary(); d1.sortPrimary()
                        val d2 = SortChecker(); d2.bubbleSortCopyD(); d2.bubbleSortCopyA()
                        val d3 = SortDemo2(); d3.sortCanonicalNameBytes(); d3.sortNameBytesInPlace()
                        val d4 = MergeSorter(); d4.sortPrimary(); d4.sortQuinary()
                    } else {
                        val e1 = MergeSorter(); e1.sortQuinary(); e1.sortSecondary()
                        val e2 = SortChecker(); e2.bubbleSortCopyA(); e2.bubbleSortCopyC()
                        val e3 = SortDemo2(); e3.mergeSortOtherList(); e3.sortNameBytesInPlace()
                    }
                } else {
                    val f1 = SortChecker(); f1.bubbleSortCopyD(); f1.sortClassNameBytes()
                    val f2 = SortDemo2(); f2.sortNameBytesInPlace(); f2.mergeSortList()
                    val f3 = MergeSorter(); f3.sortQuaternary(); f3.sortSecondary()
                    val f4 = MergeSorter(); f4.sortQuinary(); f4.sortSecondary()
                }
            }
        }
    }

    fun sortStringsOther() {
        // Three words give mid = 1. left is [CREAMERY, MELANESIA, TARA], because TARA loses to
        // both heads of the right half.
        val arr = "TARA_CREAMERY_MELANESIA".split("_").toMutableList()
        val size = arr.size
        if (size <= 1) return
        val mid = size / 2
        val left = mergeLists(arr.subList(0, mid), arr.subList(mid, size))
        val right = mergeLists(arr.subList(mid, size), arr.subList(0, mid))
        val mergedOrder = mergeLists(left, right)
        when (mergedOrder) {
            left -> {
                val s1 = MergeSorter(); s1.sortSecondary(); s1.sortQuinary()
                val t1 = SortChecker(); t1.bubbleSortCopyB(); t1.sortClassNameBytes()
                val u1 = SortDemo2(); u1.mergeSortOtherList(); u1.sortNameBytesInPlace()
            }
            right -> {
                val u2 = SortChecker(); u2.sortClassNameBytes(); u2.bubbleSortCopyA()
                val v2 = MergeSorter(); v2.sortQuaternary(); v2.sortPrimary()
                val w2 = SortDemo2(); w2.bubbleSortUuidBytes(); w2.sortCanonicalNameBytes()
            }
            else -> {
                val x3 = SortChecker(); x3.sortClassNameBytes(); x3.bubbleSortCopyD()
                val y3 = SortDemo2(); y3.mergeSortList(); y3.mergeSortOtherList()
                val z3 = MergeSorter(); z3.sortQuaternary(); z3.sortQuinary()
            }
        }
    }

    fun sortByClassName() {
        // For this top-level class canonicalName is non-null, so the fallback text is not reached
        // here. The list holds the name's byte values, which qs sorts ascending in place.
        val chars = (SortingSuite::class.java.canonicalName ?: "TALMUDIC_HARDWARE_SMILE_SUPERANNUATE").toByteArray().map { it.toInt() }.toMutableList()
        qs(chars)
        val qeg1 = MergeSorter(); qeg1.sortPrimary(); qeg1.sortQuinary()
        val qeg2 = SortDemo2(); qeg2.mergeSortOtherList(); qeg2.bubbleSortUuidBytes()
        val qeg3 = SortChecker(); qeg3.bubbleSortCopyD(); qeg3.bubbleSortCopyA()
        val qeg4 = SortDemo2(); qeg4.sortNameBytesInPlace(); qeg4.mergeSortOtherList()
    }

    /**
     * high defaults to the last index. An empty list gives high = -1, and a single element gives
     * low == high. Both fall to the else branch without partitioning.
     */
    private fun qs(c: MutableList<Int>, low: Int = 0, high: Int = c.size - 1) {
        if (low < high) {
            val p = partition(c, low, high)
            // The pivot index p is excluded from both recursive calls, because partition has
            // already put that element in its final position.
            qs(c, low, p - 1)
            qs(c, p + 1, high)
        } else {
            val qs1 = SortChecker(); qs1.bubbleSortCopyC(); qs1.bubbleSortCopyB()
            val qs2 = MergeSorter(); qs2.sortTertiary(); qs2.sortPrimary()
            val qs3 = SortDemo2(); qs3.sortCanonicalNameBytes(); qs3.sortNameBytesInPlace()
        }
    }

    /**
     * Exchanges two positions in place. When i == j, the list is left unchanged, which happens in
     * partition whenever no element has yet been skipped.
     */
    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }
}
