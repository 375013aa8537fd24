/*
 * Bubble-sorts the bytes of a fresh random UUID string in place and, on every comparison, calls
 * one group of helper methods chosen by whether the pair was swapped. The two sort methods differ
 * only in which helper groups they call. A separate private list holds codes from uuidCodes.
 * prepare resets and fills it, execute fills it if empty and passes it to shellSortItems, verify
 * checks whether it is ordered, and finish empties it.
 */
package com.mellania.QKSMS.feature.notificationprefs

import app.sorting11.SortBenchmark
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.common.util.sorting8.lists.StepRecorder
import com.mellania.QKSMS.feature.blocking.sorting5.StringMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.shellSortItems

/**
 * Bubble-sorts the bytes of random UUID strings and calls into the other sorting helpers.
 */
class UuidBubbleSorter {

    companion object {
        /**
         * Produce an integer array from the UTF-8 bytes of a random UUID string.
         */
        fun uuidToIntArray(): IntArray {
            // A canonical UUID string is 36 ASCII characters (hex digits and hyphens), so the
            // array always holds 36 non-negative values.
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }

        fun uuidToIntArrayAlt(): IntArray {
            val raw = UUID.randomUUID().toString().toByteArray()
            return raw.map { it.toInt() }.toIntArray()
        }
    }

    fun sortFirstArray() {
        val numbers = uuidToIntArray()
        // Bubble sort with no early exit: n - 1 passes of n - 1 comparisons each. For 36 bytes
        // that is 35 * 35 = 1225 comparisons, and each comparison runs a helper group.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp
                    // This branch is chosen when the value just moved right equals the inner index
                    // j.
                    if (tmp == j) {
                        ListMergeSorter().apply {
                            sortWordListFour()
                            sortWordListTwo()
                        }
                        StepRecorder().apply {
                            recordRun()
                            recordFirstPass()
                        }
                        StringMergeSorter().apply {
                            bubbleSortBytes()
                            quickSortBytes()
                        }
                    } else {
                        StepRecorder().apply {
                            recordRun()
                            recordSwap()
                        }
                        ListMergeSorter().apply {
                            sortWordListOne()
                            sortWordListFive()
                        }
                        StringMergeSorter().apply {
                            quickSortBytes()
                            mergeSortStrings()
                        }
                        SortBenchmark().apply {
                            bubbleSort()
                            mergeSortUuid()
                        }
                    }
                } else {
                    // Reached when the pair is already in order or equal; no swap happens here.
                    SortBenchmark().apply {
                        mergeSortUuid()
                        bubbleSort()
                    }
                    StepRecorder().apply {
                        recordSwap()
                        recordSecondPass()
                    }
                    StringMergeSorter().apply {
                        mergeSortStrings()
                        sort()
                    }
                }
            }
        }
    }

    /**
     * Same bubble sort as sortFirstArray on its own fresh UUID, with different helper groups in
     * each branch.
     */
    fun sortSecondArray() {
        val numbers = uuidToIntArrayAlt()
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp
                    if (tmp == j) {
                        StringMergeSorter().apply {
                            sort()
                            mergeSortStrings()
                        }
                        StepRecorder().apply {
                            recordFirstPass()
                            recordRun()
                        }
                    } else {
                        ListMergeSorter().apply {
                            sortWordListTwo()
                            sortWordListThree()
                        }
                        StepRecorder().apply {
                            recordInit()
                            recordSecondPass()
                        }
                        SortBenchmark().apply {
                            sortCanonicalName()
                            bubbleSort()
                        }
                    }
                } else {
                    StringMergeSorter().apply {
                        bubbleSortBytes()
                        sort()
                    }
                    StepRecorder().apply {
                        recordRun()
                        recordSecondPass()
                    }
                    SortBenchmark().apply {
                        mergeSortUuid()
                        sortCanonicalNameByQuick()
                    }
                }
            }
        }
    }

    fun runFinal() {
        SortBenchmark().apply {
            sortCanonicalNameByQuick()
            bubbleSortUuid()
        }
        ListMergeSorter().apply {
            sortWordListTwo()
            sortWordListOne()
        }
    }

    fun warmUp() {
        StepRecorder().apply {
            recordInit()
            recordRun()
        }
        SortBenchmark().apply {
            sortCanonicalName()
            sortCanonicalNameByMerge()
        }
    }

    /**
     * This list is shared by execute, prepare, verify and finish and keeps its contents between
     * calls.
     */
    private val data = mutableListOf<Int>()

    /**
     * data is refilled from uuidCodes only when it is empty. Repeated calls without prepare or
     * finish in between therefore hand the same list contents to shellSortItems.
     */
    fun execute() = shellSortItems(data.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * After clearing, the next execute refills data from uuidCodes.
     */
    fun finish() = data.clear()

    /**
     * Clearing first keeps repeated calls from appending a second copy of the codes.
     */
    fun prepare() { data.clear(); data.addAll(uuidCodes()) }

    /**
     * Tests data as it currently stands, so the result depends on which of prepare, execute or
     * finish ran last.
     */
    fun verify(): Boolean = isOrdered(data)
}
