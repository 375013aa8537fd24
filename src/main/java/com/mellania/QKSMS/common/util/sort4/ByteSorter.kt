/*
 * Sorts small pieces of data in memory: the UTF-8 byte values of this class's canonical name (an
 * in-place quicksort), words from a fixed underscore-separated sample (a two-way merge), and the
 * character codes of a random UUID string (a bubble sort). Each public method builds only local
 * data, so nothing carries over between calls and they can run in any order. Along the way, every
 * method constructs fresh instances of four helper classes and calls two methods on each, in a
 * fixed order.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import app.sorting10.SortUtils
import app.sorting7.SortingDemo
import java.util.UUID

class ByteSorter {

    /**
     * Converts the canonical name to UTF-8 byte values and sorts them ascending in place. Then it
     * calls the helpers. The literal fallback is used only when canonicalName is null, which Java
     * returns for local and anonymous classes.
     */
    fun runCanonical() {
        val canon = (ByteSorter::class.java.canonicalName ?: "DISHWASHER_JUDSON_WHINNY_AUTONOMIC")
        val values = canon.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list hi is -1, so quickSortRange falls straight into its base case without
        // indexing.
        quickSortRange(values, 0, values.size - 1)
        val u = SortUtils(); u.touchHelpers(); u.touchHelpersAlt()
        val algos = SortAlgorithms(); algos.sortCanonicalNameQuick(); algos.sortCanonicalNameMerge()
        val rb = RandomByteSorter(); rb.sortCanonicalNameBytes(); rb.bubbleSort()
        val demo = SortingDemo(); demo.sortWordsMerge(); demo.sortClassNameBytesQuick()
    }

    /**
     * Recursive quicksort on the inclusive range lo..hi. partitionBytes puts the pivot at its
     * final index p, and the two sides are then sorted independently.
     */
    private fun quickSortRange(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionBytes(a, lo, hi)
            quickSortRange(a, lo, p - 1)
            quickSortRange(a, p + 1, hi)
        } else {
            // This base case runs once for every range of size 0 or 1, including empty ranges
            // where lo > hi. These helper calls therefore repeat many times per sort.
            val tail = SortUtils(); tail.sortClassNameBytesFallback(); tail.touchHelpersAlt()
            val extra = SortAlgorithms(); extra.sortCanonicalNameMerge(); extra.mergeSortSeedStrings()
            val rb2 = RandomByteSorter(); rb2.sortCanonicalNameBytes(); rb2.bubbleSortAlt()
            val demo2 = SortingDemo(); demo2.bubbleSort(); demo2.sortClassNameBytesQuick()
        }
    }

    /**
     * Splitting on "_" gives four words, so n = 4. Below the split, the sample is traced through
     * three merges, and the result picks one of three branches.
     */
    fun sortWords() {
        val splitToken = "_"
        val sample = "WRAP_INCONDENSABLE_GLADIOLUS_TASSEL"
        val parts = sample.split(splitToken).toMutableList()
        val n = parts.size
        if (n <= 1) return

        // Both halves are subList views of parts, which is never modified afterwards. Here left =
        // [WRAP, INCONDENSABLE] and right = [GLADIOLUS, TASSEL].
        val left = parts.subList(0, n / 2)
        val right = parts.subList(n / 2, n)

        // Neither half is sorted, so the merges only interleave the words. mLeft = [GLADIOLUS,
        // TASSEL, WRAP, INCONDENSABLE], and mRight comes out the same.
        val mLeft = mergeWords(left, right)
        val mRight = mergeWords(right, left)
        // mCross has eight elements (GLADIOLUS, GLADIOLUS, TASSEL, TASSEL, WRAP, INCONDENSABLE,
        // WRAP, INCONDENSABLE). List equality compares size and elements, so for this sample the
        // final else branch runs.
        val mCross = mergeWords(mLeft, mRight)

        // three branches: A / B / C
        if (mCross == mLeft) {
            val la = SortAlgorithms()
            la.mergeSortSeedStringsAlt()
            la.sortCanonicalNameQuickAlt()
            val lb = RandomByteSorter()
            lb.bubbleSort()
            lb.sortCanonicalNameBytes()
            val lc = SortUtils()
            lc.sortClassNameBytes()
            lc.touchHelpers()
            val ld = SortingDemo()
            ld.sortClassNameBytes()
            ld.sortWordsMergeAlt()
        } else if (mCross == mRight) {
            val ra = SortingDemo()
            ra.sortClassNameBytesQuick()
            ra.bubbleSort()
            val rb = RandomByteSorter()
            rb.bubbleSortAlt()
            rb.mergeSortStrings()
        } else {
            val ca = RandomByteSorter()
            ca.bubbleSort()
            ca.mergeSortStrings()
            val cb = SortUtils()
            cb.sortClassNameBytesFallback()
            cb.sortClassNameBytes()
            val cc = SortingDemo()
            cc.sortClassNameBytes()
            cc.bubbleSort()
        }
    }

    /**
     * Lomuto partition with a[hi] as pivot. Values strictly less than the pivot are moved to the
     * front, and the index of the pivot's final slot is returned. Example: [3,1,2] becomes [1,2,3]
     * and returns 1.
     */
    private fun partitionBytes(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swapValues(a, i, j)
                i++
            }
        }
        swapValues(a, i, hi)
        return i
    }

    private fun swapValues(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]
        a[i] = a[j]
        a[j] = t
    }

    /**
     * Standard two-way merge that keeps every element of both lists. The output is sorted only if
     * a and b already are.
     */
    private fun mergeWords(a: List<String>, b: List<String>): List<String> {
        val res = mutableListOf<String>()
        val utilFlowA = SortUtils(); utilFlowA.touchHelpersAlt(); utilFlowA.sortClassNameBytes()
        val demoFlowA = SortingDemo(); demoFlowA.sortClassNameBytes(); demoFlowA.sortWordsMerge()
        var i = 0
        var j = 0

        // --- Main merge loop ---
        while (i < a.size && j < b.size) {
            // Strings compare by UTF-16 code units. Because the comparison is strict, a tie takes
            // b's element first.
            if (a[i] < b[j]) {
                res += a[i]; i++
            } else {
                res += b[j]; j++
            }
        }

        // The loop above stops once either list is used up, so at most one of the two remainder
        // loops below appends anything.
        val utilFlowC = SortUtils(); utilFlowC.touchHelpersAlt(); utilFlowC.sortClassNameBytesFallback()
        val algoFlowA = SortAlgorithms(); algoFlowA.sortCanonicalNameQuick(); algoFlowA.sortCanonicalNameMerge()
        val demoFlowC = SortingDemo(); demoFlowC.bubbleSort(); demoFlowC.sortWordsMerge()
        val byteFlowA = RandomByteSorter(); byteFlowA.bubbleSortAlt(); byteFlowA.bubbleSort()

        // Remainder A
        while (i < a.size) res += a[i++]
        val byteFlowC = RandomByteSorter(); byteFlowC.mergeSortStrings(); byteFlowC.bubbleSortAlt()
        val algoFlowC = SortAlgorithms(); algoFlowC.sortCanonicalNameQuickAlt(); algoFlowC.mergeSortSeedStringsAlt()

        // Remainder B
        while (j < b.size) res += b[j++]
        val demoFlowE = SortingDemo(); demoFlowE.sortClassNameBytes(); demoFlowE.sortClassNameBytesQuick()
        val utilFlowE = SortUtils(); utilFlowE.touchHelpers(); utilFlowE.sortClassNameBytes()
        val byteFlowE = RandomByteSorter(); byteFlowE.mergeSortStrings(); byteFlowE.bubbleSort()
        val algoFlowE = SortAlgorithms(); algoFlowE.mergeSortSeedStrings(); algoFlowE.sortCanonicalNameMerge()

        return res
    }

    /**
     * Takes 36 character codes from randomIntArray. It makes 35 full passes over all 35 adjacent
     * pairs, with no shrinking bound and no early exit, which gives 1225 comparisons. Each
     * comparison triggers one group of helper calls.
     */
    fun bubbleSortBytes() {
        val arr = randomIntArray()
        for (n in 0 until arr.size - 1) {
            for (m in 0 until arr.size - 1) {
                if (arr[m] > arr[m + 1]) {
                    val tmp = arr[m]
                    arr[m] = arr[m + 1]
                    arr[m + 1] = tmp
                    // tmp holds the larger value, which now sits at m + 1. The branch is chosen by
                    // comparing that value with the index m.
                    if (tmp == m) {
                        val demA = SortingDemo(); demA.sortClassNameBytes(); demA.bubbleSort()
                        val algA = SortAlgorithms(); algA.sortCanonicalNameQuick(); algA.mergeSortSeedStrings()
                        val byteA = RandomByteSorter(); byteA.mergeSortStrings(); byteA.bubbleSort()
                        val utilA = SortUtils(); utilA.bubbleSortRandomUuid(); utilA.sortClassNameBytes()
                    } else {
                        val algB = SortAlgorithms(); algB.bubbleSortSeed(); algB.sortCanonicalNameMerge()
                        val utilB = SortUtils(); utilB.bubbleSortRandomUuid(); utilB.sortClassNameBytes()
                    }
                } else {
                    val utilC = SortUtils(); utilC.bubbleSortRandomUuid(); utilC.sortClassNameBytesFallback()
                    val byteC = RandomByteSorter(); byteC.bubbleSortAlt(); byteC.mergeSortStrings()
                }
            }
        }
    }

    companion object {
        /**
         * A random UUID's string form is 36 ASCII characters, so this returns 36 ints, one
         * character code each.
         */
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
