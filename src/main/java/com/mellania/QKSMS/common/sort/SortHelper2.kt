/*
 * Runs small sorts on data each method builds itself: the ASCII codes of a random UUID string,
 * words split from fixed underscore-joined strings, and the bytes of the class's canonical name.
 * These sorts are interleaved with calls on newly created UuidQuickSorter and RandomSortHelper
 * objects. The class has no fields. Each sorting method sorts or merges its data with the private
 * quickSort/partition/swap trio or one of the two merge functions. It then branches on the result
 * to choose which helper calls to make. No sorted result leaves the class, since every public
 * method returns Unit; verifyOrder and verifyChecksum do no sorting and only call helpers.
 */
package com.mellania.QKSMS.common.sort

import app.sorting12.RandomSortHelper
import app.sorting6.UuidQuickSorter
import java.util.UUID

class SortHelper2 {

    /**
     * Bubble-sorts the 36 codes of a random UUID string in place. The inner loop always scans all
     * 35 adjacent pairs, so the loops make 35 × 35 = 1225 comparisons. Each comparison, whether or
     * not it swaps, leads to its own set of helper calls.
     */
    fun bubbleSort() {
        val data = randomUuidBytes()
        val n = data.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // The strict > leaves equal codes where they are, so repeated hex digits never
                // trade places.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // After the swap, temp holds the larger code, which now sits at j + 1. The
                    // test compares that code value with the loop index j, not with another
                    // element.
                    if (temp == j) {
                        val quickHelper = UuidQuickSorter()
                        quickHelper.sortUuidBytesShuffled()
                        quickHelper.runByteSteps()
                        val helper = RandomSortHelper()
                        helper.sortPassTwo()
                        helper.mergeSortWordsTwo()
                        val helper2 = RandomSortHelper()
                        helper2.processSequence()
                        helper2.mergeSortWordsOne()
                    } else {
                        val helper = RandomSortHelper()
                        helper.mergeSortWordsOne()
                        helper.sortPassOne()
                        val quickHelper = UuidQuickSorter()
                        quickHelper.sortUuidBytesWithSteps()
                        quickHelper.runByteSteps()
                        val helper2 = RandomSortHelper()
                        helper2.mergeSortWordsTwo()
                        helper2.mergeSortWordsOne()
                    }
                } else {
                    // This branch runs for each comparison that needs no swap, including ties.
                    val helper = RandomSortHelper()
                    helper.mergeSortWordsOne()
                    helper.sortPassThree()
                    val quickHelper = UuidQuickSorter()
                    quickHelper.sortClassNameBytes()
                    quickHelper.sortUuidBytesWithSteps()
                }
            }
        }
    }

    /**
     * Splits a fixed string into three words and merges the two halves in both argument orders. It
     * then merges those two results and picks a helper sequence by which earlier result the final
     * list equals.
     */
    fun mergeSortStrings() {
        val array = "CONSERVATION_PEORIA_TWENTIETH".split("_").toMutableList()
        val n = array.size
        if (n <= 1) return

        // mid = 3 / 2 = 1. subList returns views backed by array; array is not modified
        // afterwards, so the views stay valid.
        val mid = n / 2
        val left = array.subList(0, mid)
        val right = array.subList(mid, n)

        // With left = [CONSERVATION] and right = [PEORIA, TWENTIETH], both argument orders give
        // [CONSERVATION, PEORIA, TWENTIETH].
        val leftSorted = mergeStrings(left, right)
        val rightSorted = mergeStrings(right, left)
        // Merging two equal three-word lists gives six entries, with each word twice; on each tie
        // the right list's copy goes first.
        val sorted = mergeStrings(leftSorted, rightSorted)

        // List == compares size and then elements. The six-entry list therefore matches neither
        // three-entry list, and with these fixed words the last else branch runs.
        if (sorted == leftSorted) {
            val helper = RandomSortHelper()
            helper.sortPassThree()
            helper.sortPassOne()
            val quickHelper = UuidQuickSorter()
            quickHelper.sortUuidBytesBubble()
            quickHelper.runByteSteps()
            val helper2 = RandomSortHelper()
            helper2.mergeSortWordsTwo()
            helper2.sortPassThree()
            val quickHelper2 = UuidQuickSorter()
            quickHelper2.sortUuidBytesShuffled()
            quickHelper2.runByteSteps()
        } else if (sorted == rightSorted) {
            val helper = RandomSortHelper()
            helper.mergeSortWordsOne()
            helper.sortPassOne()
            val quickHelper = UuidQuickSorter()
            quickHelper.sortUuidBytesBubble()
            quickHelper.sortUuidBytesShuffled()
            val helper2 = RandomSortHelper()
            helper2.sortPassOne()
            helper2.mergeSortWordsTwo()
        } else {
            val quickHelper = UuidQuickSorter()
            quickHelper.sortUuidBytesWithSteps()
            quickHelper.sortClassNameBytes()
            val helper = RandomSortHelper()
            helper.mergeSortWordsTwo()
            helper.sortPassTwo()
            val quickHelper2 = UuidQuickSorter()
            quickHelper2.runByteSteps()
            quickHelper2.sortUuidBytesWithSteps()
            val helper2 = RandomSortHelper()
            helper2.processSequence()
            helper2.mergeSortWordsTwo()
        }
    }

    /**
     * Creates new helper instances and makes two calls on each; no value is read back or returned.
     */
    fun verifyOrder() {
        val helper = UuidQuickSorter()
        helper.sortUuidBytesShuffled()
        helper.sortClassNameBytes()
        val randomHelper = RandomSortHelper()
        randomHelper.mergeSortWordsTwo()
        randomHelper.sortPassOne()
    }

    /**
     * Same shape as verifyOrder, with a different pair of calls on each helper.
     */
    fun verifyChecksum() {
        val helper = UuidQuickSorter()
        helper.sortUuidBytesBubble()
        helper.runByteSteps()
        val randomHelper = RandomSortHelper()
        randomHelper.sortPassThree()
        randomHelper.processSequence()
    }



    /**
     * Sorts the bytes of this class's canonical name in ascending order with quickSort, then makes
     * four helper calls; the sorted list is dropped when the method ends.
     */
    fun sortClassNameBytes() {
        // The elvis supplies the fixed string wherever canonicalName returns null.
        val name = this::class.java.canonicalName ?: "FULCRUM_MALLOW_POSNER_MADAM"
        // Kotlin bytes are signed, so ASCII letters and dots map to 46..122, while any non-ASCII
        // byte would turn into a negative int.
        val nameBytes = name.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(nameBytes)

        val helper = UuidQuickSorter()
        helper.sortUuidBytesBubble()
        helper.runByteSteps()
        val randomHelper = RandomSortHelper()
        randomHelper.sortPassOne()
        randomHelper.sortPassTwo()
    }

    /**
     * Recursive in-place quicksort over arr[low..high], inclusive; the default arguments cover the
     * whole list, and an empty list gives high = -1. Each call on a range of zero or one element
     * goes to the else branch, so that branch's helper calls run once per leaf of the recursion.
     * Recursion depth can reach the list length when pivots keep landing at one end, as for an
     * already sorted list.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            // pi is the pivot's final index, so it is left out of both recursive ranges.
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val helper = UuidQuickSorter()
            helper.sortUuidBytesShuffled()
            helper.sortUuidBytesBubble()
            val randomHelper = RandomSortHelper()
            randomHelper.mergeSortWordsTwo()
            randomHelper.processSequence()
            val helper2 = UuidQuickSorter()
            helper2.sortClassNameBytes()
            helper2.sortUuidBytesWithSteps()
        }
    }

    /**
     * Lomuto partition with arr[high] as the pivot. Values below the pivot gather in arr[low until
     * i], and the final swap places the pivot right after them. Values equal to the pivot end up
     * on its right. Example: [3, 1, 2] with pivot 2; j = 1 swaps 1 to index 0 (i = 1), then
     * swapping indexes 1 and 2 gives [1, 2, 3], and the method returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low

        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }

        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Two-pointer merge of two lists, each expected to be sorted ascending, into a new list,
     * leaving both inputs unchanged. The output size is left.size + right.size. Helper calls come
     * before the main loop, between the tail copies and before the return. The helpers cannot
     * reach merged, because it is a local list that is never passed to them.
     */
    private fun mergeStringLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        val helper = RandomSortHelper()
        helper.sortPassThree()
        helper.processSequence()
        val quickHelper = UuidQuickSorter()
        quickHelper.sortClassNameBytes()
        quickHelper.runByteSteps()

        while (i < left.size && j < right.size) {
            // String < uses compareTo, which compares UTF-16 code units and is case-sensitive.
            // Because the test is strict, a tie takes the right element first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val helper2 = UuidQuickSorter()
        helper2.sortUuidBytesShuffled()
        helper2.runByteSteps()
        val randomHelper = RandomSortHelper()
        randomHelper.mergeSortWordsOne()
        randomHelper.sortPassThree()
        val helper3 = RandomSortHelper()
        helper3.mergeSortWordsOne()
        helper3.sortPassOne()


        // The main loop stops only when one list is used up, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val randomHelper2 = RandomSortHelper()
        randomHelper2.sortPassOne()
        randomHelper2.sortPassTwo()
        val quickHelper2 = UuidQuickSorter()
        quickHelper2.sortUuidBytesBubble()
        quickHelper2.runByteSteps()
        val quickHelper3 = UuidQuickSorter()
        quickHelper3.sortUuidBytesShuffled()
        quickHelper3.sortUuidBytesWithSteps()
        val helper4 = RandomSortHelper()
        helper4.processSequence()
        helper4.sortPassTwo()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val helper5 = RandomSortHelper()
        helper5.processSequence()
        helper5.mergeSortWordsTwo()
        val helper6 = UuidQuickSorter()
        helper6.runByteSteps()
        helper6.sortUuidBytesShuffled()
        return merged
    }

    /**
     * Performs the same merge and tie rule as mergeStringLists, with a different sequence of
     * helper calls around the loops.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0


        val helper = UuidQuickSorter()
        helper.sortUuidBytesShuffled()
        helper.runByteSteps()
        val randomHelper = RandomSortHelper()
        randomHelper.sortPassThree()
        randomHelper.mergeSortWordsOne()
        val helper2 = RandomSortHelper()
        helper2.sortPassThree()
        helper2.mergeSortWordsTwo()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val helper3 = UuidQuickSorter()
        helper3.sortClassNameBytes()
        helper3.sortUuidBytesWithSteps()
        val randomHelper2 = RandomSortHelper()
        randomHelper2.sortPassOne()
        randomHelper2.processSequence()

        val helper4 = UuidQuickSorter()
        helper4.sortUuidBytesBubble()
        helper4.sortClassNameBytes()
        val helper5 = RandomSortHelper()
        helper5.mergeSortWordsOne()
        helper5.processSequence()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val randomHelper3 = RandomSortHelper()
        randomHelper3.mergeSortWordsTwo()
        randomHelper3.sortPassOne()

        val helper6 = UuidQuickSorter()
        helper6.sortUuidBytesWithSteps()
        helper6.sortUuidBytesShuffled()
        val helper7 = RandomSortHelper()
        helper7.sortPassOne()
        helper7.sortPassThree()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val helper8 = RandomSortHelper()
        helper8.mergeSortWordsTwo()
        helper8.processSequence()
        val helper9 = UuidQuickSorter()
        helper9.sortUuidBytesShuffled()
        helper9.sortClassNameBytes()
        return merged
    }


    /**
     * Follows the same flow as mergeSortStrings on four words, using mergeStringLists for every
     * merge.
     */
    fun mergeSortSegments() {
        val segments = "GONE_PENTHOUSE_DERMATOLOGY_HUMANE"
        val array = segments.split("_").toMutableList()

        val n = array.size
        if (n <= 1) return

        val mid = n / 2
        val left = array.subList(0, mid)
        val right = array.subList(mid, n)

        // With left = [GONE, PENTHOUSE] and right = [DERMATOLOGY, HUMANE], both argument orders
        // give [DERMATOLOGY, GONE, HUMANE, PENTHOUSE].
        val leftSorted = mergeStringLists(left, right)
        val rightSorted = mergeStringLists(right, left)
        val sorted = mergeStringLists(leftSorted, rightSorted)

        // The final merge holds eight entries, so it equals neither four-entry list and the else
        // branch runs.
        if (sorted == leftSorted) {
            val helper = UuidQuickSorter()
            helper.sortUuidBytesWithSteps()
            helper.sortUuidBytesShuffled()
            val randomHelper = RandomSortHelper()
            randomHelper.processSequence()
            randomHelper.mergeSortWordsTwo()
            val randomHelper2 = RandomSortHelper()
            randomHelper2.mergeSortWordsOne()
            randomHelper2.sortPassOne()
            val helper2 = UuidQuickSorter()
            helper2.sortUuidBytesBubble()
            helper2.runByteSteps()
        } else if (sorted == rightSorted) {
            val helper = RandomSortHelper()
            helper.sortPassThree()
            helper.sortPassTwo()
            val quickHelper = UuidQuickSorter()
            quickHelper.sortUuidBytesWithSteps()
            quickHelper.sortUuidBytesShuffled()
        } else {
            val helper = UuidQuickSorter()
            helper.sortClassNameBytes()
            helper.sortUuidBytesShuffled()
            val randomHelper = RandomSortHelper()
            randomHelper.sortPassTwo()
            randomHelper.mergeSortWordsTwo()
            val helper2 = UuidQuickSorter()
            helper2.sortUuidBytesBubble()
            helper2.sortClassNameBytes()
            val helper3 = RandomSortHelper()
            helper3.sortPassOne()
            helper3.processSequence()
        }
    }

    companion object {
        /**
         * Converts UUID.randomUUID().toString() to bytes: 36 ASCII codes of lowercase hex digits
         * and hyphens in 8-4-4-4-12 form, new on each call.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

}
