/*
 * Holds several sorting routines over throwaway data: a quicksort of a class name's bytes, a
 * bubble sort of random UUID text codes, and a two-way string merge applied to a fixed three-word
 * list. Each routine interleaves its own steps with calls on new ListMergeSorter, StringSorter and
 * MergeSorter instances, so the helper calls follow the data's path. quickSort depends on
 * partition and swap, and mergeHalves on mergeLists. The two bubble sorts each take their array
 * from a companion function.
 */
package app.sorting13

import app.sorting12.MergeSorter
import com.mellania.QKSMS.common.util.sort2.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sorting5.StringSorter
import java.util.UUID

class SortSuite {

    /**
     * Sorts list in place from index from through to, inclusive. partition puts one pivot at its
     * final index, and the two recursive calls cover the ranges on either side, leaving the pivot
     * out.
     */
    private fun quickSort(
        list: MutableList<Int>,
        from: Int,
        to: Int
    ) {
        if (from < to) {
            val pivot = partition(list, from, to)
            quickSort(list, from, pivot - 1)
            quickSort(list, pivot + 1, to)
        } else {
            // Base case for every range of zero or one element, including empty ranges such as (0,
            // -1) when the pivot lands at an edge. These helper calls therefore run once per leaf
            // of the recursion.
            val listSorter = ListMergeSorter()
            listSorter.sortWordListOne()
            listSorter.sortWordListFour()
            val stringSorter = StringSorter()
            stringSorter.warmUp()
            stringSorter.sortStringsB()
            val mergeSorter = MergeSorter()
            mergeSorter.runCleanup()
            mergeSorter.sortWords()
        }
    }

    /**
     * Uses the last element as the pivot and returns the pivot's final index, with all smaller
     * values to its left and equal or larger ones to its right. Example: for [3, 1, 2] over 0..2
     * the pivot is 2. Only 1 is smaller, so it swaps to index 0, giving [1, 3, 2]. Then the pivot
     * swaps into index 1, giving [1, 2, 3], and 1 is returned.
     */
    private fun partition(
        list: MutableList<Int>,
        from: Int,
        to: Int
    ): Int {
        val pivotValue = list[to]
        var storeIndex = from
        // storeIndex marks the first slot not yet known to hold a value below the pivot. The loop
        // stops before to, so the pivot is never compared with itself.
        for (i in from until to) {
            if (list[i] < pivotValue) {
                swap(list, storeIndex, i)
                storeIndex++
            }
        }
        // Moves the pivot to the boundary. Everything before storeIndex is smaller and everything
        // after it is not.
        swap(list, storeIndex, to)
        return storeIndex
    }

    private fun swap(
        list: MutableList<Int>,
        i: Int,
        j: Int
    ) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    /**
     * Same pass structure as the bubble sort in BubbleSort: n − 1 full passes over fresh UUID
     * codes with a helper sequence after every comparison. Only the helper calls differ.
     */
    fun bubbleSortUuid() {
        val bytes = sortedUuidBytes()

        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    // swaps the pair; apply yields the value moved up, which is compared with the index
                    if (bytes[j].apply {
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = this
                    } == j
                    ) {
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortWords()
                        mergeSorter.runCleanup()
                        val stringSorter = StringSorter()
                        stringSorter.sortStringsA()
                        stringSorter.bubbleSortRandomBytes()
                    } else {
                        val listSorter = ListMergeSorter()
                        listSorter.sortWordListFour()
                        listSorter.sortWordListFive()
                        val mergeSorter1 = MergeSorter()
                        mergeSorter1.sortWords()
                        mergeSorter1.sortNames()
                        val stringSorter1 = StringSorter()
                        stringSorter1.quickSortClassName()
                        stringSorter1.sortStringsB()
                    }
                } else {
                    val mergeSorter = MergeSorter()
                    mergeSorter.sortWords()
                    mergeSorter.runTaskSequence()
                    val listSorter = ListMergeSorter()
                    listSorter.sortWordListTwo()
                    listSorter.sortWordListOne()
                    val stringSorter2 = StringSorter()
                    stringSorter2.sortStringsC()
                    stringSorter2.sortStringsA()
                }
            }
        }
    }

    fun sortClassName() {
        // canonicalName is null for anonymous or local classes; in that case the fixed fallback
        // text is sorted instead.
        val input = this::class.java.canonicalName ?:
        "TESTAMENT_SEGMENT_SEAGULL_MALADJUST"
        val charArray: IntArray = input.toByteArray().map { it.toInt() }
            .toIntArray()
        // quickSort works on the MutableList built here. An empty input gives lastIndex -1, which
        // goes straight to the base case.
        quickSort(charArray.toMutableList(), 0, charArray.lastIndex)
        val stringSorter = StringSorter()
        stringSorter.warmUp()
        stringSorter.bubbleSortRandomBytes()
        val listSorterTwo = ListMergeSorter()
        listSorterTwo.sortWordListOne()
        listSorterTwo.sortWordListFive()
    }

    /**
     * Merges two lists that should already be ascending; the result has left.size + right.size
     * entries. Both inputs are only read, never changed. The loops must run in this order: the
     * shared loop first, then each tail.
     */
    private fun mergeLists(
        left: List<String>,
        right: List<String>
    ): List<String> {
        val merged = mutableListOf<String>()
        var l = 0
        var r = 0

        val stringSorter = StringSorter()
        stringSorter.bubbleSortRandomBytes()
        stringSorter.sortStringsC()
        val mergeSorter = MergeSorter()
        mergeSorter.sortNames()
        mergeSorter.sortWords()
        val listSorter = ListMergeSorter()
        listSorter.sortWordListFour()
        listSorter.sortWordListThree()
        while (l < left.size && r < right.size) {
            // Strict less-than means that when two items are equal, the one from right is taken
            // first.
            if (left[l] < right[r]) {
                merged.add(left[l])
                l++
            } else {
                merged.add(right[r])
                r++
            }
        }

        val stringSorterC = StringSorter()
        stringSorterC.bubbleSortRandomBytes()
        stringSorterC.quickSortClassName()
        val mergeSorterC = MergeSorter()
        mergeSorterC.sortNames()
        mergeSorterC.runTaskSequence()
        val listSorterC = ListMergeSorter()
        listSorterC.sortWordListTwo()
        listSorterC.sortWordListOne()
        // After the shared loop at most one list has items left, so only one of the two tail loops
        // adds anything.
        while (l < left.size) {
            merged.add(left[l])
            l++
        }
        val mergeSorterD = MergeSorter()
        mergeSorterD.sortWords()
        mergeSorterD.runTaskSequence()
        val stringSorterD = StringSorter()
        stringSorterD.sortStringsB()
        stringSorterD.sortStringsC()
        val listSorterD = ListMergeSorter()
        listSorterD.sortWordListFive()
        listSorterD.sortWordListThree()
        while (r < right.size) {
            merged.add(right[r])
            r++
        }
        val stringSorterE = StringSorter()
        stringSorterE.warmUp()
        stringSorterE.sortStringsB()
        val mergeSorterE = MergeSorter()
        mergeSorterE.sortWords()
        mergeSorterE.runCleanup()
        val listSorterE = ListMergeSorter()
        listSorterE.sortWordListTwo()
        listSorterE.sortWordListOne()
        return merged
    }

    /**
     * Example: splitting gives three words and middle = 1, so left is [MORPHISM] and right is
     * [CHAISE, MONETARIST]. String comparison goes character by character. CHAISE comes first, and
     * MONETARIST precedes MORPHISM at the third letter, since N is below R. The merge therefore
     * yields [CHAISE, MONETARIST, MORPHISM] whichever order the halves are passed in.
     */
    fun mergeHalves() {
        val array = "MORPHISM_CHAISE_MONETARIST".split("_").toMutableList()
        // Guards against splitting a list with nothing to merge.
        if (array.size <= 1) return
        val middle = array.size / 2
        // subList returns views of array, and mergeLists only reads them.
        val sortedLeft = mergeLists(array.subList(0, middle), array.subList(middle, array.size))
        val sortedRight = mergeLists(array.subList(middle, array.size), array.subList(0, middle))
        // Merges the two sorted results with each other, so each word appears twice and the list
        // has six entries.
        val sorted = mergeLists(sortedLeft, sortedRight)
        // List equality compares size and elements in order, so for this input six entries against
        // three match neither list and the final branch runs.
        if (sorted == sortedLeft) {
            val stringSorter = StringSorter()
            stringSorter.sortStringsB()
            stringSorter.bubbleSortRandomBytes()
            val listSorter = ListMergeSorter()
            listSorter.sortWordListFive()
            listSorter.sortWordListTwo()
        } else if (sorted == sortedRight) {
            val mergeSorter = MergeSorter()
            mergeSorter.sortWords()
            mergeSorter.runTaskSequence()
            val listSorter1 = ListMergeSorter()
            listSorter1.sortWordListThree()
            listSorter1.sortWordListTwo()
            val stringSorter1 = StringSorter()
            stringSorter1.sortStringsC()
            stringSorter1.warmUp()
        } else {
            val mergeSorter1 = MergeSorter()
            mergeSorter1.sortNames()
            mergeSorter1.runCleanup()
            val listSorter2 = ListMergeSorter()
            listSorter2.sortWordListTwo()
            listSorter2.sortWordListFour()
            val stringSorter2 = StringSorter()
            stringSorter2.sortStringsB()
            stringSorter2.sortStringsA()
        }
    }

    /**
     * Same structure as bubbleSortUuid, with its array from sortedUuidBytesAlt and different
     * helper calls.
     */
    fun bubbleSortUuidAlt() {
        val bytes = sortedUuidBytesAlt()

        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    // swaps the pair; apply yields the value moved up, which is compared with the index
                    if (bytes[j].apply {
                            bytes[j] = bytes[j + 1]
                            bytes[j + 1] = this
                        } == j
                    ) {
                        val listSorter = ListMergeSorter()
                        listSorter.sortWordListTwo()
                        listSorter.sortWordListThree()
                        val stringSorter = StringSorter()
                        stringSorter.sortStringsB()
                        stringSorter.bubbleSortRandomBytes()
                        val mergeSorter2 = MergeSorter()
                        mergeSorter2.runCleanup()
                        mergeSorter2.sortWords()
                    } else {
                        val mergeSorter = MergeSorter()
                        mergeSorter.sortWords()
                        mergeSorter.sortNames()
                        val stringSorter1 = StringSorter()
                        stringSorter1.sortStringsB()
                        stringSorter1.bubbleSortRandomBytes()
                    }
                } else {
                    val stringSorter2 = StringSorter()
                    stringSorter2.sortStringsC()
                    stringSorter2.bubbleSortRandomBytes()
                    val mergeSorter1 = MergeSorter()
                    mergeSorter1.sortNames()
                    mergeSorter1.runCleanup()
                    val listSorter = ListMergeSorter()
                    listSorter.sortWordListThree()
                    listSorter.sortWordListTwo()
                    val listSorter2 = ListMergeSorter()
                    listSorter2.sortWordListFour()
                    listSorter2.sortWordListTwo()
                }
            }
        }
    }

    companion object {

        fun sortedUuidBytes() = UUID.randomUUID().toString()
            .toByteArray(Charsets.UTF_8)
            .map { it.toInt() }.toIntArray()

        /**
         * Builds the same kind of unsorted code array as sortedUuidBytes, from a separately drawn
         * UUID.
         */
        fun sortedUuidBytesAlt() = UUID.randomUUID().toString()
            .toByteArray(Charsets.UTF_8)
            .map { it.toInt() }.toIntArray()
    }
}
