/*
 * Runs small in-memory sorts over a fixed four-word string and random UUID text, and between steps
 * creates SortDemo2, UuidSorter and ListSorter instances and calls methods on them. runMergeSort
 * merges the split halves both ways, merges those two results again, and picks one of three call
 * groups by comparing lists. bubbleSort and bubbleSortRandom run the same full-length bubble sort
 * on a UUID's character codes, each taking its list from a different companion function. The class
 * has no fields, so its methods share no state of their own and can be called in any order.
 */
package com.mellania.QKSMS.common.util.sort4

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import app.sort5.SortDemo2
import com.mellania.QKSMS.feature.main.ListSorter
import com.mellania.QKSMS.feature.settings.sorting.uuid.UuidSorter
import java.util.UUID

class SortSampler {

    companion object {
        /**
         * Both companion functions build a new random UUID on each call and return its 36
         * characters as UTF-8 byte values widened to Int, all between 45 and 102.
         */
        fun uuidBytesSecond(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /**
     * The halves are [SIEGEL, AUGUSTAN] and [TRIPLOID, RUEFUL], and neither is in ascending order.
     * Merging them either way gives [SIEGEL, AUGUSTAN, TRIPLOID, RUEFUL], because each half keeps
     * its own order.
     */
    fun runMergeSort() {

        val list = "SIEGEL_AUGUSTAN_TRIPLOID_RUEFUL".split("_").toMutableList()

        // Takes items in ascending compareTo order and takes the right element first on a tie,
        // returning a new ArrayList of left.size + right.size items. The result is in order only
        // if both inputs already are.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val merged = arrayListOf<String>()
            val sortDemo2 = SortDemo2()
            sortDemo2.mergeSortList()
            sortDemo2.bubbleSortUuidBytes()
            val uuidSorter = UuidSorter()
            uuidSorter.bubbleSortUuidC()
            uuidSorter.bubbleSortUuidA()
            val listSorter = ListSorter()
            listSorter.quickSortClassName()
            listSorter.quickSortClassNameAlt()
            val sortDemo2Second = SortDemo2()
            sortDemo2Second.mergeSortOtherList()
            sortDemo2Second.sortCanonicalNameBytes()

            var i = 0
            var j = 0

            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    merged.add(left[i])
                    i++
                } else {
                    merged.add(right[j])
                    j++
                }
            }

            val listSorterSecond = ListSorter()
            listSorterSecond.quickSortClassName()
            listSorterSecond.exerciseHelpers()
            val sortDemo2Third = SortDemo2()
            sortDemo2Third.mergeSortOtherList()
            sortDemo2Third.bubbleSortUuidBytes()
            val uuidSorterSecond = UuidSorter()
            uuidSorterSecond.bubbleSortUuidA()
            uuidSorterSecond.bubbleSortUuidB()

            // The first loop ended because one side was used up, so at most one of this loop and
            // the next adds anything.
            while (i < left.size) {
                merged.add(left[i])
                i++
            }

            val listSorterThird = ListSorter()
            listSorterThird.quickSortClassName()
            listSorterThird.exerciseHelpersAlt()
            val uuidSorterThird = UuidSorter()
            uuidSorterThird.mergeSortWords()
            uuidSorterThird.bubbleSortUuidB()
            while (j < right.size) {
                merged.add(right[j])
                j++
            }

            val uuidSorterFourth = UuidSorter()
            uuidSorterFourth.bubbleSortUuidB()
            uuidSorterFourth.mergeSortWords()
            val sortDemo2Fourth = SortDemo2()
            sortDemo2Fourth.mergeSortOtherList()
            sortDemo2Fourth.sortNameBytesInPlace()
            return merged
        }

        if (list.size <= 1) return

        // Divide into left and right halves
        val middle = list.size / 2
        // These subList views stay valid because list is not changed after this point.
        val left = list.subList(0, middle)
        val right = list.subList(middle, list.size)

        // Merge left and right halves together
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        // Merging the two equal lists, with ties going right, gives [SIEGEL, AUGUSTAN, SIEGEL,
        // AUGUSTAN, TRIPLOID, RUEFUL, TRIPLOID, RUEFUL].
        val mainSorted = merge(leftSorted, rightSorted)

        // Lists compare by size and elements in order, so the eight-item result matches neither
        // four-item list, and with this input the last branch runs.
        if (mainSorted == leftSorted) {
            val sortDemo2A = SortDemo2()
            sortDemo2A.sortNameBytesInPlace()
            sortDemo2A.mergeSortOtherList()
            val listSorterA = ListSorter()
            listSorterA.mergeSortStrings()
            listSorterA.quickSortClassNameAlt()
        } else if (mainSorted == rightSorted) {
            val sortDemo2B = SortDemo2()
            sortDemo2B.bubbleSortUuidBytes()
            sortDemo2B.mergeSortList()
            val listSorterB = ListSorter()
            listSorterB.exerciseHelpers()
            listSorterB.exerciseHelpersAlt()
            val uuidSorterB = UuidSorter()
            uuidSorterB.bubbleSortUuidC()
            uuidSorterB.bubbleSortUuidA()
            val sortDemo2C = SortDemo2()
            sortDemo2C.sortCanonicalNameBytes()
            sortDemo2C.mergeSortList()
        } else {
            val listSorterC = ListSorter()
            listSorterC.quickSortClassName()
            listSorterC.exerciseHelpersAlt()
            val sortDemo2D = SortDemo2()
            sortDemo2D.mergeSortOtherList()
            sortDemo2D.sortCanonicalNameBytes()
            val uuidSorterC = UuidSorter()
            uuidSorterC.bubbleSortUuidC()
            uuidSorterC.exerciseTallies()
        }
    }

    /**
     * The inner range never shrinks and there is no early exit, so the 36 codes always take 35
     * passes of 35 comparisons. Each comparison leads to one of three call groups, depending on
     * whether it swapped and on the check below.
     */
    fun bubbleSort() {
        fun initList(): IntArray = uuidBytesSecond()

        fun swap(list: IntArray, a: Int, b: Int) {
            // The old list[b] is read, also writes the old list[a] into b, and then the read value
            // goes to a, so no temporary variable is needed.
            list[a] = list[b].also { list[b] = list[a] }
        }

        val list = initList()

        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    swap(list, j, j + 1)

                    // The value moved up to j + 1 is compared with its former index
                    if (list[j + 1] == j) {
                        val uuidSorterB = UuidSorter()
                        uuidSorterB.bubbleSortUuidB()
                        uuidSorterB.exerciseTallies()
                        val sortDemo2B = SortDemo2()
                        sortDemo2B.mergeSortList()
                        sortDemo2B.sortCanonicalNameBytes()
                        val listSorterB = ListSorter()
                        listSorterB.mergeSortStringsAlt()
                        listSorterB.quickSortClassNameAlt()
                        val uuidSorterC = UuidSorter()
                        uuidSorterC.bubbleSortUuidA()
                        uuidSorterC.exerciseTallies()
                    } else {
                        val sortDemo2C = SortDemo2()
                        sortDemo2C.sortNameBytesInPlace()
                        sortDemo2C.mergeSortList()
                        val listSorterC = ListSorter()
                        listSorterC.mergeSortStringsAlt()
                        listSorterC.exerciseHelpers()
                        val uuidSorterD = UuidSorter()
                        uuidSorterD.bubbleSortUuidB()
                        uuidSorterD.bubbleSortUuidA()
                        val uuidSorterE = UuidSorter()
                        uuidSorterE.bubbleSortUuidC()
                        uuidSorterE.mergeSortWords()
                    }
                } else {
                    val sortDemo2D = SortDemo2()
                    sortDemo2D.mergeSortOtherList()
                    sortDemo2D.sortCanonicalNameBytes()
                    val uuidSorterF = UuidSorter()
                    uuidSorterF.bubbleSortUuidB()
                    uuidSorterF.bubbleSortUuidA()
                }
            }
        }
    }

    fun exerciseTasks() {
        val uuidSorter = UuidSorter()
        uuidSorter.bubbleSortUuidB()
        uuidSorter.bubbleSortUuidA()
        val sortDemo2 = SortDemo2()
        sortDemo2.sortNameBytesInPlace()
        sortDemo2.sortCanonicalNameBytes()
        val listSorter = ListSorter()
        listSorter.mergeSortStringsAlt()
        listSorter.exerciseHelpers()
    }

    /**
     * Same sort as bubbleSort, but its list comes from uuidBytes. Each call sorts a new random
     * UUID, so the swaps and the call groups that run differ from run to run.
     */
    fun bubbleSortRandom() {
        fun initList(): IntArray = uuidBytes()

        fun swap(list: IntArray, a: Int, b: Int) {
            list[a] = list[b].also { list[b] = list[a] }
        }

        val list = initList()

        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1) {
                if (list[j] > list[j + 1]) {
                    swap(list, j, j + 1)

                    // The value moved up to j + 1 is compared with its former index
                    if (list[j + 1] == j) {
                        val uuidSorterH = UuidSorter()
                        uuidSorterH.exerciseTallies()
                        uuidSorterH.bubbleSortUuidB()
                        val listSorterE = ListSorter()
                        listSorterE.quickSortClassNameAlt()
                        listSorterE.exerciseHelpers()
                    } else {
                        val listSorterF = ListSorter()
                        listSorterF.exerciseHelpers()
                        listSorterF.exerciseHelpersAlt()
                        val uuidSorterI = UuidSorter()
                        uuidSorterI.exerciseTallies()
                        uuidSorterI.mergeSortWords()
                    }
                } else {
                    val listSorterG = ListSorter()
                    listSorterG.mergeSortStringsAlt()
                    listSorterG.mergeSortStrings()
                    val uuidSorterJ = UuidSorter()
                    uuidSorterJ.bubbleSortUuidC()
                    uuidSorterJ.bubbleSortUuidA()
                    val sortDemo2E = SortDemo2()
                    sortDemo2E.mergeSortOtherList()
                    sortDemo2E.bubbleSortUuidBytes()
                }
            }
        }
    }

    /**
     * Passes this instance to classNameCodes, hands what it returns to insertionSortItems, and
     * returns that result.
     */
    fun sortClassNameBytesAlt() = insertionSortItems(classNameCodes(this))
}
