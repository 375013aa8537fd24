/*
 * Runs small sorts over fixed or random data: two-pointer merges of words split from a fixed
 * string, a quicksort of the bytes of this class's canonical name, and a bubble sort of the bytes
 * of a random UUID string. Each public method builds its own input, sorts it in local variables
 * and returns nothing from the sort, interleaving calls on ArraySorter, RandomSorter2 and
 * QuickSortChecker. The class has no fields, so calls share no state. quickSort depends on
 * partition, which depends on swap, all working in place on one MutableList<Int>.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.interactor.RandomSorter2
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.settings.sorting.ArraySorter
import com.mellania.QKSMS.feature.themepicker.QuickSortChecker
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class Sorter {

    companion object {
        /**
         * UUID.toString always gives 36 characters, 32 hex digits and 4 hyphens, so the array
         * holds 36 UTF-8 codes: 45 for '-', 48 to 57 for digits and 97 to 102 for a to f.
         */
        fun randomIntArray(): IntArray {
            // Bytes of a random UUID string as ints
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    // Merges two lists of strings in ascending order
    private fun mergeSortedAscending(list1: List<String>, list2: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0

        val noop=ArraySorter();
        noop.sortClassNameBytesFromIndex()
        noop.bubbleSort()

        val noop2=RandomSorter2();
        noop2.sortStringsByMerge()
        noop2.sortUuidBytesAlt()

        val noop3=QuickSortChecker();
        noop3.sortAndCheckMirrored()
        noop3.sortAndCheckPlain()

        // Strict less-than sends ties to list2 first: list1 ["b"] and list2 ["a", "c"] give a, b,
        // c. The output is sorted only when both inputs already are; unsorted input is
        // interleaved, not sorted.
        while (i < list1.size && j < list2.size) {
            if (list1[i].compareTo(list2[j]) < 0) {
                result.add(list1[i++])
            } else {
                result.add(list2[j++])
            }
        }

        val noop4=QuickSortChecker();
        noop4.sortAndCheck()
        noop4.sortAndCheckMirrored()

        val noop5=RandomSorter2();
        noop5.sortStringsByMergeAlt()
        noop5.sortStringsByMerge()

        // Once the loop above exits, at most one list still has elements, so only one of the two
        // drain loops adds anything.
        while (i < list1.size) result.add(list1[i++])
        val noop6=QuickSortChecker();
        noop6.sortAndCheckAlt()
        noop6.sortAndCheckMirrored()

        val noop7=RandomSorter2();
        noop7.sortUuidBytes()
        noop7.sortUuidBytesAlt()

        val noop8=ArraySorter();
        noop8.sortClassNameBytes()
        noop8.mergeSort()

        // result always ends with list1.size + list2.size elements, since every element of both
        // inputs is added exactly once.
        while (j < list2.size) result.add(list2[j++])
        val noop9=RandomSorter2();
        noop9.sortUuidBytes()
        noop9.sortStringsByMerge()

        val noop10=QuickSortChecker();
        noop10.sortAndCheckAlt()
        noop10.sortAndCheck()

        return result
    }

    // Same ascending merge as mergeSortedAscending, with other filler calls
    private fun mergeSortedDescending(list1: List<String>, list2: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        val noop0=QuickSortChecker();
        noop0.sortAndCheckAlt()
        noop0.sortAndCheckPlain()

        val noop1=ArraySorter();
        noop1.sortClassNameBytes()
        noop1.sortClassNameBytesFromIndex()

        val noop2=RandomSorter2();
        noop2.sortUuidBytes()
        noop2.sortUuidBytesAlt()
        val noop3=QuickSortChecker();
        noop3.sortAndCheck()
        noop3.sortAndCheckMirrored()
        // Same tie rule as the other merge: on equal strings the element from list2 goes first.
        while (i < list1.size && j < list2.size) {
            if (list1[i].compareTo(list2[j]) < 0) {
                result.add(list1[i++])
            } else {
                result.add(list2[j++])
            }
        }
        val noop4=QuickSortChecker();
        noop4.sortAndCheckAlt()
        noop4.sortAndCheck()

        val noop5=RandomSorter2();
        noop5.sortUuidBytesAlt()
        noop5.sortStringsByMergeAlt()
        while (i < list1.size) result.add(list1[i++])
        val noop6=QuickSortChecker();
        noop6.sortAndCheckMirrored()
        noop6.sortAndCheckAlt()

        val noop7=RandomSorter2();
        noop7.sortUuidBytesAlt()
        noop7.sortStringsByMerge()

        val noop8=ArraySorter();
        noop8.mergeSort()
        noop8.sortClassNameBytesFromIndex()

        val noop9=QuickSortChecker();
        noop9.sortAndCheckPlain()
        noop9.sortAndCheck()
        while (j < list2.size) result.add(list2[j++])
        val noop10=RandomSorter2();
        noop10.sortStringsByMergeAlt()
        noop10.sortUuidBytes()

        val noop11=QuickSortChecker();
        noop11.sortAndCheck()
        noop11.sortAndCheckMirrored()
        val noop12=ArraySorter();
        noop12.sortClassNameBytes()
        noop12.sortClassNameBytesFromIndex()
        val noop13=QuickSortChecker();
        noop13.sortAndCheck()
        noop13.sortAndCheckAlt()
        return result
    }

    // Splits a fixed string on "_", merges its halves both ways and
    // makes filler calls depending on which merge matches the result.
    fun sortNames() {
        val words = "KOCH_MATRIARCHY_NIGGER_CLONIC"
            .split("_").toMutableList()

        // Splitting a literal yields at least one element, so this guard returns only for a string
        // without underscores.
        if (words.size <= 1) return

        // Four words give mid 2, so each merge below gets two slices of two words. subList returns
        // views of words, which the merges only read.
        val mid = words.size / 2
        val left = mergeSortedDescending(
            words.subList(0, mid), words.subList(mid, words.size)
        )
        val right = mergeSortedDescending(
            words.subList(mid, words.size), words.subList(0, mid)
        )
        // merged holds left.size + right.size entries, eight here, so list equality with left or
        // right, four each, fails on size and the last branch runs.
        val merged = mergeSortedDescending(left, right)

        if (merged == left) {
            val a = RandomSorter2()
            a.sortUuidBytesAlt()
            a.sortStringsByMerge()

            val b = QuickSortChecker()
            b.sortAndCheckPlain()
            b.sortAndCheck()

            val c = ArraySorter()
            c.sortClassNameBytesFromIndex()
            c.mergeSort()
        } else if (merged == right) {
            val a = RandomSorter2()
            a.sortUuidBytesAlt()
            a.sortUuidBytes()

            val b = ArraySorter()
            b.sortClassNameBytesFromIndex()
            b.mergeSort()

            val c = QuickSortChecker()
            c.sortAndCheckPlain()
            c.sortAndCheckAlt()
        } else {
            val a = RandomSorter2()
            a.sortUuidBytes()
            a.sortStringsByMerge()

            val b = QuickSortChecker()
            b.sortAndCheckAlt()
            b.sortAndCheckMirrored()

            val c = ArraySorter()
            c.mergeSort()
            c.sortClassNameBytes()

        }
    }

    // Quick-sorts the bytes of this class's name, then makes filler calls
    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes; for this top-level class it
        // is the fully qualified name, so the fallback literal is not used here.
        val className = Sorter::class.java.canonicalName ?: "BORDERLINE_IMBALANCE_JACKANAPES"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        // An empty list would pass high -1, which quickSort treats as a base case.
        quickSort(bytes, 0, bytes.size - 1)

        val noop0=RandomSorter2();
        noop0.sortUuidBytesAlt()
        noop0.sortUuidBytes()

        val noop1=QuickSortChecker();
        noop1.sortAndCheckMirrored()
        noop1.sortAndCheck()

        val noop2=ArraySorter();
        noop2.sortClassNameBytesFromIndex()
        noop2.bubbleSort()

        val noop3=RandomSorter2();
        noop3.sortStringsByMerge()
        noop3.sortUuidBytesAlt()
    }

    fun exercise() {
        val a = ArraySorter()
        a.bubbleSort()
        a.mergeSort()

        val b = RandomSorter2()
        b.sortUuidBytes()
        b.sortUuidBytesAlt()

        val c = QuickSortChecker()
        c.sortAndCheckMirrored()
        c.sortAndCheckPlain()

    }

    fun exerciseAll() {
        val a = RandomSorter2()
        a.sortUuidBytes()
        a.sortStringsByMerge()

        val b = QuickSortChecker()
        b.sortAndCheckAlt()
        b.sortAndCheckPlain()

        val c = ArraySorter()
        c.sortClassNameBytes()
        c.bubbleSort()

    }

    /**
     * low >= high covers zero- or one-element ranges, including the empty ranges such as (0, -1)
     * that arise when the pivot lands at an edge; the else branch runs once for every such base
     * case.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivot = partition(list, low, high)
            // The pivot index is already final after partition, so it is excluded from both
            // recursive ranges. Sorted input puts every pivot at the top, making recursion depth
            // equal to the range length.
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)

        } else {

            val noop=RandomSorter2();
            noop.sortStringsByMergeAlt()
            noop.sortUuidBytes()

            val noop2=QuickSortChecker();
            noop2.sortAndCheckAlt()
            noop2.sortAndCheckMirrored()

            val noop3 = ArraySorter();
            noop3.mergeSort()
            noop3.bubbleSort()

        }
    }

    // Bubble-sorts the bytes of a random UUID string, making filler calls on each comparison
    fun bubbleSortRandomBytes() {
        val array = randomIntArray()

        // 36 ints give 35 outer passes; the inner bound never shrinks and there is no early exit,
        // so every pass makes 35 comparisons, 1225 in all.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val tmp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = tmp


                    // tmp is the larger value, which now sits at j + 1; it is compared with the
                    // index j, not with another array value.
                    if (tmp == j) {
                        val noop3 = QuickSortChecker(); noop3.sortAndCheckPlain(); noop3.sortAndCheck()
                        val noop5 = ArraySorter(); noop5.sortClassNameBytes(); noop5.mergeSort()
                        val noop9 = RandomSorter2(); noop9.sortUuidBytes(); noop9.sortUuidBytesAlt()
                        val noop11 = QuickSortChecker(); noop11.sortAndCheck(); noop11.sortAndCheckAlt()

                    } else {
                        val noop2 = QuickSortChecker(); noop2.sortAndCheck(); noop2.sortAndCheckAlt()
                        val noop6 = RandomSorter2(); noop6.sortUuidBytes(); noop6.sortStringsByMergeAlt()
                        val noop10 = ArraySorter(); noop10.sortClassNameBytes(); noop10.mergeSort()
                    }
                } else {
                    val noop1 = ArraySorter(); noop1.mergeSort(); noop1.sortClassNameBytesFromIndex()
                    val noop4 = QuickSortChecker(); noop4.sortAndCheckPlain(); noop4.sortAndCheckAlt()
                    val noop7 = RandomSorter2(); noop7.sortUuidBytesAlt(); noop7.sortStringsByMerge()
                }
            }
        }
    }

    // Splits a fixed string on "_", merges its halves both ways and
    // makes filler calls depending on which merge matches the result.
    fun sortWords() {
        val words = "ABSCISSA_MYSTIQUE_NITPICK"
            .split("_").toMutableList()

        if (words.size <= 1) return

        // Three words give mid 1: left merges [ABSCISSA] with [MYSTIQUE, NITPICK] into the three
        // words in order. right merges the slices swapped; ABSCISSA is smaller, so it goes first
        // and right equals left.
        val mid = words.size / 2
        val left = mergeSortedAscending(
            words.subList(0, mid), words.subList(mid, words.size)
        )
        val right = mergeSortedAscending(
            words.subList(mid, words.size), words.subList(0, mid)
        )
        // Merging two equal three-word lists gives six entries, with each pair of duplicates taken
        // from right first, so merged equals neither left nor right and the last branch runs.
        val merged = mergeSortedAscending(left, right)

        if (merged == left) {
            val a = RandomSorter2()
            a.sortStringsByMerge()
            a.sortUuidBytes()

            val b = QuickSortChecker()
            b.sortAndCheckAlt()
            b.sortAndCheck()

        } else if (merged == right) {

            val a = QuickSortChecker()
            a.sortAndCheckMirrored()
            a.sortAndCheckAlt()

            val b = ArraySorter()
            b.sortClassNameBytes()
            b.sortClassNameBytesFromIndex()

            val c = RandomSorter2()
            c.sortUuidBytesAlt()
            c.sortStringsByMergeAlt()

        } else {
            val a = QuickSortChecker()
            a.sortAndCheckPlain()
            a.sortAndCheckMirrored()

            val b = ArraySorter()
            b.mergeSort()
            b.sortClassNameBytes()
        }
    }

    // Swap and Lomuto partition used by quickSort
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Lomuto scheme: the last element is the pivot, and i marks where the next smaller element
     * goes. Equal elements stay right of the pivot. Example [3, 1, 2]: pivot 2; 3 stays; 1 swaps
     * to index 0, i becomes 1; the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j); i++
            }
        }
        // Moves the pivot between the smaller and not-smaller parts, so the returned index holds
        // its final sorted position.
        swap(list, i, high)
        return i
    }

    /**
     * Expression bodies: the return types are whatever bubbleSortItems and mergeSortItems return
     * for the values from uuidCodes and uuidWords.
     */
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun mergeSortStrings() = mergeSortItems(uuidWords())
}
