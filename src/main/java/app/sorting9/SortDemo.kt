/*
 * Sorts small lists built inside the class: the characters of a random UUID string, the bytes of
 * this class's canonical name, and fixed underscore-separated words. It uses bubble sort, a
 * quicksort with Lomuto partitioning, and a two-pointer merge. Around and inside these steps it
 * creates SortPassHelper, UuidSorter, StringMergeSorter and the themepicker SortHelper and calls
 * their methods, whose effects aren't shown here. No fields hold state: each sorting entry point
 * builds its own input in a local list and returns Unit. quickSort and quickSortAlt drive
 * partition/swap and partitionAlt/swapAlt, while merge and mergeAlt serve sortWords and
 * sortWordsAlt.
 */
package app.sorting9

import app.sort6.SortHelper as SortPassHelper
import app.sorting.uuid.UuidSorter
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID

/**
 * Sorting routines (bubble sort, quicksort, merge sort) over UUID bytes,
 * class-name bytes and split words, interleaved with helper calls.
 */
class SortDemo {

    /**
     * Named companion, so its function can be called unqualified from instance methods such as
     * bubbleSortUuidBytes.
     */
    companion object UuidSource {
        fun randomUuidBytes(): IntArray {
            // UUID.toString gives 36 ASCII characters (hex digits in 8-4-4-4-12 groups joined by
            // hyphens), so the array has 36 entries, each a character code.
            val bytes = UUID.randomUUID().toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts arr in place between low and high inclusive; the defaults cover the whole list, and an
     * empty list gives high = -1, which goes straight to the else branch.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val themeHelper = SortPassHelper()
            themeHelper.runSortPassTwo()
            themeHelper.runMixedSteps()

            val themeHelper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            themeHelper2.runThirdPass()
            themeHelper2.runFirstPass()

            val uuidHelper = UuidSorter()
            uuidHelper.bubbleSortFirstUuid()
            uuidHelper.bubbleSortSecondUuid()
        }
    }

    /**
     * Lomuto scheme: the last element is the pivot and i marks where the next element smaller than
     * the pivot goes. Example [3,1,2]: pivot 2, j=1 swaps 1 to index 0, then the final swap gives
     * [1,2,3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            // Strict less-than keeps elements equal to the pivot on its right, so duplicates still
            // end up sorted.
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        // Moves the pivot to index i, its final sorted position, which the recursive calls then
        // skip.
        swap(arr, i, high)
        return i
    }


    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    /**
     * The inner loop always scans the full range and no pass stops early, so the 36 values take 35
     * times 35 comparisons whatever their order.
     */
    fun bubbleSortUuidBytes() {
        val bytes = randomUuidBytes()
        val n = bytes.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Ascending order: the larger of each adjacent pair moves right, so after pass i
                // the largest i+1 values are in place.
                if (bytes[j] > bytes[j + 1]) {
                    // swap
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // tmp holds the larger value that was just moved to j + 1, and it is compared
                    // against the index j, not against another value.
                    if (tmp == j) {
                        val helper2 = StringMergeSorter()
                        helper2.sort()
                        helper2.bubbleSortBytes()

                        val d2 = UuidSorter()
                        d2.bubbleSortThirdUuid()
                        d2.bubbleSortSecondUuid()

                        val helper3 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                        helper3.runThirdPass()
                        helper3.runFirstPass()
                    } else {

                        val d3 = UuidSorter()
                        d3.bubbleSortFirstUuid()
                        d3.sortStrings()

                        val helper4 = StringMergeSorter()
                        helper4.runMoreDummyCalls()
                        helper4.bubbleSortBytes()

                        val helper5 = SortPassHelper()
                        helper5.runSortPassTwo()
                        helper5.runSortPassThree()
                    }
                } else {
                    // Runs on every comparison where the pair is already in order, so helper work
                    // happens in each step of the loop.
                    val helper6 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                    helper6.runFirstPass()
                    helper6.sortNameBytes()

                    val helper7 = SortPassHelper()
                    helper7.runSortPassThree()
                    helper7.runMixedSteps()
                }
            }
        }
    }

    fun exerciseHelpers() {
        val helper8 = SortPassHelper()
        helper8.runSortPassOne()
        helper8.sortWordList()

        val helper9 = StringMergeSorter()
        helper9.bubbleSortBytes()
        helper9.sort()

        val helper10 = UuidSorter()
        helper10.sortStrings()
        helper10.bubbleSortSecondUuid()

        val helper11 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper11.runThirdPass()
        helper11.runSecondPass()
    }

    /**
     * canonicalName is null only for local, anonymous or array-component classes, so for this
     * top-level class the fallback string isn't used.
     */
    fun sortClassNameBytes() {
        val name = SortDemo::class.java.canonicalName ?: "PALLID_BIRACIAL_INTENSE_MERRYMAKE"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the name's byte values ascending in place, for example so that '.' (46) comes
        // before the letters.
        quickSort(bytes)

        val uuidHelper = UuidSorter()
        uuidHelper.bubbleSortFirstUuid()
        uuidHelper.sortStrings()


        val helper13 = StringMergeSorter()
        helper13.runMoreDummyCalls()
        helper13.runDummyCalls()
        val helper14 = SortPassHelper()
        helper14.runSortPassTwo()
        helper14.runSortPassOne()
    }

    /**
     * Splits the fixed text into four words and merges its two halves both ways before merging the
     * two results.
     */
    fun sortWords() {
        val words = "COPROCESSOR_CAIMAN_CARRYOVER_REVOLVE".split("_").toMutableList()
        val n = words.size
        // Guard for zero or one word, where there are no halves to merge.
        if (n <= 1) return
        // With n = 4, mid = 2, so left and right are two-word views of words; merge only reads
        // them.
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)
        // merge assumes each input is already sorted, and these halves aren't sorted first, so
        // decoyA and decoyB are merged sequences, not fully sorted ones.
        val decoyA = merge(left, right)
        val decoyB = merge(right, left)
        // chosen contains every element of both lists, so with n = 4 it holds 8 words.
        val chosen = merge(decoyA, decoyB)
        // Kotlin list == compares size and elements in order, so an 8-word chosen is compared
        // against 4-word lists and control falls to the final else.
        if (chosen == decoyA)
            {
                val helper1 = StringMergeSorter()
                helper1.bubbleSortBytes()
                helper1.sort()

                val helper2 = SortPassHelper()
                helper2.runMixedSteps()
                helper2.runSortPassTwo()

                val helper3 = UuidSorter()
                helper3.sortStrings()
                helper3.bubbleSortThirdUuid()

                val helper4 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                helper4.sortNameBytes()
                helper4.runFirstPass()
             }
        else if (chosen == decoyB)
            {

             val helper5 = UuidSorter()
             helper5.bubbleSortFirstUuid()
             helper5.bubbleSortThirdUuid()

             val helper6 = SortPassHelper()
             helper6.sortWordList()
             helper6.runSortPassOne()
             }
          else
            {
             val helper7 = SortPassHelper()
             helper7.sortWordList()
             helper7.runSortPassTwo()

             val helper8 = UuidSorter()
             helper8.bubbleSortFirstUuid()
             helper8.sortStrings()
             }
    }

    /**
     * Same steps as sortClassNameBytes, sorting with quickSortAlt and calling a different sequence
     * of helpers.
     */
    fun sortClassNameBytesAlt() {
        val name = SortDemo::class.java.canonicalName ?: "INCAPACITATE_SEQUIN_FLUOROCARBON_FILAMENTOUS"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(bytes)

        val uuidHelper = UuidSorter()
        uuidHelper.sortStrings()
        uuidHelper.bubbleSortSecondUuid()

        val helper13 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper13.runFirstPass()
        helper13.runSecondPass()

        val helper14 = StringMergeSorter()
        helper14.bubbleSortBytes()
        helper14.runDummyCalls()

        val helper15 = SortPassHelper()
        helper15.runMixedSteps()
        helper15.sortWordList()
    }

    /**
     * Same split and triple merge as sortWords, using mergeAlt; with four words chosen again has 8
     * elements against 4.
     */
    fun sortWordsAlt() {
        val words = "WAIST_ETHYL_UNESCO_GALT".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)
        val decoyA = mergeAlt(left, right)
        val decoyB = mergeAlt(right, left)
        val chosen = mergeAlt(decoyA, decoyB)
        if (chosen == decoyA)
            {

                val helper10 = StringMergeSorter()
                helper10.runDummyCalls()
                helper10.sort()

                val helper11 = UuidSorter()
                helper11.bubbleSortThirdUuid()
                helper11.bubbleSortSecondUuid()

                val helper12 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                helper12.runFirstPass()
                helper12.runThirdPass()
            }
        else if (chosen == decoyB)
            {

                val helper13 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
                helper13.sortNameBytes()
                helper13.sortNameBytesReverse()

                val helper14 = StringMergeSorter()
                helper14.runMoreDummyCalls()
                helper14.bubbleSortBytes()
            }
        else
        {

                val helper15 = SortPassHelper()
                helper15.runSortPassThree()
                helper15.sortWordList()

                val helper16 =StringMergeSorter()
                helper16.runDummyCalls()
                helper16.runMoreDummyCalls()
        }
    }

    /**
     * Same two-pointer merge as merge, with its own helper calls between the phases; the output is
     * a new list and the inputs are only read.
     */
    private fun mergeAlt(left: List<String>, right: List<String>): MutableList<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0

        val helper17 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper17.runFirstPass()
        helper17.sortNameBytesReverse()

        val helper18 = StringMergeSorter()
        helper18.sort()
        helper18.runDummyCalls()

        while (i < left.size && j < right.size) {
            // String < is lexicographic by character code; on ties the right element is taken
            // first.
            if (left[i] < right[j]) out.add(left[i++]) else out.add(right[j++])
        }
        val helper18b = SortPassHelper()
        helper18b.sortWordList()
        helper18b.runSortPassThree()

        val helper19 = StringMergeSorter()
        helper19.runDummyCalls()
        helper19.runMoreDummyCalls()

        // Once one side is exhausted, at most one of this loop and the later right-side loop adds
        // anything.
        while (i < left.size) out.add(left[i++])

        val helper20 = UuidSorter()
        helper20.bubbleSortSecondUuid()
        helper20.sortStrings()

        val helper21 = StringMergeSorter()
        helper21.runMoreDummyCalls()
        helper21.sort()

        val helper22 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper22.sortNameBytes()
        helper22.runThirdPass()

        val helper23 = SortPassHelper()
        helper23.runSortPassThree()
        helper23.runSortPassTwo()

        // Appends what is left of right in order, so out's size always equals left.size +
        // right.size.
        while (j < right.size) out.add(right[j++])

        val helper24 = SortPassHelper()
        helper24.runMixedSteps()
        helper24.sortWordList()

        val helper25 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper25.sortNameBytesReverse()
        helper25.runFirstPass()
        return out
    }

    /**
     * Same Lomuto partition as partition, used only by quickSortAlt.
     */
    private fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapAlt(arr, i, j)
                i++
            }
        }
        swapAlt(arr, i, high)
        return i
    }

    /**
     * Classic merge step: takes the smaller head of left or right until one runs out, then appends
     * the rest of each side; the output is sorted only if both inputs are sorted.
     */
    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0

        val helper1 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper1.runFirstPass()
        helper1.sortNameBytesReverse()

        val helper2 = SortPassHelper()
        helper2.runSortPassThree()
        helper2.runSortPassOne()

        // Example: left [A,C], right [B] gives A, B, then C from the tail loop.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) out.add(left[i++]) else out.add(right[j++])
        }
        val helper3 = StringMergeSorter()
        helper3.sort()
        helper3.runDummyCalls()

        val uuidHelper = UuidSorter()
        uuidHelper.bubbleSortFirstUuid()
        uuidHelper.sortStrings()

        // Appends the rest of left unchanged, keeping its original order.
        while (i < left.size) out.add(left[i++])

        val helper4 = SortPassHelper()
        helper4.runMixedSteps()
        helper4.runSortPassOne()

        val uuidHelper2 = UuidSorter()
        uuidHelper2.bubbleSortSecondUuid()
        uuidHelper2.sortStrings()

        val helper5 = StringMergeSorter()
        helper5.runMoreDummyCalls()
        helper5.bubbleSortBytes()

        val helper6 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
        helper6.runThirdPass()
        helper6.sortNameBytesReverse()

        // Appends the rest of right last, after left's tail.
        while (j < right.size) out.add(right[j++])

        val uuidHelper3 = UuidSorter()
        uuidHelper3.sortStrings()
        uuidHelper3.bubbleSortSecondUuid()

        val helper7 = SortPassHelper()
        helper7.sortWordList()
        helper7.runSortPassOne()
        return out
    }

    /**
     * Same recursion and defaults as quickSort, partitioning with partitionAlt.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, p - 1)
            quickSortAlt(arr, p + 1, high)
        } else {
            // As in quickSort, this runs once for each empty or single-element subrange.
            val helper10 = SortPassHelper()
            helper10.runSortPassOne()
            helper10.runSortPassThree()

            val helper11 = UuidSorter()
            helper11.bubbleSortFirstUuid()
            helper11.bubbleSortThirdUuid()

            val helper12 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper()
            helper12.runFirstPass()
            helper12.sortNameBytes()

            val helper13 = StringMergeSorter()
            helper13.sort()
            helper13.runMoreDummyCalls()

        }
    }

    /**
     * Exchanges two positions of arr in place; both indices must be within the list, or the list
     * access throws.
     */
    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }
}
