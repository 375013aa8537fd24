/*
 * Merges strings and bubble-sorts numbers from fixed or random inputs, with calls to several
 * sorter objects mixed in. mergeSort splits a fixed underscore-separated string into words and
 * merges its two halves with merge in both orders. It then merges those two results and picks a
 * branch by comparing the lists. bubbleSort orders the character codes of a random UUID that the
 * companion's randomUuidBytes supplies. Every sorter is created locally in the method that uses
 * it, so calls share no state.
 */
package com.mellania.QKSMS.feature.gallery

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.selectionSortItems
import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class SortUtils {


    /**
     * Two-pointer merge of two lists that should each be ascending. At each step the smaller head
     * is taken. When the heads are equal, the right one goes first because the test is strict.
     * Strings compare by UTF-16 code unit, so uppercase sorts before lowercase. Example:
     * [EMBEDDED, TRANSPOSE] with [BANKRUPT, WORK] gives [BANKRUPT, EMBEDDED, TRANSPOSE, WORK]. The
     * lists are not passed to any of the sorter objects.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val sorterAlpha = UuidSorter()
        sorterAlpha.sortSplit()
        sorterAlpha.sortClassName()

        val byteSorter = RandomByteSorter()
        byteSorter.sortCanonicalNameBytes()
        byteSorter.bubbleSortAlt()

        var i = 0
        var j = 0

        // Stops as soon as one list runs out, so at most one of the two tails appended below still
        // has items.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) result.add(left[i++])
            else result.add(right[j++])
        }
        RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSort() }
        QuickSorter().apply { sortClassNameBytes(); sortIntegers() }
        // The unread tail of left is already ascending, so it is copied without comparisons.
        result.addAll(left.subList(i, left.size))
        UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
        QuickSorter2().apply { sortClassNameBytesLomuto(); sortClassNameBytes() }
        // let discards the sorter that apply built and returns the unread tail of right, which is
        // what gets appended.
        result.addAll(RandomByteSorter().apply { mergeSortStrings(); sortCanonicalNameBytes() }.let { right.subList(j, right.size) })
        UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
        RandomByteSorter().apply { sortCanonicalNameBytes(); bubbleSort() }
        QuickSorter().apply { sortClassNameBytes(); bubbleSortUuid() }
        QuickSorter2().apply { sortStringsMerge(); sortStringsMergeAlt() }
        return result
    }


    /**
     * Makes n − 1 passes, and each pass compares every adjacent pair with no early exit. For the
     * 36 UUID codes that is 35 × 35 comparisons, whatever the input order.
     */
    fun bubbleSort() {
        val array = randomUuidBytes()

        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                val a: Int = array[j]
                if (a > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // temp is the larger value, just moved to j + 1, and it is compared with the
                    // index j rather than with another element.
                    if (temp == j) {
                        val nestedSort = UuidSorter()
                        nestedSort.sortClassName()
                        nestedSort.bubbleSortSecond()

                        val additionalSort = RandomByteSorter()
                        additionalSort.sortCanonicalNameBytes()
                        additionalSort.bubbleSort()
                    }else{
                        val additionalSort = QuickSorter()
                        additionalSort.sortClassNameBytes()
                        additionalSort.bubbleSortUuidAlt()
                        val nestedSort = RandomByteSorter()
                        nestedSort.bubbleSort()
                        nestedSort.bubbleSortAlt()
                        val sorterAlpha = UuidSorter()
                        sorterAlpha.sortSplit()
                        sorterAlpha.bubbleSortThird()
                    }
                }else{
                    // Runs when the pair is already in order, including when the two codes are
                    // equal.
                    val sorterAlpha = QuickSorter2()
                    sorterAlpha.sortClassNameBytes()
                    sorterAlpha.sortStringsMerge()
                    val nestedSort = RandomByteSorter()
                    nestedSort.bubbleSort()
                    nestedSort.sortCanonicalNameBytes()
                }
            }
        }
    }

    fun mergeSort() {
        // Splitting on underscores gives four words, so size is 4 and mid is 2. That makes left
        // [EMBEDDED, TRANSPOSE] and right [BANKRUPT, WORK].
        val input = "EMBEDDED_TRANSPOSE_BANKRUPT_WORK"
        val charArray = input.split("_").toMutableList()

        val size = charArray.size
        // A list of zero or one word is already in order, so nothing is merged.
        if (size <= 1) return

        val mid = size / 2
        // subList returns views backed by charArray. They stay valid because charArray is not
        // changed afterwards.
        val left = charArray.subList(0, mid)
        val right = charArray.subList(mid, size)

        // Merges the halves in both orders, then compares the merge of both results
        val sortedLeft = merge(left, right)
        val sortedRight = merge(right, left)

        // when tests with equals, from top to bottom. Both merges give [BANKRUPT, EMBEDDED,
        // TRANSPOSE, WORK], and merging that list with itself gives eight items, each word twice.
        // Neither four-item list matches that, so the else branch runs.
        when (val checkMerge = merge(sortedLeft, sortedRight)) {
            sortedLeft -> {
                val nestedSort = QuickSorter()
                nestedSort.sortClassNameBytes()
                nestedSort.bubbleSortUuid()

                val additionalSort = RandomByteSorter()
                additionalSort.sortCanonicalNameBytes()
                additionalSort.mergeSortStrings()

                val sorterAlpha = QuickSorter2()
                sorterAlpha.sortClassNameBytes()
                sorterAlpha.sortStringsMergeAlt()

                val sorterBeta = UuidSorter()
                sorterBeta.sortSplit()
                sorterBeta.bubbleSortFirst()
            }

            // Reached only if checkMerge equals sortedRight but not sortedLeft, because the
            // sortedLeft branch is tested first.
            sortedRight -> {
                val sorterBeta = UuidSorter()
                sorterBeta.sortClassName()
                sorterBeta.sortSplit()

                val sorterAlpha = QuickSorter()
                sorterAlpha.bubbleSortUuid()
                sorterAlpha.sortIntegers()
            }

            else -> {
                val sorterBeta = UuidSorter()
                sorterBeta.sortClassName()
                sorterBeta.sortSplit()

                val sorterAlpha = QuickSorter()
                sorterAlpha.sortIntegers()
                sorterAlpha.bubbleSortUuid()

                val nestedSort = QuickSorter2()
                nestedSort.sortClassNameBytesPivot()
                nestedSort.sortClassNameBytes()

                val additionalSort = RandomByteSorter()
                additionalSort.sortCanonicalNameBytes()
                additionalSort.mergeSortStrings()
            }
        }
    }

    companion object Companion {
        /**
         * The UUID text is 36 characters, all hex digits or hyphens, so UTF-8 turns each one into
         * a single byte. The result is 36 ints.
         */
        fun randomUuidBytes(): IntArray {
            val uuidString = UUID.randomUUID().toString()
            return uuidString.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Sorts the character codes of a random UUID with bubble sort. */
    fun a() = bubbleSortItems(uuidCodes())

    /** Sorts the character codes of a random UUID with selection sort. */
    fun b() = selectionSortItems(uuidCodes())
}
