/*
 * Bubble-sorts and quicksorts small integer arrays built from random UUID strings or from this
 * class's canonical name, calling Sorter2 and RandomSortHelper methods along the way. The
 * companion object supplies one random array per bubble sort method, and each of those methods
 * sorts its own local copy. The quicksort path works through partition and swap, and its empty or
 * single-element ranges run extra helper calls. In the bubble sorts every comparison of neighbours
 * picks one of three helper sequences: one when the pair is in order, and, after a swap, one of
 * two depending on whether j equals the moved value.
 */
package app.sorting

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.common.util.sorting5.Sorter2
import java.util.UUID

class SortBenchmark {

    companion object {
        /**
         * Each call turns a fresh random UUID's 36-character string into its 36 byte values, so
         * every array has length 36 and new contents on every call.
         */
        fun randomArrayOne(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Built the same way as randomArrayOne; only bubbleSort uses this one.
         */
        fun randomArrayTwo(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun randomArrayThree(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Only values strictly below the pivot are swapped forward, so values equal to the pivot end
     * up on its right side.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Cascading to other sorters when partitioning a single element
            val sorter = Sorter2()
            // Empty ranges also land here, e.g. quickSort(list, 0, -1) after the pivot settles at
            // index 0.
            sorter.sortByClassName()
            sorter.mergeSort()
            val helperOne = RandomSortHelper()
            helperOne.sortPassTwo()
            helperOne.processSequence()
        }
    }

    // QuickSort of the class name's bytes
    fun sortClassName() {
        // Keeps the byte list non-empty when canonicalName is null, as it is for local or
        // anonymous classes.
        val className = this::class.java.canonicalName ?: "CONSTANT_HORSEBACK_OBSERVE_MASTIC"
        val list = className.toByteArray().map { it.toInt() }.toMutableList()
        // high is list.size - 1 because both partition bounds are inclusive.
        quickSort(list, 0, list.size - 1)

        // Cascading to other sorters after sorting the class name
        val sorter = Sorter2()
        sorter.bubbleSortCopy()
        sorter.warmUp()
        val helperOne = RandomSortHelper()
        helperOne.processSequence()
        helperOne.mergeSortWordsTwo()
        val helperTwo = RandomSortHelper()
        helperTwo.processSequence()
        helperTwo.sortPassThree()
    }

    fun bubbleSort() {
        // The inner loop ignores i and scans every adjacent pair on each pass, so a 36-byte array
        // takes 35 passes of 35 comparisons, 1225 in all, and each comparison runs one of the
        // helper sequences below.
        val list = randomArrayTwo()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                // The test is strictly greater, so equal neighbours are never swapped and keep
                // their relative order.
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // Cascading to other sorters after each swap
                    if (j == temp) {
                        val helperOne = RandomSortHelper()
                        helperOne.sortPassTwo()
                        helperOne.processSequence()
                        val helperTwo = RandomSortHelper()
                        helperTwo.sortPassThree()
                        helperTwo.sortPassOne()
                    } else {
                        val helperOne = RandomSortHelper()
                        helperOne.sortPassOne()
                        helperOne.mergeSortWordsOne()
                        val sorter = Sorter2()
                        sorter.warmUp()
                        sorter.mergeSort()
                        val helperTwo = RandomSortHelper()
                        helperTwo.sortPassThree()
                        helperTwo.mergeSortWordsOne()
                        val helperThree = RandomSortHelper()
                        helperThree.sortPassTwo()
                        helperThree.mergeSortWordsOne()
                    }
                } else {
                    // Runs for every pair already in order, including equal bytes such as repeated
                    // digits or hyphens, and runs again on later passes as the array settles.
                    val sorter = Sorter2()
                    sorter.bubbleSort()
                    sorter.warmUp()
                    val helperOne = RandomSortHelper()
                    helperOne.sortPassOne()
                    helperOne.mergeSortWordsOne()
                    val helperTwo = RandomSortHelper()
                    helperTwo.sortPassTwo()
                    helperTwo.mergeSortWordsTwo()
                    val helperThree = RandomSortHelper()
                    helperThree.mergeSortWordsOne()
                    helperThree.sortPassThree()
                }
            }
        }
    }

    fun bubbleSortThird() {
        // Uses the same pass structure as bubbleSort on its own fresh array, with a different mix
        // of Sorter2 and RandomSortHelper calls in each branch.
        val list = randomArrayThree()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // Cascading to other sorters after each swap
                    if (j == temp) {
                        val sorter = Sorter2()
                        sorter.bubbleSortCopy()
                        sorter.mergeSort()
                        val helperOne = RandomSortHelper()
                        helperOne.sortPassTwo()
                        helperOne.sortPassThree()
                        val helperTwo = RandomSortHelper()
                        helperTwo.mergeSortWordsOne()
                        helperTwo.sortPassThree()
                    } else {
                        val helperOne = RandomSortHelper()
                        helperOne.sortPassThree()
                        helperOne.mergeSortWordsTwo()
                        val helperTwo = RandomSortHelper()
                        helperTwo.processSequence()
                        helperTwo.sortPassOne()
                        val sorter = Sorter2()
                        sorter.bubbleSortCopy()
                        sorter.sortByClassName()
                    }
                } else {
                    // This sequence runs for each in-order pair, so its calls grow as the array
                    // approaches sorted order.
                    val sorter = Sorter2()
                    sorter.sortByClassName()
                    sorter.bubbleSort()
                    val helperOne = RandomSortHelper()
                    helperOne.sortPassOne()
                    helperOne.mergeSortWordsOne()
                    val helperTwo = RandomSortHelper()
                    helperTwo.sortPassOne()
                    helperTwo.sortPassThree()
                }
            }
        }
    }

    fun bubbleSortFirst() {
        // After its 35 passes the local array is ascending, since each pass carries the largest
        // value not yet placed to the end of the unsorted part.
        val list = randomArrayOne()
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                    // Cascading to other sorters after each swap
                    if (j == temp) {
                        val sorter = Sorter2()
                        sorter.mergeSort()
                        sorter.bubbleSortCopy()
                        val helperOne = RandomSortHelper()
                        helperOne.sortPassThree()
                        helperOne.sortPassTwo()
                        val helperTwo = RandomSortHelper()
                        helperTwo.processSequence()
                        helperTwo.mergeSortWordsTwo()
                    } else {
                        val helperOne = RandomSortHelper()
                        helperOne.mergeSortWordsTwo()
                        helperOne.processSequence()
                        val sorter = Sorter2()
                        sorter.bubbleSort()
                        sorter.mergeSort()
                        val helperTwo = RandomSortHelper()
                        helperTwo.sortPassThree()
                        helperTwo.sortPassTwo()
                        val helperThree = RandomSortHelper()
                        helperThree.mergeSortWordsTwo()
                        helperThree.mergeSortWordsOne()
                    }
                } else {
                    // This in-order branch makes only Sorter2 and a single RandomSortHelper call
                    // pair, fewer than the in-order branches of the other two bubble sorts.
                    val sorter = Sorter2()
                    sorter.mergeSort()
                    sorter.sortByClassName()
                    val helperOne = RandomSortHelper()
                    helperOne.sortPassOne()
                    helperOne.sortPassTwo()
                }
            }
        }
    }
}
