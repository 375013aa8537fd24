/*
 * Builds string lists from fixed underscore-separated literals and int arrays from random UUID
 * strings, then reorders them with a two-pointer merge or an in-place bubble sort, calling
 * ListSorter and StringMergeSorter methods between the steps. The two split-list methods pass
 * halves of their list through a private merge helper three times. They then pick a helper
 * sequence by comparing the last merge with the first two. The bubble-sort methods get their
 * arrays from the companion functions and pick a helper sequence per comparison and per swap.
 * Every helper call goes to a newly constructed instance, the class has no fields, and no public
 * method returns or stores the data it sorts.
 */
package com.mellania.QKSMS.feature.settings.sorting8

import com.mellania.QKSMS.common.util.ListSorter
import com.mellania.QKSMS.feature.compose.sorting3.StringMergeSorter
import java.util.UUID

/**
 * Merge and bubble sorts over fixed strings and random UUID bytes, calling the sorter helpers along the way
 */
class SortingUtil {

    /**
     * Splits a fixed string on "_", merges its halves and runs helper calls depending on the merged result
     */
    fun sortFirstSplitList() {
        // Splitting gives three names, SCANDINAVIA, SANCHEZ and COHN, so the size guard passes and
        // mid becomes 1.
        val namesList =
            "SCANDINAVIA_SANCHEZ_COHN".split("_").toMutableList()

        // split always yields at least one element, so a literal with no underscore would stop
        // here instead of producing an empty half.
        if (namesList.size < 2) return

        // Integer division puts the extra element of an odd count in the right half: three names
        // give halves of one and two.
        val mid = namesList.size / 2
        // subList returns views over namesList, which nothing modifies while they are read. Trace:
        // SCANDINAVIA is not less than SANCHEZ ('C' follows 'A') or COHN, so both right names go
        // first and the tail loop appends SCANDINAVIA, giving [SANCHEZ, COHN, SCANDINAVIA].
        val leftList = mergeSortedStrings(
            namesList.subList(0, mid), namesList.subList(mid, namesList.size)
        )
        // With the arguments swapped, SANCHEZ and COHN each compare less than SCANDINAVIA and are
        // taken from the first list, so the result is again [SANCHEZ, COHN, SCANDINAVIA].
        val rightList = mergeSortedStrings(
            namesList.subList(mid, namesList.size), namesList.subList(0, mid)
        )

        // A merge always returns leftList.size + rightList.size elements, here 3 + 3 = 6.
        val mergedByLeft = mergeSortedStrings(
            leftList, rightList
        )

        // List equality compares sizes and then elements in order, not identity, so a list of a
        // different size is never equal.
        if (mergedByLeft == leftList) {
            val sorter = StringMergeSorter()
            sorter.sortAlphabetically()
            sorter.sortReversedMerge()
            ListSorter().also { listSorter ->
                listSorter.warmUp()
                listSorter.prepare()
            }
            ListSorter().also { listSorter ->
                listSorter.sortList()
                listSorter.sortClassNameBytes()
            }
        } else if (mergedByLeft == rightList) {
            ListSorter().also { listSorter ->
                listSorter.sortList()
                listSorter.sortClassNameBytes()
            }
            StringMergeSorter().also { sorter ->
                sorter.sortReversedMerge()
                sorter.exerciseHelpers()
            }
        } else {
            StringMergeSorter().also { sorter ->
                sorter.exerciseHelpers()
                sorter.sortRandomBytes()
            }
            ListSorter().also { listSorter ->
                listSorter.prepare()
                listSorter.sortList()
            }
        }
    }

    /**
     * Splits a second fixed string on "_", merges its halves and runs helper calls depending on the merged result
     */
    fun sortSecondSplitList() {
        // Four names split evenly with mid = 2: [TOWNSMAN, DINT] on the left and [GANGLAND,
        // TWADDLE] on the right.
        val namesList =
            "TOWNSMAN_DINT_GANGLAND_TWADDLE".split("_").toMutableList()

        if (namesList.size < 2) return

        val mid = namesList.size / 2
        // Trace: GANGLAND goes first ('T' follows 'G'), then TOWNSMAN before TWADDLE ('O' precedes
        // 'W'), then DINT, and the tail loop appends TWADDLE: [GANGLAND, TOWNSMAN, DINT, TWADDLE].
        val leftList = mergeSortedStringsAlt(
            namesList.subList(0, mid), namesList.subList(mid, namesList.size)
        )
        // Reversed arguments yield the same order: GANGLAND beats TOWNSMAN, then TOWNSMAN and DINT
        // each beat TWADDLE, which is appended last.
        val rightList = mergeSortedStringsAlt(
            namesList.subList(mid, namesList.size), namesList.subList(0, mid)
        )

        // The result has 4 + 4 = 8 elements.
        val mergedByLeft = mergeSortedStringsAlt(
            leftList, rightList
        )

        if (mergedByLeft == leftList) {
            ListSorter().also { listSorter ->
                listSorter.warmUp()
                listSorter.prepare()
            }
            StringMergeSorter().also { sorter ->
                sorter.sortReversedMerge()
                sorter.sortRandomBytes()
            }
            StringMergeSorter().also { sorter ->
                sorter.sortAlphabetically()
                sorter.sortRandomBytes()
            }
        } else if (mergedByLeft == rightList) {
            ListSorter().also { listSorter ->
                listSorter.sortClassNameBytes()
                listSorter.prepare()
            }
            StringMergeSorter().also { sorter ->
                sorter.sortAlphabetically()
                sorter.sortRandomBytes()
            }
            StringMergeSorter().also { sorter ->
                sorter.prepareSwapCheck()
                sorter.exerciseHelpers()
            }
            ListSorter().also { listSorter ->
                listSorter.warmUp()
                listSorter.sortClassNameBytes()
            }
        } else {
            StringMergeSorter().also { sorter ->
                sorter.exerciseHelpers()
                sorter.sortAlphabetically()
            }
            ListSorter().also { listSorter ->
                listSorter.warmUp()
                listSorter.prepare()
            }
            ListSorter().also { listSorter ->
                listSorter.sortList()
                listSorter.sortClassNameBytes()
            }
        }
    }

    /**
     * Bubble sorts the bytes of a random UUID string, running helper calls at each step
     */
    fun bubbleSortUuidBytes() {
        // The array holds 36 ints, one per character of the hyphenated UUID string: hyphens are
        // 45, digits 48 to 57 and lowercase hex letters 97 to 102.
        val bytes: IntArray = randomUuidBytes()
        val size = bytes.size
        // Both loops always run size - 1 times, with no early exit and no shrinking of the inner
        // range, so 36 values cost 35 × 35 = 1225 comparisons whatever the input. The array is
        // ascending when they finish.
        for (i in 0..< size - 1) {
            for (j in 0..< size - 1) {
                // Only a strictly larger left value swaps; equal neighbours stay in place.
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // temp holds the larger value, now at j + 1, and is compared with the index j
                    // rather than with another array value.
                    if (temp == j) {
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.prepareSwapCheck()
                            bytesSorter.sortReversedMerge()
                        }
                        ListSorter().also { sorter ->
                            sorter.prepare()
                            sorter.warmUp()
                        }
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.sortAlphabetically()
                            bytesSorter.exerciseHelpers()
                        }
                    } else {
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.sortRandomBytes()
                            bytesSorter.prepareSwapCheck()
                        }
                        ListSorter().also { sorter ->
                            sorter.sortClassNameBytes()
                            sorter.sortList()
                        }
                    }
                } else {
                    StringMergeSorter().also { bytesSorter ->
                        bytesSorter.exerciseHelpers()
                        bytesSorter.sortAlphabetically()
                    }
                    ListSorter().also { sorter ->
                        sorter.prepare()
                        sorter.warmUp()
                    }
                }
            }
        }
    }

    /**
     * Bubble sorts the bytes of another random UUID string, running helper calls at each step
     */
    fun bubbleSortUuidBytesCopy() {
        // Each call draws a new random UUID, so this method and bubbleSortUuidBytes sort different
        // data of the same 36-int shape.
        val bytes = randomUuidBytesSecond()
        val size = bytes.size
        // Same fixed 35 × 35 pass structure as bubbleSortUuidBytes, ending with the array in
        // ascending order.
        for (i in 0..< size - 1) {
            for (j in 0..< size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    if (temp == j) {
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.prepareSwapCheck()
                            bytesSorter.sortReversedMerge()
                        }
                        ListSorter().also { sorter ->
                            sorter.sortClassNameBytes()
                            sorter.sortList()
                        }
                        ListSorter().also { sorter ->
                            sorter.prepare()
                            sorter.sortClassNameBytes()
                        }
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.sortReversedMerge()
                            bytesSorter.prepareSwapCheck()
                        }
                    } else {
                        ListSorter().also { sorter ->
                            sorter.prepare()
                            sorter.sortList()
                        }
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.sortReversedMerge()
                            bytesSorter.sortAlphabetically()
                        }
                        StringMergeSorter().also { bytesSorter ->
                            bytesSorter.exerciseHelpers()
                            bytesSorter.sortRandomBytes()
                        }
                    }
                } else {
                    StringMergeSorter().also { bytesSorter ->
                        bytesSorter.sortAlphabetically()
                        bytesSorter.exerciseHelpers()
                    }
                    ListSorter().also { sorter ->
                        sorter.sortList()
                        sorter.warmUp()
                    }
                    StringMergeSorter().also { bytesSorter ->
                        bytesSorter.exerciseHelpers()
                        bytesSorter.sortReversedMerge()
                    }
                    ListSorter().also { sorter ->
                        sorter.warmUp()
                        sorter.prepare()
                    }
                }
            }
        }
    }

    /**
     * Merges two string lists, taking the smaller head each step and appending the rest
     */
    private fun mergeSortedStrings(
        left: List<String>, right: List<String>
    ): List<String> {
        // result receives output in order, while i and j index left and right and only ever move
        // forward.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        /** Sorting loop - MERGE SORT */
        ListSorter().also { listSorter ->
            listSorter.prepare()
            listSorter.sortClassNameBytes()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.exerciseHelpers()
            stringSorter.sortReversedMerge()
        }
        // A head is taken from left only when strictly smaller, so on equal strings the right
        // element goes first. String comparison works on UTF-16 code units, so uppercase letters
        // sort before lowercase.
        while (i < left.size && j < right.size) {
            // The output is ascending only when both inputs already are. Otherwise each input's
            // own order is kept and the two are interleaved, as the SCANDINAVIA trace shows.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        ListSorter().also { listSorter ->
            listSorter.sortList()
            listSorter.warmUp()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortReversedMerge()
            stringSorter.sortAlphabetically()
        }
        ListSorter().also { listSorter ->
            listSorter.sortClassNameBytes()
            listSorter.sortList()
        }
        // After the main loop at most one list still has elements, so only one of the two tail
        // loops adds anything. If left started empty, result ends as a copy of right.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortAlphabetically()
            stringSorter.exerciseHelpers()
        }
        ListSorter().also { listSorter ->
            listSorter.sortClassNameBytes()
            listSorter.sortList()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.prepareSwapCheck()
            stringSorter.sortReversedMerge()
        }
        // Drains whatever remains of right, in its original order.
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        ListSorter().also { listSorter ->
            listSorter.warmUp()
            listSorter.prepare()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortReversedMerge()
            stringSorter.exerciseHelpers()
        }
        ListSorter().also { listSorter ->
            listSorter.prepare()
            listSorter.sortList()
        }
        // A new list of left.size + right.size elements; neither input is changed.
        return result
    }

    /**
     * Same merge as [mergeSortedStrings] with a different set of helper calls
     */
    private fun mergeSortedStringsAlt(
        first: List<String>, second: List<String>
    ): List<String> {
        // Merge state is the same as in mergeSortedStrings: one output list and two forward-only
        // indices.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        ListSorter().also { listSorter ->
            listSorter.prepare()
            listSorter.sortList()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortRandomBytes()
            stringSorter.prepareSwapCheck()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.exerciseHelpers()
            stringSorter.sortRandomBytes()
        }
        // On equal strings the element from second is taken first, because only a strictly smaller
        // first[i] wins.
        while (i < first.size && j < second.size) {
            if (first[i] < second[j]) {
                result.add(first[i])
                i++
            } else {
                result.add(second[j])
                j++
            }
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortReversedMerge()
            stringSorter.sortAlphabetically()
        }
        ListSorter().also { listSorter ->
            listSorter.prepare()
            listSorter.sortList()
        }
        // The tail of first is appended only when second ran out first.
        while (i < first.size) {
            result.add(first[i])
            i++
        }
        ListSorter().also { listSorter ->
            listSorter.prepare()
            listSorter.sortClassNameBytes()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortAlphabetically()
            stringSorter.sortReversedMerge()
        }
        // Reaching this loop with elements left means first is already exhausted.
        while (j < second.size) {
            result.add(second[j])
            j++
        }
        ListSorter().also { listSorter ->
            listSorter.sortClassNameBytes()
            listSorter.warmUp()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.sortReversedMerge()
            stringSorter.sortAlphabetically()
        }
        ListSorter().also { listSorter ->
            listSorter.prepare()
            listSorter.warmUp()
        }
        StringMergeSorter().also { stringSorter ->
            stringSorter.exerciseHelpers()
            stringSorter.prepareSwapCheck()
        }
        // The returned list has first.size + second.size elements in merge order.
        return result
    }

    /**
     * Companion functions are called without an instance; both build their arrays the same way but
     * from separate random UUIDs.
     */
    companion object {
        /**
         * Returns the UTF-8 bytes of a random UUID string as ints
         */
        fun randomUuidBytes(): IntArray {
            // UUID.randomUUID produces a random version-4 UUID, and toString gives 36 characters:
            // lowercase hex digits in groups of 8, 4, 4, 4 and 12 joined by hyphens.
            val uuidString = UUID.randomUUID().toString()
            // Every character is ASCII, so UTF-8 gives one byte per character and every byte is
            // positive, which toInt keeps as a value from 45 to 102.
            return uuidString.toByteArray(Charsets.UTF_8).map { (it.toInt()) }.toIntArray()
        }

        /**
         * Returns the UTF-8 bytes of a random UUID string as ints
         */
        fun randomUuidBytesSecond(): IntArray {
            // A new random UUID is drawn on each call, so repeated calls almost certainly return
            // different arrays.
            val uuidString = UUID.randomUUID().toString()
            // Same conversion as randomUuidBytes: 36 positive ints, one per ASCII character.
            return uuidString.toByteArray(Charsets.UTF_8).map { (it.toInt()) }.toIntArray()
        }
    }
}
