/*
 * Fills an array with the byte values of a random UUID string and bubble-sorts it in place,
 * calling methods on other sorter objects at every comparison. The sorted values are saved into
 * `data` only at the end, and `runChecks` reads that saved list. Call `bubbleSort` before
 * `runChecks`, since until then `data` is the empty list. `runTasks` does not touch `data`; it
 * only calls methods on two other sorter objects.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import app.sort6.SortHelper
import app.sorting11.UuidSorter
import app.sorting12.MergeSorter
import app.sorting7.SortingDemo
import com.mellania.QKSMS.feature.blocking.sorting4.RandomUuidSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.isOrdered

class Shuffler {

    companion object {
        // UTF-8 bytes of a random UUID string
        fun randomBytes(): IntArray {
            // A UUID string is 36 ASCII characters (hex digits and four hyphens), so the array
            // always holds 36 values, one per character.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun bubbleSort() {
        val a = randomBytes()
        // There are `size - 1` passes, and each pass scans every adjacent pair again. Each pass
        // carries the largest unsettled value to its final slot, so after 35 passes over 36 values
        // the array is ascending.
        for (i in 0 until a.size - 1) {
            for (j in 0 until a.size - 1) {
                if (a[j] > a[j + 1]) {
                    val temp = a[j]
                    a[j] = a[j + 1]
                    a[j+1] = temp

                    // temp is the value that moved to j + 1
                    if (temp == j) {
                        MergeSorter().apply {
                            sortNames()
                            sortWords()
                        }
                        SortingDemo().apply {
                            sortClassNameBytesQuick()
                            bubbleSort()
                        }
                    } else {
                        SortHelper().apply {
                            runSortPassOne()
                            runSortPassThree()
                        }
                        SortingDemo().apply {
                            sortWordsMergeAlt()
                            bubbleSort()
                        }
                    }
                } else {
                    SortHelper().apply {
                        sortWordList()
                        runSortPassThree()
                    }
                    MergeSorter().apply {
                        sortWords()
                        runTaskSequence()
                    }
                }
            }
        }
        // This runs only after every pass has finished, so `runChecks` never sees a partly sorted
        // array.
        data = a.toList()
    }

    fun runTasks() {
        RandomUuidSorter().apply {
            bubbleSortUuid()
            emitReport()
        }
        UuidSorter().apply {
            bubbleSortFirstUuid()
            bubbleSortThirdUuid()
        }
    }

    /**
     * Holds the result of the most recent `bubbleSort` call and is replaced in full on each call.
     */
    private var data: List<Int> = emptyList()

    fun runChecks(): Boolean = isOrdered(data)
}
