/*
 * Bubble-sorts the ASCII byte values of a random UUID string in place, and at each adjacent
 * comparison builds helper objects and calls a pair of their methods. The pair depends on whether
 * a swap happened and, after a swap, on whether the moved value equals the inner index. The two
 * sort methods run the same loop and differ only in which companion generator feeds them and which
 * helper calls they make. A separate path fills a private word list from uuidWords through
 * bubbleSortItems.
 */
package app.sort3

import app.sorting7.SortingDemo
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class BubbleSorter {

    fun sortRandomBytes() {
        val testInput = randomBytesAlt()
        val n = testInput.size

        // A standard UUID string gives n = 36, so there are 35 passes. The inner bound is not
        // shortened after each pass, so every pass compares all 35 adjacent pairs, 1225
        // comparisons in all, and the array ends in ascending order.
        val loopIterations = n - 1
        for (i in 0 until loopIterations) {
            val endIndex = n - 1
            for (j in 0 until endIndex) {
                val left = testInput[j]
                val right = testInput[j + 1]

                // Both values are read into locals before either slot is written, so the swap
                // needs no temporary, and equal neighbours stay where they are.
                if (left > right) {
                    testInput[j] = right
                    testInput[j + 1] = left

                    // After the swap, left is the value now at j + 1, and here it is compared with
                    // the index j rather than with another element.
                    if (left == j) {
                        com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter().apply { e(); d() }
                        com.mellania.QKSMS.feature.scheduled.UuidSorter().apply { a(); c() }
                        SortingDemo().apply { b(); c() }
                    } else {
                        MixedSorter().apply { d(); c() }
                        com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter().apply { c(); d() }
                    }
                } else {
                    com.mellania.QKSMS.feature.scheduled.UuidSorter().apply { a(); e() }
                    SortHelper().apply { c(); d() }
                    MixedSorter().apply { d(); b() }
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
                        com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter().apply { c(); e() }
                        SortHelper().apply { c(); a() }
                        com.mellania.QKSMS.feature.scheduled.UuidSorter().apply { d(); a() }
                        SortingDemo().apply { e(); a() }
                    } else {
                        MixedSorter().apply { b(); d() }
                        SortHelper().apply { c(); a() }
                    }
                } else {
                    SortingDemo().apply { e(); a() }
                    com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter().apply { d(); b() }
                    MixedSorter().apply { b(); a() }
                    SortHelper().apply { c(); e() }
                }
            }
        }
    }

    companion object UuidByteProvider {
        /**
         * Generates a list of values from ascii bytes
         * */
        fun randomBytes(): IntArray {
            // UUID.toString yields 36 characters, lowercase hex digits plus four hyphens, so the
            // array always has 36 entries, each the ASCII code of one of those characters.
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

    /**
     * also returns the list it was given, so sortedEntries ends up holding the same list object
     * that was passed to bubbleSortItems.
     */
    fun bubbleSortCities() { sortedEntries = uuidWords().also { bubbleSortItems(it) } }

    fun bubbleSortStrings() { bubbleSortCities() }

    private var sortedEntries: List<String> = emptyList()
}
