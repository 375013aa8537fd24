/*
 * Turns the bytes of this class's canonical name into a list and quicksorts it in place with a
 * recursive Lomuto partition. It also bubble-sorts the character codes of a random UUID string,
 * calling pairs of methods on freshly built helper objects along the way. quickSort and partition
 * work on the list that sortCanonicalName passes down, and swap is the only place that writes to
 * it. The two bubble sorts take their arrays from the companion object and pick a helper group for
 * each comparison.
 */
package app.sorting9

import app.sorting7.QuickSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

class SortingDemo {

    fun sortCanonicalName() {
        // The canonical name of a top-level class is never null, so className is
        // "app.sorting9.SortingDemo" and the fallback string is not used.
        val className = SortingDemo::class.java.canonicalName ?: "CURRAN_FUCHS_LITTORAL_CHEERLEADER"
        val canonicalName = className

        // Each UTF-8 byte of the 24-character name becomes an Int; all are ASCII, so the values
        // run from 46 ('.') to 116 ('t').
        val byteNumbers = canonicalName
            .toByteArray()
            .map { byte ->
                byte.toInt()
            }
            .toMutableList()
        
        // Sorts byteNumbers in place over its full index range, 0 to 23.
        quickSort(byteNumbers)
        QuickSorter2().apply {
            sortClassNameBytes()
            sortStringsMergeAlt()
        }
        QuickSorter().apply {
            bubbleSortUuid()
            sortIntegers()
        }
        SortAlgorithms().apply {
            sortCanonicalNameMerge()
            mergeSortSeedStringsAlt()
        }
        SortHelper().apply {
            runThirdPass()
            runSecondPass()
        }
    }


    fun bubbleSortUuid() {
        val randomIntArray = randomIntArray()

        val n = randomIntArray.size

        // UUID string values are 45 to 102 and j never exceeds 34, so the temp == j branch below
        // is not reached: every swap takes the inner else, and every pair already in order takes
        // the outer else.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (randomIntArray[j] > randomIntArray[j + 1]) {
                    // Swap the adjacent pair
                    val temp = randomIntArray[j]
                    randomIntArray[j] = randomIntArray[j + 1]
                    randomIntArray[j + 1] = temp

                    if (temp == j) {
                        RandomByteSorter().apply {
                            bubbleSortAlt()
                            bubbleSort()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameMerge()
                            sortCanonicalNameQuickAlt()
                        }
                        QuickSorter().apply {
                            sortClassNameBytes()
                            sortIntegers()
                        }
                    }
                    else {
                        QuickSorter().apply {
                            sortIntegers()
                            bubbleSortUuidAlt()
                        }
                        RandomByteSorter().apply {
                            sortCanonicalNameBytes()
                            bubbleSort()
                        }
                        SortAlgorithms().apply {
                            sortCanonicalNameQuickAlt()
                            mergeSortSeedStringsAlt()
                        }
                        SortHelper().apply {
                            runFirstPass()
                            sortNameBytesReverse()
                        }
                    }
                }
                else {
                    SortAlgorithms().apply {
                        sortCanonicalNameMerge()
                        bubbleSortSeed()
                    }
                    SortHelper().apply {
                        sortNameBytesReverse()
                        runFirstPass()
                    }
                    QuickSorter().apply {
                        sortIntegers()
                        bubbleSortUuidAlt()
                    }
                }
            }
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * The default bounds cover the whole list. Each call partitions the range, which leaves the
     * pivot at pi in its final place, then recurses on each side without pi. Ranges with at most
     * one element take the else branch, which only runs helpers; an empty list (high = -1) goes
     * straight there. Recursion depth can reach the list size when the pivot is always the largest
     * or smallest value.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        }
        else {
            SortHelper().apply {
                runFirstPass()
                sortNameBytesReverse()
            }
            QuickSorter().apply {
                sortClassNameBytes()
                sortIntegers()
            }
            SortAlgorithms().apply {
                mergeSortSeedStrings()
                bubbleSortSeed()
            }
        }
    }

    /**
     * Lomuto partition with the last element as pivot: i marks where the next smaller value goes,
     * and values equal to the pivot stay to its right. Example: for [3, 1, 2] the pivot is 2, so 1
     * is swapped to the front and the pivot then moves to index 1, giving [1, 2, 3] and returning
     * 1.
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
        // Puts the pivot at i, the first slot not holding a smaller value, so it sits between the
        // two sub-ranges the caller recurses on.
        swap(list, i, high)
        return i
    }

    fun bubbleSortUuidBytes() {
        // Same data as bubbleSortUuid: 36 ASCII codes from a fresh UUID string, sorted ascending
        // in place with n - 1 full passes.
        val byteArray = randomBytesAsInts()

        val n = byteArray.size


        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (byteArray[j] > byteArray[j + 1]) {
                    // Swap the adjacent pair
                    val temp = byteArray[j]
                    byteArray[j] = byteArray[j + 1]
                    byteArray[j + 1] = temp

                    // The swapped value is at least 45 and j is at most 34, so this test is false
                    // for UUID input.
                    if (temp == j) {
                        SortAlgorithms().apply {
                            bubbleSortSeed()
                            sortCanonicalNameQuick()
                        }
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortStringsMergeAlt()
                        }
                    }
                    else {
                        SortHelper().apply {
                            sortNameBytesReverse()
                            runSecondPass()
                        }
                        QuickSorter2().apply {
                            sortStringsMergeAlt()
                            sortClassNameBytesPivot()
                        }
                        SortAlgorithms().apply {
                            bubbleSortSeed()
                            mergeSortSeedStrings()
                        }
                        RandomByteSorter().apply {
                            bubbleSortAlt()
                            sortCanonicalNameBytes()
                        }
                    }
                }
                else {
                    SortHelper().apply {
                        runFirstPass()
                        sortNameBytesReverse()
                    }
                    QuickSorter().apply {
                        sortIntegers()
                        bubbleSortUuid()
                    }
                }
            }
        }
    }

    /**
     * Generates a random UUID and converts its bytes to integers.
     */
    companion object {
        /**
         * Only the 36-character string form is converted. Each call returns a new array, so
         * callers can sort it in place.
         */
        fun randomIntArray(): IntArray {
            // Generate a random UUID and get its byte array
            val uuid = UUID.randomUUID().toString().toByteArray()
            val uuidBytes = uuid.map { byte -> byte.toInt() }.toIntArray()
            return uuidBytes
        }

        fun randomBytesAsInts(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            return uuid.map { byte -> byte.toInt() }.toIntArray()
        }
    }


    /**
     * Runs two helper pairs in a fixed order; nothing is passed in or returned.
     */
    fun exerciseHelpers() {
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesPivot()
        }
        SortHelper().apply {
            runThirdPass()
            runFirstPass()
        }
    }

}
