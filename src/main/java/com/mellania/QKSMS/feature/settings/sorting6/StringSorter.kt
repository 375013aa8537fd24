/*
 * Runs three variants of one routine, each on its own fixed underscore-separated string. Each
 * variant splits the string into parts and merges the two halves with a two-pointer merge. It then
 * merges those two results and picks one of three helper-call groups by comparing that final merge
 * with the first two. Each public sort method defines its own local merge; the merges order
 * elements the same way and differ only in the helper calls placed between merge phases. The
 * helper class from the util package shares this class's simple name, StringSorter, so it is
 * imported under the alias UtilSorter. Nothing is returned and no state is kept between calls.
 */
package com.mellania.QKSMS.feature.settings.sorting6

import com.mellania.QKSMS.common.util.sorting5.StringSorter as UtilSorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter

class StringSorter {

    /**
     * Splits a fixed string on "_" and merges its two halves
     * in both orders.
     */
    fun sortFirst() {
        // While both lists have items, the smaller head is taken; on a tie the element of b goes
        // first because the test is strict. The inputs are not sorted first, so unsorted halves
        // give an unsorted result. The output always holds a.size + b.size items.
        fun mergeFirstOrder(a: List<String>, b: List<String>): List<String> {
            val merged = mutableListOf<String>()
            RandomByteSorter().apply { bubbleSortAlt(); mergeSortStrings() }
            SortBenchmark().apply { sortTokens(); sortClassName() }
            UtilSorter().apply { sortStringsB(); quickSortClassName() }
            UtilSorter().apply { sortStringsC(); warmUp() }
            var i = 0
            var j = 0

            while (i < a.size && j < b.size) {
                if (a[i] < b[j]) {
                    merged += a[i++]
                } else {
                    merged += b[j++]
                }
            }

            UtilSorter().apply { quickSortClassName(); sortStringsC() }
            SortBenchmark().apply { bubbleSort(); sortWords() }
            RandomByteSorter().apply { bubbleSort(); sortCanonicalNameBytes() }
            RandomByteSorter().apply { sortCanonicalNameBytes(); mergeSortStrings() }

            // Only one of these two tails can still have items, since the first loop stopped when
            // a or b ran out; leftovers of a come before leftovers of b.
            while (i < a.size) merged += a[i++]
            UtilSorter().apply { bubbleSortRandomBytes(); sortStringsC() }
            RandomByteSorter().apply { bubbleSort(); mergeSortStrings() }
            while (j < b.size) merged += b[j++]
            UtilSorter().apply { quickSortClassName(); warmUp() }
            RandomByteSorter().apply { bubbleSort(); bubbleSortAlt() }
            SortBenchmark().apply { bubbleSort(); sortTokensAlt() }
            return merged
        }

        // The split yields four parts, POSEY, STRIKE, HARLEY and AGNOMEN.
        val parts = "POSEY_STRIKE_HARLEY_AGNOMEN".split("_").toMutableList()
        // A string with no underscore splits into one part, leaving nothing to merge.
        if (parts.size <= 1) return

        // For four parts mid is 2; an odd count would put the extra part in the second half.
        val mid = parts.size / 2
        // subList returns views of parts, which is never modified, so the views stay valid across
        // both merges. HARLEY and AGNOMEN both precede POSEY, so a = [HARLEY, AGNOMEN, POSEY,
        // STRIKE], and merging in the other order gives the same list for b.
        val a = mergeFirstOrder(parts.subList(0, mid), parts.subList(mid, parts.size))
        val b = mergeFirstOrder(parts.subList(mid, parts.size), parts.subList(0, mid))
        // Merging a with b, with ties taken from b, gives [HARLEY, AGNOMEN, HARLEY, AGNOMEN,
        // POSEY, POSEY, STRIKE, STRIKE], eight items.
        val result = mergeFirstOrder(a, b)
        // when matches with List equals, which checks size and then each element in order. The
        // eight-item result therefore matches neither four-item list, and the else branch runs
        // here.
        when (result) {
            a -> {
                RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSort() }
                SortBenchmark().apply { bubbleSort(); sortTokens() }
                UtilSorter().apply { sortStringsC(); sortStringsA() }
                SortBenchmark().apply { sortTokensAlt(); sortTokens() }
            }

            b -> {
                UtilSorter().apply { quickSortClassName(); bubbleSortRandomBytes() }
                SortBenchmark().apply { sortTokens(); bubbleSort() }
                RandomByteSorter().apply { bubbleSortAlt(); mergeSortStrings() }
                RandomByteSorter().apply { bubbleSortAlt(); bubbleSort() }
            }

            else -> {
                UtilSorter().apply { sortStringsA(); bubbleSortRandomBytes() }
                SortBenchmark().apply { sortTokensAlt(); sortWords() }
                RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }
            }
        }
    }

    /**
     * Calls two helper pairs, each on a new instance, and returns nothing.
     */
    fun runStringOps() {
        RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }
        UtilSorter().apply { bubbleSortRandomBytes(); warmUp() }
    }

    /**
     * Splits a fixed string on "_" and merges its two halves
     * in both orders.
     */
    fun sortSecond() {
        // Same merge as in sortFirst, using add in place of += and different helper calls between
        // phases; ties still go to b.
        fun mergeSecondOrder(a: List<String>, b: List<String>): List<String> {
            val merged = mutableListOf<String>()
            RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }
            UtilSorter().apply { sortStringsA(); sortStringsB() }

            var i = 0
            var j = 0
            while (i < a.size && j < b.size) {
                if (a[i] < b[j]) {
                    merged.add(a[i++])
                } else {
                    merged.add(b[j++])
                }
            }

            SortBenchmark().apply { bubbleSort(); sortTokensAlt() }
            RandomByteSorter().apply { bubbleSortAlt(); mergeSortStrings() }
            UtilSorter().apply { sortStringsC(); warmUp() }
            SortBenchmark().apply { sortTokens(); sortTokensAlt() }

            while (i < a.size) merged.add(a[i++])
            UtilSorter().apply { warmUp(); sortStringsC() }
            SortBenchmark().apply { sortClassName(); sortTokens() }
            RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }
            while (j < b.size) merged.add(b[j++])
            RandomByteSorter().apply { bubbleSort(); mergeSortStrings() }
            SortBenchmark().apply { sortTokensAlt(); bubbleSort() }
            UtilSorter().apply { sortStringsB(); sortStringsC() }
            return merged
        }

        val parts = "SOLITAIRE_DOLCE_SUNNYVALE_MUMMIFY".split("_").toMutableList()
        if (parts.size <= 1) return

        // Four parts give mid 2: [SOLITAIRE, DOLCE] and [SUNNYVALE, MUMMIFY].
        val mid = parts.size / 2
        // SOLITAIRE precedes SUNNYVALE at the second letter, so a = [SOLITAIRE, DOLCE, SUNNYVALE,
        // MUMMIFY]. With the halves swapped, SUNNYVALE is not below SOLITAIRE or DOLCE, so b comes
        // out the same list.
        val a = mergeSecondOrder(parts.subList(0, mid), parts.subList(mid, parts.size))
        val b = mergeSecondOrder(parts.subList(mid, parts.size), parts.subList(0, mid))
        val result = mergeSecondOrder(a, b)
        // The result holds both lists, eight items. Equality with the four-item a or b fails, so
        // the else branch runs.
        when (result) {
            a -> {
                RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSort() }
                UtilSorter().apply { quickSortClassName(); sortStringsA() }
                SortBenchmark().apply { sortTokens(); sortClassName() }
                RandomByteSorter().apply { bubbleSort(); mergeSortStrings() }
            }
            b -> {
                UtilSorter().apply { sortStringsB(); warmUp() }
                RandomByteSorter().apply { mergeSortStrings(); bubbleSort() }
                SortBenchmark().apply { sortTokens(); sortClassName() }
            }
            else -> {
                UtilSorter().apply { warmUp(); sortStringsB() }
                RandomByteSorter().apply { sortCanonicalNameBytes(); mergeSortStrings() }
                SortBenchmark().apply { sortWords(); sortClassName() }
            }
        }
    }

    /**
     * Splits a fixed string on "_" and merges its two halves
     * in both orders.
     */
    fun sortThird() {
        // Same two-pointer merge as in the other methods; ties go to b, and the output size is
        // a.size + b.size.
        fun mergeThirdOrder(a: List<String>, b: List<String>): List<String> {
            val merged = mutableListOf<String>()
            UtilSorter().apply { warmUp(); sortStringsB() }
            RandomByteSorter().apply { bubbleSortAlt(); bubbleSort() }

            var i = 0
            var j = 0

            while (i < a.size && j < b.size) {
                if (a[i] < b[j]) {
                    merged += a[i++]
                } else {
                    merged += b[j++]
                }
            }

            UtilSorter().apply { sortStringsB(); warmUp() }
            RandomByteSorter().apply { bubbleSort(); mergeSortStrings() }
            SortBenchmark().apply { bubbleSort(); sortTokens() }
            RandomByteSorter().apply { bubbleSort(); mergeSortStrings() }
            while (i < a.size) merged += a[i++]
            SortBenchmark().apply { sortTokens(); sortClassName() }
            UtilSorter().apply { sortStringsC(); sortStringsA() }
            RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }
            SortBenchmark().apply { bubbleSort(); sortTokens() }
            while (j < b.size) merged += b[j++]
            UtilSorter().apply { sortStringsB(); sortStringsA() }
            RandomByteSorter().apply { sortCanonicalNameBytes(); mergeSortStrings() }
            SortBenchmark().apply { sortClassName(); sortWords() }
            return merged
        }

        val parts = "ICEBOX_MULBERRY_CAULK".split("_").toMutableList()
        if (parts.size <= 1) return

        // Three parts give mid 1, so the first half is [ICEBOX] and the second is [MULBERRY,
        // CAULK].
        val mid = parts.size / 2
        // ICEBOX precedes MULBERRY, giving a = [ICEBOX, MULBERRY, CAULK]. With the halves swapped,
        // MULBERRY is not below ICEBOX, so ICEBOX goes first and b equals a.
        val a = mergeThirdOrder(parts.subList(0, mid), parts.subList(mid, parts.size))
        val b = mergeThirdOrder(parts.subList(mid, parts.size), parts.subList(0, mid))
        val result = mergeThirdOrder(a, b)
        // The six-item result differs in size from the three-item a and b, so for this string the
        // else branch runs.
        when (result) {
            a -> {
                UtilSorter().apply { sortStringsB(); sortStringsA() }
                SortBenchmark().apply { sortTokens(); sortClassName() }
                RandomByteSorter().apply { mergeSortStrings(); bubbleSortAlt() }
            }
            b -> {
                UtilSorter().apply { sortStringsB(); sortStringsC() }
                SortBenchmark().apply { sortClassName(); sortTokens() }
                RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSortAlt() }
                UtilSorter().apply { sortStringsA(); bubbleSortRandomBytes() }
            }
            else -> {
                UtilSorter().apply { sortStringsC(); sortStringsA() }
                RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }
            }
        }
    }

    companion object
}
