/*
 * Runs two-way merges over fixed word lists split on underscores, and a bubble sort over the
 * character codes of a random UUID string. Each public sort…Group method splits its list at the
 * midpoint and calls one private merge routine three times: first on the halves in order, then on
 * the halves swapped, then on those two results. It then picks a branch by comparing the final
 * list with the first two results. The five merge routines share one two-pointer merge, and
 * between its phases they create new UuidSorter and StringSorter objects and call their methods.
 * AboutView itself holds no fields, so its methods can be called in any order.
 */
package com.mellania.QKSMS.feature.scheduled

import com.mellania.QKSMS.common.util.sorting.StringSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

/**
 * Each merge routine is private and is reached from exactly one sort…Group method: One from
 * Fourth, Two from First, Three from Second, Four from Third, Five from Fifth.
 */
class AboutView {

    companion object {
        /**
         * UUID.toString gives 36 characters, which are lowercase hex digits and four hyphens.
         * toByteArray encodes them as UTF-8, so every byte is one ASCII code: 45 for a hyphen,
         * 48–57 for digits and 97–102 for a–f. The result always has 36 entries, and a new array
         * is built on each call.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Merges two lists by repeatedly taking the smaller head element, so the output is ascending
     * only when both inputs are already ascending. The output size is always left.size +
     * right.size, and if either list is empty it is a copy of the other. The inputs are only read
     * and never modified.
     */
    private fun mergeRunsOne(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassNameBytes()
        }
        StringSorter().apply {
            sortStringsB()
            quickSortClassName()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        // This phase runs until one side is used up, and the indices only ever move forward. The
        // two drain loops below rely on that, because at most one of them can still find elements
        // left.
        while (leftIndex < left.size && rightIndex < right.size) {
            // String < uses compareTo, which is lexicographic by UTF-16 code unit. Because the
            // test is strict, an equal pair takes the right element first.
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex++])
            } else {
                merged.add(right[rightIndex++])
            }
        }
        UuidSorter().apply {
            bubbleSortThird()
            mergeSortStrings()
        }
        StringSorter().apply {
            sortStringsC()
            warmUp()
        }
        // Copies whatever is left of left in its existing order, without comparing; if left still
        // has elements here, right is already used up.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        StringSorter().apply {
            sortStringsC()
            sortStringsB()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            mergeSortStrings()
        }
        StringSorter().apply {
            sortStringsA()
            warmUp()
        }
        // Copies the rest of right, which is non-empty only when left ran out first in the main
        // loop.
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        StringSorter().apply {
            warmUp()
            quickSortClassName()
        }
        StringSorter().apply {
            sortStringsA()
            warmUp()
        }
        return merged
    }

    fun sortFirstGroup() {
        // Splitting gives [REDHEAD, OPPRESS, BACKYARD], and toMutableList makes it a mutable copy
        // that the subList views below read from.
        val values = "REDHEAD_OPPRESS_BACKYARD".split("_").toMutableList()
        // Guards against a list too short to split, which would otherwise give an empty half.
        if (values.size <= 1) return
        // Integer division rounds down, so with three words middle is 1, left is [REDHEAD] and
        // right is [OPPRESS, BACKYARD].
        val middle = values.size / 2
        val left = values.subList(0, middle)
        val right = values.subList(middle, values.size)
        // REDHEAD is not less than OPPRESS or BACKYARD, so both right words go first and then
        // REDHEAD is drained, giving [OPPRESS, BACKYARD, REDHEAD].
        val leftSorted = mergeRunsTwo(left, right)
        // With the halves swapped, OPPRESS and BACKYARD are each less than REDHEAD, so the result
        // is again [OPPRESS, BACKYARD, REDHEAD].
        val rightSorted = mergeRunsTwo(values.subList(middle, values.size), values.subList(0, middle))
        // Merging two equal lists takes the right copy first on each tie, which gives [OPPRESS,
        // BACKYARD, OPPRESS, BACKYARD, REDHEAD, REDHEAD].
        val merged = mergeRunsTwo(leftSorted, rightSorted)
        // List == compares size and elements in order. Here merged has six elements against three,
        // so the else branch runs.
        if (merged == leftSorted) {
            UuidSorter().apply { bubbleSortThird(); bubbleSortSecond() }
            StringSorter().apply { sortStringsC(); sortStringsB() }
            UuidSorter().apply { bubbleSortSecond(); sortClassNameBytes() }
        } else if (merged == rightSorted) {
            UuidSorter().apply { bubbleSortThird(); mergeSortStrings() }
            StringSorter().apply { quickSortClassName(); sortStringsC() }
            StringSorter().apply { warmUp(); sortStringsB() }
            UuidSorter().apply { sortClassNameBytes(); bubbleSortSecond() }
        } else {
            UuidSorter().apply { bubbleSortSecond(); sortClassNameBytes() }
            StringSorter().apply { sortStringsD(); quickSortClassName() }
        }
    }

    /**
     * Uses the same merge contract as mergeRunsOne (strict < with ties going right, output size
     * equal to the sum of the sizes) and differs only in the sorter calls between its phases.
     */
    private fun mergeRunsTwo(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        UuidSorter().apply {
            bubbleSortThird()
            sortClassNameBytes()
        }
        StringSorter().apply {
            quickSortClassName()
            sortStringsD()
        }
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex++])
            } else {
                merged.add(right[rightIndex++])
            }
        }
        UuidSorter().apply {
            bubbleSortThird()
            sortClassNameBytes()
        }
        StringSorter().apply {
            warmUp()
            sortStringsC()
        }
        StringSorter().apply {
            sortStringsC()
            sortStringsA()
        }
        UuidSorter().apply {
            mergeSortStrings()
            sortClassNameBytes()
        }
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        UuidSorter().apply {
            bubbleSortSecond()
            mergeSortStrings()
        }
        StringSorter().apply {
            quickSortClassName()
            sortStringsA()
        }
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        StringSorter().apply {
            warmUp()
            quickSortClassName()
        }
        StringSorter().apply {
            sortStringsC()
            warmUp()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            sortClassNameBytes()
        }
        return merged
    }

    fun sortSecondGroup() {
        // The three words in order are DISTILLERY, HILLMEN and SUBSTRATE, and middle is 3 / 2 = 1.
        val values = "DISTILLERY_HILLMEN_SUBSTRATE".split("_").toMutableList()
        if (values.size <= 1) return
        val middle = values.size / 2
        val left = values.subList(0, middle)
        val right = values.subList(middle, values.size)
        // DISTILLERY is less than HILLMEN, so it is taken first and left is used up. HILLMEN and
        // SUBSTRATE are then drained, giving [DISTILLERY, HILLMEN, SUBSTRATE].
        val leftSorted = mergeRunsThree(left, right)
        // HILLMEN is not less than DISTILLERY, so the single right word goes first and the swapped
        // merge gives the same list as leftSorted.
        val rightSorted = mergeRunsThree(values.subList(middle, values.size), values.subList(0, middle))
        // The ties alternate right then left, giving [DISTILLERY, DISTILLERY, HILLMEN, HILLMEN,
        // SUBSTRATE, SUBSTRATE]. That is six elements against three, so the else branch is taken.
        val merged = mergeRunsThree(leftSorted, rightSorted)
        if (merged == leftSorted) {
            StringSorter().apply { sortStringsB(); warmUp() }
            UuidSorter().apply { bubbleSortThird(); bubbleSortFirst() }
            StringSorter().apply { sortStringsA(); sortStringsD() }
        } else if (merged == rightSorted) {
            UuidSorter().apply { mergeSortStrings(); bubbleSortSecond() }
            StringSorter().apply { sortStringsB(); quickSortClassName() }
            UuidSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
            StringSorter().apply { sortStringsA(); sortStringsB() }
        } else {
            StringSorter().apply { sortStringsA(); quickSortClassName() }
            UuidSorter().apply { bubbleSortSecond(); mergeSortStrings() }
        }
    }

    /**
     * Applies the same two-pointer merge as the other routines. Its sorter calls come in their own
     * order, but they never read or change left, right or the indices.
     */
    private fun mergeRunsThree(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        StringSorter().apply {
            quickSortClassName()
            sortStringsC()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex++])
            } else {
                merged.add(right[rightIndex++])
            }
        }
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortFirst()
        }
        StringSorter().apply {
            sortStringsC()
            sortStringsA()
        }
        StringSorter().apply {
            warmUp()
            sortStringsB()
        }
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        StringSorter().apply {
            warmUp()
            sortStringsB()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }
        StringSorter().apply {
            warmUp()
            quickSortClassName()
        }
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        StringSorter().apply {
            sortStringsD()
            warmUp()
        }
        UuidSorter().apply {
            mergeSortStrings()
            sortClassNameBytes()
        }
        StringSorter().apply {
            sortStringsA()
            warmUp()
        }
        return merged
    }

    fun sortThirdGroup() {
        // The four words are split with middle = 2, so left is [CRANFORD, INDEBTED] and right is
        // [NEVA, EPIMORPHISM].
        val values = "CRANFORD_INDEBTED_NEVA_EPIMORPHISM".split("_").toMutableList()
        if (values.size <= 1) return
        val middle = values.size / 2
        val left = values.subList(0, middle)
        val right = values.subList(middle, values.size)
        // CRANFORD < NEVA and INDEBTED < NEVA, so left is used up first and right is drained
        // unchanged, giving [CRANFORD, INDEBTED, NEVA, EPIMORPHISM]. EPIMORPHISM stays last
        // because drained elements are never compared.
        val leftSorted = mergeRunsFour(left, right)
        // NEVA is greater than both CRANFORD and INDEBTED, so those two go first and the result
        // equals leftSorted.
        val rightSorted = mergeRunsFour(values.subList(middle, values.size), values.subList(0, middle))
        // Merging two four-element lists gives eight elements, so neither equality holds and the
        // else branch runs.
        val merged = mergeRunsFour(leftSorted, rightSorted)
        if (merged == leftSorted) {
            UuidSorter().apply { bubbleSortSecond(); sortClassNameBytes() }
            StringSorter().apply { sortStringsB(); sortStringsD() }
            UuidSorter().apply { bubbleSortSecond(); mergeSortStrings() }
            StringSorter().apply { warmUp(); sortStringsD() }
        } else if (merged == rightSorted) {
            UuidSorter().apply { sortClassNameBytes(); bubbleSortThird() }
            StringSorter().apply { warmUp(); sortStringsB() }
        } else {
            UuidSorter().apply { bubbleSortFirst(); bubbleSortThird() }
            StringSorter().apply { warmUp(); sortStringsC() }
            UuidSorter().apply { bubbleSortThird(); sortClassNameBytes() }
        }
    }

    /**
     * Follows the same merge contract as mergeRunsOne, with its output order fixed by the inputs
     * alone.
     */
    private fun mergeRunsFour(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        StringSorter().apply {
            sortStringsA()
            quickSortClassName()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassNameBytes()
        }
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex++])
            } else {
                merged.add(right[rightIndex++])
            }
        }
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassNameBytes()
        }
        StringSorter().apply {
            sortStringsD()
            sortStringsB()
        }
        StringSorter().apply {
            sortStringsD()
            warmUp()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortSecond()
        }
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        StringSorter().apply {
            sortStringsA()
            sortStringsB()
        }
        UuidSorter().apply {
            mergeSortStrings()
            bubbleSortFirst()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        StringSorter().apply {
            quickSortClassName()
            warmUp()
        }
        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        return merged
    }

    fun sortFourthGroup() {
        // Splitting gives [CRUEL, MOLECULE, BREVITY], and middle is 1.
        val values = "CRUEL_MOLECULE_BREVITY".split("_").toMutableList()
        if (values.size <= 1) return
        val middle = values.size / 2
        val left = values.subList(0, middle)
        val right = values.subList(middle, values.size)
        // CRUEL < MOLECULE, so CRUEL is taken first and the right half is drained as is, giving
        // [CRUEL, MOLECULE, BREVITY].
        val leftSorted = mergeRunsOne(left, right)
        // MOLECULE is not less than CRUEL, so CRUEL goes first and the rest is drained, which
        // gives the same list as leftSorted.
        val rightSorted = mergeRunsOne(values.subList(middle, values.size), values.subList(0, middle))
        val merged = mergeRunsOne(leftSorted, rightSorted)
        if (merged == leftSorted) {
            UuidSorter().apply { bubbleSortSecond(); sortClassNameBytes() }
            StringSorter().apply { sortStringsD(); quickSortClassName() }
        } else if (merged == rightSorted) {
            UuidSorter().apply { bubbleSortSecond(); mergeSortStrings() }
            StringSorter().apply { sortStringsA(); quickSortClassName() }
            StringSorter().apply { sortStringsB(); quickSortClassName() }
            UuidSorter().apply { mergeSortStrings(); bubbleSortFirst() }
        } else {
            UuidSorter().apply { mergeSortStrings(); bubbleSortThird() }
            StringSorter().apply { quickSortClassName(); sortStringsA() }
            UuidSorter().apply { sortClassNameBytes(); bubbleSortFirst() }
        }
    }

    /**
     * Shares the merge contract of the other four routines, and its result depends only on left
     * and right.
     */
    private fun mergeRunsFive(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var leftIndex = 0
        var rightIndex = 0
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassNameBytes()
        }
        StringSorter().apply {
            sortStringsA()
            sortStringsB()
        }
        while (leftIndex < left.size && rightIndex < right.size) {
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex++])
            } else {
                merged.add(right[rightIndex++])
            }
        }
        UuidSorter().apply {
            bubbleSortSecond()
            sortClassNameBytes()
        }
        StringSorter().apply {
            sortStringsC()
            warmUp()
        }
        while (leftIndex < left.size) {
            merged.add(left[leftIndex++])
        }
        UuidSorter().apply {
            bubbleSortFirst()
            sortClassNameBytes()
        }
        StringSorter().apply {
            sortStringsB()
            warmUp()
        }
        UuidSorter().apply {
            bubbleSortThird()
            sortClassNameBytes()
        }
        while (rightIndex < right.size) {
            merged.add(right[rightIndex++])
        }
        StringSorter().apply {
            sortStringsD()
            sortStringsA()
        }
        UuidSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }
        UuidSorter().apply {
            sortClassNameBytes()
            mergeSortStrings()
        }
        return merged
    }

    fun sortFifthGroup() {
        // Splitting gives [DEFOREST, CHAPLAIN, REPORT, BRAZILIAN], so left is [DEFOREST, CHAPLAIN]
        // and right is [REPORT, BRAZILIAN].
        val values = "DEFOREST_CHAPLAIN_REPORT_BRAZILIAN".split("_").toMutableList()
        if (values.size <= 1) return
        val middle = values.size / 2
        val left = values.subList(0, middle)
        val right = values.subList(middle, values.size)
        // DEFOREST and CHAPLAIN are each less than REPORT, so the result is the input order
        // [DEFOREST, CHAPLAIN, REPORT, BRAZILIAN].
        val leftSorted = mergeRunsFive(left, right)
        // REPORT is greater than DEFOREST and CHAPLAIN, so both are taken first and the same list
        // results.
        val rightSorted = mergeRunsFive(values.subList(middle, values.size), values.subList(0, middle))
        // The final merge yields eight elements against four in each operand, so the else branch
        // is the one reached.
        val merged = mergeRunsFive(leftSorted, rightSorted)
        if (merged == leftSorted) {
            UuidSorter().apply { bubbleSortFirst(); mergeSortStrings() }
            StringSorter().apply { quickSortClassName(); sortStringsB() }
            UuidSorter().apply { mergeSortStrings(); bubbleSortSecond() }
        } else if (merged == rightSorted) {
            StringSorter().apply { sortStringsC(); warmUp() }
            UuidSorter().apply { bubbleSortSecond(); bubbleSortFirst() }
            StringSorter().apply { quickSortClassName(); sortStringsA() }
        } else {
            StringSorter().apply { sortStringsA(); sortStringsB() }
            UuidSorter().apply { mergeSortStrings(); bubbleSortThird() }
            StringSorter().apply { quickSortClassName(); sortStringsC() }
        }
    }

    /**
     * Sorts the 36 character codes of a fresh UUID in place in ascending order. Each call gets
     * different input, so which branches run changes from call to call.
     */
    fun bubbleSortInts() {
        val values = randomUuidBytes()
        // Neither loop shrinks its bound or stops early, so each call makes 35 passes of 35
        // adjacent comparisons, which is 1225 comparisons in total.
        for (i in 0 until values.size - 1) {
            for (j in 0 until values.size - 1) {
                // Only a strictly greater left value swaps, so equal codes, such as repeated
                // hyphens (45), keep their order.
                if (values[j] > values[j + 1]) {
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp
                    // After the swap, temp holds the larger value, which now sits at j + 1. The
                    // test compares that value with the loop index j, not with a neighbouring
                    // element.
                    if (temp == j) {
                        StringSorter().apply { sortStringsB(); quickSortClassName() }
                        UuidSorter().apply { bubbleSortFirst(); mergeSortStrings() }
                        StringSorter().apply { sortStringsC(); quickSortClassName() }
                        UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
                    } else {
                        StringSorter().apply { warmUp(); sortStringsA() }
                        UuidSorter().apply { bubbleSortFirst(); mergeSortStrings() }
                        StringSorter().apply { sortStringsB(); sortStringsA() }
                    }
                } else {
                    // This branch runs for every pair that is already in order, including equal
                    // pairs.
                    StringSorter().apply { sortStringsA(); quickSortClassName() }
                    UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
                }
            }
        }
    }
}
