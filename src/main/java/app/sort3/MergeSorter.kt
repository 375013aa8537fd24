/*
 * Merges string lists with a two-pointer merge and bubble-sorts the ASCII bytes of random UUID
 * strings, building helper objects and calling pairs of their methods along the way. sortWords
 * splits a fixed underscore-separated word into halves and merges them in both orders. It then
 * merges those two results and picks a block of helper calls by comparing the final list with each
 * partial one. The byte sorters run the same loop as in BubbleSorter, and each draws its input
 * from the other companion generator.
 */
package app.sort3

import app.sort6.SortHelper
import app.sorting11.UuidSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class MergeSorter {

    fun sortWords() {
        val word =
            "CREEK_SODDING_SERMON"
        // Split on every "_"
        val words = word.split("_")

        // A string with no underscore splits into one element, so the method returns before any
        // merge or helper call.
        if (words.size <= 1) return

        // For CREEK, SODDING, SERMON, mid is 1, so left is [CREEK] and right is [SODDING, SERMON];
        // subList returns views of words, not copies.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)

        // Both orders yield [CREEK, SODDING, SERMON]. CREEK compares below SODDING, so it is taken
        // first, and the remaining right elements are appended in their given order.
        val firstSorted = merge(left, right)
        val secondSorted = merge(right, left)

        // Merge the merges
        val finalResult = merge(firstSorted, secondSorted)

        // when matches with equals, so lists match by contents. Merging the two equal lists gives
        // [CREEK, CREEK, SODDING, SERMON, SODDING, SERMON], because ties take the right element
        // and SERMON sorts before SODDING. Six elements match neither three-element list, so the
        // else block runs.
        when (finalResult) {
            firstSorted -> {
                SortHelper().apply { e(); c() }
                SortAlgorithms().apply { c(); e() }
                UuidSorter().apply { d(); b() }
                SortingDemo().apply { c(); d() }
            }
            secondSorted -> {
                SortHelper().apply { d(); b() }
                SortingDemo().apply { a(); d() }
                UuidSorter().apply { b(); a() }
            }
            else -> {
                UuidSorter().apply { d(); a() }
                SortAlgorithms().apply { d(); c() }
                SortingDemo().apply { d(); a() }
                SortHelper().apply { e(); c() }
            }
        }
    }

    fun sortRandomBytes() {
        val testInput = randomBytesAlt()
        val n = testInput.size

        // This is the same bubble sort as in BubbleSorter: 35 full passes over 36 values, with no
        // early exit after a pass that makes no swap.
        val loopIterations = n - 1
        for (i in 0 until loopIterations) {
            val endIndex = n - 1
            for (j in 0 until endIndex) {
                val left = testInput[j]
                val right = testInput[j + 1]

                if (left > right) {
                    testInput[j] = right
                    testInput[j + 1] = left

                    if (left == j) {
                        SortAlgorithms().apply { a(); f() }
                        SortingDemo().apply { c(); e() }
                        UuidSorter().apply { a(); d() }
                        SortHelper().apply { c(); e() }
                    } else {
                        SortingDemo().apply { d(); b() }
                        UuidSorter().apply { c(); d() }
                    }
                } else {
                    SortHelper().apply { c(); b() }
                    UuidSorter().apply { b(); a() }
                    SortingDemo().apply { e(); b() }
                    SortAlgorithms().apply { b(); d() }
                }
            }
        }
    }

    fun sortRandomBytesAlt() {
        val testInput = randomBytes()
        val n = testInput.size

        val loopIterations = n - 1
        for (i in 0 until loopIterations) {
            val endIndex = n - 1
            for (j in 0 until endIndex) {
                val left = testInput[j]
                val right = testInput[j + 1]

                if (left > right) {
                    testInput[j] = right
                    testInput[j + 1] = left

                    if (left == j) {
                        SortAlgorithms().apply { f(); c() }
                        SortingDemo().apply { b(); c() }
                        SortHelper().apply { b(); a() }
                        UuidSorter().apply { c(); a() }
                    } else {
                        UuidSorter().apply { c(); b() }
                        SortAlgorithms().apply { e(); a() }
                        SortingDemo().apply { c(); e() }
                        SortHelper().apply { c(); a() }
                    }
                } else {
                    SortHelper().apply { a(); e() }
                    SortingDemo().apply { b(); d() }
                    SortAlgorithms().apply { c(); e() }
                    UuidSorter().apply { b(); d() }
                }
            }
        }
    }

    /**
     * The result always has left.size + right.size elements, and it is sorted only if both inputs
     * already are. If either input is empty, the main loop is skipped and the other list is copied
     * as is.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        var i = 0
        var j = 0
        val result = mutableListOf<String>()
        UuidSorter().apply { a(); c() }
        SortHelper().apply { a(); d() }
        SortAlgorithms().apply { f(); a() }
        SortingDemo().apply { b(); d() }

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            // Strict less-than sends ties to the right list, so an equal string from right is
            // added before its match from left. String comparison orders by character code.
            if (l < r) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }
        UuidSorter().apply { a(); c() }
        SortHelper().apply { d(); b() }
        // At most one of the two tail loops adds anything, because the main loop ends only once
        // one index has reached its list's size.
        while (i < left.size) result.add(left[i++])
        UuidSorter().apply { d(); b() }
        SortAlgorithms().apply { e(); d() }
        SortHelper().apply { e(); c() }

        while (j < right.size) result.add(right[j++])
        SortAlgorithms().apply { e(); d() }
        SortingDemo().apply { d(); b() }
        SortHelper().apply { b(); a() }
        UuidSorter().apply { d(); b() }
        return result
    }

    /**
     * Each call draws a fresh random UUID, so consecutive results differ while keeping the same
     * length and character range.
     */
    companion object UuidByteSource {
        /**
         * Generates a list of values from ascii bytes
         * */
        fun randomBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        /**
         * Generates a list of values from ascii bytes
         * */
        fun randomBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }
}
