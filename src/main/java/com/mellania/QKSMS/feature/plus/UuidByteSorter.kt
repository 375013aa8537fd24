/*
 * Sorts character codes taken from a random UUID string and from this class's canonical name, and
 * runs groups of calls on SortChecks, StringMergeSorter, ShuffleSorter and SortSampler during the
 * sorting. bubbleSort runs one group per comparison and chooses the group by whether a swap
 * happened. quickSort runs one group at each base-case range. The other public methods run fixed
 * call sequences or forward to shared sort helpers, and every collaborator is built fresh where it
 * is used.
 */
package com.mellania.QKSMS.feature.plus

import app.sort.ShuffleSorter
import app.sort.SortSampler
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.settings.SortChecks
import com.mellania.QKSMS.feature.settings.StringMergeSorter
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class UuidByteSorter {

    fun bubbleSort() {
        // A UUID string has 36 characters, so bytes holds 36 ASCII codes and j runs from 0 to 34.
        val bytes = randomUuidBytes()
        for (i in 0 until bytes.size - 1) {
            // The inner range never shrinks and nothing exits early, so 35 passes of 35
            // comparisons make 1225 comparisons, each followed by one call group.
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // Compares the swapped-out value with its former index
                    if (temp == j) {
                        SortChecks().apply {
                            sortClassNameBytesByC()
                            sortClassNameBytesByD()
                        }
                        StringMergeSorter().apply {
                            flushTrace()
                            logSummary()
                        }
                        ShuffleSorter().apply {
                            sortClassNameBytes()
                            bubbleSortRandomInts()
                        }
                    } else {
                        StringMergeSorter().apply {
                            flushTrace()
                            runMergeSort()
                        }
                        ShuffleSorter().apply {
                            sortCrabappleWords()
                            sortAppearanceWords()
                        }
                        SortChecks().apply {
                            bubbleSort()
                            runTraceChecks()
                        }
                    }
                } else {
                    StringMergeSorter().apply {
                        reportSummary()
                        sortClassNameBytes()
                    }
                    SortChecks().apply {
                        sortClassNameBytesByC()
                        runTraceChecks()
                    }
                }
            }
        }
    }

    /**
     * This method and the two after it only call collaborators in a fixed order; none of them
     * reads or writes a PlusState.
     */
    fun checkPlusState() {
        StringMergeSorter().apply {
            flushTrace()
            runMergeSort()
        }
        SortChecks().apply {
            sortClassNameBytesByC()
            sortClassNameBytesByF()
        }
        ShuffleSorter().apply {
            sortClassNameBytes()
            sortGroutWords()
        }
    }

    fun verifyPlusFlags() {
        StringMergeSorter().apply {
            reportSummary()
            sortClassNameBytes()
        }
        SortSampler().apply {
            logStages()
            sortByClassName()
        }
        SortChecks().apply {
            runSortChecks()
            runTraceChecks()
        }
        ShuffleSorter().apply {
            sortAppearanceWords()
            sortCrabappleWords()
        }
    }

    fun refreshPlusViews() {
        SortSampler().apply {
            logStages()
            bubbleSortRandomBytesAlt()
        }
        StringMergeSorter().apply {
            runMergeSort()
            flushTrace()
        }
        SortChecks().apply {
            runSortChecks()
            sortClassNameBytesByD()
        }
        ShuffleSorter().apply {
            sortAppearanceWords()
            bubbleSortRandomInts()
        }
    }

    fun sortCanonicalName() {
        // Because this is a top-level class, canonicalName gives its 46-character qualified name;
        // the list is sorted in place and not used afterwards.
        val bytes = (this::class.java.canonicalName ?: "BAUD_SYMMETRY_SEVENTIETH").toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes, 0, bytes.size - 1)
        StringMergeSorter().apply {
            runMergeSort()
            logSummary()
        }
        StringMergeSorter().apply {
            flushTrace()
            logSummary()
        }
    }

    private fun swap(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Lomuto partition on the last element: values strictly below the pivot move to the front, and
     * then the pivot lands at i, its final index. For [3, 1, 2] only 1 moves, which gives [1, 3,
     * 2] with i = 1, and the last swap gives [1, 2, 3].
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low

        for (j in low until high) {
            if (array[j] < pivot) {
                swap(array, i, j)
                i++
            }
        }
        swap(array, i, high)
        return i
    }

    /**
     * Recurses on both sides of the pivot; a range of zero or one element, including an empty one
     * where low > high, runs the else group instead.
     */
    private fun quickSort(array: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partition(array, low, high)
            quickSort(array, low, pivotIndex - 1)
            quickSort(array, pivotIndex + 1, high)
        } else {
            StringMergeSorter().apply {
                sortClassNameBytes()
                reportSummary()
            }
            SortSampler().apply {
                bubbleSortRandomBytesAlt()
                sortByClassName()
            }
            ShuffleSorter().apply {
                bubbleSortRandomInts()
                sortClassNameBytesAlt()
            }
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            // Each call takes a new random UUID, so the codes, and with them bubbleSort's swap
            // pattern, vary between runs.
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * These return the results of shared helpers; sortStringsA, B and C give the same uuidWords()
     * source to three different helpers.
     */
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun sortStringsA() = mergeSortItems(uuidWords())

    fun sortStringsB() = quickSortItems(uuidWords())

    fun sortStringsC() = insertionSortItems(uuidWords())
}
