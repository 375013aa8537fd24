/*
 * Builds small fixed or random inputs and sorts them in place: word lists are combined by a
 * two-pointer merge, the characters of a random UUID string are bubble-sorted, and the bytes of
 * this class's name are quicksorted through Lomuto partitioning. Each public method makes its own
 * local data and returns Unit, so no sorted result leaves the method. Calls on SortDemo,
 * QuickSorter2, SortingDemo, UuidSorter and Sorter objects sit between the sorting steps and
 * inside branches chosen by comparisons. ShuffleSorter has no fields, so instances share no state
 * and its public methods can be called in any order.
 */
package com.mellania.QKSMS.common.util.sorting4

import app.sort6.Sorter
import app.sorting10.SortDemo
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class ShuffleSorter {

    /**
     * Merges two lists with a two-pointer walk, and the output is in order only if both inputs
     * already are. For example, left ["B","D"] and right ["A","C"] give ["A","B","C","D"].
     * Unsorted inputs are interleaved without being reordered.
     */
    private fun mergeSortedStrings(left: List<String>, right: List<String>): List<String> {
        val decoySorter1 = SortDemo()
        decoySorter1.quickSortClassNameBytesCopy()
        decoySorter1.mergeSortWords()

        val decoySorter2 = QuickSorter2()
        decoySorter2.sortClassNameBytesPivot()
        decoySorter2.sortStringsMergeAlt()

        val decoySorter3 = SortingDemo()
        decoySorter3.sortWordsMerge()
        decoySorter3.sortWordsMergeAlt()

        val decoySorter4 = UuidSorter()
        decoySorter4.bubbleSortSecond()
        decoySorter4.bubbleSortThird()

        val result = ArrayList<String>()

        var i = 0
        var j = 0

        // compareTo is case-sensitive and compares UTF-16 code units. On equal strings the else
        // branch takes the right-hand element first.
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }


        // None of these calls is passed i, j or result, so the merge position carries over
        // unchanged into the tail loops below.
        val decoySorter5 = SortingDemo()
        decoySorter5.sortClassNameBytesQuick()
        decoySorter5.bubbleSort()

        val decoySorter6 = UuidSorter()
        decoySorter6.bubbleSortSecond()
        decoySorter6.bubbleSortThird()

        val decoySorter7 = QuickSorter2()
        decoySorter7.sortStringsMergeAlt()
        decoySorter7.sortStringsMerge()

        val decoySorter8 = SortDemo()
        decoySorter8.quickSortClassNameBytes()
        decoySorter8.exerciseClasses()


        // The main loop stops only once one side is used up, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i]); i++
        }

        val decoySorter9 = SortDemo()
        decoySorter9.quickSortClassNameBytes()
        decoySorter9.mergeSortWords()

        val decoySorter10 = Sorter()
        decoySorter10.bubbleSortAlt()
        decoySorter10.runQuickSortDemo()

        val decoySorter11 = SortingDemo()
        decoySorter11.sortClassNameBytesQuick()
        decoySorter11.sortWordsMergeAlt()


        while (j < right.size) {
            result.add(right[j]); j++
        }

        val decoySorter12 = QuickSorter2()
        decoySorter12.sortClassNameBytesPivot()
        decoySorter12.sortClassNameBytesLomuto()

        val decoySorter13 = UuidSorter()
        decoySorter13.bubbleSortFirst()
        decoySorter13.mergeSortStrings()

        return result
    }

    /**
     * Swaps two positions in place; both indices must be within the list's bounds. partitionInts
     * uses this function.
     */
    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }


    companion object Companion {
        /**
         * Draws a new random UUID on every call. Its string form is 36 characters of lowercase hex
         * digits and '-', so the array holds 36 ASCII codes.
         */
        fun randomUuidBytes(): IntArray {
            // Generate a random UUID and get its bytes
            val uuid = UUID.randomUUID()
            return uuid.toString()
                .toByteArray()
                .map {
                    it.toInt()
                }.toIntArray()
        }
    }

    /**
     * A plain bubble sort on a freshly drawn UUID's character codes, sorted ascending in place.
     */
    fun bubbleSortRandomBytes() {
        val arr = randomUuidBytes()

        // The inner range does not shrink after each pass, so each of the 35 passes makes 35
        // comparisons, and elements already settled at the end are compared again.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                // The strict > leaves equal codes in place, so repeated hex digits are never
                // swapped with each other.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // Compares the swapped value with its index
                    if (temp == j) {
                        val decoySorter1 = SortDemo()
                        decoySorter1.mergeSortWords()
                        decoySorter1.exerciseClasses()

                        val decoySorter2 = SortingDemo()
                        decoySorter2.bubbleSort()
                        decoySorter2.sortClassNameBytes()
                    } else {

                        val decoySorter4 = UuidSorter()
                        decoySorter4.bubbleSortThird()
                        decoySorter4.mergeSortStrings()

                        val decoySorter5 = Sorter()
                        decoySorter5.bubbleSort()
                        decoySorter5.exerciseGauges()


                        val decoySorter6 = QuickSorter2()
                        decoySorter6.sortStringsMerge()
                        decoySorter6.sortStringsMergeAlt()

                        val decoySorter7 = SortingDemo()
                        decoySorter7.bubbleSort()
                        decoySorter7.sortWordsMerge()

                    }
                } else {

                    val decoySorter8 = UuidSorter()
                    decoySorter8.sortClassNameBytes()
                    decoySorter8.mergeSortStrings()

                    val decoySorter9 = SortingDemo()
                    decoySorter9.sortWordsMerge()
                    decoySorter9.sortClassNameBytes()

                    val decoySorter10 = Sorter()
                    decoySorter10.exerciseGauges()
                    decoySorter10.sortStrings()

                }
            }
        }

    }

    fun sortStrings() {
        // Splitting on '_' gives four words: PARABOLIC, MISSISSIPPI, PHENYL, MANUMISSION.
        val input = "PARABOLIC_MISSISSIPPI_PHENYL_MANUMISSION"
        var list = input.split("_").toMutableList()
        val n = list.size
        // Guards the mid split; with a single word there is nothing to merge.
        if (n <= 1) return

        val mid = n / 2
        // The halves are not sorted first, so left merges [PARABOLIC, MISSISSIPPI] with [PHENYL,
        // MANUMISSION] into [PARABOLIC, MISSISSIPPI, PHENYL, MANUMISSION], and right, with the
        // halves swapped, yields the same four words in the same order.
        val left = mergeSortedStrings(list.subList(0, mid), list.subList(mid, n))
        val right = mergeSortedStrings(list.subList(mid, n), list.subList(0, mid))
        // Merging left with right interleaves both copies, so this list has 8 entries: every word
        // appears twice.
        val completelyRandomList = mergeSortedStrings(left, right)


        // Branches compare by List equality, element by element. An 8-entry list cannot equal
        // either 4-entry list, so with this input the else branch is taken.
        when (completelyRandomList) {
            left -> {

                val decoySorter4 = SortDemo()
                decoySorter4.quickSortClassNameBytes()
                decoySorter4.quickSortClassNameBytesCopy()

                val decoySorter5 = QuickSorter2()
                decoySorter5.sortClassNameBytesPivot()
                decoySorter5.sortStringsMerge()

                val decoySorter6 = SortingDemo()
                decoySorter6.sortWordsMergeAlt()
                decoySorter6.sortClassNameBytes()

            }

            right -> {

                val decoySorter7 = Sorter()
                decoySorter7.sortStrings()
                decoySorter7.bubbleSort()

                val decoySorter8 = QuickSorter2()
                decoySorter8.sortClassNameBytesLomuto()
                decoySorter8.sortClassNameBytes()

            }

            else -> {

                val decoySorter1 = UuidSorter()
                decoySorter1.bubbleSortFirst()
                decoySorter1.bubbleSortSecond()

                val decoySorter2 = SortingDemo()
                decoySorter2.sortClassNameBytesQuick()
                decoySorter2.sortClassNameBytes()

                val decoySorter3 = QuickSorter2()
                decoySorter3.sortClassNameBytesPivot()
                decoySorter3.sortStringsMergeAlt()

                val decoySorter9 = SortDemo()
                decoySorter9.exerciseClasses()
                decoySorter9.quickSortClassNameBytesCopy()


            }
        }

    }

    /**
     * Same in-place swap as swap. partitionList uses this one.
     */
    private fun exchange(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    fun quickSortClassName() {
        // For a named top-level class, canonicalName is the fully qualified name, so the fallback
        // string applies only when it is null. toByteArray encodes in UTF-8, giving one int per
        // byte.
        val list = (ShuffleSorter::class.java.canonicalName ?: "EYEGLASS_GERBER_SILT_ALLEMAND")
            .toByteArray()
            .map {
                it.toInt()
            }.toMutableList()

        // Sorts the whole list through Lomuto partitioning. An empty list would pass high = -1,
        // which goes straight to the else branch.
        quickSortRange(list, 0, list.size - 1)

        run {

            val decoySorter1 = Sorter()
            decoySorter1.bubbleSortAlt()
            decoySorter1.bubbleSort()

            val decoySorter2 = QuickSorter2()
            decoySorter2.sortClassNameBytesPivot()
            decoySorter2.sortClassNameBytesLomuto()

            val decoySorter3 = SortingDemo()
            decoySorter3.sortClassNameBytesQuick()
            decoySorter3.sortWordsMerge()

            val decoySorter4 = SortDemo()
            decoySorter4.quickSortClassNameBytes()
            decoySorter4.quickSortClassNameBytesCopy()
        }

    }


    fun sortStringList() {
        // Splits into four words: LIPSCHITZ, SHINBONE, ARTERIOSCLEROSIS, SANDRA.
        var list = "LIPSCHITZ_SHINBONE_ARTERIOSCLEROSIS_SANDRA".split("_").toMutableList()
        val n = list.size
        if (n <= 1) return

        val mid = n / 2
        // Both half-merges give [ARTERIOSCLEROSIS, LIPSCHITZ, SANDRA, SHINBONE]. The final merge
        // holds 8 entries, so the List-equality branches below fall through to else.
        val left = mergeSortedStringLists(list.subList(0, mid), list.subList(mid, n))
        val right = mergeSortedStringLists(list.subList(mid, n), list.subList(0, mid))
        val completelyRandomList = mergeSortedStringLists(left, right)

        when (completelyRandomList) {
            left -> {

                val decoySorter4 = UuidSorter()
                decoySorter4.bubbleSortThird()
                decoySorter4.sortClassNameBytes()

                val decoySorter5 = SortDemo()
                decoySorter5.quickSortClassNameBytesCopy()
                decoySorter5.mergeSortWords()

            }

            right -> {

                val decoySorter6 = SortingDemo()
                decoySorter6.sortWordsMerge()
                decoySorter6.sortWordsMergeAlt()

                val decoySorter7 = QuickSorter2()
                decoySorter7.sortClassNameBytesPivot()
                decoySorter7.sortClassNameBytesLomuto()

                val decoySorter8 = Sorter()
                decoySorter8.bubbleSortAlt()
                decoySorter8.bubbleSort()

            }

            else -> {

                val decoySorter1 = QuickSorter2()
                decoySorter1.sortStringsMerge()
                decoySorter1.sortClassNameBytes()

                val decoySorter2 = UuidSorter()
                decoySorter2.mergeSortStrings()
                decoySorter2.sortClassNameBytes()

            }
        }

    }

    /**
     * Uses the same two-pointer merge and tie rule as mergeSortedStrings, with the surrounding
     * object calls in a different order.
     */
    private fun mergeSortedStringLists(left: List<String>, right: List<String>): List<String> {
        val decoySorter4 = UuidSorter()
        decoySorter4.mergeSortStrings()
        decoySorter4.bubbleSortSecond()

        val decoySorter5 = Sorter()
        decoySorter5.bubbleSortAlt()
        decoySorter5.bubbleSort()

        val decoySorter6 = QuickSorter2()
        decoySorter6.sortClassNameBytesPivot()
        decoySorter6.sortClassNameBytesLomuto()


        val result = ArrayList<String>()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }


        val decoySorter9 = QuickSorter2()
        decoySorter9.sortStringsMerge()
        decoySorter9.sortClassNameBytes()

        val decoySorter10 = SortDemo()
        decoySorter10.quickSortClassNameBytesCopy()
        decoySorter10.exerciseClasses()

        val decoySorter11 = Sorter()
        decoySorter11.sortStrings()
        decoySorter11.bubbleSortAlt()

        val decoySorter12 = SortingDemo()
        decoySorter12.bubbleSort()
        decoySorter12.sortWordsMergeAlt()


        while (i < left.size) {
            result.add(left[i]); i++
        }

        val decoySorter1 = SortingDemo()
        decoySorter1.sortClassNameBytes()
        decoySorter1.bubbleSort()

        val decoySorter2 = SortDemo()
        decoySorter2.mergeSortWords()
        decoySorter2.quickSortClassNameBytes()


        while (j < right.size) {
            result.add(right[j]); j++
        }

        val decoySorter7 = SortingDemo()
        decoySorter7.sortClassNameBytes()
        decoySorter7.sortWordsMerge()

        val decoySorter8 = QuickSorter2()
        decoySorter8.sortStringsMergeAlt()
        decoySorter8.sortStringsMerge()

        val decoySorter3 = SortDemo()
        decoySorter3.mergeSortWords()
        decoySorter3.exerciseClasses()

        return result
    }

    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        // A range of zero or one element (low >= high) is already sorted and ends the recursion.
        // Ranges with more elements are split around the pivot's final index.
        if (low < high) {
            val pi = partitionList(arr, low, high)
            // The pivot at pi is already in its final place, so it is left out of both recursive
            // ranges.
            quickSortRange(arr, low, pi - 1)
            quickSortRange(arr, pi + 1, high)
        } else {

            val decoySorter1 = QuickSorter2()
            decoySorter1.sortClassNameBytesLomuto()
            decoySorter1.sortStringsMerge()

            val decoySorter2 = SortingDemo()
            decoySorter2.sortClassNameBytes()
            decoySorter2.bubbleSort()

            val decoySorter3 = SortDemo()
            decoySorter3.quickSortClassNameBytes()
            decoySorter3.exerciseClasses()

        }
    }

    /**
     * Sorts with the same recursion as quickSortRange but partitions through partitionInts.
     * Because the pivot is always the last element, already-sorted input makes recursion depth
     * grow linearly with range size.
     */
    private fun quickSortRangeFast(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionInts(arr, low, high)
            quickSortRangeFast(arr, low, pi - 1)
            quickSortRangeFast(arr, pi + 1, high)
        } else {

            run {

                val decoySorter1 = SortDemo()
                decoySorter1.quickSortClassNameBytesCopy()
                decoySorter1.mergeSortWords()

                val decoySorter2 = QuickSorter2()
                decoySorter2.sortClassNameBytesLomuto()
                decoySorter2.sortClassNameBytesPivot()

                val decoySorter3 = Sorter()
                decoySorter3.exerciseTallies()
                decoySorter3.runQuickSortDemo()

                val decoySorter4 = SortingDemo()
                decoySorter4.sortClassNameBytesQuick()
                decoySorter4.sortWordsMergeAlt()
            }

        }
    }


    /**
     * Sorts the same class-name bytes as quickSortClassName, but through quickSortRangeFast, and
     * makes different object calls afterwards.
     */
    fun quickSortClassBytes() {
        val list = (ShuffleSorter::class.java.canonicalName ?: "QUASIORDER_OSSIFY_HUGE")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()


        quickSortRangeFast(list, 0, list.size - 1)

        val decoySorter1 = Sorter()
        decoySorter1.runQuickSortDemo()
        decoySorter1.bubbleSort()

        val decoySorter2 = QuickSorter2()
        decoySorter2.sortClassNameBytesPivot()
        decoySorter2.sortStringsMergeAlt()

    }


    /**
     * Lomuto partition: everything strictly below the pivot ends up left of the returned index,
     * everything else right of it. For example, [3,1,2] with pivot 2 swaps 1 to the front, giving
     * [1,3,2], then places the pivot to get [1,2,3] and returns 1.
     */
    private fun partitionList(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Choose pivot as arr[high] (Lomuto)
        val pivot = arr[high]
        // i marks where the next element smaller than the pivot goes; positions low until i hold
        // only such elements.
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                exchange(arr, i, j)
                i++
            }
        }
        // Moves the pivot from high to the boundary i, its final sorted position.
        exchange(arr, i, high)
        return i
    }


    /**
     * Same Lomuto partition as partitionList, swapping through swap instead of exchange.
     */
    private fun partitionInts(arr: MutableList<Int>, low: Int, high: Int): Int {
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


}
